/*
 * Exercises the settings screen, reached from the Me tab after a signed-in launch that also stores
 * a password. It covers password change, notice switches, feedback, account cancel, logout, plain
 * link rows, the about page and the gesture lock. settings() walks from home to the Me tab's last
 * row, and row() adds one tap on top to reach a sub-page. Each test scripts its backend replies
 * before walking, so requests the pages make on open are answered. assertSessionEndedAndLoginShown
 * is the shared check for every path that ends the session, and draw() turns dot indices into
 * touches on a 3 x 3 lock view.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.ui.activity.im.ImNoticeActivity;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.setting.AboutUsActivity;
import com.example.microcampus.ui.activity.setting.AgreementActivity;
import com.example.microcampus.ui.activity.setting.GestureSettingActivity;
import com.example.microcampus.ui.activity.setting.GestureUnlockActivity;
import com.example.microcampus.ui.activity.setting.IntroduceActivity;
import com.example.microcampus.ui.activity.setting.ModifyPasswordActivity;
import com.example.microcampus.ui.activity.setting.NoticeActivity;
import com.example.microcampus.ui.activity.setting.OpinionActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;
import com.example.microcampus.ui.activity.setting.UserCancelActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/** The settings screen, opened from the Me tab, and each of its rows. */
public class SettingsTest extends AppTestBase {

    @Before
    public void signedIn() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.PWD_KEY, "c2VjcmV0MQ=="));
    }

    /** The settings screen as the Me tab's settings row (after the extra menu rows) opens it. */
    private SettingActivity settings() throws InterruptedException {
        // An empty list of extra menu rows keeps the Me tab to its fixed rows.
        backend.replyData("User.getMyExtraMenu", List.of());
        MainActivity main = HomeLinksTest.home();
        waitFor(() -> findText(main.getWindow().getDecorView(), "我的") != null);
        tapText(main, "我的");
        // The settings row closes the Me tab's list, below the profile header.
        RecyclerView rows = main.findViewById(R.id.xRecyclerView_my);
        // Waits until the adapter holds more than two items, meaning rows have arrived beyond the
        // header, before treating the last position as the settings row.
        waitFor(() -> rows.getAdapter().getItemCount() > 2);
        // Scrolling binds the last row to a view, so its text is laid out and can be found by the
        // wait and tap below.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(main.getWindow().getDecorView(), main.getString(R.string.setting)) != null);
        tapText(main, main.getString(R.string.setting));
        return next(main, SettingActivity.class);
    }

    /** The page a row of the settings screen opens. */
    private <T extends Activity> T row(int text, Class<T> page) throws InterruptedException {
        SettingActivity settings = settings();
        tapText(settings, settings.getString(text));
        return next(settings, page);
    }

    /**
     * Checks each place the login state lives: the static flag, the stored flag, the token and the
     * password. The defaults (true and "x") make a missing key fail instead of passing as already
     * cleared.
     */
    private static void assertSessionEndedAndLoginShown(Activity from) {
        assertFalse(Constants.IS_LOGIN);
        assertFalse((Boolean) GetData.get(from, Constants.IS_LOGIN_KEY, true));
        assertEquals("", GetData.get(from, Constants.TOKEN_KEY, "x"));
        assertEquals("", GetData.get(from, Constants.PWD_KEY, "x"));
        next(from, LoginActivityNewActivity.class);
    }

    /**
     * Fills the original password, the new one and its repeat, then submits. The form's checks run
     * on submit, so each call ends in either a toast or a request.
     */
    private static void fillPasswords(Activity form, String original, String once, String twice) {
        ((EditText) form.findViewById(R.id.et_modify_password_original)).setText(original);
        ((EditText) form.findViewById(R.id.et_modify_password_new_once)).setText(once);
        ((EditText) form.findViewById(R.id.et_modify_password_new_twice)).setText(twice);
        tapText(form, form.getString(R.string.setting_modify_submit));
    }

    @Test
    public void changingThePasswordSendsItHashedAndEndsTheSession() throws Exception {
        backend.replyData("User.ChangeUserInfoPassword", "");
        ModifyPasswordActivity form = row(R.string.setting_modify, ModifyPasswordActivity.class);
        fillPasswords(form, "secret1", "secret22", "secret22");
        // The session ends only after the reply is handled, so the test waits on the static flag
        // before reading the call.
        waitFor(() -> !Constants.IS_LOGIN);
        CampusBackend.Call call = backend.calls("User.ChangeUserInfoPassword").get(0);
        // All three fields go out as MD5 hashes of the typed text, matched against MD5Utils as the
        // app uses it. The repeat field is sent as well as the new password.
        assertEquals(MD5Utils.string2MD5("secret1"), call.params.get("oldPassword"));
        assertEquals(MD5Utils.string2MD5("secret22"), call.params.get("password"));
        assertEquals(MD5Utils.string2MD5("secret22"), call.params.get("secPassword"));
        assertSessionEndedAndLoginShown(form);
    }

    @Test
    public void thePasswordFormStopsBadInputAndShowsTheServersRefusal() throws Exception {
        // Built directly rather than through settings(), because only the form's own checks and
        // one scripted refusal are under test.
        ModifyPasswordActivity form = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // An original password of "12345" is stopped with toast_1 before any request is made.
        fillPasswords(form, "12345", "secret22", "secret22");
        assertToast(form.getString(R.string.setting_modify_toast_1));
        // New entries that differ ("secret22" against "secret23") are stopped with toast_4.
        fillPasswords(form, "secret1", "secret22", "secret23");
        assertToast(form.getString(R.string.setting_modify_toast_4));
        // Neither refusal reached the backend: no call at all is recorded.
        assertTrue(backend.calls().isEmpty());
        // A 400 error carrying a message is scripted. The form shows that message as it stands,
        // and the session stays signed in.
        backend.replyError("User.ChangeUserInfoPassword", "400", "原密码错误");
        fillPasswords(form, "secret1", "secret22", "secret22");
        assertToast("原密码错误");
        assertTrue(Constants.IS_LOGIN);
    }

    @Test
    public void theNoticeSwitchesShowTheStoredChoiceAndSaveAChange() throws Exception {
        // The stored settings seed the switches: msg_sign "1" turns sign on and msg_money "0"
        // leaves gold off.
        backend.replyData("User.getSettings", Map.of("msg_sign", "1", "msg_money", "0"));
        backend.replyData("User.setSettings", "");
        NoticeActivity notice = row(R.string.setting_notice_title, NoticeActivity.class);
        Switch sign = notice.findViewById(R.id.sw_setting_notice_sign);
        Switch gold = notice.findViewById(R.id.sw_setting_notice_gold);
        waitFor(sign::isChecked);
        assertFalse(gold.isChecked());
        // Turning gold on sends both keys: msg_money becomes "1" and msg_sign keeps its "1". The
        // save carries the whole state, not only the switch that changed.
        gold.performClick();
        waitFor(() -> !backend.calls("User.setSettings").isEmpty());
        CampusBackend.Call call = backend.calls("User.setSettings").get(0);
        assertEquals("1", call.params.get("msg_money"));
        assertEquals("1", call.params.get("msg_sign"));
    }

    @Test
    public void feedbackNeedsTextAndSendsTheChosenType() throws Exception {
        backend.replyData("User.SendFeedback", "");
        OpinionActivity opinion = row(R.string.setting_opinion, OpinionActivity.class);
        // Submitting with empty text is stopped with the content notice toast.
        tapText(opinion, "提交");
        assertToast(opinion.getString(R.string.setting_opinion_content_notice));
        // Picking "类型3" is what makes feedback_type "3" in the request below.
        tapText(opinion, "类型3");
        ((EditText) opinion.findViewById(R.id.et_opinion_content)).setText("课表页面加载慢");
        tapText(opinion, "提交");
        waitFor(opinion::isFinishing);
        CampusBackend.Call call = backend.calls("User.SendFeedback").get(0);
        assertEquals("3", call.params.get("feedback_type"));
        assertEquals("课表页面加载慢", call.params.get("content"));
    }

    @Test
    public void cancellingTheAccountEndsTheSession() throws Exception {
        backend.replyData("User.cancel", "");
        UserCancelActivity cancel = row(R.string.setting_cancel, UserCancelActivity.class);
        cancel.findViewById(R.id.tv_cancel_submit).performClick();
        waitFor(() -> !Constants.IS_LOGIN);
        // Cancelling also clears the stored user id, which is checked with a non-empty default so
        // that a missing key fails.
        assertEquals("", GetData.get(cancel, Constants.USER_ID_KEY, "x"));
        assertSessionEndedAndLoginShown(cancel);
    }

    @Test
    public void loggingOutAsksFirstThenEndsTheSession() throws Exception {
        SettingActivity settings = settings();
        tapText(settings, settings.getString(R.string.setting_logout));
        // Logout asks for confirmation first; the ensure button in the latest dialog answers it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_revoke_ensure).performClick();
        assertSessionEndedAndLoginShown(settings);
    }

    @Test
    public void theOtherRowsOpenTheirPages() throws Exception {
        SettingActivity settings = settings();
        // Rows whose only job is to open a page. Each tap is made on the same settings screen, and
        // next() must find the matching page each time.
        Map<Integer, Class<? extends Activity>> rows = Map.of(R.string.setting_im_notice_title, ImNoticeActivity.class,
                R.string.setting_introduce, IntroduceActivity.class, R.string.setting_agreement, AgreementActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> row : rows.entrySet()) {
            tapText(settings, settings.getString(row.getKey()));
            next(settings, row.getValue());
        }
    }

    @Test
    public void theAboutPageShowsTheAppsNameAndVersion() throws Exception {
        AboutUsActivity about = row(R.string.setting_about, AboutUsActivity.class);
        assertTrue(findText(about.getWindow().getDecorView(), "微校园") != null);
        // The version is checked as shown text, so it has to match the version string the page
        // displays.
        assertTrue(findText(about.getWindow().getDecorView(), "版本 2.7.7") != null);
    }

    /** Draws a gesture through the given dots (0 top left, 8 bottom right) of a 3 x 3 lock view. */
    private static void draw(View lock, int... dots) {
        // Cells are square and sized by the shorter side, and the grid is centred. On a 300 x 400
        // view, each cell is 100 and rows start (400 - 300) / 2 = 50 down.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The dot index gives the column as index % 3 and the row as index / 3, and the point
            // is the centre of that cell. Dot 5 on a 300 x 300 view is column 2, row 1, so x = 2.5
            // * 100 = 250 and y = 1.5 * 100 = 150.
            float x = (dots[i] % 3 + 0.5f) * cell + (lock.getWidth() - cell * 3) / 2;
            float y = (dots[i] / 3 + 0.5f) * cell + (lock.getHeight() - cell * 3) / 2;
            // The first point is sent as DOWN and the rest as MOVE, all with one timestamp. An UP
            // at the last point ends the gesture.
            lock.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void aGestureIsSetByDrawingItTwiceAndChangingItAsksForTheOldOne() throws Exception {
        SettingActivity settings = settings();
        tapText(settings, settings.getString(R.string.setting_gesture));
        GestureSettingActivity set = next(settings, GestureSettingActivity.class);
        View lock = set.findViewById(R.id.l_gesture_view);
        // Three dots are fewer than the minimum of 4 shown in the too-short message.
        draw(lock, 0, 1, 2);
        assertTrue(findText(set.getWindow().getDecorView(), set.getString(R.string.gesture_too_short, 4)) != null);
        // A five-dot drawing followed by one that differs (ending on 7 instead of 8) is rejected
        // as not the same. Two matching drawings then save the gesture.
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 0, 1, 2, 5, 7);
        assertTrue(findText(set.getWindow().getDecorView(), set.getString(R.string.gesture_not_same)) != null);
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(set.isFinishing());
        // The gesture is stored as the dot indices in order: 0, 1, 2, 5, 8 gives "01258".
        assertEquals("01258", GetData.get(set, GestureSettingActivity.GESTURE_PASSWORD_KEY, ""));

        // Now that a gesture is stored, the same row opens the unlock page first instead of the
        // setting page.
        tapText(settings, settings.getString(R.string.setting_gesture));
        GestureUnlockActivity unlock = next(settings, GestureUnlockActivity.class);
        View old = unlock.findViewById(R.id.l_lock_view);
        draw(old, 6, 7, 8, 5);
        // A wrong four-dot gesture shows the wrong-gesture text formatted with 4.
        assertTrue(findText(unlock.getWindow().getDecorView(), unlock.getString(R.string.gesture_wrong, 4)) != null);
        draw(old, 0, 1, 2, 5, 8);
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        // Robolectric does not deliver results between activities, so the unlock result is handed
        // back to settings here. Settings then opens the setting page.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        next(settings, GestureSettingActivity.class);
    }
}
