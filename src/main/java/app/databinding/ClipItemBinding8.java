/*
 * Declares the view references and bindable variables for a clip list item. The constructor only
 * stores the eleven views handed in by a subclass. The four setters are abstract, so this class
 * never reads or writes the bindable fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

public abstract class ClipItemBinding8 extends ViewDataBinding {

    public final CheckBox checkBox;

    public final ImageView thumbnail;

    public final View overlay;

    public final FrameLayout badgeContainer;

    public final RelativeLayout itemLayout;

    public final ImageView statusIcon;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView durationView;

    public final AppCompatTextView dateView;

    public final TextView subtitleView;

    @Bindable
    protected Clip mClip;

    /**
     * Selection state, written through the abstract setSelected.
     */
    @Bindable
    protected boolean mSelected;

    /**
     * Listener of type ClipClickListener, set through setState.
     */
    @Bindable
    protected ClipClickListener mState;

    /**
     * Teaser click listener, set through setClickHandler.
     */
    @Bindable
    protected TeaserClickListener mClickHandler;

    /**
     * Views are stored exactly as the subclass passes them. _localFieldCount tells ViewDataBinding
     * how many observable fields the subclass tracks.
     */
    protected ClipItemBinding8(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ImageView thumbnail, View overlay, FrameLayout badgeContainer,
            RelativeLayout itemLayout, ImageView statusIcon, ProgressBar progressBar,
            TextView titleView, TextView durationView, AppCompatTextView dateView,
            TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.badgeContainer = badgeContainer;
        this.itemLayout = itemLayout;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.durationView = durationView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
    }

    public abstract void setClip(Clip clip);

    public abstract void setSelected(boolean selected);

    public abstract void setState(ClipClickListener state);

    public abstract void setClickHandler(TeaserClickListener clickHandler);

}
