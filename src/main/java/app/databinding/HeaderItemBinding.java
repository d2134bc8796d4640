/*
 * Abstract binding holder for a header item: stores a container, an icon and a label view as
 * public final fields, all resolved by a subclass and passed in; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {

	public final LinearLayout container;

	public final ImageView icon;

	public final TextView label;

	protected HeaderItemBinding(final Object component, final View root, int localFieldCount, final LinearLayout container, final ImageView icon, final TextView label) {
		super(component, root, localFieldCount);
		this.container = container;
		this.icon = icon;
		this.label = label;
	}
}
