/*
 * Hosts the five-tab pager, taking the initial tab from the arguments only on first creation. It
 * records an analytics event for each tab selection and ends any open action mode whenever the tab
 * changes. Back presses go to the current tab's exitEditMode. The adapter's title callback is
 * registered in onResume and removed in onStop.
 */
package de.br.mediathek.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import br.mediathek.R;

import de.br.mediathek.common.DeferredLoadFragment;

import tracking.AnalyticsTracker;

import app.databinding.TabsBinding;

import app.analytics2.MineTab;

public class MineTabsFragment extends DeferredLoadFragment {
    private MinePagerAdapter pagerAdapter;
    private TabsBinding binding;

    public MineTabsFragment() {
    }

    /**
     * A null tab becomes 0. The key must match the one read in onCreateView.
     */
    public static MineTabsFragment newInstance(Integer selectedTab) {
        MineTabsFragment fragment = new MineTabsFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("selectedTad", selectedTab != null ? selectedTab : 0);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void loadDeferred() {
        super.loadDeferred();

        // Returns to the first tab only when the fragment is visible and its view exists.
        if (isVisible() && binding != null) {
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Returns true only when the current tab actually left edit mode, so the caller can consume
     * the back press.
     */
    public boolean handleBack() {
        boolean _result = false;

        if (pagerAdapter != null && binding != null) {
            SelectableFragment selectable = pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem());
            if (selectable != null) {
                _result = selectable.exitEditMode();
            }
        }

        return _result;
    }

    public void selectTab(int index) {
        // pagerAdapter is created together with binding in onCreateView, so it is set whenever
        // binding is.
        if (binding != null && index < pagerAdapter.getCount()) {
            binding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_tabs_fragment, container, false);

        pagerAdapter = new MinePagerAdapter(getChildFragmentManager(), getContext());
        binding.viewPager.setAdapter(pagerAdapter);
        // When restoring from saved state, 0 is passed here instead of the argument tab.
        binding.viewPager.setCurrentItem(savedInstanceState == null && getArguments() != null ?
                getArguments().getInt("selectedTad") : 0);
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        AnalyticsTracker.track(MineTab.MY_RECOMMENDATIONS);
                        break;
                    case 1:
                        AnalyticsTracker.track(MineTab.MY_BOOKMARKS);
                        break;
                    case 2:
                        AnalyticsTracker.track(MineTab.MY_ABO);
                        break;
                    case 3:
                        AnalyticsTracker.track(MineTab.MY_HISTORY);
                        break;
                    case 4:
                        AnalyticsTracker.track(MineTab.MY_DOWNLOAD);
                        break;
                }

                // Runs on every selection so that edit mode does not carry over from one tab to
                // the next.
                pagerAdapter.finishActionModes();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with onStop, so the title callback is registered only while this fragment is resumed.
        if (pagerAdapter != null) {
            pagerAdapter.onResumeTabs(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (pagerAdapter != null) {
            pagerAdapter.onPauseTabs(getContext());
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.mine_title;
    }
}
