/*
 * Holds the views and bindable playback state of a video player's control overlay: bars, play and
 * pause buttons, time views, a seek bar, loading and buffer indicators, a cast button and more. A
 * concrete subclass passes the views in by constructor position. It also implements the six
 * abstract setters that store the player state, live flag, progress, title, controls visibility
 * and mute flag and bind them to the views. This class provides getters only for the player state
 * and the live flag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import de.br.mediathek.widget.StateButton;
import de.br.mediathek.widget.TimeView;
import de.br.mediathek.widget.VideoSeekBar;

import player.PlayerState;

public abstract class VideoPlayerControlsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final LinearLayout controlsBar;
    @NonNull
    public final TimeView currentTime;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TimeView durationTime;
    @NonNull
    public final Button pauseButton;
    @NonNull
    public final Button playButton;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageButton fullscreenButton;
    @NonNull
    public final LinearLayout infoBar;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final StateButton favoriteButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final ProgressBar bufferIndicator;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final MediaRouteButton castButton;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final FrameLayout seekContainer;
    @NonNull
    public final VideoSeekBar seekBar;

    /**
     * The current player state; setItem's annotation allows null.
     */
    @Bindable
    protected PlayerState item;
    @Bindable
    protected boolean live;
    @Bindable
    protected int progress;
    @Bindable
    protected String title;
    /**
     * Whether the controls are shown, as given to setControlsVisible.
     */
    @Bindable
    protected boolean controlsVisible;
    @Bindable
    protected boolean muted;

    /**
     * The parameters come in a different order from the fields above, so a subclass must pass each
     * view in exactly this order. Several neighbours share a type, such as pauseButton and
     * playButton, which are both Button, so a swap still compiles and only shows up at run time.
     */
    protected VideoPlayerControlsBinding(Object component, View root, int fieldCount, FrameLayout adContainer,
                                         AppCompatImageButton closeButton, Button pauseButton, Button playButton, FrameLayout container,
                                         LinearLayout controlsBar, LinearLayout topBar, TextView titleView,
                                         ProgressBar loadingIndicator, TimeView currentTime, ImageView logo, MediaRouteButton castButton,
                                         LinearLayout infoBar, ImageButton fullscreenButton, StateButton favoriteButton, FrameLayout overlay,
                                         FrameLayout seekContainer, ProgressBar bufferIndicator, ImageView posterImage,
                                         AppCompatImageView shareIcon, TimeView durationTime, LinearLayout bottomBar,
                                         TextView subtitleView, ImageView thumbnail, VideoSeekBar seekBar) {
        // fieldCount is the number of observed fields that the subclass watches, and it is passed
        // through unchanged.
        super(component, root, fieldCount);

        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.controlsBar = controlsBar;
        this.currentTime = currentTime;
        this.container = container;
        this.durationTime = durationTime;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.overlay = overlay;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fullscreenButton = fullscreenButton;
        this.infoBar = infoBar;
        this.logo = logo;
        this.titleView = titleView;
        this.favoriteButton = favoriteButton;
        this.loadingIndicator = loadingIndicator;
        this.bufferIndicator = bufferIndicator;
        this.posterImage = posterImage;
        this.castButton = castButton;
        this.shareIcon = shareIcon;
        this.subtitleView = subtitleView;
        this.thumbnail = thumbnail;
        this.seekContainer = seekContainer;
        this.seekBar = seekBar;
    }

    /**
     * Returns the last stored player state, which can be null.
     */
    public PlayerState getItem() {
        return item;
    }

    public abstract void setItem(@Nullable PlayerState item);

    /**
     * Returns the last value given to setLive.
     */
    public boolean isLive() {
        return live;
    }

    public abstract void setLive(boolean live);

    /**
     * Progress, title, controls visibility and mute can be set through this type but not read
     * back.
     */
    public abstract void setProgress(int progress);

    public abstract void setTitle(@Nullable String title);

    public abstract void setControlsVisible(boolean isVisible);

    public abstract void setMuted(boolean mute);
}
