/*
 * Declares the binding for a clip info block with a spacer, an info container and title, duration,
 * date and description text views, plus three bindable values: the Clip, a TeaserClickListener
 * held in the field named theme, and a highlighted flag. Subclasses implement the three setters
 * and decide how these values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

public abstract class ClipInfoBinding3 extends ViewDataBinding {
    @NonNull
    public final View spacer;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView descriptionView;

    @Bindable
    protected Clip clip;

    @Bindable
    protected TeaserClickListener theme;

    /**
     * Defaults to false until setHighlighted is called.
     */
    @Bindable
    protected boolean highlighted;

    protected ClipInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            View spacer, LinearLayout infoContainer, TextView titleView, TextView durationView,
            TextView dateView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.infoContainer = infoContainer;
        this.titleView = titleView;
        this.durationView = durationView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
    }

    public abstract void setClip(@Nullable Clip clip);

    public abstract void setTheme(@Nullable TeaserClickListener theme);

    public abstract void setHighlighted(boolean highlighted);
}
