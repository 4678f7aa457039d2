/*
 * Gives every subclass test a stored login and a few ways to move through the main screen. The
 * @Before method stores the login values through launchWith before each test, so each test's
 * MainActivity starts signed in. tab opens the main screen and waits for its data, while
 * scrollToEnd and loadMore move a RecyclerView and then advance the paused main looper so the
 * posted work runs.
 */
package com.example.microcampus.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

/** A signed-in start: the main screen opened over a stored login, as WelcomeActivity leaves it. */
public abstract class SignedInTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Marks the privacy policy as accepted, the first run as over, and a login as present with
        // token, user id 1001 and a nickname.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.NICKNAME_KEY, "小张"));
    }

    /** The main screen with the tab of this title shown, once the given text is on it. */
    protected MainActivity tab(String title, String waitForText) throws InterruptedException {
        // setup() runs the activity through create, start and resume, so its views exist before
        // any tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main, title);
        // The tab loads its data after the tap, so the wait on the given text proves the reply has
        // been shown.
        waitFor(() -> findText(main.getWindow().getDecorView(), waitForText) != null);
        return main;
    }

    /** Scrolls the list to its last row, as a person would to reach the rows below the screen's end. */
    protected static void scrollToEnd(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The list must already have an adapter. The last row's index is its item count minus one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Robolectric's main looper is paused, so the clock is advanced 100 ms to run the layout
        // and scroll work that was posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Drags the list up by a finger and lets go, so that it comes to rest at its end and asks for more rows. */
    protected static void loadMore(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            // Arguments are evaluated left to right, so each event's down time is the previous
            // step's time and its event time is 200 ms later. The finger goes from y 300 to y 100
            // over 600 ms and lifts there, dragging the content toward its end.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now += 200, step[0], 10, step[1], 0));
        }
        // One second of looper time lets the drag settle and any load it triggers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
