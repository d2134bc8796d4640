/*
 * Seek bar that draws its own track and thumb from a PlayerState and reports user drags. The bar
 * registers itself as its own change listener, so touch events reach onProgressChanged and the
 * tracking callbacks, which forward to the optional listener. Releasing the thumb seeks the
 * player. setController must be called before the first draw outside edit mode, since onDraw reads
 * the controller on every frame.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import br.mediathek.R;

import app.attrs.AttrIds;

import player.PlayerState;

import tracking.DensityUtils;

public class VideoSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private Paint progressPaint;
    private Paint circlePaint;

    private float circleRadius;

    private PlayerState controller;
    private OnProgressChangedByUserListener progressListener;

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.VideoSeekBar);
        // The stroke width comes from attribute index 0 and defaults to 2 dp; the thumb radius
        // comes from a dimension resource.
        float progressStrokeWidth = a.getDimension(0, DensityUtils.dpToPx(context, 2.0F));
        circleRadius = getResources().getDimension(R.dimen.seek_bar_circle_radius);
        a.recycle();

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(progressStrokeWidth);

        circlePaint = new Paint();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        // While the bar is pressed, player values are not copied in, so playback does not
        // overwrite a drag; a zero duration also leaves max and progress alone.
        if (!isPressed() && controller.getDuration() > 0) {
            setMax(controller.getDuration());
            setProgress(controller.getCurrentPosition());
        }
        setSecondaryProgress(controller.getBufferedPosition());

        int h = getHeight() / 2;

        // Positions scale to the view width: with width 600, progress 30000 and max 120000, the
        // thumb sits at x 150.
        float progressX = ((float) getProgress() / (float) getMax()) * getWidth();
        float secondaryProgress = ((float) getSecondaryProgress() / (float) getMax()) * getWidth();

        progressPaint.setColor(0x66FFFFFF);
        // Drawn first: the track from the earlier of the played and buffered positions to the
        // right edge; the played and buffered segments are painted over it.
        canvas.drawLine(Math.min(progressX, secondaryProgress), h, getWidth(), h, progressPaint);

        progressPaint.setColor(0xFF1F9CD5);
        canvas.drawLine(0, h, progressX, h, progressPaint);

        // draw the buffered range when it reaches past the played progress and the user is not dragging
        if (secondaryProgress > progressX && !isPressed()) {
            progressPaint.setColor(0xFFF7F7F7);
            canvas.drawLine(progressX, h, secondaryProgress, h, progressPaint);
        }

        circlePaint.setColor(0xFF1F9CD5);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(progressX, h, circleRadius, circlePaint);

        // while playing, trigger regular updates to the UI
        if (!controller.isBuffering() && controller.isPlaying()) {
            // Each frame schedules the next one while playing, so the bar animates without outside
            // calls; once paused or buffering, the loop stops until something invalidates again,
            // such as setController.
            postInvalidate();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && progressListener != null) {
            progressListener.onUserProgressChanged(progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (progressListener != null) progressListener.onStartTrackingUser(seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in the controller's duration units, since onDraw sets max from getDuration.
        controller.seekTo(getProgress());

        if (progressListener != null) progressListener.onStopTrackingUser(seekBar.getProgress());
    }

    public void setController(PlayerState controller) {
        this.controller = controller;
        postInvalidate();
    }

    public void setOnProgressChangedByUserListener(OnProgressChangedByUserListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressChangedByUserListener {

        void onUserProgressChanged(int progress, int max);

        void onStartTrackingUser(int progress);

        void onStopTrackingUser(int progress);
    }
}
