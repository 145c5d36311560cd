package navigation.help;

import d5.e_2;

public class CueVideoListener extends e5.a_2 {
    public final String videoId;
    public CueVideoListener(HowToFragment howToFragment, String videoId){
        this.videoId = videoId;
    }

    @Override
    public void o(e_2 youTubePlayer) {
        // A null id leaves the player untouched; failures of the call are ignored.
        if(this.videoId != null){
            try {
                youTubePlayer.d(this.videoId, (float)0.0);

            } catch(Exception ignored){
            }
        }
    }
}
