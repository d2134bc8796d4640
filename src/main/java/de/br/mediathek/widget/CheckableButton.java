/*
 * Button implementing Checkable by mirroring its checked flag into the activated state, so
 * state-list drawables keyed on activation show the checked look. setChecked acts only on a
 * change, while toggle always flips, and no listener is notified either way.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

public class CheckableButton extends AppCompatButton implements Checkable {

    private boolean checked;

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            setActivated(checked);
        }
    }

    @Override
    public void toggle() {
        checked = !checked;
        setActivated(checked);
    }

}
