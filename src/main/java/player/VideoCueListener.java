package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * DepositMoney's "how to play" player: once the player is ready the video is cued (loaded, not
 * started) from the beginning.
 */
public final class VideoCueListener extends AbstractYouTubePlayerListener {
    public final int kind;
    public final String videoId;

    public VideoCueListener(int kind, String videoId) {
        this.kind = kind;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // cueVideo loads the video without playing it. 0f makes playback start at second zero when
        // the user presses play.
        youTubePlayer.cueVideo(videoId, 0f);
    }
}
