/*
 * Gives the community tests a signed-in app and helpers to reach and drive their screens. Before
 * each test the stored login state is set. fromHomeTile then queues a home-label reply, builds the
 * main screen and follows the tap to the screen it starts. The static helpers find views by
 * contained text, tap adapter rows, scroll lists and fetch views by id, idling the main looper
 * where a tap or scroll posts work.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** A signed-in start on the main screen, from whose home feed the community screens are opened. */
abstract class CommunityTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        // Privacy accepted, first run done and a logged-in user with token, id and display name
        // are stored before each test, so every screen starts as that user.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.NAME_KEY, "张三"));
    }

    /** Opens the main screen, taps the home tile of this label, and opens the screen it starts. */
    protected <T extends Activity> T fromHomeTile(String labelId, String name, Class<T> screen) throws Exception {
        // The label reply is queued before the main screen is built, so its first load lists just
        // this one tile with the given id and name.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", labelId, "name", name, "use_type", 2, "is_select", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null);
        tapText(main, name);
        return next(main, screen);
    }

    /** Waits until the screen shows this text somewhere (inside a longer text too). */
    protected static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> containing(activity.getWindow().getDecorView(), text) != null);
    }

    /** The first view whose text contains this text, or null. */
    protected static TextView containing(View root, String text) {
        // The search is depth-first and checks a view before its children. With "面", the first
        // TextView in child order whose text holds it anywhere wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the cell of a grid or list (an AdapterView) that shows this text. */
    protected static void tapCell(Activity activity, String text) {
        View cell = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, cell);
        // getPositionForView needs the row that is a direct child of the AdapterView, so the loop
        // climbs from the matching text up to that row; the text must therefore sit inside an
        // AdapterView.
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) cell.getParent();
        int position = list.getPositionForView(cell);
        list.performItemClick(cell, position, list.getItemIdAtPosition(position));
        // Idling the main looper runs the work the item click posted, such as starting the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls this list to its last row, as a finger would. */
    protected static void scrollToEnd(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) byId(activity, listId);
        // The adapter must be set. The target is its last index, so with 20 rows the list scrolls
        // to position 19.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserting here makes a missing id fail at the lookup instead of as a NullPointerException at
     * a later cast or click.
     */
    protected static View byId(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
