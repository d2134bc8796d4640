/*
 * Applies one typeface, loaded once at construction from FontCache, to the TextViews in each tab's
 * view whenever a tab is added or selected. applyTypeface finds the tab's view by position, so it
 * must run after super has inserted the tab.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import tracking.FontCache;

public class CustomTabLayout extends TabLayout {

    private Typeface typeface;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    private void applyTypeface(TabLayout.Tab tab) {
        // Expects the first child to hold one view per tab, at the index that tab.getPosition() returns.
        final ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        final ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
        // Only direct children of the tab view are checked; TextViews nested deeper keep their
        // font.
        final int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            final View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface);
            }
        }
    }

    public void initTypeface(Context context) {
        typeface = FontCache.loadMontserratRegular(context);
    }
    @Override
    public void addTab(TabLayout.Tab tab) {
        // Super runs first so that the tab's view exists at tab.getPosition() before the lookup.
        super.addTab(tab);
        applyTypeface(tab);
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean updateIndicatorPosition) {
        super.addTab(tab, position, updateIndicatorPosition);
        applyTypeface(tab);
    }

    @Override
    public void selectTab(TabLayout.Tab tab, boolean updateInd) {
        super.selectTab(tab, updateInd);
        if (tab != null) {
            applyTypeface(tab);
        }
    }

}
