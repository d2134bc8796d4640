/*
 * Declares the binding for clip metadata. It stores a container and four text views for duration,
 * title, kicker and date. It also declares bindable visibility, click handler and content item
 * fields. All three fields are written only through abstract setters, so a concrete subclass
 * decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

public abstract class ClipMetaBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView kickerText;
    public final TextView dateText;
    /**
     * Bindable flag; this class neither reads it nor applies it to container.
     */
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected TeaserClickListener mHandler;
    @Bindable
    protected ContentItem mClip;

    protected ClipMetaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView durationText, TextView titleText, TextView kickerText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.durationText = durationText;
        this.titleText = titleText;
        this.kickerText = kickerText;
        this.dateText = dateText;
    }

    public abstract void setVisible(boolean Visible);

    public abstract void setHandler(TeaserClickListener Handler);

    public abstract void setClip(ContentItem Clip);
}
