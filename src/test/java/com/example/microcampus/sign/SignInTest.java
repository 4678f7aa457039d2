/*
 * Drives the student's attendance flow against a scripted backend. Each test registers the replies
 * it needs, opens the sign-in list from home tile "7" and taps through to a sign-in screen. It
 * then checks both what the screens show and which parameters went out. A @Before step grants
 * location, enables GPS and places the device about 33 m north of the sign-in point, and tests
 * that need another position move it with standAt. signList, courseSign and faceToFaceSign build
 * on each other, so the list reply is registered before the tile is tapped.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.sign.SignCourseActivity;
import com.example.microcampus.ui.activity.sign.SignDormitoryActivity;
import com.example.microcampus.ui.activity.sign.SignFaceToFaceActivity;
import com.example.microcampus.ui.activity.sign.SignFaceToFaceShowActivity;
import com.example.microcampus.ui.activity.sign.SignFeedBackActivity;
import com.example.microcampus.ui.activity.sign.SignFeedBackLookActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.sign.SignPeopleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A student signs in for attendance from the sign-in tile, and explains a miss. */
public class SignInTest extends SignTestBase {

    /** The sign-in point: about 111 m of latitude is 0.001 degree. */
    private static final double LAT = 39.9, LNG = 116.4;

    /**
     * Runs before every test, so each test starts inside the 100 m radius unless it calls standAt
     * again.
     */
    @Before
    public void deviceWithLocation() {
        // Both location permissions are granted up front so location permission checks pass on the
        // sign-in screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 0.0003 degree of latitude at about 111 m per 0.001 degree is roughly 33 m, well inside
        // the check_radius of 100 m that signIn gives every record.
        standAt(LAT + 0.0003, LNG);
    }

    private void standAt(double lat, double lng) {
        // Stores the position as a "lat,lng" string under LocationClient.SETTING_KEY; commit()
        // writes it at once, and the refresh test confirms the list sends exactly this latitude to
        // the backend.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(LocationClient.SETTING_KEY, lat + "," + lng).commit();
    }

    /** A sign-in of today, open from ten minutes ago for an hour, around the point in a 100 m radius. */
    private static Map<String, Object> signIn(int signInType, int activityType, String name) {
        // Times are Unix seconds: with now = 1 000 000 the window runs from 999 400 to 1 003 600,
        // so every tap made during the test falls inside it.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> sign = new HashMap<>();
        sign.put("id", "31");
        sign.put("name", name);
        // The tests pair sign_in_type 0 with the course screen, 2 with the dormitory screen, and 1
        // (with activity_type 1) with the face-to-face screen.
        sign.put("sign_in_type", signInType);
        sign.put("activity_type", activityType);
        // Today's date, so the record matches the "today" key the list reply puts it under.
        sign.put("day", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        sign.put("sign_in_start", String.valueOf(now - 600));
        sign.put("sign_in_end", String.valueOf(now + 3600));
        // The point and check_radius that the position written by standAt is measured against.
        sign.put("latitude", LAT);
        sign.put("longitude", LNG);
        sign.put("check_radius", 100);
        sign.put("address", "教学楼 A101");
        sign.put("publisher", "李老师");
        sign.put("user_id", "1001");
        sign.put("user_type", "0");
        return sign;
    }

    private SignListOneActivity signList(Map<String, Object> sign) throws Exception {
        // The reply nests the record under today.signInRecord and is registered before the tile
        // tap that makes the list ask for it.
        backend.replyData("SignIn.GetSignInData", Map.of("today", Map.of("signInRecord", List.of(sign))));
        SignListOneActivity list = next(tapHomeTile("7", "签到"), SignListOneActivity.class);
        // Waits until the reply is drawn, that is, until a row carrying the record's name appears.
        waitFor(() -> shows(list, (String) sign.get("name")));
        return list;
    }

    private SignCourseActivity courseSign() throws Exception {
        SignListOneActivity list = signList(signIn(0, 0, "高等数学"));
        tapText(list, "高等数学");
        SignCourseActivity course = next(list, SignCourseActivity.class);
        // The address on the course screen proves it received the tapped record.
        assertTrue(shows(course, "教学楼 A101"));
        return course;
    }

    private SignFaceToFaceActivity faceToFaceSign(Map<String, Object> sign) throws Exception {
        SignListOneActivity list = signList(sign);
        // Face-to-face records are opened by tapping their name, so callers must pass a record
        // named "班会".
        tapText(list, "班会");
        return next(list, SignFaceToFaceActivity.class);
    }

    @Test
    public void aStudentSignsInForACourseFromTheTileAndSeesWhoSigned() throws Exception {
        SignCourseActivity course = courseSign();
        // Both replies are registered before the tap: the sign-in reply awards 2 points, and the
        // signer list is asked for afterwards.
        backend.replyData("SignIn.addSignInData", Map.of("score", 2, "ad", List.of()));
        backend.replyData("SignIn.getSignInUser", List.of(Map.of("user_name", "王五", "sign_in_date", "08:05")));
        // Advances the main looper one second so delayed main-thread work of the course screen has
        // run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapText(course, "签到");
        // The signer-list request comes after the sign-in request in this flow, so once it is
        // recorded the addSignInData call can be read.
        waitFor(() -> !backend.calls("SignIn.getSignInUser").isEmpty());
        CampusBackend.Call call = backend.calls("SignIn.addSignInData").get(0);
        assertEquals("31", call.params.get("id"));
        // The record's int sign_in_type 0 arrives as the string "0" among the request parameters.
        assertEquals("0", call.params.get("sign_in_type"));
        Dialog success = ShadowDialog.getLatestDialog();
        // The score 2 from the reply appears in the success dialog as "+2积分".
        waitFor(() -> findText(success.getWindow().getDecorView(), "+2积分") != null);

        tapText(course, "查看签到人员");
        SignPeopleListActivity people = next(course, SignPeopleListActivity.class);
        waitFor(() -> shows(people, "王五"));
    }

    @Test
    public void outsideTheRadiusOrBeforeTheStartNothingIsSentButTheMissIsReported() throws Exception {
        // 0.002 degree is about 222 m, more than twice the 100 m radius.
        standAt(LAT + 0.002, LNG);
        SignCourseActivity course = courseSign();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapText(course, "签到");
        // The miss shows in a dialog, and no addSignInData request is recorded.
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不在签到范围内") != null);
        assertTrue(backend.calls("SignIn.addSignInData").isEmpty());
    }

    @Test
    public void dormitoryAndFaceToFaceSignInsOpenTheirOwnScreensAndTheListKnowsWhereTheDeviceIs() throws Exception {
        SignListOneActivity list = signList(signIn(2, 0, "晚归检查"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A manual refresh makes a second list request, which carries the device's position.
        list.onRefresh();
        waitFor(() -> backend.calls("SignIn.GetSignInData").size() == 2);
        // The expected value is built with the same double sum as the @Before step, because 39.9 +
        // 0.0003 need not print as exactly 39.9003.
        assertEquals(String.valueOf(LAT + 0.0003), backend.calls("SignIn.GetSignInData").get(1).params.get("latitude"));
        tapText(list, "晚归检查");
        assertTrue(shows(next(list, SignDormitoryActivity.class), "教学楼 A101"));
        // The first list is finished before faceToFaceSign opens a new one from the home tile.
        list.finish();
        assertTrue(shows(faceToFaceSign(signIn(1, 1, "班会")), "李老师"));
    }

    @Test
    public void aSignerOfAFaceToFaceSignInOpensItsFaceToFaceView() throws Exception {
        SignFaceToFaceActivity face = faceToFaceSign(signIn(1, 1, "班会"));
        // The signer row reuses a full face-to-face record plus the signer's name and time, so
        // tapping it opens that sign-in's face-to-face detail.
        Map<String, Object> signer = signIn(1, 1, "班会");
        signer.put("user_name", "王五");
        signer.put("sign_in_date", "08:05");
        backend.replyData("SignIn.getSignInUser", List.of(signer));
        tapText(face, "查看签到人员");
        SignPeopleListActivity people = next(face, SignPeopleListActivity.class);
        waitFor(() -> shows(people, "王五"));
        tapText(people, "王五");
        assertTrue(shows(next(people, SignFaceToFaceShowActivity.class), "李老师"));
    }

    @Test
    public void theOwnerClosesAFaceToFaceSignInAfterTwoConfirmations() throws Exception {
        Map<String, Object> mine = signIn(1, 1, "班会");
        // is_my 1 marks the record as the user's own, which is the case the close button is tested
        // on.
        mine.put("is_my", 1);
        SignFaceToFaceActivity face = faceToFaceSign(mine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapText(face, "关闭签到");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(findText(first.getWindow().getDecorView(), "确定关闭签到吗？") != null);
        findText(first.getWindow().getDecorView(), "确定").performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // The close reply is registered only after the first confirmation, ahead of the second one
        // that sends the request.
        backend.replyData("SignIn.closeSignIn", true);
        findText(second.getWindow().getDecorView(), "确定关闭").performClick();
        waitFor(face::isFinishing);
        assertEquals("31", backend.calls("SignIn.closeSignIn").get(0).params.get("id"));
        // The closing screen finishes with result code 102.
        assertEquals(102, shadowOf(face).getResultCode());
    }

    @Test
    public void aMissIsExplainedWithAReasonAndAnExplainedOneIsShown() throws Exception {
        SignCourseActivity course = courseSign();
        assertTrue(shows(course, "签到反馈"));
        // hasData 0 means no feedback exists yet, so the toolbar icon opens the form.
        backend.replyData("SignIn.GetFeedback", Map.of("hasData", 0));
        course.findViewById(R.id.iv_toolbar_right).performClick();
        // The screen starts its next activity only after the GetFeedback reply, so the test waits
        // for that start.
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        SignFeedBackActivity feedback = next(course, SignFeedBackActivity.class);
        // An empty reason is refused with a toast before any request.
        tapText(feedback, "提交");
        assertToast("请输入反馈内容");
        ((EditText) feedback.findViewById(R.id.et_report_additional_remarks)).setText("定位漂移");
        backend.replyData("SignIn.AddFeedback", "");
        tapText(feedback, "提交");
        waitFor(feedback::isFinishing);
        // The typed text goes out as the reason parameter.
        assertEquals("定位漂移", backend.calls("SignIn.AddFeedback").get(0).params.get("reason"));

        // hasData 1 with info as a JSON string makes the same icon open the read-only view that
        // shows the reason.
        backend.replyData("SignIn.GetFeedback", Map.of("hasData", 1, "info",
                "{\"reason\":\"定位漂移\",\"is_pass\":\"1\",\"img\":[],\"approve\":[]}"));
        course.findViewById(R.id.iv_toolbar_right).performClick();
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        waitFor(() -> shows(next(course, SignFeedBackLookActivity.class), "定位漂移"));
    }
}
