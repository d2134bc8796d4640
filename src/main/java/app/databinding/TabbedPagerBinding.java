/*
 * Abstract base binding for a tabbed pager screen that exposes its views as public final fields.
 * These are two app bar layouts, a tab layout, a coordinator layout, a view pager, a toolbar, a
 * spacer and a ViewStubProxy for a stub inflated later.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import de.br.mediathek.widget.CustomTabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  public final AppBarLayout toolbarAppBarLayout;
  public final CustomTabLayout tabLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final ViewPager viewPager;
  public final ViewStubProxy stubProxy;
  public final Toolbar toolbar;
  public final Space spacer;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the field order.
   * Each argument is stored unchanged in its field.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
      AppBarLayout toolbarAppBarLayout, ViewStubProxy stubProxy, Space spacer,
      CoordinatorLayout coordinatorLayout, CustomTabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbarAppBarLayout = toolbarAppBarLayout;
    this.stubProxy = stubProxy;
    this.spacer = spacer;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
