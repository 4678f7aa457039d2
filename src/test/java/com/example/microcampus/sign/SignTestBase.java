/*
 * Shared setup for the sign tests. Every test starts signed in from stored preferences. Helpers
 * open the main screen either on a served home tile or on the calendar tab, switch the user to a
 * teacher whose device has a location, and look for exact text among visible views. shows() and
 * shown() walk the window's view tree depth first, and the tests poll them through waitFor.
 */
package com.example.microcampus.sign;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A signed-in start, and the main screen with one home tile (a label as Home.getSlideAd serves it). */
public abstract class SignTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        // Requests send the user code 20230001 as server, and the user id 1001 matches the sign-in
        // records the tests build.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.USER_CODE_KEY, "20230001"));
    }

    /** Opens the main screen and taps the home tile of this label id and name. */
    protected MainActivity tapHomeTile(String id, String name) throws Exception {
        // Served before the main screen is built, so the home request finds exactly one tile with
        // this id and name.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", id, "name", name, "use_type", 2, "is_select", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile appears only after the reply is handled, so it is polled for before the tap.
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null);
        tapText(main, name);
        return main;
    }

    /** Signs in as a teacher whose device may locate itself and stands at this "lat,lng,address". */
    protected void teacherAt(String location) {
        // Identity 1 is saved first, and initShp is called after the save.
        GetData.save(app, Constants.IDENTITY_KEY, 1);
        GetData.initShp(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The position is written with commit, which is synchronous, so it is stored before any
        // screen opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LocationClient.SETTING_KEY, location).commit();
        // An empty list for today, so the sign list opens with no records.
        backend.replyData("SignIn.GetSignInData", Map.of("today", Map.of("signInRecord", List.of())));
    }

    /** Opens the main screen and its calendar tab. */
    protected MainActivity openCalendarTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "日历") != null);
        tapText(main, "日历");
        return main;
    }

    /** Whether a view on screen shows exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text) != null;
    }

    /** The view on screen showing exactly this text, or null. */
    protected static View shown(View root, String text) {
        // An invisible or gone view hides its whole subtree, so nothing beneath it counts as
        // shown.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so a view showing longer text that contains
        // this string is not a match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, and the first match found is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
