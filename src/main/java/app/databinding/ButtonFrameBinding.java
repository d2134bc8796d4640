/*
 * Abstract data-binding base that exposes six views of a button-and-frames layout as public final
 * fields. It also declares two bindable variables, a Category and a SuggestionClickListener, and a
 * concrete subclass's setters store them and push them into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.Category;
import listeners.SuggestionClickListener;

public abstract class ButtonFrameBinding extends ViewDataBinding {

    public final Button loginButton;
    public final FrameLayout frameOne;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView label;
    public final FrameLayout frameTwo;
    /**
     * The setter for this field is setClipItem, not setClip, so code that sets the clip must use
     * that name.
     */
    @Bindable
    protected Category clip;
    @Bindable
    protected SuggestionClickListener action;

    protected ButtonFrameBinding(Object bindingComponent, View root, int localFieldCount, Button loginButton, FrameLayout frameOne, ImageView imageOne, ImageView imageTwo, TextView label, FrameLayout frameTwo) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.label = label;
        this.frameTwo = frameTwo;
    }

    public abstract void setClipItem(Category clip);

    public abstract void setAction(SuggestionClickListener action);
}
