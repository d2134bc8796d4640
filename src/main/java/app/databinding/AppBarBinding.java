/*
 * Holds typed references to an app bar layout, a spacer, a linear container and a toolbar, all
 * handed in through the constructor. It declares no bindable values, so it only gives access to
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Space spacer;

  public final LinearLayout container;

  public final Toolbar toolbar;

  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Space spacer, LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.spacer = spacer;
    this.container = container;
    this.toolbar = toolbar;
  }
}
