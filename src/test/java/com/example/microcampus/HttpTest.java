/*
 * Checks request signing and the session headers over a real login against the local backend, and
 * checks that a closed server makes the app show its check-the-network message. openLogin runs
 * after AppTestBase.startBackend: it marks the privacy policy accepted and the first start done,
 * grants the phone-state permission and fills in the form, so each test only presses login.
 */
package com.example.microcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The HTTP layer the jobs rest on: signed requests, the session token, and failures of the network. */
public class HttpTest extends AppTestBase {

    private LoginActivityNewActivity login;

    @Before
    public void openLogin() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false));
        // Granted before the activity is built, so the screen finds the permission already in
        // place when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("123456");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("secret");
    }

    @Test
    public void requestsAreSignedAndCarryTheSessionTokenAfterLogin() throws Exception {
        backend.replyData("User.loginTwoPhase", user("0"));
        login.findViewById(R.id.tv_login_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        CampusBackend.Call call = backend.calls("User.loginTwoPhase").get(0);
        // The expected sign is rebuilt from the parameters other than sign, sorted by name, with
        // their values appended after SC and passed through MD5Utils.encode. For example, {b=2,
        // a=1} gives SC12.
        List<String> keys = new ArrayList<>(call.params.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder signed = new StringBuilder("SC");
        for (String key : keys) {
            signed.append(call.params.get(key));
        }
        assertEquals(MD5Utils.encode(signed.toString()), call.params.get("sign"));

        next(login, MainActivity.class);
        // The first Home.GetVersion call after login shows which headers the session adds to later
        // requests.
        waitFor(() -> !backend.calls("Home.GetVersion").isEmpty());
        CampusBackend.Call after = backend.calls("Home.GetVersion").get(0);
        assertEquals("token-1001", after.headers.get("XTOKEN"));
        assertTrue(after.headers.get("Cookie").contains("token=token-1001"));
    }

    @Test
    public void anUnreachableServerAsksTheUserToCheckTheNetwork() throws Exception {
        // Closing the backend before the click leaves nothing listening, so the login request
        // fails.
        backend.close();
        login.findViewById(R.id.tv_login_login).performClick();
        String message = app.getString(R.string.error_please_check_network);
        assertToast(message);
    }
}
