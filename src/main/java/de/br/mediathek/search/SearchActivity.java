/*
 * Hosts the search screen: a toolbar with a SearchView above one container whose fragment is
 * swapped between a start page, live suggestions, results, history and a list of all series. While
 * the activity is resumed, text changes route to the start page when the text is empty and to
 * suggestions otherwise. A submit records the query in history and shows results, and
 * ACTION_SEARCH intents also lead to results. History and the series list run inside a toolbar
 * action mode whose title resource survives recreation through the saved state. Closing that mode
 * with an empty query returns to the start page.
 */
package de.br.mediathek.search;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.search.result.clip.ClipResultListener;
import de.br.mediathek.search.result.series.RetryListener;
import de.br.mediathek.search.suggestions.SuggestionsFragment;
import de.br.mediathek.seriesgroup.SeriesListView;

import actionmode.ActionModeListener;

import app.analytics2.MineTab;

import base.BaseSearchFragment;

import app.databinding.SearchToolbarBinding;

import tracking.AnalyticsTracker;
import helpers.KeyboardUtils;

import history.HistoryListFragment;

import result.SearchResultFragment;

import serieslist.AllSeriesFragment;

import start.SearchStartFragment;
import start.SearchStartListener;

import listeners.SuggestionsViewModel;

import util.HistoryUtils;

public class SearchActivity extends DownloadableActivity
        implements SuggestionsViewModel, RetryListener, SearchStartListener, ActionModeListener, ClipResultListener,
        SeriesListView {

    /**
     * These tags let the fragment manager hand back an existing instance instead of creating a new
     * one; showFragment also compares against them to decide the action mode and the app bar
     * elevation.
     */
    private static final String FRAGMENT_SEARCH_START = "de.br.mediathek.search.start.SearchStartFragment";
    private static final String FRAGMENT_SEARCH_RESULT = "de.br.mediathek.search.result.SearchResultFragment";
    private static final String FRAGMENT_SUGGESTIONS = "de.br.mediathek.search.suggestions.SuggestionsFragment";
    private static final String FRAGMENT_HISTORY = "de.br.mediathek.search.actionmode.history.HistoryListFragment";
    private static final String FRAGMENT_SERIES_LIST = "de.br.mediathek.search.actionmode.serieslist.AllSeriesFragment";

    /**
     * Bundle key for actionModeTitle; onCreate reads it back with -1 as the fallback.
     */
    private static final String EXTRA_KEY_ACTION_MODE_TITLE = "EXTRA_KEY_ACTION_MODE_TITLE";

    private SearchView searchView;
    private Toolbar toolbar;
    private ActionMode actionMode;
    /**
     * String resource id of the action mode title, or -1 once the mode is destroyed.
     * updateActionMode acts only on values above zero, so -1 means no mode should be reopened.
     */
    private int actionModeTitle;
    private SearchToolbarBinding binding;

    /**
     * Left empty, so notifications through ClipResultListener cause no change in this activity.
     */
    @Override
    public void onClipsChanged() {

    }

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Only ACTION_SEARCH intents are handled, and an empty or missing query falls back to the
     * start page. Passing false fills in the text without submitting, so no history entry is
     * written on this path.
     */
    private void handleSearchIntent(Intent intent) {
        if (intent != null && Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (TextUtils.isEmpty(query)) {
                showSearchStart();
            } else {
                searchView.setQuery(query, false);
                showSearchResults(query);
            }
        }
    }

    /**
     * Linking the SearchView to the searchable configuration registered for this activity lets
     * submitted queries arrive as ACTION_SEARCH intents. The magnifier icon is then removed from
     * its parent, which assumes the layout contains R.id.search_mag_icon.
     */
    private void setupSearchView(SearchView searchView) {
        this.searchView = searchView;
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            this.searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, SearchActivity.class)));
        }
        ImageView icon = this.searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) icon.getParent()).removeView(icon);
    }

    /**
     * Each switch replaces the container content and is added to the back stack. The tag alone
     * decides whether the action mode is started or finished.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(null)
                .commit();

        // History and series list are shown inside an action mode
        if (tag.equals(FRAGMENT_HISTORY) || tag.equals(FRAGMENT_SERIES_LIST)) {
            startActionMode();
        } else {
            finishActionMode();
        }

        // Results drop the app bar shadow. Any other page restores toolbar_elevation, but only
        // while the elevation is zero, so a nonzero value is left untouched.
        if (binding != null && tag.equals(FRAGMENT_SEARCH_RESULT)) {
            ViewCompat.setElevation(binding.appBar, 0f);
        } else if (binding != null && ViewCompat.getElevation(binding.appBar) == 0) {
            ViewCompat.setElevation(binding.appBar, getResources().getDimension(R.dimen.toolbar_elevation));
        }
    }

    /**
     * Called from onCreate with the restored title. A value above zero means a mode was open
     * before recreation, so it is reopened with that title; 0 and -1 leave it closed.
     */
    private void updateActionMode(int title) {
        if (title > 0) {
            startActionMode();
            if (actionMode != null) {
                actionMode.setTitle(actionModeTitle);
            }
        }
    }

    /**
     * Needs the toolbar assigned in onCreate; without it nothing starts and actionMode keeps its
     * old value. The callback adds no menu items and consumes no clicks, so the mode only shows a
     * title bar over the toolbar.
     */
    private void startActionMode() {
        if (toolbar != null) {
            ActionMode.Callback callback = new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Resetting the title stops a later save from reopening the mode after
                    // recreation. If no query has been typed when history or the series list is
                    // closed, the start page comes back.
                    actionModeTitle = -1;
                    if (TextUtils.isEmpty(searchView.getQuery())) {
                        showSearchStart();
                    }
                }
            };
            actionMode = toolbar.startActionMode(callback);
        }
    }

    /**
     * History and the series list reuse a fragment still held under their tag and create one only
     * when none is found.
     */
    private void showHistory() {
        HistoryListFragment fragment = (HistoryListFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_HISTORY);
        if (fragment == null) {
            fragment = HistoryListFragment.newInstance();
        }
        showFragment(fragment, FRAGMENT_HISTORY);
    }

    /**
     * The keyboard is hidden first. An existing results fragment receives the new query through
     * updateQuery instead of being replaced.
     */
    private void showSearchResults(String query) {
        hideKeyboard();
        SearchResultFragment fragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_RESULT);
        if (fragment == null) {
            fragment = SearchResultFragment.newInstance(query);
        } else {
            fragment.updateQuery(query);
        }
        showFragment(fragment, FRAGMENT_SEARCH_RESULT);
    }

    private void showAllSeries() {
        AllSeriesFragment fragment = (AllSeriesFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SERIES_LIST);
        if (fragment == null) {
            fragment = AllSeriesFragment.newInstance();
        }
        showFragment(fragment, FRAGMENT_SERIES_LIST);
    }

    /**
     * The search view is expanded and the keyboard shown before the switch, so the user can type
     * straight away.
     */
    private void showSearchStart() {
        expandSearchView();
        SearchStartFragment fragment = (SearchStartFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_START);
        if (fragment == null) {
            fragment = SearchStartFragment.newInstance();
        }
        showFragment(fragment, FRAGMENT_SEARCH_START);
    }

    /**
     * Runs for every non-empty text change. The fragment is found as a SuggestionsFragment but
     * updated through BaseSearchFragment.setQuery.
     */
    private void showSuggestions(String queryText) {
        BaseSearchFragment fragment = (SuggestionsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SUGGESTIONS);
        if (fragment == null) {
            fragment = SuggestionsFragment.newInstanceForQuery(queryText);
        } else {
            fragment.setQuery(queryText);
        }
        showFragment(fragment, FRAGMENT_SUGGESTIONS);
    }

    /**
     * Selected and changed queries both go through setQueryText, which submits the query.
     */
    @Override
    public void onQuerySelected(String query) {
        setQueryText(query);
    }

    @Override
    public void onHistoryRequested() {
        showHistory();
    }

    @Override
    public void onQueryChanged(String query) {
        setQueryText(query);
    }

    @Override
    public void onAllSeriesRequested() {
        showAllSeries();
    }

    /**
     * Passing true submits, so while the listener is attached the query is stored in history and
     * results are shown. Calls made before setupSearchView has run are ignored.
     */
    private void setQueryText(String query) {
        if (searchView != null) {
            searchView.setQuery(query, true);
        }
    }

    /**
     * The title is stored even when no mode is open, so onSaveInstanceState keeps it and onCreate
     * can reopen the mode after recreation.
     */
    @Override
    public void setActionModeTitle(int res) {
        hideKeyboard();
        actionModeTitle = res;
        if (actionMode != null) {
            actionMode.setTitle(res);
        }
    }

    /**
     * Focus is cleared from the search field, then the keyboard is hidden through the window's
     * decor view. binding must already have been set by onCreate.
     */
    public void hideKeyboard() {
        if (binding.searchView != null) {
            binding.searchView.clearFocus();
        }

        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
    }

    public void expandSearchView() {
        if (searchView != null) {
            searchView.setIconified(false);
            KeyboardUtils.showKeyboard(searchView);
        }
    }

    /**
     * Back closes the whole activity with a fade-out. super is not called, so the back stack
     * entries added by showFragment are not popped one by one.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.activity_fade_out);
    }

    /**
     * The theme is set before super.onCreate so that it applies to the inflated layout. The search
     * view must be set up before handleSearchIntent or showSearchStart use it. A search intent
     * takes priority over saved state, and a fresh start without one shows the start page. On
     * recreation the fragment manager restores the fragments and only the action mode is reopened
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.search_activity);

        inflateMiniController();

        toolbar = binding.toolbar;

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupSearchView(binding.searchView);
        if (getIntent() != null && Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            handleSearchIntent(getIntent());
        } else if (savedInstanceState == null) {
            showSearchStart();
        } else {
            actionModeTitle = savedInstanceState.getInt(EXTRA_KEY_ACTION_MODE_TITLE, -1);
            updateActionMode(actionModeTitle);
        }

        AnalyticsTracker.trackScreen(MineTab.SEARCH);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    /**
     * The query listener exists only between onResume and onPause, so text set while the activity
     * is not in front neither switches fragments nor writes history.
     */
    @Override
    protected void onPause() {
        super.onPause();
        searchView.setOnQueryTextListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both callbacks return false, which leaves the SearchView to its default handling. On
        // submit, that default can also launch the search intent configured through
        // setSearchableInfo.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    showSearchStart();
                } else {
                    showSuggestions(newText);
                }

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                HistoryUtils.addToHistory(query, SearchActivity.this);
                showSearchResults(query);
                return false;
            }
        });

        // If the all-series list is attached when the activity resumes, the keyboard is hidden.
        Fragment fragment = (AllSeriesFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SERIES_LIST);
        if (fragment != null && fragment.isAdded()) {
            hideKeyboard();
        }
    }

    /**
     * Only the action mode title is stored; the fragment manager saves and restores the fragments
     * itself.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_KEY_ACTION_MODE_TITLE, actionModeTitle);
    }
}
