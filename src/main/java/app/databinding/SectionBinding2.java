/*
 * Binds a section to a header and up to four medium teasers. The header comes from an included
 * title layout, and the teasers come from four included teaser layouts inside the inner
 * LinearLayout. Each setter stores its value, sets its dirty bit under the instance lock, notifies
 * its property id and requests a rebind. executeBindings then pushes only the changed values into
 * the included bindings and executes each of them. The size of the section's contents list decides
 * how many teasers are visible and which item each one gets, while the listeners, icon, color and
 * background pass straight through.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.BackgroundBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Section;

import java.util.List;

public class SectionBinding2 extends SectionItemBinding2 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Seven slots: 0 is the outer LinearLayout, 1 the inner one, 2 the header, and 3 to 6 the
        // four teaser includes.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"board_section_title"},
            new int[]{2}, new int[]{R.layout.board_section_title});
        // All four teaser includes belong to layout index 1.
        includedLayouts.setIncludes(1, new String[]{"board_item_medium_teaser", "board_item_medium_teaser", "board_item_medium_teaser", "board_item_medium_teaser"},
            new int[]{3, 4, 5, 6}, new int[]{R.layout.board_item_medium_teaser, R.layout.board_item_medium_teaser, R.layout.board_item_medium_teaser, R.layout.board_item_medium_teaser});
        viewIds = null;
    }
    private final SectionHeaderBinding mboundView2;
    private final TeaserBinding mboundView5;
    private final TeaserBinding mboundView6;
    private final TeaserBinding mboundView4;
    private final TeaserBinding mboundView3;
    private final LinearLayout contentLayout;
    /**
     * Bits: 0x1 section, 0x2 select listener, 0x4 scroll listener, 0x8 background, 0x10 color,
     * 0x20 icon and 0x40 full invalidate. Starting at -1 leaves every bit pending.
     */
    private long mDirtyFlags = -1;

    public SectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    @Override
    public void setBackground(@Nullable Drawable aBackground) {
        this.background = aBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelectListener(@Nullable TeaserClickListener SelectListener) {
        this.selectListener = SelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setScrollListener(@Nullable TeaserClickListener ScrollListener) {
        this.scrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one consistent set of values. A
        // setter that runs meanwhile leaves its bit for the next pass.
        Section Section = this.section;
        TeaserClickListener SelectListener = this.selectListener;
        TeaserClickListener ScrollListener = this.scrollListener;
        Drawable Background = this.background;
        int Color = this.color;
        Drawable Icon = this.icon;
        List<ContentItem> sectionContents = null;
        boolean sectionContentsSizeGT0 = false;
        boolean sectionContentsSizeGT1 = false;
        boolean sectionContentsSizeGT2 = false;
        boolean sectionContentsSizeGT3 = false;
        int teaser0Visibility = 0;
        int teaser1Visibility = 0;
        int teaser2Visibility = 0;
        int teaser3Visibility = 0;
        // 0x41 means the section changed or everything was invalidated. A null section or null
        // contents count as size 0.
        if ((dirtyFlags & 0x41L) != 0) {
            if (Section != null) {
                sectionContents = Section.getContents();
            }
            int sectionContentsSize = 0;
            if (sectionContents != null) {
                sectionContentsSize = sectionContents.size();
            }
            sectionContentsSizeGT3 = sectionContentsSize > 3;
            sectionContentsSizeGT1 = sectionContentsSize > 1;
            sectionContentsSizeGT2 = sectionContentsSize > 2;
            sectionContentsSizeGT0 = sectionContentsSize > 0;
            // The higher bits set below exist only in this local copy. They record which side of
            // each size test was taken, so the later blocks know which list indexes are in range.
            if ((dirtyFlags & 0x41L) != 0) {
                if (sectionContentsSizeGT3) {
                        dirtyFlags |= 0x400L|0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L|0x20000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (sectionContentsSizeGT1) {
                        dirtyFlags |= 0x1000L|0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L|0x200000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (sectionContentsSizeGT2) {
                        dirtyFlags |= 0x100L|0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L|0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (sectionContentsSizeGT0) {
                        dirtyFlags |= 0x10000L|0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L|0x80000L;
                }
            }
            // Example: three contents make GT0, GT1 and GT2 true and GT3 false. Teasers 0 to 2 are
            // then VISIBLE and teaser 3 is GONE.
            teaser3Visibility = sectionContentsSizeGT3 ? View.VISIBLE : View.GONE;
            teaser1Visibility = sectionContentsSizeGT1 ? View.VISIBLE : View.GONE;
            teaser2Visibility = sectionContentsSizeGT2 ? View.VISIBLE : View.GONE;
            teaser0Visibility = sectionContentsSizeGT0 ? View.VISIBLE : View.GONE;
        }
        ContentItem sectionContentsget3 = null;
        // Bits 0x40000, 0x4000, 0x1000 and 0x10000 are set only when the size exceeds 3, 2, 1 and
        // 0. get is therefore only called for an index that exists.
        if ((dirtyFlags & 0x40000L) != 0 && sectionContents != null) {
            sectionContentsget3 = sectionContents.get(3);
        }
        ContentItem sectionContentsget2 = null;
        if ((dirtyFlags & 0x4000L) != 0 && sectionContents != null) {
            sectionContentsget2 = sectionContents.get(2);
        }
        ContentItem sectionContentsget1 = null;
        if ((dirtyFlags & 0x1000L) != 0 && sectionContents != null) {
            sectionContentsget1 = sectionContents.get(1);
        }
        ContentItem sectionContentsget0 = null;
        if ((dirtyFlags & 0x10000L) != 0 && sectionContents != null) {
            sectionContentsget0 = sectionContents.get(0);
        }
        ContentItem section0 = null;
        ContentItem section1 = null;
        ContentItem section2 = null;
        ContentItem section3 = null;
        // Teasers beyond the list size get null, so a hidden teaser does not keep an item from an
        // earlier section.
        if ((dirtyFlags & 0x41L) != 0) {
            section1 = sectionContentsSizeGT1 ? sectionContentsget1 : null;
            section2 = sectionContentsSizeGT2 ? sectionContentsget2 : null;
            section0 = sectionContentsSizeGT0 ? sectionContentsget0 : null;
            section3 = sectionContentsSizeGT3 ? sectionContentsget3 : null;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The header gets the section, even a null one, whenever bit 0x1 or 0x40 is set.
            this.mboundView2.setSection(Section);
            this.mboundView3.getRoot().setVisibility(teaser0Visibility);
            this.mboundView3.setTeaserItem(section0);
            this.mboundView4.getRoot().setVisibility(teaser1Visibility);
            this.mboundView4.setTeaserItem(section1);
            this.mboundView5.getRoot().setVisibility(teaser2Visibility);
            this.mboundView5.setTeaserItem(section2);
            this.mboundView6.getRoot().setVisibility(teaser3Visibility);
            this.mboundView6.setTeaserItem(section3);
        }
        // Each remaining block pairs one setter's bit with 0x40. For example, setIcon alone (0x20)
        // updates only the header icon.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setIcon(Icon);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The color value is handed to the header's setPosition.
            this.mboundView2.setPosition(Color);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BackgroundBindingAdapter.setBackground(this.contentLayout, Background);
        }
        // The select listener becomes each teaser's detail handler, and in the next block the
        // scroll listener becomes each teaser's click handler.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView3.setDetailHandler(SelectListener);
            this.mboundView4.setDetailHandler(SelectListener);
            this.mboundView5.setDetailHandler(SelectListener);
            this.mboundView6.setDetailHandler(SelectListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView3.setClickHandler(ScrollListener);
            this.mboundView4.setClickHandler(ScrollListener);
            this.mboundView5.setClickHandler(ScrollListener);
            this.mboundView6.setClickHandler(ScrollListener);
        }
        // Included bindings are executed on every pass after the setters above, so values set on
        // them here take effect in the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }


    /**
     * A new section causes the next pass to reread contents, reset every teaser's visibility and
     * item, and hand the section to the header.
     */
    @Override
    public void setSection(@Nullable Section Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable aIcon) {
        this.icon = aIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setColor(int aColor) {
        this.color = aColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Also invalidates every included binding, so a full rebind refreshes the header and all four
     * teasers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding first and then each included binding in turn, returning at the first
        // one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (68 == variableId) {
                setSection((Section) variable);
            }
            else if (59 == variableId) {
                setSelectListener((TeaserClickListener) variable);
            }
            else if (62 == variableId) {
                setScrollListener((TeaserClickListener) variable);
            }
            else if (2 == variableId) {
                setBackground((Drawable) variable);
            }
            else if (81 == variableId) {
                // A null value for id 81 throws when unboxed to int, and a value of the wrong type
                // for any id throws ClassCastException.
                setColor((Integer) variable);
            }
            else if (80 == variableId) {
                setIcon((Drawable) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * Nothing is observed, since the local field count is 0. Changes made inside an existing
     * Section object are not picked up until setSection is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private SectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The inner LinearLayout in slot 1 becomes the inherited root field. The outer layout in
        // slot 0 is the one that receives the background.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.mboundView2 = (SectionHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mboundView3 = (TeaserBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TeaserBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (TeaserBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (TeaserBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
