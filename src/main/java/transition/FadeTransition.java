package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Glide transition that fades a loaded drawable in over the given duration.
 */
public final class FadeTransition extends TransitionOptions<FadeTransition, Drawable> {

    public static FadeTransition create() {
        return new FadeTransition();
    }

    public FadeTransition withDuration(int duration) {
        return transition(new DrawableCrossFadeFactory.Builder(duration).build());
    }
}
