/*
 * Abstract base that only holds the three InteractionButton views of its layout, stored by the
 * constructor, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.InteractionButton;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    
    @NonNull
    public final InteractionButton firstButton;
    
    @NonNull
    public final InteractionButton secondButton;
    
    @NonNull
    public final InteractionButton thirdButton;

    protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InteractionButton firstButton
        , InteractionButton secondButton
        , InteractionButton thirdButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
