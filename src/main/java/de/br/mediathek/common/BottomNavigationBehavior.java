/*
 * Moves its child down by its own height while vertical nested content scrolls down, and back to
 * its laid-out position when the content scrolls up.
 */
package de.br.mediathek.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationBehavior() {
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, final View child, final View directTargetChild, final View target, final int axes, final int type) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach
        // onNestedPreScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final View child, final View dependency) {
        // Any FrameLayout sibling counts as a dependency.
        return dependency instanceof FrameLayout;
    }

    @Override
    public void onNestedPreScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final View child, @NonNull final View target, final int dxConsumed, final int dyConsumed, final int[] consumed, final int type) {
        // dyConsumed here is the pending vertical distance. Positive hides, negative shows, and
        // zero leaves the child as it is. The animations set only a target translation, so
        // repeated calls during one gesture aim at the same end point.
        if (dyConsumed < 0) {
            showBottomNav(child);
        } else if (dyConsumed > 0) {
            hideBottomNav(child);
        }
    }

    private void showBottomNav(View child) {
        child.animate().translationY(0);
    }

    private void hideBottomNav(View child) {
        // getHeight is 0 before layout, so hiding before the first layout moves nothing.
        child.animate().translationY(child.getHeight());
    }
}
