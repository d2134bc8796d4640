/*
 * Keeps the generated R.styleable attribute arrays in one class so that views can refer to AttrIds
 * instead of the resource class. Each field holds the same array object R holds, not a copy.
 */
package app.attrs;

import br.mediathek.R;

/**
 * The attribute arrays the app's views read with obtainStyledAttributes.
 */
public final class AttrIds {
    /**
     * Only the arrays are collected here; the index constants that pick a single attribute out of
     * the TypedArray still come from R.styleable.
     */
    public static final int[] EXPANDABLE_TEXT_VIEW = R.styleable.ExpandableTextView;
    public static final int[] INTERACTION_BUTTON = R.styleable.InteractionButton;
    public static final int[] STATE_BUTTON = R.styleable.StateButton;
    public static final int[] TextInputFieldView = R.styleable.TextInputFieldView;
    public static final int[] UrlImageView = R.styleable.UrlImageView;
    public static final int[] VideoSeekBar = R.styleable.VideoSeekBar;
    public static final int[] adaptiveGridLayout = R.styleable.AdaptiveGridLayout;
    public static final int[] aspectRatioLayout = R.styleable.AspectRatioLayout;
    public static final int[] circleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] downloadButton = R.styleable.DownloadButton;
    public static final int[] teaserRecyclerViewAttrs = R.styleable.TeaserRecyclerView;
}
