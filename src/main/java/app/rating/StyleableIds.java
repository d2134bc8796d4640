/*
 * Gives the generated styleable arrays and attribute indexes of three rating styles (thumbs,
 * response images and star colours) shorter names under one class.
 */
package app.rating;

import br.mediathek.R;

/**
 * The attribute arrays of the rating dialogs' styles and the index of each attribute in them.
 */
public final class StyleableIds {
    /**
     * The int[] arrays go to obtainStyledAttributes, and each index below picks one entry of the
     * TypedArray it returns, so ThumbUp is only valid with RatingThumb.
     */
    public static final int[] RatingThumb = R.styleable.RatingThumb;
    public static final int ThumbUp = R.styleable.RatingThumb_thumbUp;
    public static final int ThumbUpSelected = R.styleable.RatingThumb_thumbUpSelected;
    public static final int ThumbDownSelected = R.styleable.RatingThumb_thumbDownSelected;
    public static final int ThumbDown = R.styleable.RatingThumb_thumbDown;

    /**
     * Indexes into the TypedArray obtained with this array.
     */
    public static final int[] RatingResponse = R.styleable.RatingResponse;
    public static final int PositiveResponseImage = R.styleable.RatingResponse_positiveResponseImage;
    public static final int NegativeResponseImage = R.styleable.RatingResponse_negativeResponseImage;

    /**
     * Indexes into the TypedArray obtained with this array.
     */
    public static final int[] RatingStars = R.styleable.RatingStars;
    public static final int StarsProgressColor = R.styleable.RatingStars_starsProgressColor;
    public static final int StarsBackgroundColor = R.styleable.RatingStars_starsBackgroundColor;
    public static final int StarsSecondaryColor = R.styleable.RatingStars_starsSecondaryColor;
}
