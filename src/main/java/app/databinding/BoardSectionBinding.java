/*
 * Binds a board section layout: a root FrameLayout holding a scrollable section view and an
 * included section header binding. Each of six setters stores its value, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the flagged values into the section view, the root background and the header. The header
 * binding is kept in step through invalidateAll, hasPendingBindings, setLifecycleOwner and a
 * direct executeBindingsOn call at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

public class BoardSectionBinding extends SectionBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the three bindings of this layout; the root at index 0 includes the
        // board_section_title layout, whose binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"board_section_title"},
            new int[] {2},
            new int[] {R.layout.board_section_title});
        // No view is looked up by id, so the mapped views are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final SectionHeaderBinding mboundView2;

    public BoardSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Indexes in bindings: 0 is the root FrameLayout, 1 the section layout handed to the
     * superclass, 2 the included header binding. The superclass gets 0 observable local fields.
     */
    private BoardSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.br.mediathek.widget.BoardScrollableSectionLayout) bindings[1]
            );
        this.sectionLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SectionHeaderBinding) bindings[2];
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so the next pass applies all six values.
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false, so the caller knows this layout has no such variable.
        if (62 == variableId) {
            setCallback((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else if (68 == variableId) {
            setSection((de.br.mediathek.data.model.Section) variable);
        }
        else if (2 == variableId) {
            setPlaceholder((Drawable) variable);
        }
        else if (81 == variableId) {
            setSpanCount((java.lang.Integer) variable);
        }
        else if (80 == variableId) {
            setBackground((Drawable) variable);
        }
        else if (55 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable de.br.mediathek.common.TeaserClickListener Callback) {
        // All six setters follow this order: store the value, set its bit under the lock, notify
        // observers, then request a rebind, so the value is in place before executeBindings reads
        // it.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable de.br.mediathek.data.model.Section Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSpanCount(int SpanCount) {
        this.mSpanCount = SpanCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes the same lifecycle as this binding.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, as no observable local fields are registered here; changes
        // arrive only through the setters.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.br.mediathek.common.TeaserClickListener callback = mCallback;
        de.br.mediathek.data.model.Section section = mSection;
        Drawable placeholder = mPlaceholder;
        int spanCount = mSpanCount;
        Drawable background = mBackground;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setSection alone the flags are 0x2, so only the 0x42 test passes and the
        // section reaches both the section view and the header while the other views keep their
        // state.
        if ((dirtyFlags & 0x41L) != 0) {
                this.sectionLayout.setOnTeaserClickListener(callback);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                this.sectionLayout.setSection(section);
                this.mboundView2.setSection(section);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                bindingadapters.BackgroundBindingAdapter.applyBackground(this.mboundView0, placeholder);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.mboundView2.setClickListener(clickListener);
        }
        // The background drawable goes to the header's icon, and spanCount goes to the header's
        // position.
        if ((dirtyFlags & 0x50L) != 0) {
                this.mboundView2.setIcon(background);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.mboundView2.setPosition(spanCount);
        }
        // Runs the header's pending bindings now, so the values just handed to it are applied in
        // this pass rather than in a later one of its own.
        executeBindingsOn(mboundView2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): section
        flag 2 (0x4L): placeholder
        flag 3 (0x8L): spanCount
        flag 4 (0x10L): background
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
