/*
 * Player listener that, once the YouTube player is ready, cues the stored video at second zero
 * without starting playback. The fragment argument is not kept, a null id leaves the player empty,
 * and any exception from cueing is swallowed.
 */
package navigation.help;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class CueVideoListener extends AbstractYouTubePlayerListener {
    public final String videoId;
    public CueVideoListener(HowToFragment howToFragment, String videoId){
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        if(this.videoId != null){
            try {
                youTubePlayer.cueVideo(this.videoId, (float)0.0);

            } catch(Exception ignored){
            }
        }
    }
}
