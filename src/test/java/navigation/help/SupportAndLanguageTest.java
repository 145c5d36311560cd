/*
 * Checks the support screen and the language settings under Robolectric. The call and WhatsApp
 * buttons must start dial and view intents built from supportPhone. Each question must show its
 * HowToFragment in frameLayout with the question's heading, answer and, where there is one, a cued
 * video. Switching to Hindi must change the resources at once and still hold after freshStart.
 * openQuestion does not wait for the web view player to load. Instead it hands each
 * CueVideoListener a recording YouTubePlayer through onReady and returns the video IDs those
 * listeners cue.
 */
package navigation.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.storeShop;
import static support.TestSupport.waitUntil;

import android.content.Intent;
import android.widget.TextView;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.NavigationItems.LanguageSettingsActivity;
import com.draretec.pridatec.NavigationItems.Support.SupportActivity;
import com.draretec.pridatec.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SupportAndLanguageTest {

    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    private static SupportActivity support() {
        return Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    /** Opens a question's answer and reports the videos its player would cue once it is ready. */
    private static List<String> openQuestion(SupportActivity activity, int id, HowToFragment[] shown) throws Exception {
        activity.findViewById(id).performClick();
        // The fragment and its rootView appear after the click, so they are polled for. The
        // one-element array lets the lambda pass the found fragment back, since a lambda cannot
        // assign a local variable.
        waitUntil("the answer", () -> (shown[0] = (HowToFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)) != null
                && shown[0].rootView != null);
        YouTubePlayerView view = shown[0].rootView.findViewById(R.id.youtube_player_view);
        // The inner player is held in private fields, legacyTubePlayerView and then youTubePlayer,
        // so reflection is used to reach its listeners.
        WebViewYouTubePlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "legacyTubePlayerView"), "youTubePlayer");
        List<String> cued = new ArrayList<>();
        YouTubePlayer recorder = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(), new Class<?>[]{YouTubePlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("cueVideo")) {
                        cued.add((String) args[0]);
                    }
                    // Methods returning boolean get false, because a null returned for a primitive
                    // return type would throw when unboxed. The other calls the listeners make
                    // here are expected to accept null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // The listener list is copied before iterating, so the loop is unaffected if onReady adds
        // or removes listeners. Only CueVideoListener instances receive the recorder.
        for (YouTubePlayerListener listener : new ArrayList<>(player.getListeners())) {
            if (listener instanceof CueVideoListener) {
                listener.onReady(recorder);
            }
        }
        return cued;
    }

    private static String text(HowToFragment fragment, int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    @Test
    public void callDialsAndWhatsAppOpensItsLink() {
        SupportActivity activity = support();
        activity.findViewById(R.id.callButton).performClick();
        // getNextStartedActivity takes intents off the queue one by one, so the second call below
        // returns the WhatsApp intent.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.supportPhone, dial.getData().toString());
        activity.findViewById(R.id.WhatsAppButton).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=" + activity.supportPhone, view.getData().toString());
    }

    @Test
    public void eachQuestionShowsItsAnswerAndVideo() throws Exception {
        SupportActivity activity = support();
        HowToFragment[] shown = new HowToFragment[1];
        assertEquals(List.of("lBqqNeE7tAU"), openQuestion(activity, R.id.q3, shown));
        assertEquals(activity.getString(R.string.q3), text(shown[0], R.id.heading));
        assertEquals(activity.getString(R.string.content3), text(shown[0], R.id.content));

        // Back removes the answer, so the next question's fragment is looked up afresh. The same
        // array slot is reused.
        activity.onBackPressed();
        assertEquals(List.of("QQ3IG2kV0gQ"), openQuestion(activity, R.id.q1, shown));
        assertEquals(activity.getString(R.string.q1), text(shown[0], R.id.heading));

        activity.onBackPressed();
        // Question 8 cues no video, so the list comes back empty while its answer text is still
        // shown.
        assertTrue(openQuestion(activity, R.id.q8, shown).isEmpty());
        assertEquals(activity.getString(R.string.content8), text(shown[0], R.id.content));
    }

    @Test
    public void hindiSwitchesTheAppAndStaysAfterARestart() throws Exception {
        // A shop is stored because the test later opens the main screen, which needs one.
        storeShop("Corner Shop", 9876543210L);
        LanguageSettingsActivity settings = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        settings.findViewById(R.id.hindi).performClick();
        // Right after the tap, this activity's own resources must already resolve to the Hindi
        // text.
        assertEquals("भाषा सेटिंग", settings.getString(R.string.languageSettings));

        TestSupport.freshStart();
        MainActivity main = TestSupport.openMain();
        // After freshStart the main screen's toolbar text is still Hindi, so the choice was kept
        // in storage rather than only in memory.
        assertEquals("उपयोग कैसे करें", ((TextView) main.findViewById(R.id.howToUseToolbar)).getText().toString());
    }
}
