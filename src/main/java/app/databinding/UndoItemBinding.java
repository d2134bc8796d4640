/*
 * Binds an item row that shows a Category's name and a selection marker and hands clicks to a
 * SuggestionClickListener. The constructor collects eight views: tagged views in slots 0 to 3 and
 * views found by id in slots 4 to 7. It hands six of them to ButtonFrameBinding and keeps the
 * outer frame and the row layout for itself. setClipItem and setAction store their values in
 * inherited fields, set a dirty bit and schedule a rebind. executeBindings refreshes the label and
 * marker from the category. The row's listener is built from this binding, and onItemClick reads
 * the current action and category when invoked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import br.mediathek.R;
import listeners.SuggestionClickListener;
import de.br.mediathek.data.model.Category;
import listeners.IndexedClickListener;

public class UndoItemBinding extends ButtonFrameBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids listed here land in slots 4 to 7, while slots 0 to 3 come from binding tags. Both must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.undoItem, 4);
        viewIdMap.put(R.id.btnUndo, 5);
        viewIdMap.put(R.id.item, 6);
        viewIdMap.put(R.id.ivArrow, 7);
    }

    /**
     * Bit 1 tracks the category, 2 the action, and 4 a full invalidation. The value is -1 until
     * invalidateAll in the constructor sets it to 4.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout undoFrame;

    private final RelativeLayout itemLayout;

    /**
     * Attached to itemLayout only on a full rebind. onItemClick reads the action and category
     * current at click time.
     */
    private final View.OnClickListener itemClickListener;

    public UndoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private UndoItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments go by slot: 5, 6 and 7 are the views for R.id.btnUndo, R.id.item and
        // R.id.ivArrow; 2 and 3 are tagged views; 4 is the R.id.undoItem frame.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[4]
        );
        // Clears the binding tags on the views this binding updates, now that they have been
        // collected.
        this.imageTwo.setTag(null);
        this.undoFrame = (FrameLayout) bindings[0];
        this.undoFrame.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during the pass
        // schedules its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String clipItemName = null;
        boolean clipItemIsSelected = false;
        int imageTwoVisibility = 0;
        Category clipItem = this.clip;

        // 5 is 1 | 4, so the category is read when it changed or when everything was invalidated.
        // Example: setAction alone leaves the flags at 2, so neither this block nor the listener
        // block runs.
        if ((dirtyFlags & 5) != 0) {



                // With a null category the name stays null and the marker is GONE.
                if (clipItem != null) {
                    // read clipItem.name
                    clipItemName = clipItem.getName();
                    // read clipItem.isSelected
                    clipItemIsSelected = clipItem.isSelected();
                }
            if((dirtyFlags & 5) != 0) {
                if(clipItemIsSelected) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }


                // read clipItem.isSelected ? View.VISIBLE : View.GONE
                imageTwoVisibility = ((clipItemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a category whose isSelected is true shows imageTwo as VISIBLE. False sets it to
        // GONE, so it takes no layout space.
        if ((dirtyFlags & 5) != 0) {

            this.imageTwo.setVisibility(imageTwoVisibility);
            // The possibly null name is passed to TextBindingAdapter.setText.
            TextBindingAdapter.setText(this.label, clipItemName);
        }
        // Only a full invalidation attaches the listener, because the same listener object serves
        // every click.
        if ((dirtyFlags & 4) != 0) {

            this.itemLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, dropping other pending bits. 4 alone satisfies both checks in
            // executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. Any other id returns false,
        // and a value of the wrong type fails the cast.
        if (75 == variableId) {
            setClipItem((Category) variable);
        }
        else if (61 == variableId) {
            setAction((SuggestionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClipItem(Category ClipItem) {
        // Stores into the inherited clip field, which both executeBindings and onItemClick read.
        this.clip = ClipItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setAction(SuggestionClickListener Action) {
        this.action = Action;
        synchronized(this) {
            // No branch in executeBindings checks bit 2. The action is used only when onItemClick
            // runs, so no view needs refreshing.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
        Category clipItem = this.clip;
        SuggestionClickListener action = this.action;

        // The click is dropped unless both an action and a category are set. Only the category's
        // name is passed on, and sourceViewId is not consulted.
        if (action != null && clipItem != null) {
            action.onSuggestionClick(clipItem.getName());
        }
    }
}
