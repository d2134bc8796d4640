/*
 * Image view that shows its placeholder as the background while Glide draws the loaded image on
 * top of it. The constructor resolves the placeholder from attributes and applies it. The
 * data-binding adapter loadUrl then starts or clears a Glide load for each bound url.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import br.mediathek.R;

import com.bumptech.glide.Glide;

import app.attrs.AttrIds;

import resources.DrawableLoader;

import transition.FadeTransition;

import util.ImageUrlUtils;

public class UrlImageView extends AppCompatImageView {

    private Drawable placeholder;
    private final int imageSize;

    public UrlImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.UrlImageView);
        // Styleable indices: 0 is the image size (default 2), later passed to
        // ImageUrlUtils.resizeUrl; 3 is the show-placeholder flag (default true); 1 is the
        // placeholder drawable.
        imageSize = typedArray.getInt(0, 2);
        boolean showPlaceholder = typedArray.getBoolean(3, true);
        placeholder = typedArray.getDrawable(1);
        // A set drawable attribute is kept while showPlaceholder is true. Without one, the teaser
        // placeholder is used; with showPlaceholder false, the transparent placeholder.
        if (placeholder == null && showPlaceholder) {
            placeholder = DrawableLoader.getDrawable(context, R.drawable.teaser_placeholder);
        } else if (!showPlaceholder) {
            placeholder = DrawableLoader.getDrawable(context, R.drawable.transparent_placeholder);
        }
        typedArray.recycle();
        applyBackground();
    }

    @BindingAdapter("url")
    public static void loadUrl(UrlImageView imageView, String url) {
        if (url == null) {
            // A null url cancels any pending request for this view and drops the image, so only
            // the placeholder background stays visible.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.applyBackground();
        } else {
            // Urls starting with "file" load unchanged, with no resizing and no fade.
            if (url.startsWith("file")) {
                try {
                    Glide.with(imageView.getContext()).load(url).into(imageView);
                } catch (IllegalArgumentException e) {
                    //ignore
                }
            } else {
                // Remote urls are rewritten for the configured image size and fade in over 500 ms;
                // an IllegalArgumentException while starting the load is swallowed and leaves the
                // view as it was.
                String resizedUrl = ImageUrlUtils.resizeUrl(url, imageView.getImageSize(), imageView.getContext());
                try {
                    Glide.with(imageView.getContext())
                            .load(resizedUrl)
                            .transition(FadeTransition.create().withDuration(500))
                            .into(imageView);
                } catch (IllegalArgumentException e) {
                    //ignore
                }
            }
        }
    }

    public void applyBackground() {
        // Without a placeholder the current background stays.
        if (placeholder != null) {
            setBackgroundDrawable(placeholder);
        }
    }

    public int getImageSize() {
        return imageSize;
    }
}
