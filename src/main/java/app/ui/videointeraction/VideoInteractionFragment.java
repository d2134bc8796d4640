/*
 * Fragment that shows like, dislike, bookmark, share and download controls for the clip its host
 * supplies, and serves as the download host for DownloadButtonPresenter. onCreateView inflates the
 * binding, creates the presenter and calls loadClip, which builds a ClipDetailLoader, a bookmark
 * downloader and a reaction loader for the clip and binds them. A bookmark toggle updates the clip
 * model first and rolls back through a state callback when the request fails. Click handlers are
 * swapped for incognito dialogs while incognito mode is on, and this is checked again on each
 * resume.
 */
package app.ui.videointeraction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import br.mediathek.R;

import app.analytics2.AnalyticsEvent;
import app.databinding.ClipDownloadBinding;
import app.dialogs.IncognitoDeactivatedDialog;
import app.loader.ClipDetailLoader;
import app.loader.ClipReactionLoader;
import app.loader.ObservableBoolean;
import app.loader.OfflineDownloader;
import app.ui.menu.InteractionMenuHelper;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;

public class VideoInteractionFragment extends DownloadableFragment<InteractionView> implements DownloadButtonPresenter.DownloadHost {

    /**
     * Created in onCreateView; methods that use it check it for null first.
     */
    private ClipDownloadBinding interactionBinding;
    /**
     * Created only once, in the first setupClip with a context, and reused for later clips; its
     * state observable drives the bookmark rollback.
     */
    private OfflineDownloader bookmarkRepository;
    /**
     * Replaced on every setupClip, so it always works on the current holder.
     */
    private ClipReactionLoader likeRepository;
    private ClipDetailLoader clipViewModel;
    private DownloadButtonPresenter downloadButtonPresenter;
    /**
     * The single rollback callback currently registered on the bookmark state; kept so the next
     * toggle can remove it before adding a new one.
     */
    private Observable.OnPropertyChangedCallback bookmarkCallback;

    public VideoInteractionFragment() {
        super(InteractionView.class);
    }

    /**
     * The videoFile argument is not read; the holder receives a new ClipDetail built from
     * clipDetail and is set as its data.
     */
    @Override
    public void updateVideoFile(ClipDetail clipDetail, VideoFile videoFile) {
        if (clipViewModel != null) {
            clipViewModel.getHolder().setData(new ClipDetail(clipDetail));
        }
    }

    /**
     * Satisfies DownloadHost by delegating to the inherited service getter.
     */
    @Override
    public DownloadService getDownloadService() {
        return super.getDownloadService();
    }

    //[Region] OnClick Callbacks
    private void onDislikeClicked(View view, Clip clip) {
        if (likeRepository != null) {
            // Read before the call, so it is the state before the click: an already disliked clip
            // reports UNLIKE.
            boolean disliked = clip.isDisliked();
            likeRepository.dislike(disliked);
            if (getHostListener() != null) {
                getHostListener().reportInteraction(disliked ? AnalyticsEvent.UNLIKE : AnalyticsEvent.DISLIKE);
            }
        }
    }

    private void onLikeClicked(View view, Clip clip) {
        if (likeRepository != null) {
            // Same rule as for dislike: an already liked clip reports UNLIKE, otherwise LIKE.
            boolean liked = clip.isLiked();
            likeRepository.like(liked);
            if (getHostListener() != null) {
                getHostListener().reportInteraction(liked ? AnalyticsEvent.UNLIKE : AnalyticsEvent.LIKE);
            }
        }
    }

    private void onIncognitoBookmark(Clip downloadable) {
        // In incognito mode bookmarking only shows this dialog.
        IncognitoDeactivatedDialog.showDialog(getFragmentManager(), R.string.deactive_incognito_alert_dialog_message);
    }

    private void onIncognitoDislike(View view, Clip downloadable) {
        IncognitoDeactivatedDialog.showDialog(getFragmentManager(), R.string.deactive_incognito_alert_dialog_message_like_dislike);
    }

    private void onIncognitoLike(View view, Clip downloadable) {
        IncognitoDeactivatedDialog.showDialog(getFragmentManager(), R.string.deactive_incognito_alert_dialog_message_like_dislike);
    }
    //[EndRegion]


    public static VideoInteractionFragment newInstance() {
        return new VideoInteractionFragment();
    }

    private void toggleBookmark(Clip clip) {
        // A new callback replaces the previous one on every toggle. It removes itself after it has
        // reverted a failure.
        observeBookmarkChanges();
        if (bookmarkRepository != null) {

            if (clipViewModel.getHolder() == null) { // protect against not yet set clip model
                return;
            }

            // The model is flipped and notified before the request, so the view updates at once
            // and the callback registered above reverts it on failure. Example: bookmarked true
            // becomes false, removeDownloads runs and UNBOOKMARK is reported.
            boolean bookmarked = clipViewModel.getHolder().getData().isBookmarked();

            if (bookmarked) {
                clipViewModel.getHolder().getData().setBookmarked(false);
                clipViewModel.getHolder().notifyChange();
                bookmarkRepository.removeDownloads(clip.getId());
            } else {
                clipViewModel.getHolder().getData().setBookmarked(true);
                clipViewModel.getHolder().notifyChange();
                bookmarkRepository.startDownload(clip.getId());
            }

            if (this.getHostListener() != null) {
                // create analytics event
                AnalyticsEvent interactionType = bookmarked ? AnalyticsEvent.UNBOOKMARK : AnalyticsEvent.BOOKMARK;

                // report with context
                getHostListener().reportInteraction(interactionType);
            }
        }
    }

    /**
     * A null model leaves the current loaders untouched. Each non-null model gets a fresh
     * ClipDetailLoader with forced refresh, and its holder is queued through enqueueDownload.
     */
    private void setupClip(@Nullable Clip model) {
        if (model != null) {
            clipViewModel = new ClipDetailLoader(model.getId(), getActivity());
            clipViewModel.updatePosition(new ClipDetail(model), System.currentTimeMillis());
            clipViewModel.setForceRefresh(true);
            enqueueDownload(clipViewModel.getHolder());
            if (getContext() != null && bookmarkRepository == null) {
                bookmarkRepository = new OfflineDownloader(getContext());
                bookmarkRepository.setListener(InteractionMenuHelper.createBookmarkCallback(getContext()));
            }

            if (getContext() != null) {
                // Built on the new holder, so like and dislike act on the clip just loaded.
                likeRepository = new ClipReactionLoader(clipViewModel.getHolder(), getContext());
            }
        }
    }

    /**
     * In incognito mode all three buttons show the deactivation dialog instead of acting. The flag
     * is stored on the binding so that onResume can detect a change.
     */
    private void bindClickListeners(boolean isIncognito) {
        if (interactionBinding != null) {
            interactionBinding.setDownloadable(isIncognito);
            if (isIncognito) {
                interactionBinding.setDownloadCallback(this::onIncognitoLike);
                interactionBinding.setPlaybackCallback(this::onIncognitoDislike);
                interactionBinding.setDownloadHandler(this::onIncognitoBookmark);
            } else {
                interactionBinding.setDownloadCallback(this::onLikeClicked);
                interactionBinding.setPlaybackCallback(this::onDislikeClicked);
                interactionBinding.setDownloadHandler(this::toggleBookmark);
            }
        }
    }

    /**
     * The callback reverts only when the value is false or the request failed; a null value
     * without failure changes nothing.
     */
    private void observeBookmarkChanges() {
        if (bookmarkRepository != null) {
            Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ObservableBoolean observable = (ObservableBoolean) sender;
                    Boolean boolValue = observable.getValue();

                    if (clipViewModel != null && bookmarkRepository != null) {
                        // revert the toggled bookmark state when the request did not succeed
                        if ((boolValue != null && !boolValue) || observable.isFailed()) {
                            Clip clip = clipViewModel.getHolder().getData();
                            // Flips instead of setting a fixed value, undoing whichever direction
                            // toggleBookmark applied; then the callback removes itself, so it
                            // reverts at most once.
                            clip.setBookmarked(!clip.isBookmarked());
                            clipViewModel.getHolder().notifyChange();
                            bookmarkRepository.getState().removeOnPropertyChangedCallback(this);
                        }
                    }
                }
            };

            // The previous callback is removed first so only one is registered, and a quick second
            // toggle cannot trigger two flips.
            if (bookmarkCallback != null) {
                bookmarkRepository.getState().removeOnPropertyChangedCallback(bookmarkCallback);
            }
            bookmarkCallback = propertyChangedCallback;
            bookmarkRepository.getState().addOnPropertyChangedCallback(propertyChangedCallback);
        }
    }

    /**
     * Before onCreateView the binding is null, so only the loaders are built; binding, click
     * listeners and share handler are set once the view exists.
     */
    public void loadClip(@Nullable Clip clip) {
        setupClip(clip);

        if (clipViewModel != null) {
            if (interactionBinding != null) {
                interactionBinding.setClipDetail(clipViewModel.getHolder());
                if (getContext() != null) {
                    bindClickListeners(IncognitoPreferences.isIncognito(getContext()));
                }
                interactionBinding.setShareHandler(new ClipShareListener());
            }
        }
    }

    @Override
    public ClipDetail getClipDetail() {
        // Taken from the host, not from clipViewModel, so the presenter always acts on the host's
        // current clip.
        return getHostListener() != null ? getHostListener().getClipDetail() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        interactionBinding = DataBindingUtil.inflate(inflater, R.layout.video_interaction_fragment, container, false);

        // Null after onDestroyView, so each new view gets a presenter bound to its own download
        // button.
        if (downloadButtonPresenter == null) {
            downloadButtonPresenter = new DownloadButtonPresenter(interactionBinding.downloadButton, this);
        }

        // Loads the host's current clip every time the view is created.
        loadClip(getHostListener().getClipDetail());
        return interactionBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (downloadButtonPresenter != null) {
            // Detaches the presenter from the destroyed view's button so its clicks no longer
            // reach this fragment.
            downloadButtonPresenter.release();
            downloadButtonPresenter = null;
        }

        super.onDestroyView();
    }

    @Override
    public void updateClipDetail(ClipDetail result) {
        // Acts only when the result carries online details with a non-empty video file map.
        if (getHostListener() != null &&
                (result.getClipDownload() != null && result.getClipDownload().getOnlineClipDetail() != null)
                && (result.getClipDownload().getOnlineClipDetail().getMapVideoFiles() != null)
                && result.getClipDownload().getOnlineClipDetail().getMapVideoFiles().size() > 0) {

            // The entry under the key "Auto" is passed to the host as the selected file.
            VideoFile videoFile = result.getClipDownload().getOnlineClipDetail().getMapVideoFiles().get("Auto");

            getHostListener().selectVideoFile(videoFile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getContext() != null) {
            boolean isIncognito = IncognitoPreferences.isIncognito(getContext());
            // Rebinds only when the flag stored on the binding differs, for example it is false
            // but incognito mode was switched on while the fragment was paused, so the incognito
            // dialogs get bound.
            if (interactionBinding != null && interactionBinding.getDownloadable() != isIncognito) {
                bindClickListeners(isIncognito);
            }
        }
    }
}
