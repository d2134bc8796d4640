/*
 * AppBarLayout behavior that runs the standard handling of each nested pre-scroll and scroll step
 * first. It then ends a non-touch nested scroll once the bar is already at its end in that
 * direction, so a fling no longer pushes a bar that cannot move.
 */
package de.br.mediathek.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value passed on as dyConsumed is the pending vertical distance of this pre-scroll step.
     */
    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl, final View target, final int dxConsumed, final int dyConsumed, final int[] consumed, final int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, consumed, type);
        // Runs after super, so the offset is read once the superclass has handled this step.
        updateScrollState(dyConsumed, abl, target, type);
    }

    /**
     * Acts only on TYPE_NON_TOUCH steps. Offset 0 is fully expanded and -getTotalScrollRange()
     * fully collapsed. With range 200, offset -200 and dy 15 the downward fling stops; with offset
     * 0 and dy -15 the upward one stops. The 1 passed to stopNestedScroll is the non-touch type.
     */
    private void updateScrollState(final int dyUnconsumed, final AppBarLayout abl, final View target, final int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int currentOffset = getTopAndBottomOffset();
            if (dyUnconsumed < 0 && currentOffset == 0 || dyUnconsumed > 0 && currentOffset == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here the distance the scroll could not consume is checked.
        updateScrollState(dyUnconsumed, child, target, type);
    }
}
