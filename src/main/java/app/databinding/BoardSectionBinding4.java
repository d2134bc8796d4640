/*
 * Binds a board section whose root LinearLayout holds two included child bindings, a stage image
 * binding and a description binding. Each setter stores its value in an inherited field, sets that
 * value's bit in mDirtyFlags, notifies the property id and requests a rebind. executeBindings
 * later takes and clears the flags under the lock, pushes only the changed values to the children,
 * then runs the children's own pending bindings. A click on the root layout goes through an
 * IndexedClickListener back to onItemClick, which passes the current page to the listener field if
 * one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

import listeners.IndexedClickListener;

public class BoardSectionBinding4 extends AnimatedListBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final LinearLayout contentLayout;
    private final ClipMetaBinding descriptionBinding;
    private final android.view.View.OnClickListener stageClickListener;
    private final ActionStateBinding stageImageBinding;

    static {
        // Three binding slots are declared; the include set on slot 0, the root layout, places the
        // two included layouts in slots 1 and 2, which is where the constructor reads the child
        // bindings from.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[] {"board_section_stage_image", "board_section_stage_description"},
                new int[] {1, 2},
                new int[] {br.mediathek.R.layout.board_section_stage_image, br.mediathek.R.layout.board_section_stage_description});
        includedViewIds = null;
    }


    public BoardSectionBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns an array of 3 entries indexed
        // by the slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
    }
    private BoardSectionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.stageImageBinding = (ActionStateBinding) bindings[1];
        setContainedBinding(this.stageImageBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.descriptionBinding = (ClipMetaBinding) bindings[2];
        setContainedBinding(this.descriptionBinding);


        setRootTag(root);
        // Index 1 comes back as the first argument of onItemClick, which does not read it; the
        // listener is created before invalidateAll so the first full rebind can attach it.
        this.stageClickListener = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pushes every value, including the
        // click listener, which binds only on that bit.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got 0 observable slots, so no change notification can arrive here
        // and every case returns false without scheduling a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // page
        ContentItem page = this.page;
        // stageHandler
        TeaserClickListener stageHandler = this.listener;
        boolean stageHandlerJavaLangObjectNull = false;



        // The handler read here is the field written by setSecondaryListener; with none set the
        // click is dropped, otherwise the page, which may be null, is passed along with the
        // clicked view.
        stageHandlerJavaLangObjectNull = (stageHandler) != (null);
        if (stageHandlerJavaLangObjectNull) {


            stageHandler.onTeaserClick(view, page);
        }
    }

    @Override
    public void setLoading(boolean Loading) {
        // The field is written before the bit is set, so a rebind that sees bit 0x10 also sees the
        // new value and updates the description's visibility.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLayoutAnimation(LayoutAnimationController LayoutAnimation) {
        this.layoutAnimation = LayoutAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setListener(TeaserClickListener Listener) {
        // The value is stored in secondaryListener and reaches the description binding's
        // setHandler through bit 0x4; it plays no part in onItemClick.
        this.secondaryListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSecondaryListener(TeaserClickListener SecondaryListener) {
        // Stored in listener, which onItemClick reads at click time; bit 0x1 is in none of the
        // masks in executeBindings, so this setter changes no view.
        this.listener = SecondaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPage(ContentItem Page) {
        // Bit 0x2 selects the branch that gives page to both children, to the image binding as its
        // item and to the description binding as its clip.
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the rebind sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContentItem page = this.page;
        final TeaserClickListener secondaryListener = this.secondaryListener;
        final LayoutAnimationController layoutAnimation = this.layoutAnimation;
        final boolean loading = this.loading;
        // Each mask joins a field's bit with the full-rebind bit 0x20, so after invalidateAll
        // every branch runs; for example flags 0x08 give 0x28 & 0x08 = 0x08, and only the layout
        // animation is applied again.
        final long dirtyFlagsForFieldSecondaryListener = dirtyFlags & 0x24L;
        final long dirtyFlagsForFieldLayoutAnimation = dirtyFlags & 0x28L;
        final long dirtyFlagsForFieldLoading = dirtyFlags & 0x30L;

        if ((dirtyFlags & 0x22L) != 0) {
            this.stageImageBinding.setItem(page);
            this.descriptionBinding.setClip(page);
        }
        if ((dirtyFlagsForFieldLayoutAnimation) != 0) {
            this.contentLayout.setLayoutAnimation(layoutAnimation);
        }
        // The click listener depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnClickListener(stageClickListener);
        }
        if ((dirtyFlagsForFieldLoading) != 0) {
            this.descriptionBinding.setVisible(loading);
        }
        if ((dirtyFlagsForFieldSecondaryListener) != 0) {
            this.descriptionBinding.setHandler(secondaryListener);
        }
        // These calls run on every pass whatever bits were set, so changes pending inside a child
        // are applied along with this binding's own.
        executeBindingsOn(stageImageBinding);
        executeBindingsOn(descriptionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: listener
        0x2L: page
        0x4L: secondaryListener
        0x8L: layoutAnimation
        0x10L: loading
        0x20L: full rebind
    */


    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit or either child has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stageImageBinding.hasPendingBindings()) {
            return true;
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops single-field bits, which is enough because
                // every mask contains 0x20; the children are invalidated too so their own views
                // refresh.
                mDirtyFlags = 0x20L;
        }
        stageImageBinding.invalidateAll();
        descriptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both children so their bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        stageImageBinding.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 62, 77, 59, 32 and 30 reach the setters shown and any other id returns false; a null
        // value for id 30 throws when it is unboxed to boolean.
        if (62 == variableId) {
            setSecondaryListener((TeaserClickListener) variable);
        }
        else if (77 == variableId) {
            setPage((ContentItem) variable);
        }
        else if (59 == variableId) {
            setListener((TeaserClickListener) variable);
        }
        else if (32 == variableId) {
            setLayoutAnimation((LayoutAnimationController) variable);
        }
        else if (30 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
