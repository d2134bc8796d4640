/*
 * Abstract base for a clip teaser layout. It holds four views passed in by a subclass and declares
 * setters for a content item and a click listener, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ItemClickListener;
import de.br.mediathek.data.model.BaseContentItem;

public abstract class ClipTeaserBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final RelativeLayout containerLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * These two fields are protected so subclass setters can store values in them; this class
     * itself never reads them.
     */
    @Bindable
    protected ItemClickListener playerState;
    @Bindable
    protected BaseContentItem clipModel;

    protected ClipTeaserBaseBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final RelativeLayout containerLayout, final TextView primaryText, final TextView secondaryText) {
        super(o, view, n);
        this.frameLayout = frameLayout;
        this.containerLayout = containerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setClipTeaser(@Nullable final BaseContentItem clipTeaser);

    public abstract void setPlayerState(@Nullable final ItemClickListener playerState);
}
