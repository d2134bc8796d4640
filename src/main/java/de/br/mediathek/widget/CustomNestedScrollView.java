/*
 * Lets a HorizontalSwipeDetector veto interception: the scroll view takes over a touch stream only
 * when the detector allows it and NestedScrollView's own logic also wants it.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import de.br.mediathek.common.HorizontalSwipeDetector;

/**
 * Implements special handling for swipe gestures to prevent scroll interactions during certain horizontal gestures.
 */
public class CustomNestedScrollView extends NestedScrollView {

    private HorizontalSwipeDetector touchInterceptor;

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchInterceptor(context);
    }

    private void initTouchInterceptor(Context context) {
        touchInterceptor = new HorizontalSwipeDetector(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, events the detector rejects never reach the superclass
        // interception logic and stay with the child.
        return touchInterceptor.shouldInterceptTouch(ev) && super.onInterceptTouchEvent(ev);
    }

}
