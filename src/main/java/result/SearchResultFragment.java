/*
 * The two tab fragments are built by a FragmentPagerAdapter on the child fragment manager, each
 * from the query held in this fragment's arguments. updateQuery keeps that stored query and the
 * queries of the existing child fragments in step.
 */
package result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.mediathek.R;

import app.databinding.TabPagerBinding;

import base.BaseSearchFragment;

import de.br.mediathek.search.result.clip.ClipResultFragment;
import de.br.mediathek.search.result.series.SearchSeriesResultFragment;

/**
 * Results of one query in two tabs: 0 clips, 1 series. A new query is handed to both tabs.
 */
public class SearchResultFragment extends Fragment {

    /**
     * The argument key is prefixed with the class name to keep it apart from keys set by other
     * classes.
     */
    private static final String KEY_QUERY = "result.SearchResultFragment.KEY_QUERY";

    private TabPagerBinding binding;

    public static SearchResultFragment newInstance(String query) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the fragment was built without arguments; newInstance always supplies
     * them.
     */
    private String getQuery() {
        return getArguments() != null ? getArguments().getString(KEY_QUERY) : null;
    }

    public void updateQuery(String query) {
        // Kept in the arguments, so tabs created later start with the new query too.
        if (getArguments() != null) {
            getArguments().putString(KEY_QUERY, query);
        }
        // A fragment kept on the back stack is attached but not added; its tabs still take the query.
        if (getHost() != null) {
            // The host check above is needed because getChildFragmentManager throws
            // IllegalStateException for a fragment with no host. Only children the manager
            // currently holds are reached.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof BaseSearchFragment) {
                    ((BaseSearchFragment<?, ?>) fragment).setQuery(query);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_result_fragment, container, false);
        binding.viewPager.setAdapter(new ResultPagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    private class ResultPagerAdapter extends FragmentPagerAdapter {

        ResultPagerAdapter(FragmentManager fm) {
            // Only the visible tab is resumed; the other is kept at most started, so resume work
            // runs only for the tab on screen.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the child manager has no fragment for that position, so the query
            // is read when the tab is first created; later queries reach it through updateQuery.
            return position == 0 ? ClipResultFragment.newInstance(getQuery())
                    : SearchSeriesResultFragment.newInstance(getQuery());
        }

        @Override
        public int getCount() {
            // Fixed at two; getItem and getPageTitle treat every position other than 0 as the
            // series tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.search_result_tab_clips : R.string.search_result_tab_series);
        }
    }
}
