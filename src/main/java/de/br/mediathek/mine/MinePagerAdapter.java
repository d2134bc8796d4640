/*
 * Supplies the five tab fragments and their titles to a ViewPager, keeping only weak references to
 * the instances it hands out so they can be reached later without being retained. The first title
 * comes from the repository holder's clip-list title, falling back to the repository title, and is
 * updated live by a callback that is added in onResumeTabs and removed in onPauseTabs. Title
 * updates are posted to a handler, which then calls notifyDataSetChanged. The host uses
 * getFragmentAt for back handling and finishActionModes when the tab changes.
 */
package de.br.mediathek.mine;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.mediathek.R;

import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.mine.abos.AboFragment;
import de.br.mediathek.mine.downloads.DownloadListFragment;

import java.lang.ref.WeakReference;

import app.loader.PagedDataHolder;
import app.loader.ProfilePageLoader;

import repository.ContentRepository;

import bookmarks.BookmarksFragment;
import history.HistoryFragment;
import recommendations.RecommendationsFragment;

/**
 * Five fixed tabs: 0 recommendations, 1 bookmarks, 2 abos, 3 history, 4 downloads. The titles, getItem,
 * instantiateItem and getFragmentAt must all keep this same order.
 */
class MinePagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are keyed by position, and getCount returns their number, which is 5.
     */
    private final SparseArrayCompat<String> titles;
    private WeakReference<RecommendationsFragment> recommendationsRef;
    private WeakReference<HistoryFragment> historyRef;
    private WeakReference<BookmarksFragment> bookmarksRef;
    private WeakReference<DownloadListFragment> downloadsRef;
    private WeakReference<AboFragment> abosRef;
    /**
     * Created without a Looper, so the handler posts to the thread that constructs the adapter.
     */
    private Handler handler = new Handler();
    private Observable.OnPropertyChangedCallback clipTitleCallback = new Observable.OnPropertyChangedCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cast relies on this callback being registered only on the repository holder.
            PagedDataHolder<ClipList> _data = (PagedDataHolder<ClipList>) sender;

            // Only an idle holder with a non-empty title replaces the first tab's title; loading
            // states and empty titles keep the previous one.
            if (_data.isIdle()) {
                final String clipListTitle = _data.getData().getTitle();

                if (!TextUtils.isEmpty(clipListTitle)) {
                    titles.put(0, clipListTitle);

                    // The refresh is posted rather than run inline, so notifyDataSetChanged
                    // happens after the property callback has returned.
                    handler.post(this::refreshTabs);
                }
            }
        }

        private void refreshTabs() {
            notifyDataSetChanged();
        }
    };

    MinePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        ProfilePageLoader repository = ContentRepository.getInstance(context);
        String clipListTitle = repository.getHolder().getData().getTitle();

        // Only null falls back to the repository title; an empty title is kept as it is.
        if (clipListTitle == null) {
            clipListTitle = repository.getTitle();
        }

        titles = new SparseArrayCompat<>(5);
        titles.put(0, clipListTitle);
        titles.put(1, context.getString(R.string.title_my_bookmarks));
        titles.put(2, context.getString(R.string.title_my_abos));
        titles.put(3, context.getString(R.string.title_my_history));
        titles.put(4, context.getString(R.string.title_my_downloads));
    }

    /**
     * Each reference can be null before its tab is instantiated or empty after its fragment is
     * collected, so every tab is checked before resetTab is called.
     */
    public void onResumeTabs(Context context) {
        if (recommendationsRef != null && recommendationsRef.get() != null) {
            recommendationsRef.get().resetTab();
        }

        if (historyRef != null && historyRef.get() != null) {
            historyRef.get().resetTab();
        }

        if (bookmarksRef != null && bookmarksRef.get() != null) {
            bookmarksRef.get().resetTab();
        }

        if (abosRef != null && abosRef.get() != null) {
            abosRef.get().resetTab();
        }

        if (downloadsRef != null && downloadsRef.get() != null) {
            downloadsRef.get().resetTab();
        }

        // Added on every resume; onPauseTabs must remove it, or repeated resumes would register it
        // more than once.
        ContentRepository.getInstance(context).getHolder().addOnPropertyChangedCallback(clipTitleCallback);
    }

    public void onPauseTabs(Context context) {
        ContentRepository.getInstance(context).getHolder().removeOnPropertyChangedCallback(clipTitleCallback);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns a fragment that is already in the fragment manager, for example
        // after recreation, or else one from getItem, so the references are refreshed here to
        // point at the live instances.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        switch (position) {
            case 0:
                recommendationsRef = new WeakReference<>((RecommendationsFragment) fragment);
                break;

            case 1:
                bookmarksRef = new WeakReference<>((BookmarksFragment) fragment);
                break;

            case 2:
                abosRef = new WeakReference<>((AboFragment) fragment);
                break;

            case 3:
                historyRef = new WeakReference<>((HistoryFragment) fragment);
                break;

            case 4:
                downloadsRef = new WeakReference<>((DownloadListFragment) fragment);
                break;

            default:
                throw new RuntimeException("Unknown index");
        }

        // Every tab fragment must be a SelectableFragment, and resetTab runs each time a tab is
        // instantiated.
        SelectableFragment selectable = (SelectableFragment) fragment;
        selectable.resetTab();

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager holds no fragment for the position.
        switch (position) {
            case 0:
                return new RecommendationsFragment();

            case 1:
                return new BookmarksFragment();

            case 2:
                return new AboFragment();

            case 3:
                return new HistoryFragment();

            case 4:
                return new DownloadListFragment();

            default:
                throw new RuntimeException("Unknown index");
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Ends the action modes of the abos, bookmarks and downloads tabs; the recommendations and
     * history tabs are not touched.
     */
    void finishActionModes() {
        if (abosRef != null && abosRef.get() != null) {
            abosRef.get().finishActionMode();
        }

        if (bookmarksRef != null && bookmarksRef.get() != null) {
            bookmarksRef.get().finishActionMode();
        }

        if (downloadsRef != null && downloadsRef.get() != null) {
            downloadsRef.get().finishActionMode();
        }
    }

    /**
     * Returns null for an unknown position or when the fragment has not been created or has been
     * collected.
     */
    SelectableFragment getFragmentAt(int position) {
        switch (position) {
            case 0:
                return recommendationsRef != null ? recommendationsRef.get() : null;

            case 1:
                return bookmarksRef != null ? bookmarksRef.get() : null;

            case 2:
                return abosRef != null ? abosRef.get() : null;

            case 3:
                return historyRef != null ? historyRef.get() : null;

            case 4:
                return downloadsRef != null ? downloadsRef.get() : null;
        }

        return null;
    }

}
