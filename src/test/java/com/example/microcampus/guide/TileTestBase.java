/*
 * Gives the tile-based tests a signed-in start and shared helpers. Before each test, the stored
 * flags mark the privacy policy accepted, the first run done and a user signed in. openTile then
 * stubs a home feed whose only tile is the given label, builds the main screen, taps that tile and
 * returns the screen it started. waitForText and confirmReminder serve the steps after that.
 */
package com.example.microcampus.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.R;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Starts signed in on the main screen, whose home feed shows one app tile, and opens that tile's screen. */
public abstract class TileTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        // These flags are stored before any screen is built, so the main screen finds them when it
        // starts.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    /** Taps the home tile of this label id and opens the screen it starts. */
    protected <T extends Activity> T openTile(String id, String name, Class<T> screen) throws Exception {
        // openTile sets the home replies anew on each call, so a test can open several tiles in
        // turn, each from a fresh main screen.
        backend.replyData("Home.getHomeList", Map.of("adLists", List.of(), "newsLists", List.of()));
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", id, "name", name, "use_type", 2, "is_select", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile is tapped only once its label is in the view tree, and a screen is taken only
        // once main has started one; a tile that starts nothing never satisfies this wait.
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null);
        tapText(main, name);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, screen);
    }

    /** Waits until the screen shows this text on a view that is shown. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, so text under a GONE or INVISIBLE parent
     * is never found. Matching is on the whole text, compared by characters so that styled text
     * matches too: "4.0" does not match "4.0/10.0".
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The loop condition checks the type before each child count, so a leaf view ends its part
        // of the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Confirms the app's reminder dialog showing last. */
    public static void confirmReminder() {
        // The latest dialog must be a reminder dialog with the confirm button; if no dialog has
        // been shown, the call fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_reminder_ensure).performClick();
        // Idling the main looper runs the work posted by the confirm click before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
