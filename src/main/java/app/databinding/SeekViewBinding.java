/*
 * Holds the layout's SeekViewBackground, icon ImageView and time TextView, together with a
 * bindable visibility flag. setVisible is left to a subclass, while isVisible returns mVisible
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.video.player.seekview.SeekViewBackground;

public abstract class SeekViewBinding extends ViewDataBinding {

    public final SeekViewBackground seekBackground;

    public final ImageView iconView;

    public final TextView timeView;

    @Bindable
    protected boolean mVisible;

    protected SeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekViewBackground seekBackground, ImageView iconView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBackground = seekBackground;
        this.iconView = iconView;
        this.timeView = timeView;
    }

    public abstract void setVisible(boolean visible);

    /**
     * Reads the field with no lock and no rebind. This class never assigns mVisible, so the result
     * is false until a subclass stores a value.
     */
    public boolean isVisible() {
        return mVisible;
    }

}
