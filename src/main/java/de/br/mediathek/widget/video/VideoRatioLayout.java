/*
 * Frame layout that fits a 16:9 box inside the size its parent offers and measures its children in
 * that box.
 */
package de.br.mediathek.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoRatioLayout extends FrameLayout {

    public VideoRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getSize(heightMeasureSpec) != 0) {
            // A box narrower than 16:9 keeps its width and shrinks the height, so 1080 by 1920
            // gives height 607; a wider one keeps its height and sets the width, so 2000 by 900
            // gives width 1600.
            float ratio = (float) MeasureSpec.getSize(widthMeasureSpec) / MeasureSpec.getSize(heightMeasureSpec);
            if (ratio < 16f / 9f) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / (16f / 9f)), MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * (16f / 9f)), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // A zero height cannot give a ratio, so both specs pass through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
