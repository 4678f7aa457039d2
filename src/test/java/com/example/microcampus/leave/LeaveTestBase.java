/*
 * Shared base for the leave-area tests. Before each test it stores a signed-in student session,
 * user 1001. It reaches a feature by serving the home screen one tile and tapping it. Its helpers
 * tap views and run the main looper until idle, so posted work finishes before the next step. They
 * read the last popup, turn a picker wheel one row, and answer the hierarchy people picker with a
 * JSON result.
 */
package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A signed-in user who opens the leave, leaving-school, declaration and school-pass screens from a tile of the home screen. */
public abstract class LeaveTestBase extends AppTestBase {

    /**
     * Runs before every test; tests that need a teacher call `launchWith` again with their own
     * user id and identity.
     */
    @Before
    public void signedIn() {
        launchWith(settings(0));
    }

    /** The stored session of user 1001 with the given identity (0 student, 1 teacher). */
    protected static Map<String, Object> settings(int identity) {
        // Privacy accepted, first run done, logged in, with a token and user 1001, so the app
        // skips its start screens.
        Map<String, Object> settings = new HashMap<>();
        settings.put(Constants.PRIVACY_POLICY_OK_KEY, true);
        settings.put(Constants.THE_FIRST_KEY, false);
        settings.put(Constants.IS_LOGIN_KEY, true);
        settings.put(Constants.TOKEN_KEY, "token-1001");
        settings.put(Constants.USER_ID_KEY, "1001");
        settings.put(Constants.IDENTITY_KEY, identity);
        return settings;
    }

    /** Starts the main screen with one home tile and taps it. */
    protected MainActivity tapTile(String id, String name) throws Exception {
        // The only tile served is the one asked for, with `is_select` 1 and `use_type` 2, so it is
        // the text the test waits for and taps.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", id, "name", name, "use_type", 2, "is_select", 1))));
        backend.replyData("Home.getHomeList", Map.of("adLists", List.of(), "newsLists", List.of()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fills its tiles from the reply, so the tap waits until the tile's name
        // is shown.
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null);
        tapText(main, name);
        return main;
    }

    /** Opens the screen behind a home tile (some tiles ask the backend first). */
    protected <T extends Activity> T fromTile(String id, String name, Class<T> screen) throws Exception {
        MainActivity main = tapTile(id, name);
        // Some tiles ask the backend before starting their screen, so this waits for any started
        // activity before building it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, screen);
    }

    /** Waits until the screen shows this text. */
    protected static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /** The view of the page of this class in a tabbed screen. */
    protected static View page(androidx.fragment.app.FragmentActivity screen, Class<?> page) {
        // Returns the view of the first matching fragment; a fragment whose view is not yet
        // created gives null.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test when the screen holds no page of that class.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps a field (one that shows a hint, not a text, until it is filled). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as showing a popup, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last, its content laid out. */
    protected static View popup() {
        // The popup is read from the application's shadow, so it is found whichever activity
        // showed it.
        PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        return window.getContentView();
    }

    /** Taps a wheel one row below its middle, as a person picks the next item. */
    protected static void tapBelowMiddle(View wheel) throws InterruptedException {
        float x = wheel.getWidth() / 2f;
        // The touch lands at 70% of the wheel's height; for a wheel 500 px tall, y = 250 + 100 =
        // 350.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        // A down and an up event at the same point, 10 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper clock by one second so the wheel's delayed work settles before
        // the popup is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks people in the hierarchy picker that the "添加" tile of a people grid opens. */
    protected static void pickPeople(Activity screen, int gridId, String json) {
        RecyclerView grid = screen.findViewById(gridId);
        // The "添加" tile is looked up inside the given grid only, because a screen can hold several
        // people grids.
        tapText(screen, grid, "添加");
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Fails unless the tile opened the hierarchy picker.
        assertEquals(HierarchyCheckActivity.class.getName(), picker.getComponent().getClassName());
        // Answers the picker with result code 201 and the JSON under `json_string`, which the
        // screen reads into its grid.
        shadowOf(screen).receiveResult(picker, 201, new Intent().putExtra("json_string", json));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
