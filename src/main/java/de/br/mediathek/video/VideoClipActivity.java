/*
 * Plays one clip inside a screen that holds three fragments: player, details and interactions.
 * Each fragment sits in its own container under a fixed tag, so an existing instance is refreshed
 * instead of added again. A clip comes from the parcelable extra, from saved state, or from a data
 * URI that is resolved to an id. Once a clip or id is known, a ContentRepository loader becomes
 * clipController, and its holder is the shared source that the fragments and tracking read.
 * updateUi tracks a page view and shows the fragments. Clips switched to inside the screen are
 * pushed onto clipHistory, and back or setMuted pops them to replay the previous one.
 */
package de.br.mediathek.video;

import app.ui.videointeraction.InteractionView;
import app.ui.videointeraction.VideoInteractionFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import app.player.PlaybackController;
import app.player.VideoPlayerFragment;

import br.mediathek.R;

import app.databinding.ContentBinding;

import app.analytics2.AnalyticsEvent;
import app.analytics2.MineTab;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.cast.CastManager;
import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.common.StreamUrlResolver;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.FirebaseAdditionalTrackingInfo;
import de.br.mediathek.data.model.VideoFile;

import java.util.Stack;

import app.loader.ClipDetailLoader;
import app.loader.LoadException;
import app.loader.LoadState;
import app.loader.PagedDataHolder;

import tracking.AnalyticsTracker;
import tracking.UrlUtils;

import video.detail.VideoDetailFragment;
import video.detail.VideoDetailHost;

import repository.ContentRepository;

/**
 * Shows current Clip with ID in Extra using a Host Activity with {@link VideoPlayerFragment}.
 */
public class VideoClipActivity extends DownloadableActivity implements PlaybackController, VideoDetailHost, InteractionView {

  /**
   * Every UI access through the binding is null-checked, because helpers such as hideLoading can
   * be reached before onCreate has set it.
   */
  private ContentBinding binding;

  /**
   * Set true in onCreate and onStart and false in onStop; isRunning and hasInteractions both
   * report it.
   */
  private boolean started;

  /**
   * Loader for the clip on screen; it is replaced on every clip switch and stays null until a clip
   * or a parsed id is loaded, which is why most readers check it first.
   */
  private ClipDetailLoader clipController;
  /**
   * True only when the EXTRA_IS_LIVE flag is set and the clip has program info with a video file;
   * it is saved and restored, and it makes isPlaybackAllowed and isPrepared true whatever the
   * holder data says.
   */
  private boolean isLiveClip;
  /**
   * Details of clips left through startPlayback, newest on top; setMuted pops them in reverse
   * order.
   */
  private Stack<Clip> clipHistory = new Stack<>();

  /**
   * Shared exit with the slide-right animation pair, used by the Up button, by back with an empty
   * history and by stopPlayback.
   */
  private void exitActivity() {
    finish();
    overridePendingTransition(R.anim.slide_right_min,
        R.anim.slide_right);
  }

  /**
   * The first call adds a new detail fragment; later calls hand the existing one the current
   * holder so it follows a clip switch. Exceptions from the lookup, the cast or the commit are
   * swallowed.
   */
  private void showDetailFragment() {
    VideoDetailFragment fragment;
    try {
      fragment = (VideoDetailFragment) getSupportFragmentManager().findFragmentByTag("VideoDetailFragment");
      if (fragment == null) {
        fragment = VideoDetailFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container_video_details,
                fragment,
                "VideoDetailFragment")
            .commitAllowingStateLoss();
      } else {
        fragment.setClipDetailSource(clipController.getHolder());
      }
    } catch (Exception e) {
      // do nothing
    }
  }

  /**
   * An existing interaction fragment gets getClipDetail, which is null while no loader exists.
   */
  private void showInteractionFragment() {
    VideoInteractionFragment fragment = (VideoInteractionFragment) getSupportFragmentManager().findFragmentByTag("VideoInteractionFragment");

    if (fragment == null) {
      fragment = VideoInteractionFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container_video_player_interactions,
              fragment,
              "VideoInteractionFragment")
          .commitAllowingStateLoss();
    } else {
      fragment.loadClip(getClipDetail());
    }
  }

  /**
   * autoPlay reaches a new player as a creation argument and an existing one through
   * refreshPlayer.
   */
  private void showPlayerFragment(boolean autoPlay) {
    VideoPlayerFragment fragment =
        (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
    if (fragment == null) {
      fragment = VideoPlayerFragment.newInstance(autoPlay);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container_video_player,
              fragment,
              "VideoPlayerFragment")
          .commitAllowingStateLoss();
    } else {
      fragment.refreshPlayer(
          autoPlay);
    }
  }

  /**
   * No EXTRA_IS_LIVE key is written, so onCreate falls back to false.
   */
  public static Bundle createArguments(Clip clip) {
    return createArgumentsWithLive(clip, null);
  }

  /**
   * A null Boolean leaves the key out; Boolean.TRUE or FALSE is stored as a primitive.
   */
  public static Bundle createArgumentsWithLive(Clip clip, Boolean isLiveClip) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("EXTRA_KEY_CLIP", clip);
    if (isLiveClip != null) {
      bundle.putBoolean("EXTRA_IS_LIVE", isLiveClip);
    }
    return bundle;
  }

  /**
   * A null clip, for example extras without EXTRA_KEY_CLIP, skips loading, but the loading
   * container is still hidden.
   */
  private void loadClip(Clip clip, boolean autoPlay) {
    if (clip != null) {
      openClip(clip);
      updateUi(autoPlay);
    }
    hideLoading();
  }

  private void openClip(Clip clip) {
    clipController = ContentRepository.getLoader(clip.getId(), clip, this);
    clipController.needsRefresh();
  }

  private static void retryLoad(StreamUrlResolver resolver,
      View v) {
    resolver.retry();
  }

  private void onPlayClick(View v) {
    clipController.refresh();
  }

  private void hideLoading() {
    if (binding != null) {
      binding.relativeContainer.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * UrlUtils.afterLastDash reduces the path id; if that returns null, no loader or callback is
   * created.
   */
  private void loadClipById(String id) {
    String _id = UrlUtils.afterLastDash(id);
    if (_id != null) {
      clipController = ContentRepository.getLoader(_id, null, this);

      if (binding != null) {
        // The loading container binds to the holder, and its border button re-runs the loader
        // through onPlayClick.
        binding.setResource(clipController.getHolder());
        binding.borderButton.setOnClickListener(v -> onPlayClick(v));
        binding.relativeContainer.setVisibility(View.VISIBLE);
      }
      // The callback waits for the first state that is neither loading nor failed, then removes
      // itself so finishLoading runs only once. A LoadException failure opens the
      // content-not-found screen; any other failure leaves the callback registered, so a retry can
      // still finish loading.
      clipController.getHolder()
          .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            private void finishLoading(boolean autoPlay) {
              hideLoading();
              updateUi(autoPlay);
            }

            @Override
            public void onPropertyChanged(Observable observable,
                int id) {
              // Assumes every notifying observable here is the loader's PagedDataHolder.
              LoadState resource = (PagedDataHolder<?>) observable;
              if (resource.isFailed()
                  && resource.getError() instanceof LoadException) {
                AppNavigator.showContentNotFound(VideoClipActivity.this);
              } else {
                if (!resource.isLoading()
                    && !resource.isFailed()) {
                  // The auto-play preference, default true, is read when loading completes, not at
                  // onCreate.
                  boolean autoPlay = PreferenceManager
                      .getDefaultSharedPreferences(getApplicationContext())
                      .getBoolean(getString(R.string.pref_key_auto_play),
                          true);
                  observable.removeOnPropertyChangedCallback(this);
                  // Posted to the UI thread because updateUi commits fragment transactions and
                  // changes views.
                  runOnUiThread(() -> finishLoading(autoPlay));

                }
              }
            }
          });
    }
    // no loader exists when the id could not be parsed from a fresh deep link
    if (clipController != null) {
      clipController.refresh();
    }
  }

  /**
   * Null-tolerant, so callers can pass a tag lookup result directly.
   */
  private void removeFragment(FragmentManager fm,
      Fragment oldFrag) {
    if (oldFrag != null) {
      FragmentTransaction ft = fm.beginTransaction();
      ft.remove(oldFrag);
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * After an in-screen clip switch, resets the detail fragment and lets the player resume or hide,
   * then shows controls that hide automatically.
   */
  private void refreshFragments() {
    VideoDetailFragment videoDetailFragment = (VideoDetailFragment) getSupportFragmentManager().findFragmentByTag("VideoDetailFragment");
    if (videoDetailFragment != null) {
      videoDetailFragment.reset();
    }
    VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
    if (videoPlayerFragment != null) {
      videoPlayerFragment.resumeOrHide();
      videoPlayerFragment.showControls();
      videoPlayerFragment.showControlsAndAutoHide();
    }
  }

  /**
   * The old holder's download is cancelled before clipController is overwritten, because
   * afterwards that holder can no longer be reached. The new loader uses the application context
   * and is seeded with a ClipDetail built from the clip plus the loader's own stored position.
   * Only then are the download enqueued, the UI updated and the detail fragment switched to the
   * clip.
   */
  private void playNewClip(Clip clip, boolean autoPlay) {

    if (clipController != null) {
      cancelDownload(clipController.getHolder());
    }
    clipController = ContentRepository.getLoader(clip.getId(), clip, getApplicationContext());
    long positionInSeconds = clipController.getPosition();
    clipController.updatePosition(new ClipDetail(clip),
        positionInSeconds);
    enqueueDownload(clipController.getHolder());
    updateUi(autoPlay);
    clipController.needsRefresh();
    VideoDetailFragment videoDetailFragment =
        (VideoDetailFragment) getSupportFragmentManager().findFragmentByTag("VideoDetailFragment");
    if (videoDetailFragment != null) {
      videoDetailFragment.showClip(clip);
    }
  }

  /**
   * Page-view tracking reads the holder's data. The detail fragment is always shown, while the
   * player and interaction fragments appear only when isPlaybackAllowed is true.
   */
  private void updateUi(boolean autoPlay) {
    if (clipController != null) {
      Clip clipLiveData = clipController.getHolder()
          .getData();

      AnalyticsTracker.trackPageView(MineTab.DETAIL,
          clipLiveData.getId(),
          clipLiveData.getSlug(),
          clipLiveData.getRecommendationId(),
          clipLiveData.getTrackingInfo());
    }

    if (getSupportFragmentManager() != null) {
      showDetailFragment();

      if (isPlaybackAllowed()) {
        showPlayerFragment(autoPlay);
        showInteractionFragment();
      }
    }
  }

  @Override
  public void applyLayoutParams(FrameLayout.LayoutParams params) {
    if (binding != null) {
      // FrameLayout.LayoutParams is a MarginLayoutParams, so this constructor copies width, height
      // and margins into LinearLayout params for middleFrame.
      binding.middleFrame.setLayoutParams(new LinearLayout.LayoutParams(params));
    }
  }

  /**
   * Re-selecting the clip already playing does nothing. Otherwise the current detail is pushed
   * before switching, so back can return to it. Example: while A plays, startPlayback(B) pushes A,
   * and a later back press pops A and plays it with autoPlay false. directStart only reaches
   * updateClipDetails; playNewClip always gets autoPlay true.
   */
  @Override
  public void startPlayback(Clip clip,
      boolean directStart) {
    if (clip != null
        && clipController != null) {
      ClipDetail currentClip = clipController.getHolder()
          .getData();

      //Don't play if same clip selected
      if (!clip.getId()
          .equals(currentClip.getId())) {

        clipHistory.push(currentClip);

        VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
        if (videoPlayerFragment != null) {
          videoPlayerFragment.updateClipDetails(currentClip,
              clip,
              directStart);
        }
        playNewClip(clip, true);
      }
    }
  }

  @Override
  public boolean isPlaybackAllowed() {
    // Allowed for live clips, or when the holder data reports a video that is available or
    // currently live.
    return isLiveClip || clipController.getHolder()
        .getData()
        .isVideoAvailable() || clipController.getHolder()
        .getData()
        .isCurrentLive();
  }

  @Override
  public void selectVideoFile(VideoFile file) {
    if (getSupportFragmentManager() != null) {
      VideoPlayerFragment videoPlayerFragment =
          (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
      if (videoPlayerFragment != null) {
        videoPlayerFragment.loadVideoFile(file);
      }
    }

    if (clipController != null) {
      clipController.needsRefresh();
    }
  }

  /**
   * When the clip is not live and playback is allowed, a clip with video plays in place and one
   * without video is ignored. A live clip, or one that may not play here, opens through
   * AppNavigator with tracking.
   */
  @Override
  public void playClip(Clip clip) {

    if (!isPrepared()
        && isPlaybackAllowed()) {

      if (clip.isVideoAvailable()) {
        startPlayback(clip, false);
        refreshFragments();
      }
    } else {
      AppNavigator.openClipWithTracking(getApplicationContext(), clip);
    }
  }

  /**
   * All three fragments are removed, and executePendingTransactions runs the removals now. Without
   * it, updateUi's tag lookups could still find the old instances and refresh them instead of
   * creating new ones.
   */
  @Override
  public void reloadDetail() {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    if (supportFragmentManager != null) {
      Fragment oldDetailFrag = supportFragmentManager.findFragmentByTag("VideoDetailFragment");
      removeFragment(supportFragmentManager,
          oldDetailFrag);
      Fragment oldInteractionFrag =
          supportFragmentManager.findFragmentByTag("VideoInteractionFragment");
      removeFragment(supportFragmentManager,
          oldInteractionFrag);
      Fragment oldPlayerFrag = supportFragmentManager.findFragmentByTag("VideoPlayerFragment");
      removeFragment(supportFragmentManager, oldPlayerFrag);
      supportFragmentManager.executePendingTransactions();
    }
    updateUi(true);
  }

  @Override
  public boolean isPrepared() {
    // True when the holder data is currently live or isLiveClip is set.
    return (getClipDetailSource() != null
               && getClipDetailSource().getData()
               .isCurrentLive())
        || isLiveClip;
  }

  @Override
  public boolean hasInteractions() {
    return isRunning();
  }

  /**
   * The detail fragment picks the next clip with the history in view; without that fragment there
   * is no recommendation.
   */
  @Override
  public Clip getRecommendation() {
    VideoDetailFragment videoDetailFragment =
        (VideoDetailFragment) getSupportFragmentManager().findFragmentByTag("VideoDetailFragment");
    if (videoDetailFragment != null) {
      return videoDetailFragment.findNextClip(clipHistory);
    } else {
      return null;
    }
  }

  public void pausePlayer() {
    if (getSupportFragmentManager() != null) {
      VideoPlayerFragment videoPlayerFragment =
          (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
      if (videoPlayerFragment != null) {
        videoPlayerFragment.refreshImmersiveMode();
      }
    }
  }

  /**
   * The loader is refreshed on every call; the detail fragment then gets its own release.
   */
  @Override
  public void release() {
    // The player reloads its video only while it shows an error.
    if (clipController != null) {
      clipController.refresh();
    }
    VideoPlayerFragment videoPlayerFragment =
        (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
    if (videoPlayerFragment != null
        && videoPlayerFragment.isErrorShown()) {
      videoPlayerFragment.reloadCurrentVideo();
    }
    VideoDetailFragment videoDetailFragment =
        (VideoDetailFragment) getSupportFragmentManager().findFragmentByTag("VideoDetailFragment");
    if (videoDetailFragment != null) {
      videoDetailFragment.release();
    }
  }

  @Override
  public PagedDataHolder<ClipDetail> getClipDetailSource() {
    return clipController != null ? clipController.getHolder() : null;
  }

  @Override
  public ClipDetail getClipDetail() {
    return clipController != null ? clipController.getHolder()
        .getData() : null;
  }

  @Override
  public void stopPlayback() {
    exitActivity();
  }

  @Override
  public boolean isRunning() {
    return started;
  }

  /**
   * The player's playback tracker is preferred. Without it, the event is tracked here with locally
   * built info: "deu" when the subtitle preference is on, the cast state, and null or -1 for the
   * other fields. With neither a tracker nor a loader, the event is dropped.
   */
  @Override
  public void reportInteraction(AnalyticsEvent event) {
    getSupportFragmentManager();
    VideoPlayerFragment videoPlayerFragment =
        (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
    if (videoPlayerFragment != null
        && videoPlayerFragment.getPlaybackTracker() != null) {
      videoPlayerFragment.getPlaybackTracker()
          .trackUserAction(this, event);
    } else if (clipController != null) {
      Clip clipLiveData = clipController.getHolder()
          .getData();

      FirebaseAdditionalTrackingInfo trackingInfo = new FirebaseAdditionalTrackingInfo(
          null,
          PreferenceManager
              .getDefaultSharedPreferences(getApplicationContext())
              .getBoolean(getString(R.string.pref_key_subtitle),
                  false) ? "deu" : null,
          null,
          -1,
          CastManager.getInstance()
              .isCasting(getApplicationContext()),
          null,
          null);

      AnalyticsTracker.trackEvent(event, clipLiveData, trackingInfo);
    }

  }

  /**
   * Pops the newest history entry, plays it and refreshes the fragments; it does nothing on an
   * empty history. Popped clips are not pushed again, so repeated calls walk further back.
   */
  @Override
  public void setMuted(boolean autoPlay) {
    if (!clipHistory.isEmpty()) {
      Clip c = clipHistory.pop();
      if (c != null) {
        playNewClip(c, autoPlay);
        refreshFragments();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // As the task's root, back navigates up instead of finishing.
    if (isTaskRoot()) {
      navigateUp();
    } else {
      VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("VideoPlayerFragment");
      // Back first leaves fullscreen. Only then does the clip history apply.
      if (videoPlayerFragment != null
          && videoPlayerFragment.isFullscreen()) {
        videoPlayerFragment.exitFullscreen();
        return;
      }

      // setMuted is called with false, so a clip restored by back does not start playing by
      // itself.
      if (!clipHistory.isEmpty()) {
        setMuted(false);
      } else {
        exitActivity();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set before any loading, because isRunning may be queried while fragments attach.
    started = true;
    binding = DataBindingUtil.setContentView(this, R.layout.video_clip_activity);
    inflateMiniController();
    ViewCompat.setElevation(binding.bottomFrame,
        getResources().getDimension(R.dimen.section_stage_elevation));

    boolean autoPlay = PreferenceManager
        .getDefaultSharedPreferences(this)
        .getBoolean(getString(R.string.pref_key_auto_play),
            true);
    AnalyticsTracker.trackAutoPlay(autoPlay);
    // Three starts: a fresh data URI, fresh extras, or restored state.
    if (savedInstanceState == null) {
      if (getIntent() != null
          && getIntent().getData() != null) {
        // load clip from stream url
        StreamUrlResolver resolver = new StreamUrlResolver();
        // The URI path is resolved asynchronously, and the callback passes the found id to
        // loadClipById. Meanwhile the container shows the resolver's stream, and its button
        // retries the resolution.
        resolver.resolve(getIntent().getData()
                             .getPath(), this, id -> loadClipById(id));

        if (binding != null) {
          binding.setResource(resolver.getStream());
          binding.borderButton.setOnClickListener(v -> retryLoad(resolver,
              v));
          binding.relativeContainer.setVisibility(View.VISIBLE);
        }
      } else if (getIntent() != null
                     && getIntent().getExtras() != null) {
        // load video from clip extra
        Clip clip = getIntent()
            .getExtras()
            .getParcelable("EXTRA_KEY_CLIP");

        // A live flag without program info or a video file is ignored and counts as not live.
        isLiveClip = getIntent()
                         .getExtras()
                         .getBoolean("EXTRA_IS_LIVE", false)
            && clip != null
            && clip.getProgramInfo() != null
            && clip.getProgramInfo()
            .getVideoFile() != null;
        loadClip(clip, autoPlay);
      }
    } else {
      // Restore state members from saved instance
      ClipDetail clip = savedInstanceState.getParcelable("EXTRA_KEY_CLIP");
      // onSaveInstanceState always writes this key, so the restored value matches the saved one.
      isLiveClip = savedInstanceState.getBoolean("EXTRA_IS_LIVE");
      loadClip(clip, autoPlay);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Respond to the action bar's Up/Home button
        exitActivity();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // State is saved without a clip when no loader exists; on restore, loadClip then only hides
    // the loading container.
    if (clipController != null) {
      outState.putParcelable("EXTRA_KEY_CLIP", clipController.getHolder()
          .getData());
    }
    outState.putBoolean("EXTRA_IS_LIVE", isLiveClip);

  }

  @Override
  protected void onStart() {
    super.onStart();

    started = true;

    if (clipController != null) {
      // Pairs with the cancelDownload in onStop, so the holder's download is queued only while the
      // screen is started.
      enqueueDownload(clipController.getHolder());
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    started = false;

    if (clipController != null) {
      cancelDownload(clipController.getHolder());
    }
  }
}
