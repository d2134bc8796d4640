// Stand-in for ExoPlayer's extension-mediasession MediaSessionConnector, which is not served at the
// ExoPlayer version the build uses (2.14.2). It has the members app/player/VideoPlayerFragment calls
// and hands the session's skip commands to the queue navigator, as the real connector does.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    public interface QueueNavigator {
        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, @Nullable Bundle extras, @Nullable ResultReceiver cb);

        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(@Nullable Player player);

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }

    public final MediaSessionCompat mediaSession;
    private final ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    @Nullable
    private Player player;
    @Nullable
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        // Only the two skip commands are routed, and no check against
        // getSupportedQueueNavigatorActions comes first; the real connector also handles play,
        // pause, seek and the other queue commands.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onSkipToNext() {
                if (player != null && queueNavigator != null) {
                    queueNavigator.onSkipToNext(player, controlDispatcher);
                }
            }

            @Override
            public void onSkipToPrevious() {
                if (player != null && queueNavigator != null) {
                    queueNavigator.onSkipToPrevious(player, controlDispatcher);
                }
            }
        });
    }

    /**
     * Nothing is registered on the player, so the navigator's onTimelineChanged and
     * onCurrentWindowIndexChanged are never called here, unlike with the real connector.
     */
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
    }
}
