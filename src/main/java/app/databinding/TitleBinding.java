/*
 * Declares the bindable title string for layouts that show a title; subclasses store it through
 * setTitle and push it to their own views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class TitleBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    protected TitleBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }

    public abstract void setTitle(String title);

}
