/*
 * Overlay for a video player built from a data-bound layout, switching among normal controls, an
 * auto-play countdown, an error-with-retry view and a cast view. The current state is partly read
 * back from view visibility: a visible infoBar means auto-play and a visible controlsBar means an
 * error, while castMode and controlsVisible are kept as fields. showControls and hideControls fade
 * the bars with two shared alpha animations whose listeners decide the final visibility, and both
 * are refused while casting or showing an error. In edit mode nothing is inflated and binding
 * stays null, which only the guarded methods tolerate.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.mediarouter.app.MediaRouteButton;

import br.mediathek.R;

import de.br.mediathek.cast.CastManager;

import player.PlayerState;

import tracking.NetworkUtils;

import app.databinding.VideoPlayerControlsBinding;

public class PlayerControls extends FrameLayout implements View.OnClickListener {

    /**
     * Drives the next-video countdown: progress tracks remaining milliseconds and the title is
     * rewritten once per whole second.
     */
    private static class CountDown extends CountDownTimer {

        VideoPlayerControlsBinding binding;
        NextVideoListener listener;
        /**
         * Last whole second written to the title, so the string is rebuilt only when the second
         * changes; e.g. 9999 ms and 9001 ms both give 9.
         */
        int lastSecond;

        CountDown(long millisInFuture, long countDownInterval, VideoPlayerControlsBinding binding, NextVideoListener listener) {
            super(millisInFuture, countDownInterval);
            this.binding = binding;
            this.listener = listener;
        }

        @Override
        public void onFinish() {
            binding.loadingIndicator.setProgress(0);
            // The next video starts only if the auto-play bar is still visible when time runs out.
            if (listener != null)
                if (binding.infoBar.getVisibility() == VISIBLE) {
                    listener.onNext();
                }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Same millisecond scale as the 10000 starting value set in startCountDown.
            binding.loadingIndicator.setProgress((int) millisUntilFinished);
            int second = (int) (millisUntilFinished / 1000);
            if (lastSecond != second) {
                lastSecond = second;
                String title = String.format(binding.getRoot().getContext().getString(R.string.title_count_down), String.valueOf(second));
                binding.titleView.setText(title);
            }
        }

    }

    private NextVideoListener nextVideoListener;

    public interface NextVideoListener {
        void onNext();
    }

    public interface PlayPauseListener {
        void onPauseClicked();

        void onPlay();
    }

    private VideoPlayerControlsBinding binding;
    private boolean castMode = false;
    /**
     * Set as soon as a fade starts, not when it ends, so calls made during an animation see the
     * target state.
     */
    private boolean controlsVisible = true;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    private CountDownTimer countDownTimer;

    private PlayPauseListener playPauseListener;

    public PlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout preview gets no binding; methods that touch binding without a null check must not
        // run there.
        if (isInEditMode()) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_controls, this, true);
        binding.favoriteButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.fullscreenButton.setOnClickListener(this);
        CastManager.initRouteButton(binding.castButton, context);
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Shows the regular controls when the fade begins, unless an error is showing, in
                // which case the reduced end layout is used instead.
                if (!isErrorShown()) {
                    setBasicControlsVisibility(VISIBLE);
                    binding.seekContainer.setVisibility(VISIBLE);
                } else {
                    showEndState();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Bars are removed only after the fade finishes; with an error showing, the end
                // layout stays instead.
                if (!isErrorShown()) {
                    setBasicControlsVisibility(GONE);
                } else {
                    showEndState();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reduced layout used while an error is shown: bottom bar only, with no top bar or favourite
     * button.
     */
    private void showEndState() {
        binding.container.setVisibility(VISIBLE);
        binding.bottomBar.setVisibility(VISIBLE);
        binding.topBar.setVisibility(GONE);
        binding.favoriteButton.setVisibility(GONE);
    }

    private void showInvalidSourceMessage() {
        binding.subtitleView.setText(R.string.message_video_is_not_available_invalid_source);
    }

    private void showNoConnectionMessage() {
        binding.subtitleView.setText(R.string.message_video_is_not_available_no_internet_connection);
    }

    private void updateErrorMessage(Context context) {
        // Called on a worker thread; the text change is posted to controlsBar so it runs on the UI
        // thread.
        if (NetworkUtils.isOnline(context)) {
            if (binding != null) {
                binding.controlsBar.post(this::showInvalidSourceMessage);
            }
        } else {
            if (binding != null) {
                binding.controlsBar.post(this::showNoConnectionMessage);
            }
        }
    }

    private void setBasicControlsVisibility(int visibility) {
        binding.container.setVisibility(visibility);
        binding.bottomBar.setVisibility(visibility);
        binding.topBar.setVisibility(visibility);
        binding.favoriteButton.setVisibility(visibility);
    }

    private void setErrorMessageInTryView(Context context) {
        // Connectivity is checked off the UI thread; the message arrives later through post.
        new Thread(() -> updateErrorMessage(context)).start();
    }

    private void replay(PlayerState controller) {
        // Rewinds before starting, then swaps the replay button back for the time display.
        controller.seekTo(0);
        controller.start();
        hideReplayButton();
    }

    private void showControls(boolean animate) {
        if (binding == null) return;
        // Refused while casting, on an error, or during auto-play, so none of those layouts is
        // overwritten.
        if (!castMode && !isErrorShown() && !isAutoPlayVisible()) {
            // Fades only from the hidden state; controls that are already visible are set
            // directly, which also restores seekContainer.
            if (animate && !areControlsShown()) {
                binding.bottomBar.startAnimation(fadeInAnimation);
                binding.topBar.startAnimation(fadeInAnimation);
                binding.favoriteButton.startAnimation(fadeInAnimation);
            } else {
                setBasicControlsVisibility(VISIBLE);
                binding.seekContainer.setVisibility(VISIBLE);
            }
            controlsVisible = true;
        }
    }

    private void startCountDown(NextVideoListener listener) {
        // 10000 equals nextVideoInSeconds * 1000, the millisecond scale that onTick writes.
        binding.loadingIndicator.setProgress(10000);
        int nextVideoInSeconds = 10;
        // The title is set now so 10 is shown before the first tick.
        String title = String.format(binding.getRoot().getContext().getString(R.string.title_count_down), String.valueOf(nextVideoInSeconds));
        binding.titleView.setText(title);

        // Any running countdown is cancelled so two timers never drive the same views.
        cancelCountDown();
        countDownTimer = new CountDown(nextVideoInSeconds * 1000, 1, binding, listener);
        countDownTimer.start();
    }

    public void showAutoPlay(String title, NextVideoListener listener) {
        nextVideoListener = listener;

        // Stops running fades before forcing the bars visible for the countdown.
        binding.bottomBar.clearAnimation();
        binding.favoriteButton.clearAnimation();
        binding.topBar.clearAnimation();

        binding.bottomBar.setVisibility(VISIBLE);
        binding.container.setVisibility(VISIBLE);
        binding.favoriteButton.setVisibility(GONE);

        binding.topBar.setVisibility(VISIBLE);
        // A visible infoBar is what isAutoPlayVisible and CountDown.onFinish check.
        binding.infoBar.setVisibility(VISIBLE);
        binding.setTitle(title);
        startCountDown(listener);
    }

    public void showReplayButton() {
        // closeButton takes the place of currentTime as the replay button; the visibility check
        // makes repeated calls no-ops.
        if (binding != null && binding.closeButton.getVisibility() == GONE) {
            binding.currentTime.setVisibility(GONE);
            binding.closeButton.setVisibility(VISIBLE);
        }
    }

    public void showErrorWithRetry(Context context, View.OnClickListener clickListener) {
        if (binding != null) {
            if (!isErrorShown()) {
                // Retry clicks go to playButton until hideErrorOverlay removes the listener.
                binding.playButton.setOnClickListener(clickListener);

                binding.container.setVisibility(VISIBLE);
                binding.playButton.setVisibility(VISIBLE);

                binding.bottomBar.setVisibility(VISIBLE);
                binding.topBar.setVisibility(GONE);

                // Making controlsBar visible is what marks the error state for isErrorShown.
                binding.controlsBar.setVisibility(VISIBLE);
                binding.bufferIndicator.setVisibility(GONE);
                binding.seekContainer.setVisibility(INVISIBLE);
                binding.favoriteButton.setVisibility(GONE);
                binding.seekContainer.setVisibility(GONE);
                setErrorMessageInTryView(context);

                // An error cancels any pending auto-play.
                hideAutoPlay();
            } else {
                // With the error already shown, this only swaps the buffer indicator back for the
                // play button, reversing showRetryButton.
                binding.bufferIndicator.setVisibility(GONE);
                binding.playButton.setVisibility(VISIBLE);
            }
        }
    }

    public void setCurrentTime(int time) {
        if (binding != null) binding.currentTime.setTime(time);
    }

    public void showCastControls(OnClickListener shareListener) {
        // Blocks showControls and hideControls until hideCastControls runs.
        castMode = true;

        binding.setMuted(true);
        binding.shareIcon.setOnClickListener(shareListener);
        binding.container.setVisibility(VISIBLE);
        binding.bottomBar.setVisibility(VISIBLE);
        binding.topBar.setVisibility(GONE);
        binding.favoriteButton.setVisibility(GONE);
        binding.posterImage.setVisibility(GONE);
    }

    public MediaRouteButton getMediaRouteButton() {
        return binding.castButton;
    }

    public boolean areControlsShown() {
        return controlsVisible;
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void hideCastControls() {
        castMode = false;

        binding.setMuted(false);
        // Re-registers this view as the favourite button's click handler when leaving cast mode.
        binding.favoriteButton.setOnClickListener(this);

        binding.container.setVisibility(VISIBLE);
        binding.bottomBar.setVisibility(VISIBLE);
        binding.topBar.setVisibility(VISIBLE);
        binding.favoriteButton.setVisibility(VISIBLE);
        binding.seekContainer.setVisibility(VISIBLE);
        binding.posterImage.setVisibility(VISIBLE);
    }

    public void hideControls() {
        if (binding == null) return;
        // No-op while casting or on an error; otherwise it also ends auto-play.
        if (!castMode && !isErrorShown()) {

            // Fades visible controls; controls that are already hidden are set GONE directly.
            if (areControlsShown()) {
                binding.bottomBar.startAnimation(fadeOutAnimation);
                binding.topBar.startAnimation(fadeOutAnimation);
                binding.favoriteButton.startAnimation(fadeOutAnimation);
            } else {
                setBasicControlsVisibility(GONE);
            }

            hideAutoPlay();
            controlsVisible = false;
        }
    }

    public void hideReplayButton() {
        if (binding != null && binding.closeButton.getVisibility() == VISIBLE) {
            binding.currentTime.setVisibility(VISIBLE);
            binding.closeButton.setVisibility(GONE);
            // Also hides the auto-play bar, so the replay state and the countdown do not show
            // together.
            binding.infoBar.setVisibility(GONE);
        }
    }

    public void hideErrorOverlay() {
        if (isErrorShown()) {
            // Hides controlsBar before calling showControls, which would refuse while isErrorShown
            // is still true.
            binding.playButton.setOnClickListener(null);
            binding.controlsBar.setVisibility(GONE);
            showControls(false);
        }
    }

    public boolean isFullscreen() {
        return binding.isLive();
    }

    public boolean isAutoPlayVisible() {
        return binding != null && binding.infoBar.getVisibility() == VISIBLE;
    }

    public boolean isErrorShown() {
        return binding != null && binding.controlsBar.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View view) {

        PlayerState controller;
        controller = binding.getItem();

        // Without a controller nothing can be played, so clicks are ignored.
        if (controller == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.play_next_video_button:
                if (nextVideoListener != null)
                    nextVideoListener.onNext();
                break;
            case R.id.play_pause_button:

                // At the end of the clip with the replay button shown, play restarts from 0
                // instead of toggling.
                if (binding.closeButton.getVisibility() == VISIBLE && binding.seekBar.getProgress() == binding.seekBar.getMax()) {
                    replay(controller);
                } else if (controller.isPlaying()) {
                    controller.pause();
                    if (playPauseListener != null)
                        playPauseListener.onPauseClicked();
                } else {
                    controller.start();
                    if (playPauseListener != null)
                        playPauseListener.onPlay();
                }
                break;
            case R.id.btn_replay:
                replay(controller);
                break;
        }
    }

    public void setCancelAutoPlayButtonClickListener(OnClickListener clickListener) {
        binding.pauseButton.setOnClickListener(clickListener);
    }

    public void setClipDuration(long duration) {
        // The cast applies to duration alone, so the product is computed in int: 90 becomes 90000,
        // and values above 2147483 overflow.
        binding.setProgress((int) duration * 1000);
    }

    public void setController(PlayerState controller) {
        binding.setItem(controller);
    }

    public void setFullscreen(boolean isFullscreen) {
        binding.setControlsVisible(isFullscreen);
    }

    public void setFullscreenButtonClickListener(OnClickListener clickListener) {
        binding.thumbnail.setOnClickListener(clickListener);
    }

    public void setIsLiveStream(boolean isLiveStream) {
        binding.setLive(isLiveStream);
    }

    public void setOnPlayPauseClickListener(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setOnProgressChangedByUserListener(VideoSeekBar.OnProgressChangedByUserListener listener) {
        binding.seekBar.setOnProgressChangedByUserListener(listener);
    }

    public void setOnSettingsClickListener(OnClickListener clickListener) {
        binding.posterImage.setOnClickListener(clickListener);
    }

    public void setOnUpBtnClickListener(OnClickListener clickListener) {
        if (binding != null) {
            binding.logo.setOnClickListener(clickListener);
        }
    }

    public void setSettingsBtnVisibility(int visibility) {
        binding.posterImage.setVisibility(visibility);
    }

    public void showRetryButton() {
        // Swaps the play button for the buffering indicator; the error-shown branch of
        // showErrorWithRetry swaps them back.
        binding.bufferIndicator.setVisibility(VISIBLE);
        binding.playButton.setVisibility(GONE);
    }

    public void stopCountDown() {
        cancelCountDown();
    }

    public void hideAutoPlay() {
        // Cancelling does not need binding, so it runs even when binding is null.
        cancelCountDown();
        if (binding != null)
            binding.infoBar.setVisibility(GONE);
    }

    public void showControlsAnimated() {
        showControls(true);
    }

}
