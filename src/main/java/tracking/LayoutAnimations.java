/*
 * Helpers for animating view groups. One replaces a LayoutTransition's appear and disappear
 * animators with 600 ms fades. One turns on CHANGING animations for groups that already have a
 * transition, and one loads a layout animation only when the animations preference allows it.
 */
package tracking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.preference.PreferenceManager;

import br.mediathek.R;

public class LayoutAnimations {

    /**
     * Keyframes 0, 0, 1 keep an appearing view transparent through the first half of the
     * animation's progress before fading it in. Keyframes 1, 0, 0 fade a disappearing view out
     * during the first half.
     */
    private static LayoutTransition withFadeTransitions(LayoutTransition transition) {
        final Animator animationIn = ObjectAnimator.ofFloat(null, "alpha", 0, 0, 1);
        animationIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The target is the child that LayoutTransition animates. onAnimationEnd also
                // fires on cancel, so the final alpha is set even when the fade is cut short.
                View view = (View) ((ObjectAnimator) animation).getTarget();
                view.setAlpha(1f);
            }
        });
        final Animator animationOut = ObjectAnimator.ofFloat(null, "alpha", 1, 0, 0);
        animationOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                View view = (View) ((ObjectAnimator) animation).getTarget();
                view.setAlpha(0f);
            }
        });
        // With no transition a new one is built; otherwise the group's existing transition is
        // changed in place and keeps its other settings.
        if(transition == null) {
            transition = new LayoutTransition();
        }
        transition.setAnimator(LayoutTransition.APPEARING, animationIn);
        transition.setDuration(LayoutTransition.APPEARING, 600);
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setAnimator(LayoutTransition.DISAPPEARING, animationOut);
        transition.setDuration(LayoutTransition.DISAPPEARING, 600);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
       return transition;
    }

    /**
     * Groups without a LayoutTransition stay unchanged. CHANGING is off by default in
     * LayoutTransition, so it has to be enabled here.
     */
    private static void enableChangingTransition(ViewGroup viewGroup) {
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition != null) {
            transition.enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    /**
     * Attaches a fade transition to all the view content's changes.
     *
     * @param view the host view of the layout
     */
    public static void attachFadeTransitions(ViewGroup view) {
        // Also works for groups that have no transition yet, because withFadeTransitions creates
        // one.
        LayoutTransition transition = view.getLayoutTransition();
        transition = withFadeTransitions(transition);
        view.setLayoutTransition(transition);
    }

    public static void enableChangingTransitions(ViewGroup ... groups) {
        for (ViewGroup container : groups) {
            enableChangingTransition(container);
        }
    }

    /**
     * Loads the layout animation controller specified if animations are enabled.
     *
     * @param resId the layout animation controller id
     * @param ctx the {@code Context}
     * @return the loaded layout animation controller or {@code null} if animations are disabled in settings
     */
    public static LayoutAnimationController loadLayoutAnimation(int resId, Context ctx) {
        // The preference defaults to true, so animations load until the user turns them off.
        if (PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(ctx.getString(R.string.pref_key_enable_animations), true))
            return AnimationUtils.loadLayoutAnimation(ctx, resId);
        return null;
    }
}
