/*
 * Drives a PC login confirmation from start to finish: a signed-in launch, the home tab's scanner
 * reading a code, the confirm page opening, and a tap on its confirm button that reaches the
 * backend. The setup stores a confirm URL built from the backend's gateway URL, so the page's
 * request lands on CONFIRM_PATH, where each test scripts the reply code before scanning. One test
 * checks the access token taken from the scanned URL and the success toast. The other checks that
 * a 203 reply shows the expired-code message and leaves the page open.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.login.PCLoginActivity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Confirming a login on a PC page, from the home tab's scanner. */
public class PcLoginTest extends AppTestBase {

    /**
     * The path whose reply each test scripts and whose recorded calls it reads. The setup and both
     * tests must use this same value.
     */
    private static final String CONFIRM_PATH = "/oauth/base/loginConfirm";

    @Before
    public void signedIn() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
        // Swaps the gateway path inside the backend URL for CONFIRM_PATH plus "?", so the stored
        // URL already ends ready for query parameters, e.g. "<backend
        // host>/oauth/base/loginConfirm?".
        GetData.save(app, "PC_LOGIN_URL_KEY", backend.gatewayUrl().replace(com.example.microcampus.backend.CampusBackend.GATE_PATH, CONFIRM_PATH + "?"));
        // Granted before any scanner is opened, so the scan path runs with the camera permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The confirm page as the scanner opens it for a PC login code. */
    private PCLoginActivity scanPcCode(String code) {
        // The scanner is reached through the home screen's QR code button, the same route a user
        // takes.
        MainActivity main = HomeLinksTest.home();
        main.findViewById(R.id.ll_qrcode).performClick();
        QrCodeScanActivity scanner = next(main, QrCodeScanActivity.class);
        // Passes the decoded text straight to the success callback. The scanner must finish itself
        // and start PCLoginActivity, which is the page returned.
        scanner.onScanQRCodeSuccess(code);
        assertTrue(scanner.isFinishing());
        return next(scanner, PCLoginActivity.class);
    }

    @Test
    public void aScannedPcCodeIsConfirmedWithItsAccessToken() throws Exception {
        backend.reply(CONFIRM_PATH, "{\"code\":\"200\"}");
        PCLoginActivity confirm = scanPcCode("https://login.campus.example/qr?accessToken=AT-42&from=pc");
        tapText(confirm, "确认登录");
        waitFor(confirm::isFinishing);
        // The token is read out of the scanned URL's accessToken parameter:
        // "...?accessToken=AT-42&from=pc" yields "AT-42" even with a second parameter after it.
        assertEquals("AT-42", backend.calls(CONFIRM_PATH).get(0).params.get("accessToken"));
        assertToast(confirm.getString(R.string.login_success));
    }

    @Test
    public void anExpiredCodeKeepsThePageOpenWithItsMessage() throws Exception {
        backend.reply(CONFIRM_PATH, "{\"code\":\"203\"}");
        PCLoginActivity confirm = scanPcCode("https://login.campus.example/qr?accessToken=AT-43");
        tapText(confirm, "确认登录");
        assertToast(confirm.getString(R.string.code_has_expired_scan_again));
        // On this reply the page stays open, unlike the success case where the test waits for it
        // to finish.
        assertFalse(confirm.isFinishing());
    }
}
