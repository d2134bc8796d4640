/*
 * Abstract binding holder that exposes a single BorderButton view as a public final field, stored
 * once by the constructor for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.BorderButton;

public abstract class BorderButtonBinding4 extends ViewDataBinding {

	public final BorderButton button;

	protected BorderButtonBinding4(final Object component, final View root, int localFieldCount, final BorderButton button) {
		super(component, root, localFieldCount);
		this.button = button;
	}
}
