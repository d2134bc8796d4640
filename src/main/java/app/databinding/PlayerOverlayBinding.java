/*
 * Declares the views of a player overlay and two bindable inputs. The views are two seek views,
 * the player, its controls, subtitles, a poster image, an overlay frame, a guideline and a nested
 * binding for the controls; the inputs are a fullscreen flag and a holder of clip detail. A
 * concrete subclass maps these views from its layout and implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SubtitleView;

import de.br.mediathek.video.player.seekview.SeekView;
import de.br.mediathek.widget.PlayerControls;
import de.br.mediathek.widget.video.PlayerView;

public abstract class PlayerOverlayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SeekView seekViewLeft;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final PlayerControls playerControls;
    @NonNull
    public final SeekView seekViewRight;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final SubtitleView subtitleView;
    @NonNull
    public final android.widget.FrameLayout overlayFrame;
    @NonNull
    public final de.br.mediathek.widget.UrlImageView posterView;
    /**
     * This is a binding of an included layout rather than a plain view, so its views are reached
     * through this object.
     */
    @NonNull
    public final StatsBinding controlsBinding;
    // variables
    @Bindable
    protected boolean mFullscreen;
    @Bindable
    protected app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail> mClipDetail;

    protected PlayerOverlayBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , SeekView seekViewLeft
            , PlayerView playerView
            , PlayerControls playerControls
            , SeekView seekViewRight
            , Guideline guideline
            , SubtitleView subtitleView
            , android.widget.FrameLayout overlayFrame
            , de.br.mediathek.widget.UrlImageView posterView
            , StatsBinding controlsBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.seekViewLeft = seekViewLeft;
        this.playerView = playerView;
        this.playerControls = playerControls;
        this.seekViewRight = seekViewRight;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.overlayFrame = overlayFrame;
        this.posterView = posterView;
        this.controlsBinding = controlsBinding;
    }

    public abstract void setFullscreen(boolean fullscreen);
    public abstract void setClipDetail(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail> clipDetail);
}
