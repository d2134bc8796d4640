/*
 * Binds a content item onto a teaser card: image, new badge, progress bar and an included
 * description layout. Three variables feed dirtyFlags: teaser handler 0x1, click handler 0x2 and
 * clip 0x4, with 0x8 for a full rebind. executeBindings applies the clip values under mask 0xc and
 * forwards the teaser handler to the description binding under 0x9. It wires the card's click
 * listener only on a full rebind. Card clicks come back through onItemClick, which reads the click
 * handler and clip at click time, not at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;

import listeners.IndexedClickListener;

public class ClipTeaserBinding2 extends TeaserBaseBinding implements IndexedClickListener.OnIndexedClickListener {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray includedIds;

	// bit set of pending binding updates
	private long dirtyFlags = -1L;

	private final LinearLayout containerLayout;

	/**
	 * Included teaser_description binding from slot 5; it receives the clip and the teaser handler
	 * and is executed at the end of each pass.
	 */
	private final AbstractClipItemBinding descriptionBinding;

	private final UrlImageView imageView;

	private final AppCompatTextView newBadge;

	/**
	 * Created once in the constructor and attached to the card on full rebinds; it routes clicks
	 * to onItemClick.
	 */
	private final View.OnClickListener clickListener;

	public ClipTeaserBinding2(final DataBindingComponent component, final View root) {
		// Six slots: 0 card, 1 container, 2 image, 3 progress bar, 4 badge, 5 included description
		// binding.
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, includedIds));
	}

	private ClipTeaserBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
		// Only the card and the progress bar are supplied; every other view argument of the base
		// class is passed as null.
		super(component, root, 0, (CardView) bindings[0],
			null,
			(ProgressBar) bindings[3],
			null,
			null,
			null,
			null,
			null,
			null,
			null);

		this.cardRoot.setTag(null);

		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);

		this.descriptionBinding = (AbstractClipItemBinding) bindings[5];
		// Contained, so the description binding rebinds together with this one.
		setContainedBinding(this.descriptionBinding);

		this.imageView = (UrlImageView) bindings[2];
		this.imageView.setTag(null);

		this.newBadge = (AppCompatTextView) bindings[4];
		this.newBadge.setTag(null);

		this.progressBar.setTag(null);

		setRootTag(root);

		// Built after the views are set, with this binding as callback and index 1; onItemClick
		// does not read the index.
		this.clickListener = new IndexedClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 lies in masks 0x8, 0xc and 0x9, so a full rebind attaches the listener, rebinds
			// the clip views and forwards the teaser handler.
			this.dirtyFlags = 0x8L;
		}
		this.descriptionBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.descriptionBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Ids 59, 62 and 77 map to the three setters and any other id returns false; a value of
		// the wrong type makes the cast throw.
		if (59 == variableId) {
			setTeaserHandler((TeaserClickListener) variable);
		}
		else if (62 == variableId) {
			setClickHandler((TeaserClickListener) variable);
		}
		else if (77 == variableId) {
			setClip((ContentItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTeaserHandler(final TeaserClickListener teaserHandler) {
		this.teaserHandler = teaserHandler;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public void setClickHandler(final TeaserClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			// The click handler needs no view update: onItemClick reads the field when the card is
			// clicked, so this bit only triggers a rebind.
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void setClip(final ContentItem clip) {
		this.clip = clip;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.descriptionBinding.setLifecycleOwner(lifecycleOwner);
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
		final TeaserClickListener teaserHandler = this.teaserHandler;
		String clipImageUrl = null;
		final ContentItem clip = this.clip;
		long clipFlags = dirtyFlags & 0xcL;
		int newBadgeVisibility = 0;
		int clipDuration = 0;
		int clipProgress = 0;
		int progressVisibility = 0;

		// A null clip gives zero duration and progress, no image URL and no badge.
		if (clipFlags != 0L) {
			long duration;
			boolean clipIsNew;
			long progressInSeconds;
			if (clip != null) {
				duration = clip.getDuration();
				progressInSeconds = clip.getProgressInSeconds();
				clipImageUrl = clip.getImageUrl();
				clipIsNew = clip.isNew();
			}
			else {
				progressInSeconds = 0L;
				duration = 0L;
				clipIsNew = false;
			}
			if (clipFlags != 0L) {
				// The badge bits 0x10/0x20 and the progress bits 0x40/0x80 are only recorded.
				dirtyFlags |= clipIsNew ? 0x20L : 0x10L;
			}
			clipDuration = (int) duration;
			boolean hasProgress = progressInSeconds > 0L;
			clipProgress = (int) progressInSeconds;
			// Example: a new clip with progress 0 and duration 600 shows the badge, sets max 600
			// and progress 0, and hides the bar.
			newBadgeVisibility = clipIsNew ? View.VISIBLE : View.GONE;
			if ((dirtyFlags & 0xcL) != 0L) {
				dirtyFlags |= hasProgress ? 0x80L : 0x40L;
			}
			progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x8L) != 0L) {
			// Attached only on a full rebind, since the listener object never changes after
			// construction.
			this.cardRoot.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0xcL) != 0L) {
			// The clip, even when null, is handed to the description binding, whose own pass then
			// binds it.
			this.descriptionBinding.setClip(clip);
			UrlImageView.loadUrl(this.imageView, clipImageUrl);
			this.newBadge.setVisibility(newBadgeVisibility);
			this.progressBar.setMax(clipDuration);
			this.progressBar.setProgress(clipProgress);
			this.progressBar.setVisibility(progressVisibility);
		}
		if ((dirtyFlags & 0x9L) != 0L) {
			// 0x9 means the teaser handler changed or a full rebind is due; the description
			// binding takes it as its click handler.
			this.descriptionBinding.setClickHandler(teaserHandler);
		}
		// Runs the description binding's pending work now, after the setters above marked it
		// dirty.
		ViewDataBinding.executeBindingsOn(this.descriptionBinding);
	}

	@Override
	public final void onItemClick(final int i, final View view) {
		final TeaserClickListener clickHandler = this.clickHandler;
		final ContentItem clip = this.clip;
		// A null click handler makes the click do nothing; a null clip is passed through
		// unchanged.
		final boolean hasClickHandler = clickHandler != null;

		if (hasClickHandler) {
			clickHandler.onTeaserClick(view, clip);
		}
	}

	static {
		// Slot 1, the container layout, includes teaser_description, whose binding lands in slot
		// 5; no plain-id map is needed.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(1,
			new String[] {"teaser_description"},
			new int[] {5},
			new int[] {R.layout.teaser_description});
		includedIds = null;
	}

}
