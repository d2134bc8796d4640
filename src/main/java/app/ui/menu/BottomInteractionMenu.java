/*
 * Shows one clip's actions (play, share, save or an incognito notice, download) in a bottom sheet
 * dialog that closes itself after most actions. The clip comes from the fragment arguments or
 * saved state and is wrapped by setClip in a PagedDataHolder. That holder is bound to the layout,
 * registered with ClipStateUpdater from attach to detach, and queued on the activity's
 * DownloadService from start to stop. setClip can swap the clip while the menu is showing and
 * moves those registrations to the new holder. Saving goes through an OfflineDownloader whose
 * state callback flips the clip's bookmark flag, and getDownloadService throws unless the host is
 * a DownloadableActivity.
 */
package app.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.br.mediathek.common.ClipOpenListener;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.widget.ExpandableTextView;

import app.analytics2.AnalyticsEvent;
import app.databinding.ClipDetailBinding5;
import app.dialogs.IncognitoDeactivatedDialog;
import app.loader.ClipStateUpdater;
import app.loader.ObservableBoolean;
import app.loader.OfflineDownloader;
import app.loader.PagedDataHolder;
import app.ui.videointeraction.DownloadButtonPresenter;

import tracking.AnalyticsTracker;

public class BottomInteractionMenu extends BottomSheetDialogFragment implements DownloadButtonPresenter.DownloadHost {
    /**
     * Built in onCreateDialog and attached in onResume, where the sheet's view and behavior are
     * looked up.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Created in onCreate only when a Context is available; toggleBookmark and
     * observeBookmarkState do nothing while it is null.
     */
    private OfflineDownloader bookmarkViewModel;
    /**
     * Null until setClip runs. This same holder object is registered with ClipStateUpdater and the
     * DownloadService, so replace it only through setClip.
     */
    private PagedDataHolder<ClipDetail> clipDetail;
    private DownloadButtonPresenter downloadObserver;
    /**
     * Bound to the layout; true only while the sheet is fully open and its view sits at the
     * window's top-left corner.
     */
    private ExpandedState expandedState;

    public BottomInteractionMenu() {
        // Created before any lifecycle call so onCreateDialog and onCreateView can use it.
        this.expandedState = new ExpandedState();
    }

    private void toggleBookmark(Clip paramClip) {
        // The callback is added before the request starts so the state change from this request
        // reaches it. A bookmarked clip has its download removed, and an unbookmarked one is
        // downloaded, by id.
        observeBookmarkState();
        if (this.bookmarkViewModel != null) {
            if (paramClip.isBookmarked()) {
                this.bookmarkViewModel.removeDownloads(paramClip.getId());
                return;
            }
            this.bookmarkViewModel.startDownload(paramClip.getId());
        }
    }

    /**
     * True only for a non-null view whose location in the window is exactly (0, 0); this is the
     * test used for the expanded flag.
     */
    private boolean isViewAtWindowOrigin(View paramView) {
        boolean bool = false;
        if (paramView != null) {
            int[] arrayOfInt = new int[2];
            paramView.getLocationInWindow(arrayOfInt);
            if (arrayOfInt[0] == 0 && arrayOfInt[1] == 0)
                bool = true;
            return bool;
        }
        return false;
    }

    private void onCloseClick(View paramView) {
        dismiss();
    }

    private void onIncognitoClick(View paramView) {
        // Closes the menu before showing the incognito dialog.
        dismiss();
        showIncognitoDeactivateDialog();
    }

    private void observeBookmarkState() {
        OfflineDownloader offlineDownloader = this.bookmarkViewModel;
        if (offlineDownloader != null)
            offlineDownloader.getState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable param1Observable, int param1Int) {
                    ObservableBoolean observableBoolean = (ObservableBoolean) param1Observable;
                    Boolean bool = observableBoolean.getValue();

                    // Acts when getValue() is a non-null false or isFailed() is true. Any other change
                    // leaves the callback registered.
                    if (clipDetail != null && (bool != null && !bool.booleanValue() || observableBoolean.isFailed())) {
                        // Flips the flag and notifies bindings, then removes this callback so it
                        // acts once; each toggleBookmark call adds a new one.
                        Clip clip = clipDetail.getData();

                        clip.setBookmarked(!clip.isBookmarked());
                        clipDetail.notifyChange();
                        bookmarkViewModel.getState().removeOnPropertyChangedCallback(this);
                    }
                }
            });
    }

    public static BottomInteractionMenu newInstance(Clip paramClip) {
        // Stores the clip under the same key that onCreate and onSaveInstanceState use.
        BottomInteractionMenu bottomInteractionMenu = new BottomInteractionMenu();
        Bundle bundle = new Bundle();
        bundle.putParcelable("de.br.mediathek.widget.menu.EXTRA_KEY_CLIP", paramClip);
        bottomInteractionMenu.setArguments(bundle);
        return bottomInteractionMenu;
    }

    private void showIncognitoDeactivateDialog() {
        // Without a fragment manager no dialog is shown.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null)
            IncognitoDeactivatedDialog.newInstance(br.mediathek.R.string.incognito_active_alert_dilaog, br.mediathek.R.string.deactive_incognito_alert_dialog_message).show(fragmentManager, "IncognitoDeactiveDialog");
    }

    @Override
    public void updateVideoFile(ClipDetail paramClipDetail, VideoFile paramVideoFile) {
        // Any video-file update reported to this host closes the menu.
        dismiss();
    }

    @Override
    public DownloadService getDownloadService() {
        // Throws RuntimeException for any other activity, so the menu only works inside a
        // DownloadableActivity.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof DownloadableActivity)
            return ((DownloadableActivity) fragmentActivity).getDownloadService();
        throw new RuntimeException("parent activity needs to extend BaseDownloadableActivity!");
    }

    @Override
    public Dialog onCreateDialog(Bundle paramBundle) {
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View param1View, float param1Float) {
                boolean bool;
                // Only a fully slid sheet (offset 1.0) at the window origin counts as expanded;
                // any lower offset clears the flag.
                if (param1Float == 1.0F) {
                    bool = isViewAtWindowOrigin(param1View);
                } else {
                    bool = false;
                }
                expandedState.setExpanded(bool);
            }

            @Override
            public void onStateChanged(View param1View, int param1Int) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so dragging the sheet away dismisses the
                // dialog.
                if (param1Int == 5)
                    dismiss();
            }
        };
        // Only the callback is prepared here; the dialog itself comes from the superclass.
        return super.onCreateDialog(paramBundle);
    }

    @Override
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        // Pairs with the unregister in onDetach. On a fresh fragment the holder is still null here
        // unless setClip ran earlier, because onCreate, which reads the clip, runs after onAttach.
        if (this.clipDetail != null)
            ClipStateUpdater.getInstance().register(this.clipDetail);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        Clip clip;
        super.onCreate(paramBundle);
        // Saved state wins over arguments, so a recreated menu shows the clip it last held,
        // including one swapped in by setClip.
        if (paramBundle == null) {
            if (getArguments() != null) {
                clip = getArguments().getParcelable("de.br.mediathek.widget.menu.EXTRA_KEY_CLIP");
            } else {
                clip = null;
            }
        } else {
            clip = paramBundle.getParcelable("de.br.mediathek.widget.menu.EXTRA_KEY_CLIP");
        }
        Context context = getContext();
        // Without a Context neither the clip nor the downloader is set up, and clipDetail and
        // bookmarkViewModel stay null.
        if (clip != null && context != null)
            setClip(clip);
        if (context != null) {
            this.bookmarkViewModel = new OfflineDownloader(context);
            this.bookmarkViewModel.setListener(InteractionMenuHelper.createBookmarkCallback(context));
        }
    }

    public void setClip(Clip paramClip) {
        PagedDataHolder<ClipDetail> previous = this.clipDetail;
        DownloadService downloadService = null;
        if (previous != null) {
            ClipStateUpdater.getInstance().unregister(previous);
            // The old holder leaves the DownloadService only while the menu is started, mirroring
            // onStart and onStop. The new holder is enqueued under the same condition, so only a
            // started menu keeps a queued model.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && getActivity() instanceof DownloadableActivity)
                downloadService = ((DownloadableActivity) getActivity()).getDownloadService();
            if (downloadService != null)
                downloadService.dequeueModel(previous);
        }
        this.clipDetail = new PagedDataHolder<>(new ClipDetail(paramClip));
        ClipStateUpdater.getInstance().register(this.clipDetail);
        if (downloadService != null)
            downloadService.enqueueModel(this.clipDetail);
    }

    @Override
    public ClipDetail getClipDetail() {
        PagedDataHolder<ClipDetail> pagedDataHolder = this.clipDetail;
        // Null before any clip is set.
        return (pagedDataHolder != null) ? pagedDataHolder.getData() : null;
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        ClipDetailBinding5 clipDetailBinding = (ClipDetailBinding5) DataBindingUtil.inflate(paramLayoutInflater, br.mediathek.R.layout.bottom_interaction_menu, paramViewGroup, false);
        // Without a binding, no view is created.
        if (clipDetailBinding == null)
            return null;
        clipDetailBinding.toolbar.setVisibility(View.INVISIBLE);
        clipDetailBinding.setClipDetailResource(this.clipDetail);
        clipDetailBinding.setPlaylistItem(this.expandedState);
        clipDetailBinding.setDownloadHandler(new ClipOpenListener() {
            @Override
            public void onClipClick(View param1View, Clip param1Clip) {
                // Tracks the play click, runs the listener's own handling, then closes the menu;
                // share below follows the same order.
                AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_PLAY, param1Clip.getTitle(), param1Clip.getCanonicalUrl(), null);
                super.onClipClick(param1View, param1Clip);
                dismiss();
            }
        });

        clipDetailBinding.setInteractionHandler(new ClipShareListener() {

            @Override
            public void onClipClick(View param1View, Clip param1Clip) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_SHARE, param1Clip.getTitle(), param1Clip.getCanonicalUrl(), null);
                super.onClipClick(param1View, param1Clip);
                dismiss();
            }
        });
        clipDetailBinding.setExpandableTextListener(new ExpandableTextView.OnExpandCollapseListener() {
            @Override
            public void onExpanded(View param1View) {
                // Re-checks the fragment view's position whenever the description expands or
                // collapses.
                expandedState.setExpanded(isViewAtWindowOrigin(getView()));
            }

            @Override
            public void onCollapsed(View param1View) {
                expandedState.setExpanded(isViewAtWindowOrigin(getView()));
            }
        });

        clipDetailBinding.setOnClickListener(paramView -> onCloseClick(paramView));
        // In incognito mode the button opens the deactivate dialog instead of saving. The choice
        // is made once per created view, so a later change of mode takes effect only with a new
        // view.
        boolean bool = IncognitoPreferences.isIncognito(getContext());
        clipDetailBinding.setExpanded(bool);
        if (bool) {
            clipDetailBinding.interactionButton.setOnClickListener(paramView -> onIncognitoClick(paramView));
        } else {
            clipDetailBinding.interactionButton.setOnClickListener(paramView -> onSaveClick(paramView));
        }
        // Holds the download button and this host; released in onDestroyView.
        this.downloadObserver = new DownloadButtonPresenter(clipDetailBinding.downloadButton, this);
        return clipDetailBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DownloadButtonPresenter downloadButtonPresenter = this.downloadObserver;
        if (downloadButtonPresenter != null)
            downloadButtonPresenter.release();
        super.onDestroyView();
    }

    public void onSaveClick(View paramView) {
        // Requires a clip to have been set.
        Clip clip = this.clipDetail.getData();
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_SAVE, clip
                .getTitle(), clip.getCanonicalUrl(), null);
        toggleBookmark(clip);
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.clipDetail != null)
            ClipStateUpdater.getInstance().unregister(this.clipDetail);
    }

    @Override
    public void updateClipDetail(ClipDetail paramClipDetail) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finds the sheet container inside the dialog to reach its BottomSheetBehavior.
        View view = (getDialog()).findViewById(br.mediathek.R.id.design_bottom_sheet);
        if (view != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
            // Attached on every resume.
            if (behavior != null && behavior instanceof BottomSheetBehavior)
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.bottomSheetCallback);
        }
        FragmentActivity fragmentActivity = getActivity();
        Window window = getDialog().getWindow();
        if (fragmentActivity != null && window != null) {
            Resources resources = getResources();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. On a display at least 600 dp wide the window
            // becomes 500 dp wide and full height (-1 is MATCH_PARENT). For example, at density
            // 2.0 a 1280 px display meets the 1200 px limit, so the sheet is 1000 px wide.
            int i = (int) TypedValue.applyDimension(1, 500.0F, resources.getDisplayMetrics());
            int j = (int) TypedValue.applyDimension(1, 600.0F, resources.getDisplayMetrics());
            Display display = fragmentActivity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            if (point.x >= j)
                window.setLayout(i, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
        // Saves the current clip under the arguments key so onCreate restores the latest one.
        PagedDataHolder<ClipDetail> pagedDataHolder = this.clipDetail;
        if (pagedDataHolder != null)
            paramBundle.putParcelable("de.br.mediathek.widget.menu.EXTRA_KEY_CLIP", pagedDataHolder.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holder stays queued with the DownloadService only while the menu is started; onStop
        // removes it.
        if (this.clipDetail != null &&
                getActivity() != null &&
                getActivity() instanceof DownloadableActivity) {
            DownloadService downloadService = ((DownloadableActivity) getActivity()).getDownloadService();
            if (downloadService != null)
                downloadService.enqueueModel(this.clipDetail);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.clipDetail != null && getActivity() != null && getActivity() instanceof DownloadableActivity) {
            DownloadService downloadService = ((DownloadableActivity) getActivity()).getDownloadService();
            if (downloadService != null)
                downloadService.dequeueModel(this.clipDetail);
        }
    }

    /**
     * Observable flag bound to the layout; every set notifies bindings, even when the value has
     * not changed.
     */
    public static class ExpandedState extends BaseObservable {
        private boolean expanded;

        public boolean getExpanded() {
            return this.expanded;
        }

        public void setExpanded(boolean param1Boolean) {
            this.expanded = param1Boolean;
            notifyChange();
        }
    }
}
