/*
 * Abstract binding that holds a tab layout and a view pager as final fields. A subclass passes
 * both in through the constructor after looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.br.mediathek.widget.CustomTabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    public final CustomTabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabsBinding(Object bindingComponent, View root, int localFieldCount,
            de.br.mediathek.widget.CustomTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
