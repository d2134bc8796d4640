/*
 * Binds a paged series holder and an incognito flag onto a subscriptions screen made of a
 * swipe-to-refresh list, an included empty-state layout and an included incognito layout. Setters
 * store a value, OR a bit into dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views the set bits touch. The holder is observed
 * through local slot 2, so its own change notifications also mark it dirty. Both included bindings
 * get invalidation, lifecycle owner and execution from this binding, which keeps them in step with
 * the outer layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;

import br.mediathek.R;

import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.mine.abos.AboRecyclerView;

public class AboListBinding extends AboListBindingBase {

	/**
	 * Says which binding slots are filled by included layouts; set up in the static block.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	/**
	 * Maps plain view ids to binding slots for views that carry no binding tag.
	 */
	private static final SparseIntArray includedIds;

	// bit set of pending binding updates
	private long dirtyFlags = -1L;

	/**
	 * Root frame at slot 0; only its tag is cleared and no value is bound to it.
	 */
	private final FrameLayout rootFrame;

	/**
	 * Container at slot 3 that wraps the included empty-state layout; its visibility follows the
	 * loaded-and-empty rule in executeBindings.
	 */
	private final NestedScrollView emptyContainer;

	/**
	 * Container at slot 4 that wraps the included incognito layout; it is shown when incognito is
	 * true.
	 */
	private final NestedScrollView incognitoContainer;

	public AboListBinding(final DataBindingComponent component, final View root) {
		// Resolves the 8 binding slots from the inflated tree using the static include and id
		// tables, then hands the array to the private constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, includedIds));
	}

	private AboListBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
		// Local field count 3 gives observation slots 0 to 2, which onFieldChange dispatches on;
		// slots 5, 6, 7, 2 and 1 become the base class's views.
		super(component, root, 3
			, (BorderButtonBinding3) bindings[5]
			, (BorderButtonBaseBinding) bindings[6]
			, (SwipeRefreshLayout) bindings[7]
			, (AboRecyclerView) bindings[2]
			, (SwipeRefreshLayout) bindings[1]
		);
		// Registering the included bindings as contained ties them to this binding's rebind cycle.
		setContainedBinding(this.emptyLayout);
		setContainedBinding(this.incognitoScreen);

		this.rootFrame = (FrameLayout) bindings[0];
		// Clearing the tags removes the binding markers that mapBindings used to find these views.
		this.rootFrame.setTag(null);

		this.emptyContainer = (NestedScrollView) bindings[3];
		this.emptyContainer.setTag(null);

		this.incognitoContainer = (NestedScrollView) bindings[4];
		this.incognitoContainer.setTag(null);

		this.aboRecyclerView.setTag(null);

		this.swipeRefreshLayout.setTag(null);

		// Tags the root so the library can find this binding from its view.
		setRootTag(root);

		// Replaces the all-ones initial flags with the full-rebind bit 0x10 and schedules the
		// first pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: 0x10 lies inside both masks 0x14 and 0x18, so this one bit
			// makes executeBindings recompute every view.
			this.dirtyFlags = 0x10L;
		}
		// The included bindings are invalidated too, so their own next execution rebinds
		// everything.
		this.emptyLayout.invalidateAll();
		this.incognitoScreen.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Own bits are checked under the lock and the included bindings after it; pending work
			// in any of the three returns true.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.emptyLayout.hasPendingBindings()) {
			return true;
		}
		if (this.incognitoScreen.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Id 71 carries the holder and id 25 the incognito flag; any other id returns false so the
		// caller knows it was not taken.
		if (71 == variableId) {
			setDataHolder((PagedDataHolder<SeriesPage>) variable);
		}
		else if (25 == variableId) {
			// The cast value is unboxed for setIncognito, so it must be a non-null Boolean or a
			// NullPointerException is thrown.
			setIncognito((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setIncognito(final boolean incognito) {
		this.incognito = incognito;
		synchronized (this) {
			// Bit 0x8 feeds mask 0x18, which drives only the two visibility switches.
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	public void setDataHolder(final PagedDataHolder<SeriesPage> seriesPage) {
		// Moves the observer in slot 2 from the previous holder to this one before storing it, so
		// later notifications from the holder reach onSeriesPageChanged.
		updateRegistration(2, seriesPage);
		this.dataHolder = seriesPage;
		synchronized (this) {
			// Bit 0x4 feeds mask 0x14: empty container, list contents and refresh spinner.
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(71);
		super.requestRebind();
	}

	private boolean onAboSourceChanged(final BorderButtonBinding3 emptyLayout, final int fieldId) {
		// Only field id 0 sets a bit and returns true; any other field id leaves the flags alone
		// and returns false.
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onIncognitoActionChanged(final BorderButtonBaseBinding incognitoScreen, final int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Reacts to the holder's own notifications the same way setDataHolder does, so the next pass
	 * rereads loading, failure and page state.
	 */
	private boolean onSeriesPageChanged(final PagedDataHolder<SeriesPage> seriesPage, final int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.emptyLayout.setLifecycleOwner(lifecycleOwner);
		this.incognitoScreen.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the slot given to updateRegistration; slot 2 is the one setDataHolder
		// registers.
		switch (localFieldId) {
			case 0 :
				return onAboSourceChanged((BorderButtonBinding3) object, fieldId);
			case 1 :
				return onIncognitoActionChanged((BorderButtonBaseBinding) object, fieldId);
			case 2 :
				return onSeriesPageChanged((PagedDataHolder<SeriesPage>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change that arrives during the pass sets
			// fresh bits and triggers another rebind instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final PagedDataHolder<SeriesPage> seriesPage = this.dataHolder;
		final boolean incognito = this.incognito;

		// 0x14 means the holder changed or a full rebind is due. A null holder counts as not
		// loading.
		long seriesPageFlags = dirtyFlags & 0x14L;
		boolean seriesPageIsLoading;
		boolean seriesPageNotLoading;
		if (seriesPageFlags != 0L) {
			if (seriesPage != null) {
				seriesPageIsLoading = seriesPage.isLoading();
			}
			else {
				seriesPageIsLoading = false;
			}
			seriesPageNotLoading = !seriesPageIsLoading;
			if (seriesPageFlags != 0L) {
				if (seriesPageNotLoading) {
					// 0x40 is read below to decide whether isFailed() is called; 0x20 is only
					// recorded.
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
		}
		else {
			seriesPageIsLoading = false;
			seriesPageNotLoading = false;
		}

		long incognitoFlags = dirtyFlags & 0x18L;
		int incognitoVisibility;
		int refreshVisibility;
		if (incognitoFlags != 0L) {
			// Most branch bits are only recorded. 0x40 and 0x400 are read below to decide whether
			// isFailed() and the page are queried at all.
			if (incognitoFlags != 0L) {
				if (incognito) {
					dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
				}
				else {
					dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
				}
			}
			// Example: incognito true gives the incognito container VISIBLE and the refresh layout
			// GONE, and false gives the reverse. The 0 defaults in the else branch are never
			// applied, since the 0x18 block below is then skipped.
			incognitoVisibility = incognito ? View.VISIBLE : View.GONE;
			refreshVisibility = incognito ? View.GONE : View.VISIBLE;
		}
		else {
			incognitoVisibility = 0;
			refreshVisibility = 0;
		}

		// loaded = not loading and not failed
		boolean seriesPageLoaded;
		if ((dirtyFlags & 0x40L) != 0L) {
			// isFailed() is queried only when not loading. A null holder counts as not failed.
			seriesPageLoaded = !(seriesPage != null ? seriesPage.isFailed() : false);
		}
		else {
			seriesPageLoaded = false;
		}
		// While loading, the isFailed() result is dropped; only a loaded holder sets 0x400, which
		// decides whether the page is looked up below.
		long loadedFlags = dirtyFlags & 0x14L;
		if (loadedFlags != 0L) {
			if (!seriesPageNotLoading) {
				seriesPageLoaded = false;
			}
			if (loadedFlags != 0L) {
				if (seriesPageLoaded) {
					dirtyFlags |= 0x400L;
				}
				else {
					dirtyFlags |= 0x200L;
				}
			}
		}
		else {
			seriesPageLoaded = false;
		}

		boolean pageIsEmpty;
		if ((dirtyFlags & 0x400L) != 0L) {
			// Walks holder, data and page; a null at any step leaves pageIsEmpty false, so the
			// empty state is never shown without a page.
			Page<Series> page = null;
			SeriesPage seriesPageData;
			if (seriesPage != null) {
				seriesPageData = seriesPage.getData();
			}
			else {
				seriesPageData = null;
			}
			if (seriesPageData != null) {
				page = seriesPageData.getPage();
			}
			if (page != null) {
				pageIsEmpty = page.isEmpty();
			}
			else {
				pageIsEmpty = false;
			}
		}
		else {
			pageIsEmpty = false;
		}

		long emptyFlags = dirtyFlags & 0x14L;
		int emptyVisibility;
		if (emptyFlags != 0L) {
			// Trace: not loading, not failed and an empty page give VISIBLE. A loading holder
			// gives loaded false, pageIsEmpty false and GONE, with the spinner on.
			if (!seriesPageLoaded) {
				pageIsEmpty = false;
			}
			if (emptyFlags != 0L) {
				dirtyFlags |= pageIsEmpty ? 0x1000L : 0x800L;
			}
			emptyVisibility = pageIsEmpty ? View.VISIBLE : View.GONE;
		}
		else {
			emptyVisibility = 0;
		}

		// The list and the spinner are rebound whenever the holder is dirty, and a null holder is
		// passed to bindSeriesList as is.
		if ((dirtyFlags & 0x14L) != 0L) {
			this.emptyContainer.setVisibility(emptyVisibility);
			AboRecyclerView.bindSeriesList(this.aboRecyclerView, seriesPage);
			this.swipeRefreshLayout.setRefreshing(seriesPageIsLoading);
		}
		if ((dirtyFlags & 0x18L) != 0L) {
			this.incognitoContainer.setVisibility(incognitoVisibility);
			this.swipeRefreshLayout.setVisibility(refreshVisibility);
		}
		// The included bindings run last, so their pending changes apply in this same pass.
		ViewDataBinding.executeBindingsOn(this.emptyLayout);
		ViewDataBinding.executeBindingsOn(this.incognitoScreen);
	}

	static {
		// 8 is the slot count and matches the mapBindings call.
		includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		// Slot 3 includes empty_abos_screen, and its binding lands in slot 5, which the
		// constructor reads as emptyLayout.
		includedLayouts.setIncludes(3,
			new String[] {"empty_abos_screen"},
			new int[] {5},
			new int[] {R.layout.empty_abos_screen});
		// Slot 4 includes incognito_active_screen, and its binding lands in slot 6, which the
		// constructor reads as incognitoScreen.
		includedLayouts.setIncludes(4,
			new String[] {"incognito_active_screen"},
			new int[] {6},
			new int[] {R.layout.incognito_active_screen});

		includedIds = new SparseIntArray();
		// The untagged progress_delete view is resolved into slot 7, the SwipeRefreshLayout passed
		// first among the base class's swipe layouts.
		includedIds.put(R.id.progress_delete, 7);
	}

}
