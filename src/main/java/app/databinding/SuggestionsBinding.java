/*
 * Keeps two variables in dirtyFlags, the holder (0x1) and the listener (0x2), with 0x4 for a full
 * rebind. The holder is observed in slot 0, so its own change notifications set bit 0x1 again and
 * the data is reread. executeBindings reads only the holder's data, then pushes listener and list
 * onto the recycler view according to which bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.CategoryPage;
import de.br.mediathek.search.suggestions.SuggestionsRecyclerView;

import listeners.SuggestionClickListener;

/**
 * Binds an observable categories holder and a click listener to the categories recycler view.
 */
public class SuggestionsBinding extends SuggestionsBindingBase {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray includedIds;

	// bit set of pending binding updates
	private long dirtyFlags = -1L;

	public SuggestionsBinding(final DataBindingComponent component, final View root) {
		// One slot: the recycler view at index 0, found by its binding tag.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, includedIds));
	}

	private SuggestionsBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
		// One observed slot (0) watches the categories holder.
		super(component, root, 1, (SuggestionsRecyclerView) bindings[0]);

		this.suggestionsList.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 lies in both masks 0x5 and 0x6, so a full rebind sets both the listener and the
			// list.
			this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Id 76 carries the holder and id 61 the listener; any other id returns false.
		if (76 == variableId) {
			setSuggestionsResource((PagedDataHolder<CategoryPage>) variable);
		}
		else if (61 == variableId) {
			setClickListener((SuggestionClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSuggestionsResource(final PagedDataHolder<CategoryPage> categories) {
		// Moves the slot 0 observer from the previous holder to this one before storing it; the
		// new holder's notifications then reach onSuggestionsChanged.
		updateRegistration(0, categories);
		this.categories = categories;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	@Override
	public void setClickListener(final SuggestionClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	private boolean onSuggestionsChanged(final PagedDataHolder<CategoryPage> categories, final int fieldId) {
		// Only field id 0 counts; any other field id is ignored and returns false.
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

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onSuggestionsChanged((PagedDataHolder<CategoryPage>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PagedDataHolder<CategoryPage> categories = this.categories;
		CategoryPage suggestionsData = null;
		SuggestionClickListener clickListener = this.clickListener;

		// A null holder leaves suggestionsData null, and that null is still passed to
		// setSuggestionList below.
		if ((dirtyFlags & 0x5L) != 0L && categories != null) {
			suggestionsData = categories.getData();
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			// The listener is set only when it changed or on a full rebind, so a data update does
			// not rewire it.
			this.suggestionsList.setOnSuggestionClickListener(clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0L) {
			// Example: the holder notifies, bit 0x1 is set, and the list is reset from getData()
			// while the listener is left alone.
			this.suggestionsList.setSuggestionList(suggestionsData);
		}
	}

	static {
		includedLayouts = null;
		includedIds = null;
	}

}
