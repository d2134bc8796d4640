/*
 * Holds the list view and the message and title text views of a list layout for subclasses to
 * bind, passing the local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListViewBindingBase extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    protected ListViewBindingBase(Object bindingComponent, View parent, int localFieldCount, @NonNull ListView listView, @NonNull TextView messageText, @NonNull TextView titleText) {
        super(bindingComponent, parent, localFieldCount);
        this.listView = listView;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
