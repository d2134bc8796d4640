/*
 * Binds one clip to a row made of a thumbnail, a title and a progress bar. setClip stores the clip
 * and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears both bits and, if
 * either is set, pushes the image URL, title and progress values onto the views. No observable is
 * registered, so changes inside the clip reach the views only through another setClip or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipItem;
import de.br.mediathek.widget.UrlImageView;

public class ClipInfoBinding6 extends ProgressBindingBase {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray includedIds;

	// bit set of pending binding updates
	private long dirtyFlags = -1L;

	private final LinearLayout container;

	private final UrlImageView imageView;

	private final TextView titleView;

	public ClipInfoBinding6(final DataBindingComponent component, final View root) {
		// Four slots: 0 container, 1 image, 2 progress bar, 3 title. With null tables every view
		// must carry a binding tag.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, includedIds));
	}

	private ClipInfoBinding6(final DataBindingComponent component, final View root, final Object[] bindings) {
		// Local field count 0 means nothing is observed, which is why onFieldChange always returns
		// false.
		super(component, root, 0, (ProgressBar) bindings[2]);

		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);

		this.imageView = (UrlImageView) bindings[1];
		this.imageView.setTag(null);

		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);

		this.progressBar.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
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
		// Only id 22 is accepted; the value must be a ClipItem or the cast throws.
		if (22 == variableId) {
			setClip((ClipItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClip(final ClipItem clip) {
		this.clipItem = clip;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// A ClipItem is read through its Clip type here, and every value below comes from this one
		// read of the field.
		final Clip clip = this.clipItem;
		long clipFlags = dirtyFlags & 0x3L;
		String clipImageUrl = null;
		String clipTitle = null;
		int clipDuration = 0;
		int clipProgress = 0;
		int progressVisibility = 0;

		// A null clip binds a null URL and title, zero max and progress, and hides the bar.
		if (clipFlags != 0L) {
			long progressInSeconds;
			long duration;
			if (clip != null) {
				clipImageUrl = clip.getImageUrl();
				progressInSeconds = clip.getProgressInSeconds();
				duration = clip.getDuration();
				clipTitle = clip.getTitle();
			}
			else {
				progressInSeconds = 0L;
				duration = 0L;
				clipTitle = null;
			}
			boolean hasProgress = progressInSeconds > 0L;
			// Both longs are narrowed to int by a plain cast, so the bar's max and progress stay
			// in the same units as the clip's values.
			clipProgress = (int) progressInSeconds;
			clipDuration = (int) duration;
			if (clipFlags != 0L) {
				dirtyFlags |= hasProgress ? 0x8L : 0x4L;
			}
			// Example: progress 90 and duration 1800 give max 1800, progress 90 and VISIBLE, while
			// progress 0 hides the bar. Bits 0x4 and 0x8 are only recorded.
			progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x3L) != 0L) {
			UrlImageView.loadUrl(this.imageView, clipImageUrl);
			TextBindingAdapter.setText(this.titleView, clipTitle);
			this.progressBar.setMax(clipDuration);
			this.progressBar.setProgress(clipProgress);
			this.progressBar.setVisibility(progressVisibility);
		}
	}

	static {
		// No included layouts and no id map: all four views are found by their binding tags.
		includedLayouts = null;
		includedIds = null;
	}

}
