/*
 * Draws a square ring: a 30% transparent track circle with a progress arc on top, sized to the
 * smaller of the offered width and height. setProgress animates the arc from the current value to
 * the new one through ProgressAnimation, which writes the progress field on each frame. A progress
 * of 0, or the view becoming INVISIBLE, resets progress and flags any running animation as
 * cancelled so it stops writing.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import br.mediathek.R;

import app.attrs.AttrIds;

/**
 * Draws circular progress bar within a rectangular space using height/width which was measured.
 */
public class CircleProgressBar extends View {

    private Paint progressPaint;
    private Paint trackPaint;
    private RectF arcBounds; // boundings of circle contour in progress
    private ProgressAnimation progressAnimation;

    private int color;
    private int startAngle = 0;
    private int maxValue = 100;
    private float progress = 0;
    private float strokeWidth = 4f;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private int withAlpha(int color, float alphaRatio) {
        // The color's own alpha is scaled: an opaque color (255) at 0.3 becomes alpha 77 after
        // rounding.
        int alpha = Math.round(Color.alpha(color) * alphaRatio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    private void cancelAnimation() {
        progress = 0f;
        if (progressAnimation != null) {
            // The flag stops an animation still attached to the view from overwriting the reset
            // progress.
            progressAnimation.cancelled = true;
        }
        progressAnimation = null;
        requestLayout();
    }

    /**
     * Extracts attribute values and stores them in member fields
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        arcBounds = new RectF();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.circleProgressBar, 0, 0);
        try {
            // Indices: 3 is stroke width, 2 progress, 4 color, 1 start angle and 0 max value, with
            // the field initializers as defaults.
            strokeWidth = a.getDimension(3, strokeWidth);
            progress = a.getFloat(2, progress);
            color = a.getInt(4, color);
            startAngle = a.getInt(1, startAngle);
            maxValue = a.getInt(0, maxValue);
        } finally {
            a.recycle();
        }

        // A color of 0, whether unset or given as 0 in XML, falls back to the blue resource.
        if (color == 0) {
            color = ContextCompat.getColor(context, R.color.blue);
        }
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(withAlpha(color, 0.3f));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw underlying circle
        canvas.drawOval(arcBounds, trackPaint);
        // draw progress partial circle
        final float drawProgress = progress * 360 / maxValue;
        // The sweep is progress as a share of maxValue: 25 of 100 gives 90 degrees, drawn
        // clockwise from the top (-90 degrees).
        canvas.drawArc(arcBounds, -90, drawProgress, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller side wins, so the circle fits: an offer of 200 by 120 gives a 120 px square,
        // and arcBounds is inset by half the stroke so the stroke stays inside it.
        final int w = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(w, w);
        // update bounding of progress and background circle
        arcBounds.set(0f + strokeWidth / 2, // left
                0f + strokeWidth / 2, // top
                w - strokeWidth / 2, // right
                w - strokeWidth / 2); // bottom
    }

    public void setProgress(float newProgress) {
        // Only values above the running animation's start value begin a new one, and it starts
        // from the current, possibly mid-animation, progress. Negative values and values not above
        // that start are ignored, while 0 resets.
        if (newProgress > 0 && (progressAnimation == null || newProgress > progressAnimation.startProgress)) {
            // start new animation - replace current
            progressAnimation = new ProgressAnimation(this, newProgress);
            progressAnimation.setDuration(300);
            startAnimation(progressAnimation);
        } else if (newProgress == 0) {
            cancelAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only INVISIBLE cancels; GONE leaves the progress as it is.
        if (INVISIBLE == visibility) {
            cancelAnimation();
        }
    }

    /**
     * Progressively animates between two progress values.
     * Should be cancelled if another animation is started, or the view becomes invisible.
     */
    private class ProgressAnimation extends Animation {

        private float startProgress;
        private float endProgress;
        private CircleProgressBar progressBar;
        private boolean cancelled;

        private ProgressAnimation(CircleProgressBar progressBar, float endProgress) {
            this.startProgress = progressBar.progress;
            this.endProgress = endProgress;
            this.progressBar = progressBar;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Progress is linear in interpolated time: start 20 and end 60 give 40 at 0.5. Frames
            // at time 0 or after cancellation change nothing.
            if (interpolatedTime > 0 && interpolatedTime <= 1 && !cancelled) {
                progressBar.progress = startProgress + (endProgress - startProgress) * interpolatedTime;
                progressBar.requestLayout();
            }
        }

    }

}
