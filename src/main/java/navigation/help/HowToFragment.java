/*
 * Builds the help screen for one question from the fragment arguments. The question number is read
 * and clamped to 1..8, then wrapped in a Question. Its index, mapped through QuestionIndexMapper,
 * selects three things in three parallel switches: a video id, a heading string and a body string.
 * The video id goes to a CueVideoListener on the embedded player view, which is also registered on
 * this fragment's lifecycle. A new question needs a matching case in each switch.
 */
package navigation.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.draretec.pridatec.R;

import solver.QuestionIndexMapper;

public class HowToFragment extends Fragment {

    public View rootView;
    /**
     * Assigned in onCreateView only when arguments exist; otherwise whatever value is already held
     * is used by the switches below.
     */
    public Question question;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.navigation_how_to_use_template, container, false);


        Bundle args = getArguments();
        if(args != null) {
            // A missing key gives 1, and values such as 0 or 9 also end as question 1 through the
            // default case.
            int loadedQuestionNumber = args.getInt("question", 1);
            // Anything outside 2..8 falls back to the first question
            int questionNumber = 1;
            switch (loadedQuestionNumber){
                case 2:
                    questionNumber = 2;
                    break;
                case 3:
                    questionNumber = 3;
                    break;
                case 4:
                    questionNumber = 4;
                    break;
                case 5:
                    questionNumber = 5;
                    break;
                case 6:
                    questionNumber = 6;
                    break;
                case 7:
                    questionNumber = 7;
                    break;
                case 8:
                    questionNumber = 8;
                    break;
                default:
                    break;
            }
            this.question = new Question(questionNumber);
        }

        String videoId;

        // Index 7 yields a null id, so the listener cues nothing and the player stays empty; any
        // index outside 1..7 uses the default video.
        switch (QuestionIndexMapper.toIndex(this.question.index)){
            case 1:
                videoId = "mT6JQh1pCUc";
                break;

            case 2:
                videoId = "lBqqNeE7tAU";
                break;

            case 3:
                videoId = "D2c_2pWPU4Q";
                break;

            case 4:
                videoId = "UtGBPBJcmvM";
                break;

            case 5:
                videoId = "DOGZXvuO8xs";
                break;

            case 6:
                videoId = "FcwFZREkwa0";
                break;

            case 7:
                videoId = null;
                break;

            default:
                videoId = "QQ3IG2kV0gQ";


        }
        // If the player view is absent or registration throws, the exception is swallowed so
        // heading and content are still filled in.
        try {
            YouTubePlayerView youTubePlayerView = rootView.findViewById(R.id.youtube_player_view);
            // Registering the view as an observer makes the player follow this fragment's
            // lifecycle.
            getLifecycle().addObserver(youTubePlayerView);
            CueVideoListener cueVideoListener = new CueVideoListener(this, videoId);
            youTubePlayerView.addYouTubePlayerListener(cueVideoListener);
        }
        catch (Exception ignored){
        }

        TextView textView = rootView.findViewById(R.id.heading);

        int headingResource;
        // Headings run one ahead of the index: index 1 shows q2, index 7 shows q8, and any other
        // value shows q1.
        switch (QuestionIndexMapper.toIndex(this.question.index)){
            case 1:
                headingResource = R.string.q2;
                break;

            case 2:
                headingResource = R.string.q3;
                break;

            case 3:
                headingResource = R.string.q4;
                break;

            case 4:
                headingResource = R.string.q5;
                break;

            case 5:
                headingResource = R.string.q6;
                break;

            case 6:
                headingResource = R.string.q7;
                break;

            case 7:
                headingResource = R.string.q8;
                break;

            default:
                headingResource = R.string.q1;



        }

        textView.setText(headingResource);
        // The same variable is reused for the body text view.
        textView = rootView.findViewById(R.id.content);

        int contentResource;

        // Body text follows the same shift as the heading, e.g. index 3 shows content4 and an
        // unmatched index shows content1.
        switch (QuestionIndexMapper.toIndex(this.question.index)){
            case 1:
                contentResource = R.string.content2;
                break;

            case 2:
                contentResource = R.string.content3;
                break;

            case 3:
                contentResource = R.string.content4;
                break;

            case 4:
                contentResource = R.string.content5;
                break;

            case 5:
                contentResource = R.string.content6;
                break;

            case 6:
                contentResource = R.string.content7;
                break;

            case 7:
                contentResource = R.string.content8;
                break;

            default:
                contentResource = R.string.content1;



        }

        textView.setText(contentResource);
        return rootView;
    }

}
