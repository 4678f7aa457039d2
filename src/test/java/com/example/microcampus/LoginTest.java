/*
 * Covers the login screen's paths: a form login with account, SMS code and password, the
 * new-student branch, a server error, an empty account stopped before any request, the SMS code
 * request, fingerprint login, and automatic login from stored credentials. openLogin relaunches
 * the app with the privacy policy accepted and the first start done, grants the phone-state
 * permission and builds LoginActivityNewActivity. In each test the backend reply is queued before
 * the action that sends the request. Password checks compare against MD5Utils.string2MD5 of the
 * plain password, whether it was typed or stored Base64-encoded.
 */
package com.example.microcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Signing in with account, SMS code and password, or automatically with the stored account. */
public class LoginTest extends AppTestBase {

    private LoginActivityNewActivity login;

    @Before
    public void openLogin() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
    }

    /**
     * Sets all three fields before the click, so the login reads this input and nothing left from
     * an earlier test.
     */
    private void fillIn(String account, String code, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.tv_login_login).performClick();
    }

    @Test
    public void accountCodeAndPasswordOpenTheMainScreen() throws Exception {
        backend.replyData("User.loginTwoPhase", user("0"));
        fillIn("13800000000", "123456", "secret");
        // peek leaves the intent queued, so next can take it and check which screen it starts.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        CampusBackend.Call call = backend.calls("User.loginTwoPhase").get(0);
        assertEquals("13800000000", call.params.get("account"));
        // The password is sent as its MD5, not as typed.
        assertEquals(MD5Utils.string2MD5("secret"), call.params.get("password"));
        assertEquals("123456", call.params.get("code"));
        // A successful login sets both the static session flag and the stored token and account.
        assertTrue(Constants.IS_LOGIN);
        assertEquals("token-1001", GetData.get(app, Constants.TOKEN_KEY, ""));
        assertEquals("13800000000", GetData.get(app, Constants.LOGIN_INFO_KEY, ""));
    }

    @Test
    public void aNewStudentGetsTheNewStudentMainScreen() throws Exception {
        // new_student "1" selects NewStuMainActivity instead of MainActivity.
        backend.replyData("User.loginTwoPhase", user("1"));
        fillIn("13800000000", "123456", "secret");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, NewStuMainActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        backend.replyError("User.loginTwoPhase", "400", "密码错误");
        fillIn("13800000000", "123456", "wrong");
        assertToast("密码错误");
        // No screen started: the server's error keeps the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyAccountIsStoppedByTheForm() {
        fillIn("", "123456", "secret");
        // The toast repeats the phone field's hint, and the backend received no request at all.
        assertToast(((EditText) login.findViewById(R.id.et_login_phone)).getHint().toString());
        assertTrue(backend.calls().isEmpty());
    }

    @Test
    public void theSmsCodeIsAskedForWithCheckType4() throws Exception {
        // An empty data reply is enough here; only the outgoing parameters are checked.
        backend.replyData("User.GetMobileVerifyCode", "");
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        login.findViewById(R.id.timebtn_login_code).performClick();
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        CampusBackend.Call call = backend.calls("User.GetMobileVerifyCode").get(0);
        assertEquals("13800000000", call.params.get("mobile"));
        assertEquals("4", call.params.get("check_type"));
    }

    @Test
    public void aRecognisedFingerprintSignsInWithTheStoredAccount() throws Exception {
        backend.replyData("User.login", user("0"));
        // The fingerprint shadow is set before the relaunch, with hardware present and one
        // enrolled fingerprint, so the login screen offers fingerprint sign-in as it opens.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // These are the stored fingerprint credentials: the account, and the Base64-encoded
        // password that User.login then receives as MD5.
        launchWith(Map.of(Constants.FINGERPRINT_ENABLED_KEY, true, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, "13800000000",
                Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Base64Demo.encode("secret")));
        LoginActivityNewActivity fingerLogin = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
        // The fingerprint prompt is already showing when the screen opens; authenticationSucceeds
        // then plays back the sensor's success.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fingerprints.authenticationSucceeds();
        waitFor(() -> shadowOf(fingerLogin).peekNextStartedActivity() != null);
        next(fingerLogin, MainActivity.class);
        CampusBackend.Call call = backend.calls("User.login").get(0);
        assertEquals("13800000000", call.params.get("account"));
        assertEquals(MD5Utils.string2MD5("secret"), call.params.get("password"));
    }

    @Test
    public void aStoredAccountSignsInAutomatically() throws Exception {
        // Automatic and fingerprint login both call User.login, while the form uses
        // User.loginTwoPhase.
        backend.replyData("User.login", user("0"));
        launchWith(Map.of(Constants.IS_LOGIN_KEY, true, Constants.USER_CODE_KEY, "20230001",
                Constants.LOGIN_INFO_KEY, "13800000000", Constants.PWD_KEY, Base64Demo.encode("secret")));
        // WelcomeActivity is built directly because the settings from openLogin already mark the
        // privacy policy accepted and the first start done.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        next(welcome, MainActivity.class);
        assertEquals(MD5Utils.string2MD5("secret"), backend.calls("User.login").get(0).params.get("password"));
    }

    @Test
    public void aFingerprintLoginThatFailsOrGetsNoUserStaysOnTheLoginScreen() throws Exception {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        launchWith(Map.of(Constants.FINGERPRINT_ENABLED_KEY, true, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, "13800000000",
                Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Base64Demo.encode("secret")));
        // A reply with login_type but no user_info must not lead on to any screen.
        backend.replyData("User.login", Map.of("login_type", 1));
        LoginActivityNewActivity noUser = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
        fingerprints.authenticationSucceeds();
        waitFor(() -> !backend.calls("User.login").isEmpty());
        // With no started screen to wait for, 20 idle runs spaced 20 ms apart give the reply about
        // 400 ms to be handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(noUser).getNextStartedActivity());
        // With the server out of reach the request fails.
        backend.close();
        // Both login screens are checked with the server closed. Each gets a freshly reset toast
        // list, so the assertion cannot match a toast left by the previous screen.
        for (Class<? extends Activity> screen : List.of(LoginActivityNewActivity.class, LoginActivity.class)) {
            Activity fingerLogin = Robolectric.buildActivity(screen).setup().get();
            ShadowToast.reset();
            fingerprints.authenticationSucceeds();
            assertToast(fingerLogin.getString(R.string.error_please_check_network));
            assertNull(shadowOf(fingerLogin).getNextStartedActivity());
        }
    }
}
