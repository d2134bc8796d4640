/*
 * Binds a teaser card: the card root, a text container, the image, a progress bar, and an included
 * teaser_description layout whose binding sits in slot 4. Setting the item, setting either
 * handler, or calling invalidateAll sets a bit in dirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views that
 * depend on them. invalidateAll, hasPendingBindings, setLifecycleOwner and every executeBindings
 * pass also reach the included binding. A click listener is built once in the constructor, and
 * onItemClick reads the current handler and item when invoked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;
import listeners.IndexedClickListener;

public class TeaserBindingImpl extends TeaserBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Reserves five slots and records that the view in slot 1 includes teaser_description,
        // whose binding goes in slot 4. With no id map, the other views are found through their
        // binding tags.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"teaser_description"}, new int[]{4}, new int[]{R.layout.teaser_description});
        viewIdMap = null;
    }

    /**
     * Bit 0x1 tracks detailHandler, 0x2 clickHandler, 0x4 teaserItem, and 0x8 a full invalidation.
     * The value is -1 until invalidateAll in the constructor sets it to 0x8.
     */
    private long dirtyFlags = -1L;

    private final CardView cardRoot;

    private final LinearLayout textContainer;

    /**
     * Binding of the included teaser_description layout. It receives the item and the detail
     * handler, and its pending work runs at the end of executeBindings.
     */
    private final AbstractClipItemBinding descriptionBinding;

    /**
     * Set on cardRoot only during a full rebind. onItemClick reads clickHandler each time it is
     * invoked, so changing the handler later needs no new listener.
     */
    private final View.OnClickListener cardClickListener;

    public TeaserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private TeaserBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (UrlImageView) bindings[2]
                , (ProgressBar) bindings[3]
        );
        this.image.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.textContainer = (LinearLayout) bindings[1];
        this.textContainer.setTag(null);
        this.descriptionBinding = (AbstractClipItemBinding) bindings[4];
        // Makes this binding the container of the included one so the two rebind together.
        setContainedBinding(this.descriptionBinding);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new IndexedClickListener(this, 1);
        // Sets bit 0x8, invalidates the included binding as well, and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called during the pass
        // therefore sets fresh bits and triggers another rebind, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeaserClickListener detailHandler = this.detailHandler;
        boolean teaserItemHasProgress = false;
        ContentItem teaserItem = this.teaserItem;
        String teaserItemImageUrl = null;
        int progressMax = 0;
        int progressVisibility = 0;
        int progressProgress = 0;

        // 0xc is 0x4 | 0x8, so item fields are read only when the item changed or everything was
        // invalidated. Example: after setTeaserItem alone the flags are 0x4, so this block and the
        // view update below run, but the 0x8 and 0x9 checks do not.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item keeps the defaults: the image gets a null URL, the description gets
                // a null clip, max and progress are 0, and the bar is GONE.
                if (teaserItem != null) {
                    // read teaserItem.duration
                    progressMax = (int) teaserItem.getDuration();
                    // read teaserItem.progressInSeconds
                    long progressInSeconds = teaserItem.getProgressInSeconds();
                    // Example: duration 1800 and progressInSeconds 600 give max 1800 and progress
                    // 600, and the bar is VISIBLE. With 0 seconds, progress is 0 and the bar is
                    // GONE.
                    progressProgress = (int) progressInSeconds;
                    // read teaserItem.imageUrl
                    teaserItemImageUrl = teaserItem.getImageUrl();
                    // read (teaserItem.progressInSeconds > 0)
                    teaserItemHasProgress = progressInSeconds > 0;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(teaserItemHasProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (teaserItem.progressInSeconds > 0) ? View.VISIBLE : View.GONE
                progressVisibility = ((teaserItemHasProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            UrlImageView.loadUrl(this.image, teaserItemImageUrl);
            this.descriptionBinding.setClip(teaserItem);
            this.progress.setMax(progressMax);
            this.progress.setProgress(progressProgress);
            this.progress.setVisibility(progressVisibility);
        }
        // Only a full invalidation (0x8) attaches the card listener, because the listener object
        // never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardRoot.setOnClickListener(cardClickListener);
        }
        // 0x9 is 0x1 | 0x8, so the detail handler is passed on when it was set or when everything
        // was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

            this.descriptionBinding.setClickHandler(detailHandler);
        }
        // Runs the included binding's pending work in the same pass, so its views update together
        // with the card.
        executeBindingsOn(descriptionBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits. 0x8 alone satisfies all three
            // checks in executeBindings.
            dirtyFlags = 0x8L;
        }
        descriptionBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card also counts as pending while the included binding has work left to run.
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing; a value of the wrong type makes the cast
        // throw ClassCastException.
        if (59 == variableId) {
            setDetailHandler((TeaserClickListener) variable);
        }
        else if (62 == variableId) {
            setClickHandler((TeaserClickListener) variable);
        }
        else if (77 == variableId) {
            setTeaserItem((ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailHandler(TeaserClickListener DetailHandler) {
        this.detailHandler = DetailHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(TeaserClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The new handler takes effect through
            // onItemClick, which reads the field on each click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setTeaserItem(ContentItem TeaserItem) {
        this.teaserItem = TeaserItem;
        synchronized(this) {
            // The field is written before the bit is set, so the rebind this schedules sees the
            // new item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
        // Reads the handler and item at click time and ignores sourceViewId. A null handler makes
        // the click do nothing; a null item is still passed to the handler.
        TeaserClickListener handler = this.clickHandler;
        ContentItem item = this.teaserItem;

        if (handler != null) {
            handler.onTeaserClick(callbackArg_0, item);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

}
