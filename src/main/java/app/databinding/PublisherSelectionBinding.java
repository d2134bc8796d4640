/*
 * Binds no data: it resolves a list view and two text views by id and exposes them through the
 * base class. invalidateAll and executeBindings only set and clear bit 0x1, and setVariable
 * reports success for any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

public class PublisherSelectionBinding extends ListViewBindingBase {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray includedIds;

	// bit set of pending binding updates
	private long dirtyFlags = -1L;

	/**
	 * Slot 0, the layout root; its tag is cleared like a bound view's.
	 */
	private final RelativeLayout root;

	public PublisherSelectionBinding(final DataBindingComponent component, final View root) {
		// Four slots: the root plus three views found through the id map.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, includedIds));
	}

	private PublisherSelectionBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
		super(component, root, 0
			, (ListView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
		);

		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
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
		// Returns true for every id and keeps nothing, because this layout has no variables.
		return true;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to bind; clearing the bit makes hasPendingBindings report false.
			this.dirtyFlags = 0L;
		}
	}

	static {
		includedLayouts = null;
		// Untagged views by id: selected_publisher to slot 1, select_publisher to slot 2 and
		// publisher_list_view to slot 3, matching the constructor's casts.
		includedIds = new SparseIntArray();
		includedIds.put(R.id.selected_publisher, 1);
		includedIds.put(R.id.select_publisher, 2);
		includedIds.put(R.id.publisher_list_view, 3);
	}

}
