/*
 * Declares the binding for a list item with header and footer sections, an icon, an image button,
 * a progress bar and title, subtitle and action texts. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps each view in a public final
 * field. The bindable OperationResult view model is set only through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

public abstract class ClipListItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageButton;
    public final ProgressBar progressBar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final AppCompatImageView icon;
    @Bindable
    protected OperationResult mViewModel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView actionText;

    protected ClipListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageButton, ProgressBar progressBar, RelativeLayout headerLayout, RelativeLayout footerLayout, AppCompatImageView icon, TextView titleText, TextView subtitleText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(OperationResult ViewModel);
}
