/*
 * Declares the base type for a binding over a content screen. It keeps references to nine views,
 * supplied once through the subclass's constructor call, and a bindable paged-data holder that
 * concrete subclasses set through setResource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import de.br.mediathek.widget.BorderButton;

import app.loader.PagedDataHolder;

public abstract class ContentBinding extends ViewDataBinding {


    @Bindable
    protected PagedDataHolder mResource;



    public abstract void setResource(PagedDataHolder Resource);


    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BorderButton borderButton
        , ViewStubProxy stubRetry
        , FrameLayout topFrame
        , FrameLayout middleFrame
        , FrameLayout bottomFrame
        , Space spacer
        , RelativeLayout relativeContainer
        , ProgressBar progressBar
        , CoordinatorLayout coordinatorLayout
        ) {
        // _localFieldCount tells the base class how many observed objects the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.borderButton = borderButton;
        // Held as a ViewStubProxy rather than a view, since a stub has no view of its own until it
        // is inflated.
        this.stubRetry = stubRetry;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.spacer = spacer;
        this.relativeContainer = relativeContainer;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
    }

    public final BorderButton borderButton;
    public final ViewStubProxy stubRetry;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout bottomFrame;
    public final Space spacer;
    public final RelativeLayout relativeContainer;
    public final ProgressBar progressBar;
    public final CoordinatorLayout coordinatorLayout;

}
