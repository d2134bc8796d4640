/*
 * Binds a section view made of a header and up to two large teasers. The section's content list
 * decides which teasers show and which item each one displays, and the listeners and drawables are
 * handed on to the included bindings or the container. Each setter stores its value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values. invalidateAll and setLifecycleOwner are forwarded to all three
 * included bindings, and executeBindings runs their pending work at the end of the same pass.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.BackgroundBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Section;

public class BoardSectionBinding5 extends SectionItemBinding {

    /**
     * Describes the included layouts in five slots. The view in slot 0 includes one
     * board_section_title, whose binding fills slot 2. The view in slot 1 includes two
     * board_item_large_teaser layouts, which fill slots 3 and 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; every slot is filled from the tagged views or
     * the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"board_section_title"}, new int[]{2}, new
                        int[]{
                        R.layout.board_section_title});
        sIncludes.setIncludes(1, new String[]{"board_item_large_teaser", "board_item_large_teaser"}, new int[]{3, 4}, new
                int[]{R.layout.board_item_large_teaser, R.layout.board_item_large_teaser});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Binding of the included header layout in slot 2; it receives the section, the background
     * drawable and iconResId.
     */
    private final SectionHeaderBinding mboundView21;
    /**
     * Bindings of the two included teaser layouts in slots 3 and 4; the first shows item 0 of the
     * section contents, the second item 1.
     */
    private final TeaserBaseBinding mboundView31;
    private final TeaserBaseBinding mboundView41;
    /**
     * Pending-change bits: 0x1 section, 0x2 click listener, 0x4 long-click listener, 0x8 icon,
     * 0x10 icon resource id, 0x20 background, 0x40 full invalidation. It starts at -1, so
     * everything counts as dirty until the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public BoardSectionBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the five slots, which the private
        // constructor then casts and assigns.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BoardSectionBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the LinearLayout holding the two teasers, becomes the superclass's container
        // field. Slot 0, the root, is kept in this class's own container field, which hides the
        // inherited one.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView21 = (SectionHeaderBinding) bindings[2];
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView21);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, now that the view is held in a
        // field.
        this.container.setTag(null);
        this.mboundView31 = (TeaserBaseBinding) bindings[3];
        setContainedBinding(this.mboundView31);
        this.mboundView41 = (TeaserBaseBinding) bindings[4];
        setContainedBinding(this.mboundView41);
        super.container.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value into the views,
        // including nulls and zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so a full invalidation rebinds
            // all values; it is set under the same lock executeBindings uses.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, because their own values are not covered by
        // this binding's flags.
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any included binding still has dirty values, not only this one.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by id to its setter; each id is the one that setter passes to
        // notifyPropertyChanged. An unknown id changes nothing and returns false. A value of the
        // wrong type throws ClassCastException, and id 81 needs a non-null Integer because the
        // cast unboxes it.
        boolean variableSet = true;
        if (68 == variableId) {
            setSection((Section) variable);
        } else if (59 == variableId) {
            setClickListener((de.br.mediathek.common.TeaserClickListener) variable);
        } else if (62 == variableId) {
            setLongClickListener((de.br.mediathek.common.TeaserClickListener) variable);
        } else if (2 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (81 == variableId) {
            setIconResId((int) variable);
        } else if (80 == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable Section Section) {
        // Every setter keeps this order: store the value, set its bit under the lock, notify
        // observers of the property, then schedule a rebind, so the scheduled pass sees the new
        // bit.
        this.mSection = Section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable de.br.mediathek.common.TeaserClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(@Nullable de.br.mediathek.common.TeaserClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIconResId(int iconResId) {
        this.mIconResId = iconResId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable background) {
        this.mBackground = background;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because no observable field is registered with updateRegistration in this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // section.contents
        java.util.List<ContentItem> sectionContents = null;
        int clipSize = 0;
        // clipSize > 1
        boolean clipSizeJavaLangObjectNull = false;
        // section
        Section Section = mSection;
        // clipSize > 1 ? clip[1] : null
        ContentItem clip2 = null;
        // clipSize > 0
        boolean clipSizeJavaLangObjectNull2 = false;
        // clickListener
        de.br.mediathek.common.TeaserClickListener clickListener = mClickListener;
        // visibility of the first teaser
        int clipSize1Int2int1 = 0;
        // visibility of the second teaser
        int clipSize1Int2int2 = 0;
        // longClickListener
        de.br.mediathek.common.TeaserClickListener longClickListener = mLongClickListener;
        // icon
        android.graphics.drawable.Drawable icon = mIcon;
        // clipSize > 0 ? clip[0] : null
        ContentItem Section_contentsInt0clip = null;
        // iconResId
        int iconResId = mIconResId;
        // background
        android.graphics.drawable.Drawable background = mBackground;
        // clip shown in the first teaser
        ContentItem clip = null;

        // A changed section or a full invalidation recomputes the clip count and assigns the
        // clips. Example: one content item gives clipSize 1, so the first teaser gets item 0 and
        // visibility 0 (VISIBLE) and the second gets null and 8 (GONE). A null section or null
        // contents leave clipSize 0 and hide both teasers.
        if ((dirtyFlags & 0x41L) != 0) {
            // read section.contents

            if (Section != null) sectionContents = Section.getContents();

            // read clipSize
            if (sectionContents != null) clipSize = sectionContents.size();

            // read clipSize > 1
            clipSizeJavaLangObjectNull = (clipSize) > (1);
            // read clipSize > 0
            clipSizeJavaLangObjectNull2 = (clipSize) > (0);
            if ((dirtyFlags & 0x41L) != 0) {
                if (clipSizeJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (clipSizeJavaLangObjectNull2) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // read clipSize > 1 ? clip[1] : null
            clip2 = ((clipSize) > (1)) ? sectionContents.get(1) : null;
            // read clipSize > 0 ? clip[0] : null
            Section_contentsInt0clip = ((clipSize) > (0)) ? sectionContents.get(0) : null;
            // read clipSize > 0 ? VISIBLE : GONE
            clipSize1Int2int1 = (((clipSize) > (0)) ? (0) : (8));
            // read clipSize > 1 ? VISIBLE : GONE
            clipSize1Int2int2 = (((clipSize) > (1)) ? (0) : (8));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // read clipSize > 0 ? clip[0] : null
            clip = ((clipSize) > (0)) ? Section_contentsInt0clip : (null);
        }

        // The header receives the whole section, and each teaser's root view gets the visibility
        // computed above along with the clip it should show.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView21.setSection(Section);
            this.mboundView31.getRoot().setVisibility(clipSize1Int2int1);
            this.mboundView31.setClip(clip);
            this.mboundView41.getRoot().setVisibility(clipSize1Int2int2);
            this.mboundView41.setClip(clip2);
        }
        // 0x60 means the background changed or everything was invalidated; each block below
        // likewise tests one setter's bit together with 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView21.setIcon(background);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView21.setPosition(iconResId);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BackgroundBindingAdapter.setBackground(this.container, icon);
        }
        // Both teasers share the same click listener, and below the same long-click listener.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView31.setTeaserHandler(clickListener);
            this.mboundView41.setTeaserHandler(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView31.setClickHandler(longClickListener);
            this.mboundView41.setClickHandler(longClickListener);
        }
        // Runs the included bindings' pending work in this same pass, so the values handed to them
        // above reach their views now.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding so all of them use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
    }
}
