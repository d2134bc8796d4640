/*
 * Shows a clip's kicker, title and a formatted date line inside a container whose visibility
 * follows a boolean. setClip sets dirty bit 0x2 and setVisible sets 0x4, each storing its value
 * and requesting a rebind; invalidateAll sets 0x8. executeBindings groups clip or full changes
 * under mask 0xa and visibility or full changes under mask 0xc, so each group of views is written
 * only when its inputs changed. No variable is observed, so onFieldChange never causes a rebind
 * and only the setters do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClipInfoBinding2 extends ClipMetaBinding {

    /**
     * There are no includes and no id-only views; every slot comes from a tagged view in the
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x2 marks a clip change, 0x4 a visibility change and 0x8 a full rebind; the start value
     * is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;


    public ClipInfoBinding2(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // 5 is the slot count, indices 0 to 4, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private ClipInfoBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange always returning false; the second view
        // argument is passed as null.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , null
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.kickerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids other than 59, 77 and 30 return false. Id 30 is unboxed into setVisible's
            // boolean parameter.
            case 59:
                setHandler((de.br.mediathek.common.TeaserClickListener) variable);
                break;
            case 77:
                setClip((de.br.mediathek.data.model.ContentItem) variable);
                break;
            case 30:
                setVisible((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable de.br.mediathek.common.TeaserClickListener handler) {
        // The handler is only stored: no dirty bit is set and no rebind is requested.
        this.mHandler = handler;
    }

    @Override
    public void setClip(@Nullable de.br.mediathek.data.model.ContentItem clip) {
        this.mClip = clip;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.br.mediathek.data.model.ContentItem clip = mClip;
        boolean visible = mVisible;
        String clipKicker = null;
        int containerVisibility = View.VISIBLE;
        String clipTitle;
        String dateLine;

        // 0xa is clip (0x2) plus full rebind (0x8). For example, after only setClip the flags are
        // 0x2, so the texts are recomputed while visibility is left alone, since 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            long initialScreening;
            long duration;
            int episodeNumber;
            if (clip != null) {
                initialScreening = clip.getInitialScreening();
                duration = clip.getDuration();
                episodeNumber = clip.getEpisodeNumber();
                clipKicker = clip.getKicker();
                clipTitle = clip.getTitle();
            } else {
                // A null clip passes zeros into the date formatter and leaves kicker and title
                // null, which clears those texts.
                initialScreening = 0L;
                duration = 0L;
                clipTitle = null;
                clipKicker = null;
                episodeNumber = 0;
            }
            dateLine = tracking.ClipTextFormat.formatClipInfo(initialScreening, duration, episodeNumber);
        } else {
            dateLine = null;
            clipTitle = null;
        }
        // 0xc is visibility (0x4) plus full rebind (0x8).
        long visibleDirty = dirtyFlags & 0xcL;
        if (visibleDirty != 0) {
            if (visibleDirty != 0) {
                if (visible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // When visible is false the container becomes GONE; otherwise it keeps the VISIBLE
            // default.
            if (!visible) {
                containerVisibility = View.GONE;
            }
        }

        // The container's visibility is written only in a pass that recomputed it, and the texts
        // below likewise.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateLine);
            TextViewBindingAdapter.setText(this.kickerText, clipKicker);
            TextViewBindingAdapter.setText(this.titleText, clipTitle);
        }
    }
}
