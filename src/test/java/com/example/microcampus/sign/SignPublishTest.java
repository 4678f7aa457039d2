/*
 * Drives the teacher's side of attendance: publishing fixed-point and face-to-face sign-ins, the
 * order of the publish form's checks, querying attendance by class, and opening the personal
 * sign-in code screen. Each test starts with the teacher located at "39.9,116.4,教学楼" and reaches
 * the sign-in list from home tile "7". confirmPopup accepts a wheel picker at its first values.
 * pickPlace passes the address screen's result back by hand. release registers the publish reply,
 * taps publish and returns the recorded request, so every publish test ends with parameter checks
 * on that one call.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.activity.sign.SignCourseQueryOneActivity;
import com.example.microcampus.ui.activity.sign.SignCourseQureyListActivity;
import com.example.microcampus.ui.activity.sign.SignCourseShowActivity;
import com.example.microcampus.ui.activity.sign.SignDormitoryShowActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.sign.SignPublishFaceActivity;
import com.example.microcampus.ui.activity.sign.SignPublishPointActivity;
import com.example.microcampus.ui.activity.sign.SignQrCodeActivity;
import com.example.microcampus.ui.activity.sign.SignQueryFragment;
import com.example.microcampus.ui.activity.sign.SignSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A teacher publishes a sign-in from the sign-in tile and queries attendance. */
public class SignPublishTest extends SignTestBase {

    /**
     * A hierarchy-picker answer in JSON form naming one class, id 2001; the publish request must
     * pass this string on unchanged as userArrayStr.
     */
    private static final String PEOPLE = "[{\"id\":\"2001\",\"name\":\"一班\",\"sel_level\":\"5\"}]";

    @Before
    public void teacherWithLocation() {
        // The stored setting holds latitude, longitude and a place name; the face-to-face test
        // expects that name as the address sent.
        teacherAt("39.9,116.4,教学楼");
    }

    private SignListOneActivity signList() throws Exception {
        return next(tapHomeTile("7", "签到"), SignListOneActivity.class);
    }

    /** Confirms the wheel popup that the last tap opened, at its first values. */
    private static void confirmPopup() {
        // Reads the application's most recent popup window, so it must run right after the tap
        // that opened the picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(popup.getContentView(), "完成").performClick();
        // Idles the main looper so the chosen value is applied before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the place where the device is on the address screen and hands it back as the system would. */
    private void pickPlace(Activity publisher) throws Exception {
        tapText(publisher, "选择地址");
        SignCheckAddressActivity place = next(publisher, SignCheckAddressActivity.class);
        // Gives the address screen one second of main-looper time before confirming, so its
        // delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapText(place, "确定");
        // Confirming finishes the address screen with a result.
        assertTrue(place.isFinishing());
        // Robolectric only records started activities, so the result code and data the address
        // screen set are delivered to the publisher as the answer to the request it started.
        shadowOf(publisher).receiveResult(shadowOf(publisher).getNextStartedActivityForResult().intent,
                shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
    }

    /** Releases the sign-in, which the backend takes under a new id, and returns what was sent. */
    private CampusBackend.Call release(Activity publish) throws Exception {
        // "88" is the id the backend assigns to the new sign-in.
        backend.replyData("SignIn.addActivitySignIn", "88");
        tapText(publish, "发布");
        // The publish screen finishes once its request succeeds; the first recorded call is
        // returned.
        waitFor(publish::isFinishing);
        return backend.calls("SignIn.addActivitySignIn").get(0);
    }

    @Test
    public void aTeacherPublishesAFixedPointSignInForAClass() throws Exception {
        SignListOneActivity list = signList();
        tapText(list, "定点签到");
        SignPublishPointActivity publish = next(list, SignPublishPointActivity.class);
        ((EditText) publish.findViewById(R.id.et_sign_publish_title)).setText("周一晨读");
        // Type, date and time are each wheel pickers, taken at their first values.
        publish.findViewById(R.id.tv_sign_publish_type).performClick();
        confirmPopup();
        publish.findViewById(R.id.tv_sign_publish_date).performClick();
        confirmPopup();
        publish.findViewById(R.id.tv_sign_publish_time).performClick();
        confirmPopup();
        ((EditText) publish.findViewById(R.id.edt_publish_sign_in_radius)).setText("150");
        pickPlace(publish);
        // The picked place shows on the map once the result is delivered.
        assertTrue("the picked place shows on the map", publish.findViewById(R.id.map_sign_publish).isShown());
        androidx.recyclerview.widget.RecyclerView people = publish.findViewById(R.id.recyclerView_sign_publish_add_people);
        // The last cell of the people list is the add cell, which starts the hierarchy picker.
        people.getChildAt(people.getChildCount() - 1).performClick();
        // The picker's answer arrives with the screen's HIERARCHY_RESULT_CODE and the class JSON
        // under json_string.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                SignPublishPointActivity.HIERARCHY_RESULT_CODE, new Intent().putExtra("json_string", PEOPLE));
        // The class name appears once the answer is applied.
        waitFor(() -> shows(publish, "一班"));
        CampusBackend.Call call = release(publish);
        // Title, radius as typed, activity_type 0 for fixed point, latitude of the picked place
        // and the people JSON unchanged.
        assertEquals("周一晨读", call.params.get("name"));
        assertEquals("150", call.params.get("range"));
        assertEquals("0", call.params.get("activity_type"));
        assertEquals("39.9", call.params.get("latitude"));
        assertEquals(PEOPLE, call.params.get("userArrayStr"));
        // Publishing finishes the screen with result code 103.
        assertEquals(103, shadowOf(publish).getResultCode());
    }

    @Test
    public void theFixedPointFormChecksItsFieldsInOrder() throws Exception {
        SignListOneActivity list = signList();
        tapText(list, "定点签到");
        SignPublishPointActivity publish = next(list, SignPublishPointActivity.class);
        // Each tap on an incomplete form shows one message, for the first missing field: title,
        // then type, then radius, then address.
        tapText(publish, "发布");
        assertToast(publish.getString(R.string.input_activity_theme));
        ((EditText) publish.findViewById(R.id.et_sign_publish_title)).setText("周一晨读");
        tapText(publish, "发布");
        assertToast(publish.getString(R.string.select_activity_type));
        // Date and time are filled together with the type, so the radius message comes next.
        publish.findViewById(R.id.tv_sign_publish_type).performClick();
        confirmPopup();
        publish.findViewById(R.id.tv_sign_publish_date).performClick();
        confirmPopup();
        publish.findViewById(R.id.tv_sign_publish_time).performClick();
        confirmPopup();
        tapText(publish, "发布");
        assertToast(publish.getString(R.string.input_sign_in_radius));
        ((EditText) publish.findViewById(R.id.edt_publish_sign_in_radius)).setText("150");
        tapText(publish, "发布");
        assertToast(publish.getString(R.string.select_address_or_location));
        // None of the refused taps reached the backend.
        assertTrue(backend.calls("SignIn.addActivitySignIn").isEmpty());
    }

    @Test
    public void aTeacherPublishesAFaceToFaceSignIn() throws Exception {
        SignListOneActivity list = signList();
        tapText(list, "面对面签到");
        SignPublishFaceActivity publish = next(list, SignPublishFaceActivity.class);
        ((EditText) publish.findViewById(R.id.et_sign_publish_title)).setText("班会");
        // The face-to-face form needs only a title and a place.
        pickPlace(publish);
        CampusBackend.Call call = release(publish);
        assertEquals("班会", call.params.get("name"));
        // The address sent is the place name from the teacher's stored location.
        assertEquals("教学楼", call.params.get("address"));
        // activity_type 1 marks face-to-face, against 0 for fixed point.
        assertEquals("1", call.params.get("activity_type"));
    }

    /**
     * Finds the query page by the int "type" argument of each SignQueryFragment; type 2 searches
     * dormitory sign-ins and type 1 activity sign-ins, as the query test shows. If none matches,
     * an AssertionError names the missing type.
     */
    private static SignQueryFragment page(SignCourseQueryOneActivity query, int type) {
        for (Fragment fragment : query.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignQueryFragment && fragment.getArguments().getInt("type") == type) {
                return (SignQueryFragment) fragment;
            }
        }
        throw new AssertionError("no query page " + type);
    }

    @Test
    public void aTeacherQueriesTheAttendanceOfTheirClass() throws Exception {
        // The default class id is set before the query screen opens, with a matching reply naming
        // class 2001.
        Constants.CLASS_ID = "2001";
        backend.replyData("SignIn.getDefaultSearchClass", List.of(Map.of("id", "2001", "name", "一班", "sel_level", "5")));
        SignListOneActivity list = signList();
        list.findViewById(R.id.iv_toolbar_right).performClick();
        SignCourseQueryOneActivity query = next(list, SignCourseQueryOneActivity.class);
        // The class name shows once the default-class reply is drawn.
        waitFor(() -> shows(query, "一班"));

        // Both records below ended a minute ago; the dormitory one opened an hour before that.
        long now = System.currentTimeMillis() / 1000;
        backend.replyData("SignIn.searchSignInData", List.of(Map.of("id", "41", "name", "晚归检查", "sign_in_type", 2,
                "user_name", "王五", "sign_in_date", "21:30", "day", "2026-12-15", "latitude", 39.9, "longitude", 116.4,
                "sign_in_start", String.valueOf(now - 3600), "sign_in_end", String.valueOf(now - 60))));
        // Searches from the dormitory page; idling lets the search start the record list.
        page(query, 2).getView().findViewById(R.id.tv_sign_course_query_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignCourseQureyListActivity records = next(query, SignCourseQureyListActivity.class);
        waitFor(() -> shows(records, "晚归检查"));
        CampusBackend.Call call = backend.calls("SignIn.searchSignInData").get(0);
        // The page sends its type as sign_in_type, and the default class is among the people.
        assertEquals("2", call.params.get("sign_in_type"));
        assertTrue(call.params.get("userArrayStr").contains("2001"));
        tapText(records, "晚归检查");
        // A record with sign_in_type 2 opens the dormitory detail.
        next(records, SignDormitoryShowActivity.class);

        backend.replyData("SignIn.getCourseActivityList", List.of(Map.of("id", "31", "name", "高等数学", "activity_type", 0)));
        // The activity tab first lists activities to choose from before any records.
        tapText(query, "活动签到");
        page(query, 1).getView().findViewById(R.id.tv_sign_course_query_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignSearchActivity search = next(query, SignSearchActivity.class);
        waitFor(() -> shows(search, "高等数学"));
        backend.replyData("SignIn.searchSignInData", List.of(Map.of("id", "31", "name", "高等数学", "sign_in_type", 1,
                "activity_type", 0, "user_name", "赵六", "day", "2026-12-15", "sign_in_end", String.valueOf(now - 60))));
        // Picks the not-signed-in list of the chosen activity.
        tapText(search, "未签到");
        SignCourseQureyListActivity missed = next(search, SignCourseQureyListActivity.class);
        waitFor(() -> shows(missed, "赵六"));
        // The second search names activity 31 and search_type "0" for not signed in.
        assertEquals("31", backend.calls("SignIn.searchSignInData").get(1).params.get("id"));
        assertEquals("0", backend.calls("SignIn.searchSignInData").get(1).params.get("search_type"));
        tapText(missed, "高等数学");
        // An activity_type 0 record opens the course detail.
        next(missed, SignCourseShowActivity.class);
    }

    @Test
    public void theQueryNeedsPeople() throws Exception {
        SignListOneActivity list = signList();
        list.findViewById(R.id.iv_toolbar_right).performClick();
        SignCourseQueryOneActivity query = next(list, SignCourseQueryOneActivity.class);
        // Searching with no people chosen is refused with a toast.
        page(query, 2).getView().findViewById(R.id.tv_sign_course_query_search).performClick();
        assertToast(query.getString(R.string.select_sign_in_people));
    }

    @Test
    public void anEmptyClassListStillGivesTheQueryItsPages() throws Exception {
        Constants.CLASS_ID = "2001";
        // An empty class list still lets the query pages be built, so the test waits for the
        // fragments before searching.
        backend.replyData("SignIn.getDefaultSearchClass", List.of());
        SignListOneActivity list = signList();
        list.findViewById(R.id.iv_toolbar_right).performClick();
        SignCourseQueryOneActivity query = next(list, SignCourseQueryOneActivity.class);
        waitFor(() -> !query.getSupportFragmentManager().getFragments().isEmpty());
        page(query, 2).getView().findViewById(R.id.tv_sign_course_query_search).performClick();
        assertToast(query.getString(R.string.select_sign_in_people));
    }

    @Test
    public void mySignCodesOpenFromTheCalendarTabsSignTabAndAreDrawnFromTheBackendsCode() throws Exception {
        // The calendar tab loads the schedule first, so an empty schedule reply is registered; the
        // code reply carries the string the code image is drawn from.
        backend.replyData("Schedule.getScheduleList", List.of());
        backend.replyData("SignIn.getQRCode", Map.of("qr_code", "abc123"));
        MainActivity main = openCalendarTab();
        // Limits the text search to the function row, so the tap hits its "签到" entry.
        tapText(main, main.findViewById(R.id.ll_function), "签到");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SignQrCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is started by hand and driven through setup, since Robolectric only
        // records started activities.
        ActivityController<SignQrCodeActivity> codes = Robolectric.buildActivity(SignQrCodeActivity.class, intent).setup();
        // The barcode view gets a drawable once the getQRCode reply has been turned into an image.
        waitFor(() -> ((ImageView) codes.get().findViewById(R.id.iv_barCode)).getDrawable() != null);
        // Leaving the screen ends its 15 s refresh, which would otherwise ask the backends of later tests.
        codes.pause().stop().destroy();
    }
}

