/*
 * Shows one series and its clip teasers. The series id comes from a saved instance state or a
 * parceled Series extra. For a deep link, StreamUrlResolver resolves a URL instead, and
 * onSeriesUrlResolved turns it into an id. loadSeries watches the series loader's holder, and
 * onSeriesLoaded then builds the teaser loader, binds both holders to the layout and, if the
 * START_PLAYBACK extra was set, opens the first teaser clip once a page exists. A header tap
 * toggles the subscription through an OfflineToggleLoader, or shows an incognito dialog instead,
 * and swipe-to-refresh reloads whichever loaders exist.
 */
package de.br.mediathek.series;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.SeriesClickListener;
import de.br.mediathek.common.StreamUrlResolver;
import de.br.mediathek.common.StringClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipItem;
import de.br.mediathek.data.model.ClipPagingModel;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Series;

import app.analytics2.AnalyticsEvent;
import app.analytics2.MineTab;
import app.databinding.SeriesDetailBinding;
import app.dialogs.IncognitoDeactivatedDialog;
import app.ui.menu.InteractionMenuHelper;

import toast.Toaster;

import app.loader.LoadException;
import app.loader.LoadState;
import app.loader.OfflineToggleLoader;
import app.loader.PagedDataHolder;
import app.loader.RecordTimestampLoader;
import app.loader.SeriesLoader;
import app.loader.TeaserListLoader;

import tracking.AnalyticsTracker;
import tracking.UrlUtils;

import repository.ContentRepository;

public class SeriesDetailActivity extends DownloadableActivity  implements PagedRecyclerView.PageRequestListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which onSaveInstanceState stores the series id; onCreate reads it back in
     * preference to the intent extra.
     */
    private static final String EXTRA_KEY_SERIES_ID = "EXTRA_KEY_SERIES_ID";

    private TeaserListLoader pageViewModel;
    private SeriesLoader seriesViewModel;
    private OfflineToggleLoader subscriptionViewModel;
    private SeriesDetailBinding binding;
    /**
     * Read from the intent in onCreate and cleared by startPlaybackIfReady the first time it opens
     * a clip, so auto-play happens at most once per activity.
     */
    private boolean startPlayback;

    private SeriesClickListener seriesClickListener = (view, series)-> onSeriesSelected(view, series);
    private StringClickListener shareListener = (view, series)-> onShareSeries(view, series);

    /**
     * Opens the first teaser clip only when auto-play was requested and the teaser loader holds a
     * non-empty page; the flag is cleared before navigating, so later calls do nothing.
     */
    private void startPlaybackIfReady() {
        Page<ClipItem> page = pageViewModel != null ?
                ((ClipPagingModel)pageViewModel.getHolder().getData()).getPage() : null;
        if(startPlayback && page != null && !page.isEmpty()) {
            startPlayback = false;
            AppNavigator.openClipWithTracking(this, page.getItem(0));
        }
    }

    /**
     * The id is inserted unchanged as the last path segment of the series page address;
     * String.format does no escaping.
     */
    public static Uri buildSeriesUri(String seriesId) {
        return Uri.parse(String.format("https://mediathek.br.de/sendungsseite/%s", seriesId));
    }

    public static Bundle createArguments(Series series) {
        Bundle arguments = new Bundle();
        // This is the same key onCreate reads the Series from, so an intent built from these
        // arguments takes the direct-load path rather than deep-link resolution.
        arguments.putParcelable("de.br.mediathek.series.EXTRA_KEY_SERIES", series);
        return arguments;
    }

    /**
     * Creates the toggle loader only once; later calls keep the existing loader and do not rebind
     * the image state.
     */
    private void setupSubscriptions(Context context, SeriesDetailBinding binding) {
        if(subscriptionViewModel == null) {
            subscriptionViewModel = new OfflineToggleLoader(context);
            subscriptionViewModel.setListener(new OfflineToggleLoader.ToggleListener() {
                private void showError(Exception e) {
                    Toaster.makeText(SeriesDetailActivity.this, e.getLocalizedMessage(), 0).show();
                }

                @Override
                public void onFailure(Exception e) {
                    if(e != null) {
                        // Posting to the main looper lets the toast be shown no matter which
                        // thread reports the failure; a null exception shows nothing.
                        new Handler(Looper.getMainLooper()).post(()-> showError(e));
                    }
                }

                @Override
                public void onComplete(boolean subscribe) {}
            });

            binding.setImageState(subscriptionViewModel.getState());
        }
    }

    private void onSeriesSelected(View view, Series series) {
        toggleSubscription(series);
    }

    private void onShareSeries(View view, String series) {
        AppNavigator.openLink(this, series);
    }

    private static void onRetryDeepLink(StreamUrlResolver resolver, View view) {
        resolver.retry();
    }

    private static void onClipSelected(View view, ContentItem clip) {
        // Only items of type 1 are handled, and the cast to Clip relies on that check; other
        // content items are ignored.
        if(clip.getType() == 1) {

            Clip c = (Clip) clip;
            AppNavigator.openClipWithTracking(view.getContext(), c);

            AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_SERIES_LIST, c.getTitle(), c.getCanonicalUrl(), c.getSeriesTitle());

        }
    }

    /**
     * Bound to the try-again card by loadSeries; it reloads both loaders the same way a swipe
     * does.
     */
    private void onTryAgain(View v) {
        onRefresh();
    }

    /**
     * The view and series are ignored, so every header tap in incognito mode shows the same
     * dialog.
     */
    private static void showIncognitoAlert(FragmentManager fm, View view, Series series) {
        IncognitoDeactivatedDialog.showDialog(fm, R.string.deactive_incognito_alert_dialog_message);
    }

    private void onSeriesUrlResolved(String seriesUrl) {
        // The id is cut from the last path segment of the resolved URL and then loaded the same
        // way as an id taken from the intent.
        String seriesId = UrlUtils.afterLastDash(Uri.parse(seriesUrl).getLastPathSegment());
        loadSeries(seriesId);
    }

    private void onSeriesLoaded(Series series) {
        // A new teaser loader is created for each loaded series, keyed by its id and its last
        // visit time.
        pageViewModel = ContentRepository.createTeaserLoader(series.getId(), series.getLastVisitedAt(), getApplicationContext());

        // One-shot callback on the series holder: a LoadException failure opens the not-found
        // screen. The first change after loading has finished removes the callback and records one
        // page view with the series id, slug and tracking info.
        seriesViewModel.getHolder().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LoadState state = (PagedDataHolder) sender;
                if(state.isFailed() && state.getError() instanceof LoadException) {
                    AppNavigator.showContentNotFound(SeriesDetailActivity.this);
                }

                if(!state.isLoading()) {
                    sender.removeOnPropertyChangedCallback(this);

                    AnalyticsTracker.trackPageView(MineTab.SERIE,
                            ((Series) seriesViewModel.getHolder().getData()).getId(),
                            ((Series) seriesViewModel.getHolder().getData()).getSlug(),
                            ((Series) seriesViewModel.getHolder().getData()).getTrackingInfo());
                }
            }
        });

        // With an empty page and auto-play pending, playback waits for the teaser holder to stop
        // loading. Otherwise startPlaybackIfReady runs now and simply returns when there is
        // nothing to play.
        if(((ClipPagingModel) pageViewModel.getHolder().getData()).getPage().isEmpty() && startPlayback) {
            pageViewModel.getHolder().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (!((PagedDataHolder) sender).isLoading()) {
                        sender.removeOnPropertyChangedCallback(this);

                        startPlaybackIfReady();
                    }
                }
            });
        } else {
            startPlaybackIfReady();
        }

        // Binding and the refresh check come after the callbacks are registered, so a load started
        // by needsRefresh is observed.
        binding.setTeasers(pageViewModel.getHolder());
        pageViewModel.needsRefresh();
    }

    /**
     * A loader that onCreate already built with the parceled series is reused; when called from
     * onSeriesUrlResolved the field is null, and the loader is created without a seed series.
     */
    private void loadSeries(String seriesId) {
        if(seriesViewModel == null) {
            seriesViewModel = ContentRepository.createSeriesLoader(seriesId, null, getApplicationContext());
        }

        // Stays registered after a LoadException failure, which opens the not-found screen. The
        // first change that is not a failure removes it and hands the holder's series to
        // onSeriesLoaded.
        seriesViewModel.getHolder().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PagedDataHolder seriesHolder = (PagedDataHolder) sender;
                if(seriesHolder.isFailed() && seriesHolder.getError() instanceof LoadException) {
                    AppNavigator.showContentNotFound(SeriesDetailActivity.this);
                } else if(!seriesHolder.isFailed()) {
                    sender.removeOnPropertyChangedCallback(this);
                    Series series = (Series) seriesHolder.getData();
                    onSeriesLoaded(series);
                }
            }
        });

        binding.setSeries(seriesViewModel.getHolder());
        // When needsRefresh returns false, no change is awaited, so onSeriesLoaded runs directly
        // with the series the holder already has.
        if(!seriesViewModel.needsRefresh()) {
            onSeriesLoaded((Series) seriesViewModel.getHolder().getData());
        }

        // Replaces any deep-link retry listener set in onCreate, so once an id is known the card
        // reloads instead of resolving the link again.
        binding.contentBinding.cardView.setOnClickListener((v) -> onTryAgain(v));
    }

    /**
     * A subscribed series has its downloads removed, any other is downloaded; each branch logs its
     * own analytics event with the series id and title. subscriptionViewModel is set in onCreate,
     * before any header tap can arrive.
     */
    private void toggleSubscription(Series series) {
        if(series.isSubscribed()) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_UNSUBSCRIBE, null, series.getId(), series.getTitle());
            subscriptionViewModel.removeDownloads(series.getId());
        } else {
            AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_SUBSCRIBE, null, series.getId(), series.getTitle());
            subscriptionViewModel.download(series.getId());
        }
    }

    /**
     * Called on every resume. In incognito mode the binding is marked selected and header taps go
     * to a dialog instead of toggling the subscription.
     */
    private void updateIncognitoMode() {
        Context context = getApplicationContext();
        boolean isIncognito = IncognitoPreferences.isIncognito(context);

        if(binding != null) {
            FragmentManager fm = getSupportFragmentManager();
            binding.setSelected(isIncognito);
            if(isIncognito) {
                binding.setHeaderState((v, s) -> showIncognitoAlert(fm, v, s));
            } else {
                binding.setHeaderState(seriesClickListener);
            }
        }
    }

    @Override
    public void onPageRequested(RecyclerView view) {
        // pageViewModel is created in onSeriesLoaded before the teaser holder is bound to the
        // list.
        pageViewModel.update();
    }

    @Override
    protected boolean isChildrenBoardMode() {
        // False until a series loader exists; after that, the holder's series decides.
        return seriesViewModel != null && ((Series) seriesViewModel.getHolder().getData()).isKidsContent();
    }

    @Override
    public void onRefresh() {
        // Either loader may still be null, for example while a deep link is resolving, so each one
        // is reloaded only if present.
        if(seriesViewModel != null) {
            seriesViewModel.reload();
        }
        if(pageViewModel != null) {
            pageViewModel.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the inflated layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.series_detail_activity);
        inflateMiniController();
        // Subscriptions are set up before any series is loaded, so toggleSubscription finds its
        // loader.
        setupSubscriptions(this, binding);

        final Series series = getIntent() != null && getIntent().getExtras() != null ?
                (Series) getIntent().getExtras().getParcelable("de.br.mediathek.series.EXTRA_KEY_SERIES") : null;
        startPlayback = getIntent() != null && getIntent().getBooleanExtra("android.intent.extra.START_PLAYBACK", false);

        // A saved id takes priority over the extra, so a recreated activity keeps the series it
        // was showing even without the parcel.
        final String seriesId = savedInstanceState != null ?
                savedInstanceState.getString(EXTRA_KEY_SERIES_ID) : series != null ? series.getId() : null;
        // An intent carrying data takes the deep-link branch even when an id is known, so a
        // restored deep-linked activity, for example, resolves its link again.
        if(seriesId != null && getIntent() != null && getIntent().getData() == null) {
            seriesViewModel = ContentRepository.createSeriesLoader(seriesId, series, getApplicationContext());
            // The visit timestamp is recorded only for a series that has a subscription id, and
            // only outside incognito mode.
            if(seriesViewModel.getHolder() != null &&((Series) seriesViewModel.getHolder().getData()).getSubscriptionId() != null && !IncognitoPreferences.isIncognito(getApplicationContext())){
                new RecordTimestampLoader(this).updateTimestamp(((Series) seriesViewModel.getHolder().getData()).getSubscriptionId(), ((Series) seriesViewModel.getHolder().getData()).getId());
            }
            loadSeries(seriesId);
        } else if(getIntent() != null && getIntent().getData() != null) {
            StreamUrlResolver resolver = new StreamUrlResolver();

            if(binding != null) {
                binding.setContentList(resolver.getStream());
                // A tap on the try-again card resolves the link again.
                binding.contentBinding.cardView.setOnClickListener((v) -> onRetryDeepLink(resolver, v));
            }

            // onSeriesUrlResolved receives the resolved URL and continues with loadSeries.
            resolver.resolve(getIntent().getData().getPath(), this, this::onSeriesUrlResolved);
        }

        applyToolbarTypeface(binding.collapsingToolbar);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.setListener(this);
        binding.setFilterState((v, s) -> onClipSelected(v, s));
        binding.setSortState(InteractionMenuHelper.interactionListener());

        binding.setCallback(shareListener);

        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Brings the app bar to the front so it is drawn above the list.
        binding.appBar.bringToFront();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.series_detail_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(binding != null) {
            binding.setTeasers(null);
            binding.setContentList(null);
            binding.setSeries(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.search) {
            AppNavigator.openSearch(this, binding.appBar);
            return true;
        } else if(item.getItemId() == android.R.id.home) {
            // As task root there is no activity to go back to, so navigateUp is used with a
            // slide-out transition; otherwise a normal back press runs.
            if(isTaskRoot()) {
                navigateUp();
                overridePendingTransition(R.anim.slide_right_min, R.anim.slide_right);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(seriesViewModel != null) {
            // On each resume, the series loader decides whether its data needs reloading.
            seriesViewModel.needsRefresh();
        }
        updateIncognitoMode();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if(seriesViewModel != null) {
            // Stores the holder's series id, which onCreate prefers on recreation.
            savedInstanceState.putString(EXTRA_KEY_SERIES_ID, ((Series) seriesViewModel.getHolder().getData()).getId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
