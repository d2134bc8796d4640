/*
 * Abstract base for a teaser card binding: it holds nine views passed in by a subclass and three
 * bindable variables, a click handler, a share handler and a content item. Subclasses implement
 * the abstract setters, which store into these protected fields so their own binding pass can read
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

public abstract class TeaserBindingBase extends ViewDataBinding {

	public final CardView card;

	public final ImageView thumbnail;

	public final ProgressBar progressBar;

	public final TextView durationText;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView dateText;

	public final AppCompatTextView newBadgeText;

	public final TextView descriptionText;
	@Bindable
	protected TeaserClickListener clickHandler;
	@Bindable
	protected TeaserClickListener shareHandler;
	@Bindable
	protected ContentItem clip;

	/**
	 * Each view argument is stored as given; this constructor does no lookup of its own.
	 */
	protected TeaserBindingBase(final Object component, final View root, int localFieldCount, final CardView card, final ImageView thumbnail, final ProgressBar progressBar, final TextView durationText, final TextView titleText, final TextView subtitleText, final TextView dateText, final AppCompatTextView newBadgeText, final TextView descriptionText) {
		super(component, root, localFieldCount);
		this.card = card;
		this.thumbnail = thumbnail;
		this.progressBar = progressBar;
		this.durationText = durationText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.newBadgeText = newBadgeText;
		this.descriptionText = descriptionText;
	}

	public abstract void setClickHandler(TeaserClickListener clickHandler);

	public abstract void setShareHandler(TeaserClickListener shareHandler);

	public abstract void setClip(ContentItem clip);
}
