/*
 * Shows one section's content list in a single TeaserRecyclerView and keeps a bit mask of what
 * still has to be redrawn. Setting the section or the page request listener sets a bit and asks
 * for a rebind. The section holder is also registered as an observable, so its own change notices
 * set the same bit. executeBindings later takes and clears the mask under a lock, then updates
 * only the list properties whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Section;
import app.loader.PagedDataHolder;

import java.util.List;

public class SectionBinding extends AbstractSectionBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit 0x1 marks the section, 0x2 the listener and 0x4 a full rebind. Starting with all bits
     * set keeps hasPendingBindings true from the start, though the constructor's invalidateAll
     * narrows the mask to 0x4 at once.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both tables are null: the layout has no includes and no views looked up by id, so
        // mapBindings fills just one slot, the list.
        INCLUDED_LAYOUTS = null;

        VIEW_ID_MAP = null;
    }

    public SectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of view slots mapBindings returns; slot 0 becomes teaserList in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private SectionBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // One local field slot, used for the section holder at the index passed to
        // updateRegistration in setSection.
        super(bindingComponent, root, 1
                , (TeaserRecyclerView) bindings[0]
        );
        // initialize views
        this.teaserList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any earlier bits, which is harmless because 0x4
            // alone passes every mask tested in executeBindings (5, 4 and 6).
            mDirtyFlags = 4;
        }
        super.requestRebind();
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        if (53 == variableId) {
            setListener((PagedRecyclerView.PageRequestListener) variable);
        } else if (68 == variableId) {
            setSection((PagedDataHolder<Section>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSectionResource((PagedDataHolder<Section>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSectionResource(PagedDataHolder<Section> object, int fieldId) {
        // Only field id 0 marks the section dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable PagedRecyclerView.PageRequestListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSection(@Nullable PagedDataHolder<Section> section) {
        // Registering before assigning moves observation from the old holder to the new one, so
        // later data updates arrive through onFieldChange as bit 0x1.
        updateRegistration(0, section);
        this.section = section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by a setter during this pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable
        final PagedDataHolder<Section> sectionResource = this.section;
        @Nullable
        final PagedRecyclerView.PageRequestListener listener = this.listener;
        List<ContentItem> sectionContents = null;
        Section sectionResourceResourceData = null;

        // Mask 5 covers a section change (0x1) or a full rebind (0x4). A null holder or null data
        // leaves sectionContents null, and that null is still passed to setContents. Example:
        // after only setListener the flags are 2, 2 & 5 is 0, so the list keeps its contents.
        if ((dirtyFlags & 5L) != 0L) {
            if (sectionResource != null) {
                sectionResourceResourceData = sectionResource.getData();
            }
            if (sectionResourceResourceData != null) {
                sectionContents = sectionResourceResourceData.getContents();
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.teaserList.setContents(sectionContents);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // View.setNestedScrollingEnabled exists from API 21, so older platforms skip it; it
            // runs only on a full rebind.
            if (getBuildSdkInt() >= 21) {
                this.teaserList.setNestedScrollingEnabled(false);
            }
        }
        // Mask 6 covers a listener change (0x2) or a full rebind; with flags 2, 2 & 6 is 2, so the
        // listener is set again.
        if ((dirtyFlags & 6L) != 0L) {
            this.teaserList.setOnPageRequestListener(listener);
        }
    }

}
