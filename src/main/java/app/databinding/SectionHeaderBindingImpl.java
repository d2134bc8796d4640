/*
 * Binds a section's title, a position value, a click listener and an icon drawable to a header
 * made of a container, a title view and an image view. Each of the four setters marks its own
 * dirty bit and requests a rebind. executeBindings then updates only the views whose inputs
 * changed, using masks that pair each bit with the full-rebind bit 0x10. The container gets one
 * forwarding click listener, which calls whichever listener is current at click time. The image
 * view is hidden whenever no listener is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ImageBindingAdapter;
import bindingadapters.TextBindingAdapter;
import de.br.mediathek.data.model.Section;
import listeners.IndexedClickListener;

public class SectionHeaderBindingImpl extends SectionHeaderBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 is the section, 0x2 the position, 0x4 the click listener, 0x8 the icon and 0x10 a
     * full rebind. Bits from 0x20 up are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView titleView;
    private final ImageView imageView;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the container, 1 the title and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 68, 81, 55 and 80 map to section, position, click listener and icon. Any other id
        // returns false.
        if (68 == variableId) {
            setSection((Section) variable);
        } else if (81 == variableId) {
            // The Integer is unboxed for setPosition, so a null value for id 81 throws a
            // NullPointerException.
            setPosition((Integer) variable);
        } else if (55 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (80 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(Section section) {
        this.mSection = section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Only bit 0x4 is set, which refreshes the image visibility. The container keeps its
        // forwarding listener, which reads mClickListener at click time.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = mSection;
        int position = mPosition;
        java.lang.String sectionTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        Drawable icon = mIcon;
        // 0x11 means the section changed or a full rebind is due.
        long sectionFlags = dirtyFlags & 0x11L;
        int imageVisibility = 0;
        int containerVisibility;

        if (sectionFlags != 0L) {
            if (section != null) {
                sectionTitle = section.getTitle();
            }
            // A null section leaves the title null, which TextUtils.isEmpty treats like an empty
            // string. The container is then GONE.
            boolean titleEmpty = TextUtils.isEmpty(sectionTitle);
            if (sectionFlags != 0L) {
                dirtyFlags |= titleEmpty ? 0x100L : 0x80L;
            }
            if (titleEmpty) {
                containerVisibility = View.GONE;
            } else {
                containerVisibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because the container is only updated when 0x11 is set.
            containerVisibility = 0;
        }
        long listenerFlags = dirtyFlags & 0x14L;
        if (listenerFlags != 0L) {
            // On the first full rebind, before any listener is set, this is true and the image
            // starts out GONE.
            boolean noClickListener = clickListener == null;
            if (listenerFlags != 0L) {
                dirtyFlags |= noClickListener ? 0x40L : 0x20L;
            }
            // the icon is only shown when the header is clickable
            imageVisibility = noClickListener ? View.GONE : View.VISIBLE;
        }
        long iconFlags = dirtyFlags & 0x18L;
        // Attached only on a full rebind. Later listener changes take effect through onItemClick,
        // not by attaching again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.container.setVisibility(containerVisibility);
            TextBindingAdapter.setText(this.titleView, sectionTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleView.setTextColor(position);
        }
        if (iconFlags != 0) {
            // Runs on an icon change or a full rebind. A null drawable is passed to the adapter as
            // is.
            ImageBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
    }

    private final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Reads the listener at click time. With none set the click does nothing, and the index
        // argument is not used.
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
