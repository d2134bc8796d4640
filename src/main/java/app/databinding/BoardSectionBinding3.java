/*
 * Binds a board section whose LinearLayout root holds two included layouts, an image part and a
 * description part. It pushes the section's page, handlers, layout animation and loading state
 * into those parts. Each setter stores its value, sets one bit in dirtyFlags under the lock and
 * requests a rebind. executeBindings then takes and clears the bits, applies only the parts whose
 * masks match and runs both child bindings. The root's click listener wraps this binding, and
 * onItemClick reads the current handler and page when the click happens rather than at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

import listeners.IndexedClickListener;

@SuppressWarnings("unchecked")
public class BoardSectionBinding3 extends AnimatedListBinding
        implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes two layouts that mapBindings places at binding indexes 1 and
        // 2; the constructor casts those same indexes back, so the two must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"board_section_stage_image", "board_section_stage_description"},
                new int[]{1, 2},
                new int[]{R.layout.board_section_stage_image, R.layout.board_section_stage_description});
        sViewsWithIds = null;
    }

    @NonNull
    private final ActionStateBinding stageImageBinding;
    // Targeted view
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ClipMetaBinding stageDescriptionBinding;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x20
     * before any pass. The bits are 0x1 for setSecondaryListener, 0x2 for the page, 0x4 for
     * setListener, 0x8 for the layout animation, 0x10 for loading and 0x20 for a full rebind.
     */
    private long dirtyFlags = -1;
    // Custom listener
    private final View.OnClickListener clickListener;

    public BoardSectionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BoardSectionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        stageImageBinding = (ActionStateBinding) bindings[1];
        // Marks the included binding as held by this one, so it is rebound as part of this
        // binding.
        setContainedBinding(stageImageBinding);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        stageDescriptionBinding = (ClipMetaBinding) bindings[2];
        setContainedBinding(stageDescriptionBinding);
        setRootTag(root);

        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Sets dirtyFlags to 0x20 so the first pass applies every value, including the root click
        // listener, which only that bit installs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The handler comes from the listener field, which setSecondaryListener fills, not
        // setListener. Both the handler and the page are read at click time, so later setter calls
        // take effect without a rebind.
        TeaserClickListener handler = this.listener;
        ContentItem clip = this.page;

        // With no handler the click does nothing; a null page is still passed on to a handler that
        // exists.
        boolean handlerNotNull = handler != null;
        if (handlerNotNull) {
            handler.onTeaserClick(view, clip);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLayoutAnimation(LayoutAnimationController layoutAnimation) {
        this.layoutAnimation = layoutAnimation;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setListener(TeaserClickListener listener) {
        // The value stored here reaches the description part as its handler in executeBindings,
        // under mask 0x24.
        this.secondaryListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentItem clip = this.page;
        TeaserClickListener listener = this.secondaryListener;
        LayoutAnimationController layoutAnimation = this.layoutAnimation;
        boolean loading = this.loading;
        // Every mask includes 0x20, so after invalidateAll every branch runs. For example, flags
        // of 0x10 from setLoading alone match only the 0x30 mask, so only setVisible runs.
        long isSecondaryListenerDirty = dirtyFlags & 0x24L;
        long isLayoutAnimationDirty = dirtyFlags & 0x28L;
        long isLoadingDirty = dirtyFlags & 0x30L;
        long isPageBound = (dirtyFlags & 0x22L);

        if (isPageBound != 0) {
            this.stageImageBinding.setItem(clip);
            this.stageDescriptionBinding.setClip(clip);
        }
        if (isLayoutAnimationDirty != 0) {
            this.root.setLayoutAnimation(layoutAnimation);
        }
        // The root's click listener depends only on the full-rebind bit, because the handler it
        // reaches is looked up at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if (isLoadingDirty != 0) {
            this.stageDescriptionBinding.setVisible(loading);
        }
        if (isSecondaryListenerDirty != 0) {
            this.stageDescriptionBinding.setHandler(listener);
        }

        // The child passes run after their variables were set above, so they apply this pass's
        // values.
        ViewDataBinding.executeBindingsOn(stageImageBinding);
        ViewDataBinding.executeBindingsOn(stageDescriptionBinding);
    }

    @Override
    public void setSecondaryListener(TeaserClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 matches none of the masks in executeBindings; it only keeps
            // hasPendingBindings true until the next pass clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setPage(ContentItem page) {
        this.page = page;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either included binding also counts, so a caller waiting on this
            // binding also waits for its children.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stageImageBinding.hasPendingBindings()) {
            return true;
        }
        if (stageDescriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 already falls inside every mask that the other
            // bits would match.
            dirtyFlags = 0x20L;
        }
        stageImageBinding.invalidateAll();
        stageDescriptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        stageImageBinding.setLifecycleOwner(owner);
        stageDescriptionBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each known id goes to its setter and returns true; any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        if (62 == variableId) {
            setSecondaryListener((TeaserClickListener) value);
        } else if (77 == variableId) {
            setPage((ContentItem) value);
        } else if (59 == variableId) {
            setListener((TeaserClickListener) value);
        } else if (32 == variableId) {
            setLayoutAnimation((LayoutAnimationController) value);
        } else if (30 == variableId) {
            // The value is unboxed to boolean, so it must be a non-null Boolean.
            setLoading((Boolean) value);
        } else {
            return false;
        }
        return true;
    }
}
