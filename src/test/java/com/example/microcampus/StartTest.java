/*
 * Follows the first start from SplashActivity through the privacy dialog and WelcomeActivity to
 * the login screen, and checks how the welcome screen gets its API host from the gateway. The
 * first test queues theme, app config and boot ad replies, accepts the policy, taps start, and
 * then checks what the welcome step stored from those replies. The other tests cover declining the
 * policy, a gateway answering with an http address, and a gateway that never answers.
 */
package com.example.microcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.login.SplashActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;
import com.example.microcampus.utils.HostUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The first start (guide, privacy policy, gateway, theme, config, boot ad) up to the login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartGoesFromGuideAndPrivacyPolicyToLogin() throws Exception {
        Map<String, Object> theme = new HashMap<>();
        theme.put("home_text", "校园");
        // replyData returns the backend, so the three replies chain; all are queued before any
        // screen opens, so each request finds its reply.
        backend.replyData("Home.getCurrentTheme", theme)
                .replyData("Home.getAppConfig", new HashMap<>(Map.of("show_register", "1")))
                .replyData("Home.GetBootAd", new HashMap<>(Map.of("ad_info", new HashMap<>(Map.of("id", "7")))));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        ((Button) privacy.findViewById(R.id.confirm)).performClick();
        assertTrue((Boolean) GetData.get(app, Constants.PRIVACY_POLICY_OK_KEY, false));
        splash.findViewById(R.id.start_Button).performClick();
        // Tapping start clears the stored first-start flag.
        assertFalse((Boolean) GetData.get(app, Constants.THE_FIRST_KEY, true));

        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        next(welcome, LoginActivityNewActivity.class);
        // Exactly one gateway call: the lookup succeeded the first time, with no retries.
        assertEquals(1, backend.calls(CampusBackend.GATE_PATH).size());
        assertEquals("校园", GetData.get(app, Constants.APP_THEME_HOME_TEXT_KEY, ""));
        // show_register "1" ends up stored as the number 1 under REGIST_SHOW.
        assertEquals(1, GetData.get(app, Constants.REGIST_SHOW, 0));
    }

    @Test
    public void decliningThePrivacyPolicyClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        // Declining starts the home screen and leaves the policy flag false.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(Constants.PRIVACY_POLICY_OK);
    }

    @Test
    public void aGatewayAnsweringHttpIsUsedOverHttps() throws Exception {
        String plain = backend.apiHost().replace("https://", "http://");
        // The gateway answers with the same host in http form; the assertion below expects
        // HostUtil to keep the https address.
        backend.replyData(CampusBackend.GATE_PATH, Map.of("gate", plain));
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The boot ad request is used as the point by which the host has been chosen.
        waitFor(() -> !backend.calls("Home.GetBootAd").isEmpty());
        assertEquals(backend.apiHost(), HostUtil.getHost());
    }

    @Test
    public void gatewayIsTriedThreeTimesThenTheWelcomeScreenStays() throws Exception {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                "GATE_URL_KEY", backend.apiHost().replace("?service=", "missing")));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertToast(app.getString(R.string.wait_dialog_fail));
        // Three calls in all: the gateway is tried three times, and nothing else is requested
        // after it fails.
        assertEquals(3, backend.calls().size());
        // No screen follows the failure toast, so the welcome screen stays.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }
}
