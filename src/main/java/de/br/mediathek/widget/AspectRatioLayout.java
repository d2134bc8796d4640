/*
 * Derives one side of a FrameLayout from the other using a ratio read from XML attributes: in mode
 * 0 the height follows the offered width, and in mode 1 the width follows the offered height. A
 * ratio of 0 or less, the default, leaves measuring to FrameLayout unchanged.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.attrs.AttrIds;

public class AspectRatioLayout extends FrameLayout {

    private float aspectRatio;
    private int ratioMode;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.aspectRatioLayout);
        aspectRatio = a.getFloat(0, 0);
        ratioMode = a.getInt(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            switch (ratioMode) {
                case 0:
                    final int childWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                    // The ratio is width over height: a 320 px width with ratio 1.6 gives an exact
                    // 200 px height.
                    final int calculatedHeight = (int) (childWidthSize / aspectRatio);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY);
                    break;
                case 1:
                    final int childHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
                    // A 200 px height with ratio 1.6 gives an exact 320 px width.
                    final int calculatedWidth = (int) (childHeightSize * aspectRatio);
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(calculatedWidth, View.MeasureSpec.EXACTLY);
                    break;
                default:
                    // Any mode other than 0 or 1 fails on the first measure pass with a positive
                    // ratio.
                    throw new IllegalStateException("Unknown measurement with ID " + ratioMode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // A new measure pass is needed for the changed ratio to take effect.
        requestLayout();
    }

}
