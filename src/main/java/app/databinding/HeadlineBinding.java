/*
 * Concrete binding that shows one title string in a caption text view inside a root frame.
 * setTitle stores the value, sets dirty bit 1 and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and writes the text only when bit 1 or bit 2 is set.
 * invalidateAll sets bit 2, so the first pass after construction writes the caption even if no
 * title was ever set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeadlineBinding extends TitleBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    private final FrameLayout rootFrame;
    private final TextView captionText;

    /**
     * Starting at -1 (all bits set) keeps hasPendingBindings true until the first pass; the
     * constructor then replaces it with 2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * Class constructor
     *
     * @param bindingComponent binding component
     * @param root             view root
     */
    public HeadlineBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array in the order the private constructor reads it: slot 0
        // the root frame, slot 1 the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * Used when the layout is updating
     *
     * @return true if we have a binding waiting
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidate all bindings and request new
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 2 alone is enough because the only view mask (3)
            // includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * This binding observes no fields
     *
     * @return false
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    /**
     * Execute bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title;

        synchronized(this) {
            // Copy and reset happen in one locked step, so a setTitle that runs during the pass
            // sets a fresh bit for the next pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        title = this.title;

        // -- Bind view
        {
            // Mask 3 covers bit 1 (title set) and bit 2 (invalidate-all); right after construction
            // the flags are 2, and 2 & 3 = 2, so the caption is written.
            if ((dirtyFlags & 3L) != 0L) {
                TextViewBindingAdapter.setText(captionText, title);
            }
        }
    }

    /**
     * Set a variable by its id
     *
     * @return true if the variable belongs to this binding
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 78 is the id setTitle passes to notifyPropertyChanged; any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (78 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String value) {
        this.title = value;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    private HeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.captionText = (TextView) bindings[1];
        this.captionText.setTag(null);
        setRootTag(root);

        // Runs last, after both views are taken and tagged, so the first pass finds them in place.
        invalidateAll();
    }

    static {

        // With no includes and no id-only views, mapBindings fills just the two tagged slots.
        includes = null;

        viewIds = null;
    }
}
