/*
 * Walks through the app as a user first sees it and prints each screen's visible text, with the
 * backend's answers loaded from a data file. The first run starts SplashActivity with nothing
 * stored, accepts the privacy dialog, taps start and follows WelcomeActivity to the login screen.
 * The second run stores a login and relaunches, so the welcome screen signs in by itself and
 * reaches MainActivity, whose tabs are then tapped one by one. collect gathers text depth-first,
 * and waitForQuietBackend holds each tab until its requests stop.
 */
package com.example.microcampus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.login.SplashActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * The start command (README): runs the app from SplashActivity against the backend stand-in filled from
 * stubs/backend/start-data.json, and prints the visible text of each screen it reaches.
 */
public class AppTour extends AppTestBase {

    @Test
    public void tour() throws Exception {
        // The path is relative to the directory the test runs in; the data is loaded before any
        // screen opens, so even the first requests find it.
        try (InputStream data = new FileInputStream("stubs/backend/start-data.json")) {
            backend.load(data);
        }

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity (guide)", splash.getWindow().getDecorView());
        // With nothing stored, the splash screen shows the privacy dialog during setup, so it is
        // the latest dialog at this point.
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("Privacy policy dialog", privacy.getWindow().getDecorView());
        ((Button) privacy.findViewById(R.id.confirm)).performClick();
        splash.findViewById(R.id.start_Button).performClick();
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        print("WelcomeActivity", welcome.getWindow().getDecorView());
        // WelcomeActivity moves on by itself once its requests finish, so the test waits until a
        // start is queued and only then lets next consume it.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivityNewActivity login = next(welcome, LoginActivityNewActivity.class);
        print("LoginActivityNewActivity", login.getWindow().getDecorView());

        System.out.println("\n#### Second start, with a stored login");
        // The password is stored Base64-encoded, the form in which the app reads it back.
        launchWith(Map.of(Constants.IS_LOGIN_KEY, true, Constants.USER_CODE_KEY, "20230001",
                Constants.LOGIN_INFO_KEY, "13800000000", Constants.PWD_KEY, Base64Demo.encode("secret")));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WelcomeActivity welcomeAgain = next(again, WelcomeActivity.class);
        waitFor(() -> shadowOf(welcomeAgain).peekNextStartedActivity() != null);
        MainActivity main = next(welcomeAgain, MainActivity.class);
        // The home tab is printed only once the news title from the data file appears, so the
        // output shows the loaded feed.
        waitFor(() -> findText(main.getWindow().getDecorView(), "开学典礼通知") != null);
        print("MainActivity: home tab", main.getWindow().getDecorView());
        for (String tab : new String[]{"日历", "消息", "积分", "我的"}) {
            tapText(main, tab);
            waitForQuietBackend();
            print("MainActivity: " + tab + " tab", main.getWindow().getDecorView());
        }
    }

    /** Runs the main looper until the backend has had no new request for half a second, so the tab shows its answers. */
    private void waitForQuietBackend() throws InterruptedException {
        // One-element arrays let the lambda keep its counters between calls. seen starts at -1, so
        // the first check always counts as a change and sets since. For example, if the count
        // stays at 4 from 1000 ms on, the wait ends at the first check after 1500 ms.
        int[] seen = {-1};
        long[] since = {0};
        waitFor(() -> {
            int now = backend.calls().size();
            if (now != seen[0]) {
                seen[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    private static void print(String screen, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("\n=== " + screen + " ===" + (text.length() > 0 ? text : "\n  (pictures only, no text)"));
    }

    private static void collect(View view, StringBuilder text) {
        // A view laid out with no room shows nothing (a button's word goes to nothing while its button is gone).
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(shown);
            } else if (hint != null && hint.length() > 0) {
                text.append("\n  [").append(hint).append("]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
