package de.br.mediathek.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects horizontal swipes based on the scaled touch slop.
 */
public class HorizontalSwipeDetector {
    private float downX;
    private float downY;
    private boolean scrolling = false;
    private int touchSlop;

    public HorizontalSwipeDetector(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Handles a touch event and evaluates, if a horizontal swipe has been detected.
     * @param event The event.
     * @return False, once a horizontal swipe has been detected. Else true.
     */
    public boolean shouldInterceptTouch(MotionEvent event) {
        int action = event.getAction();

        // Masking strips the pointer index bits. Actions other than those listed return true
        // without changing state.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                this.scrolling = false;
                downX = event.getX();
                downY = event.getY();
                break;
            default:
                return true;
        }

        // Once scrolling, keep returning false
        if (scrolling) return false;

        // Differences are truncated to whole pixels. Example: with touch slop 16, moving 20 across
        // and 10 down counts as a swipe.
        int diffX = (int)Math.abs(downX - event.getX());
        int diffY = (int)Math.abs(downY - event.getY());

        // Horizontal movement must pass the slop and exceed vertical movement; a tie is not a
        // swipe.
        if (diffX > touchSlop && diffX > diffY) {
            // Started scroll
            scrolling = true;
            return false;
        }

        return true;
    }
}
