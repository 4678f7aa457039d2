/*
 * Covers the new-student main screen and the version check of both main screens. startAsNewStudent
 * signs in from stored credentials through the welcome screen, waits until the app config's home
 * URL has been saved, and returns the new-student screen, which loads that URL in its web view.
 * Other tests drive the splash and login screens by hand, feed a photo to the web page's file
 * input, and check how the update dialog behaves for a forced, an optional and an unchanged
 * version.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.NewStuMainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.login.SplashActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The new-student home page, and the update dialog of both main screens. */
public class NewStudentHomeTest extends AppTestBase {

    /**
     * Served as new_student_home_url by the app config; the new-student screen must load exactly
     * this URL.
     */
    private static final String HOME_URL = "https://campus.example/newstu/home";

    /** A new student's start: the welcome screen signs in with the stored account and opens the new-student main screen. */
    private NewStuMainActivity startAsNewStudent() throws Exception {
        backend.replyData("User.login", user("1"));
        backend.replyData("Home.getAppConfig", Map.of("show_register", 0, "gray_mode", 0, "new_student_home_url", HOME_URL));
        // The stored account, phone and Base64-encoded password let the welcome screen sign in
        // without the login screen.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.USER_CODE_KEY, "20230001",
                Constants.LOGIN_INFO_KEY, "13800000000", Constants.PWD_KEY, Base64Demo.encode("secret")));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Both the config request and the welcome screen's start of the next activity must have
        // happened before the main screen is taken.
        waitFor(() -> !backend.calls("Home.getAppConfig").isEmpty() && shadowOf(welcome).peekNextStartedActivity() != null);
        // The saved URL under NEWSTU_HOMEURL is what the main screen loads, so the test waits
        // until it is stored.
        waitFor(() -> HOME_URL.equals(com.example.microcampus.config.GetData.get(app, Constants.NEWSTU_HOMEURL, "")));
        return next(welcome, NewStuMainActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewStudentsLoginShowsTheTwoTabsAndTheMeTabShowsTheirName() throws Exception {
        // The put below needs user() to return a mutable map holding a mutable user_info map; the
        // nickname is later looked for on the me tab.
        Map<String, Object> student = user("1");
        ((Map<String, Object>) student.get("user_info")).put("nickname", "小张");
        backend.replyData("User.loginTwoPhase", student);
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The splash screen hands over to the welcome screen, which with no stored sign-in goes on
        // to the login screen.
        WelcomeActivity welcome = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), WelcomeActivity.class);
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivityNewActivity login = next(welcome, LoginActivityNewActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("123456");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("secret");
        login.findViewById(R.id.tv_login_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        NewStuMainActivity main = next(login, NewStuMainActivity.class);
        // The tabs come once the theme's four icons have loaded from the backend.
        waitFor(() -> findText(main.getWindow().getDecorView(), "我的") != null);
        assertTrue(findText(main.findViewById(R.id.bottom_navigation), "首页") != null);
        tapText(main, "我的");
        waitFor(() -> findText(main.getWindow().getDecorView(), "小张") != null);
    }

    @Test
    public void theNewStudentHomeLoadsTheConfiguredPageAndItsFileInputGetsAPhoto() throws Exception {
        NewStuMainActivity main = startAsNewStudent();
        WebView page = main.findViewById(R.id.kyWebView);
        assertEquals(HOME_URL, shadowOf(page).getLastLoadedUrl());
        Uri[][] chosen = new Uri[1][];
        // The chosen URIs land in an array element because a lambda may not assign to a local
        // variable that is not effectively final.
        ValueCallback<Uri[]> input = uris -> chosen[0] = uris;
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, input, null);
        // Opening the file chooser shows a popup whose album option starts a chooser intent for a
        // result.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_dialog_photo_choose_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
        // The album's result with one content URI is handed back, and the page's callback receives
        // it as its first element.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo/5")));
        assertEquals(Uri.parse("content://media/photo/5"), chosen[0][0]);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndHidesTheTabs() throws Exception {
        // Version 99.0 with is_force 1 is a forced update.
        backend.replyData("Home.GetVersion", Map.of("version", "99.0", "is_force", "1", "url", "https://campus.example/app.apk",
                "content", "修复问题"));
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
        MainActivity main = HomeLinksTest.home();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://campus.example/app.apk", download.getDataString());
        // Starting the download leaves the forced dialog showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalUpdateCanBePutOffAndTheSameVersionAsksNothing() throws Exception {
        // Even with is_force 1, a reply of version 2.7.7 opens no dialog, so that version is not
        // treated as newer.
        backend.replyData("Home.GetVersion", Map.of("version", "2.7.7", "is_force", "1", "url", "https://campus.example/app.apk"));
        NewStuMainActivity main = startAsNewStudent();
        waitFor(() -> !backend.calls("Home.GetVersion").isEmpty());
        // About 400 ms of idling gives the version reply time to open a dialog before asserting
        // that none appeared.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
        backend.replyData("Home.GetVersion", Map.of("version", "99.0", "is_force", "0", "url", "https://campus.example/app.apk"));
        // A second screen, built after queuing 99.0 with is_force 0, asks for an optional update.
        NewStuMainActivity again = Robolectric.buildActivity(NewStuMainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the optional dialog, and the tabs stay visible.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
