/*
 * Drives the student side of the two-class module through the app's screens: browsing and
 * enrolling, signing in by scanned code or at a fixed point, exams and their history, declaring
 * achievements, personal management, transcripts, the history museum and application forms.
 * mainScreen logs a student of a given school in through stored preferences, binds twoClass to the
 * module's own backend and opens the main screen with one home tile. The school id then decides
 * which home screen that tile opens. Replies on twoClass are registered before the tap that
 * requests them, and results of started activities are handed back by hand with receiveResult.
 */
package com.example.microcampus.twoclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.ClassSignActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareListActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumDetailActivity;
import com.example.microcampus.ui.activity.twoclass.student.MyPartakeActivity;
import com.example.microcampus.ui.activity.twoclass.student.MyPartakeFilterActivity;
import com.example.microcampus.ui.activity.twoclass.student.UserManagementActivity;
import com.example.microcampus.ui.activity.twoclass.student.SignScanFragment;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerHistoryDetailActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerHistoryListActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeActivity;
import com.example.microcampus.ui.activity.twoclass.student.TrimMapActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyDailyManageActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyDailyRecordActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyTypeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyCreditTrimActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.SLabelSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The student side of the two-class module, from the home tile 22. */
public class TwoClassStudentTest extends AppTestBase {

    /**
     * The two-class module's backend, separate from backend; each mainScreen call sets it anew, so
     * its replies and recorded calls belong to the current launch.
     */
    private CampusBackend twoClass;

    /** Signs in a student of the given school and opens the main screen with the two-class tile on it. */
    private MainActivity mainScreen(String schoolId) throws Exception {
        // Tile id "22" named "第二课堂" is the two-class entry.
        return mainScreen(schoolId, "22", "第二课堂");
    }

    /** Signs in a student of the given school and opens the main screen with the given home tile on it. */
    private MainActivity mainScreen(String schoolId, String tileId, String tileName) throws Exception {
        // Preferences that skip the privacy prompt and the first-launch flow and mark the user as
        // logged in, with a token, user id 1001 and the given school id.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001",
                Constants.SCHOOL_ID_KEY, schoolId));
        twoClass = moduleBackend(Constants.TWO_CLASS_HOST_KEY);
        // The home reply lists only the given tile, with is_select 1 and use_type 2, so it is the
        // tile drawn from the reply.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", tileId, "name", tileName, "use_type", 2, "is_select", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the tile's name is drawn before any test taps it.
        waitFor(() -> findText(main.getWindow().getDecorView(), tileName) != null);
        return main;
    }

    @Test
    public void aStudentBrowsesTheActivitiesOfTheSchoolAndEnrols() throws Exception {
        MainActivity main = mainScreen("43000");
        // All replies are registered before the first tap: slides, one label, one activity under
        // it, its details and the enrolment result.
        twoClass.replyData("Index.GetIndexSlide", List.of());
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("Index.Index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务", "label_name", "思想成长"))));
        twoClass.replyData("Index.GetInfo", Map.of("id", "5", "title", "志愿服务", "is_enroll", 0, "address", "图书馆", "enroll_num", "3"));
        twoClass.replyData("Enroll.Submit", "");
        tapText(main, "第二课堂");
        TwoClassHomeActivity home = next(main, TwoClassHomeActivity.class);
        waitFor(() -> findText(home.getWindow().getDecorView(), "志愿服务") != null);
        // The activity list is asked for with the first label's id.
        assertEquals("1", twoClass.calls("Index.Index").get(0).params.get("labelId"));

        tapText(home, "志愿服务");
        ClassDetailsActivity details = next(home, ClassDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "图书馆") != null);
        // Replaces the details reply with the enrolled state, which the screen loads again after
        // enrolling.
        twoClass.replyData("Index.GetInfo", Map.of("id", "5", "title", "志愿服务", "is_enroll", 1, "enroll_num", "4"));
        tapText(details, "报名");
        // The enrolled text must both exist and be visible, since a view can be in the layout
        // while hidden.
        waitFor(() -> findText(details.getWindow().getDecorView(), "已报名") != null
                && findText(details.getWindow().getDecorView(), "已报名").isShown());
        // Enrolment sends the activity id as cid.
        assertEquals("5", twoClass.calls("Enroll.Submit").get(0).params.get("cid"));
        assertToast("报名成功");
    }

    /** Opens the details of activity 5 from the two-class home, as the student sees it after enrolling. */
    private ClassDetailsActivity enrolledDetails(String schoolId, int signType) throws Exception {
        MainActivity main = mainScreen(schoolId);
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("Index.Index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
        // is_enroll 1 makes the sign button appear; sign_type 0 opens on the scanner and 1 leads
        // to the fixed-point sign-in, as the tests below use it.
        twoClass.replyData("Index.GetInfo", Map.of("id", "5", "title", "志愿服务", "is_enroll", 1, "sign_type", signType));
        tapText(main, "第二课堂");
        TwoClassHomeActivity home = next(main, TwoClassHomeActivity.class);
        waitFor(() -> findText(home.getWindow().getDecorView(), "志愿服务") != null);
        tapText(home, "志愿服务");
        ClassDetailsActivity details = next(home, ClassDetailsActivity.class);
        // The sign button is visible only once the details reply is drawn.
        waitFor(() -> details.findViewById(R.id.tv_class_details_sign).isShown());
        return details;
    }

    @Test
    public void anEnrolledStudentSignsInByScanningTheActivitysCode() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        // ret "1" is a successful sign-in.
        twoClass.replyData("SignIn.Submit", Map.of("ret", "1"));
        tapText(details, "签到");
        ClassSignActivity sign = next(details, ClassSignActivity.class);
        // The scanner is the first fragment of the sign screen.
        SignScanFragment scan = (SignScanFragment) sign.getSupportFragmentManager().getFragments().get(0);
        // The camera is a device: the scanner hands over the code it read.
        scan.onScanQRCodeSuccess("TA5821");
        waitFor(sign::isFinishing);
        CampusBackend.Call call = twoClass.calls("SignIn.Submit").get(0);
        assertEquals("5", call.params.get("cid"));
        // The "TA" prefix is dropped: "TA5821" goes out as info "5821", with the activity id as
        // cid.
        assertEquals("5821", call.params.get("info"));
        assertToast("签到成功");
    }

    @Test
    public void aCodeThatIsNotAnActivityCodeOrAFailedSignInKeepsTheScannerOpen() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        twoClass.replyData("SignIn.Submit", Map.of("ret", "0"));
        tapText(details, "签到");
        ClassSignActivity sign = next(details, ClassSignActivity.class);
        SignScanFragment scan = (SignScanFragment) sign.getSupportFragmentManager().getFragments().get(0);
        // A code without the prefix sends no request; "TA1" is sent and refused by the ret "0"
        // reply.
        scan.onScanQRCodeSuccess("https://example.org/");
        scan.onScanQRCodeSuccess("TA1");
        assertToast("签到失败");
        // Exactly one request proves the first code sent nothing.
        assertEquals(1, twoClass.calls("SignIn.Submit").size());
        // After a failure the scanner screen stays open for another try.
        assertEquals(false, sign.isFinishing());
    }

    @Test
    public void aFixedPointSignInFarFromThePlaceFailsAndNearItSendsMyPosition() throws Exception {
        // Location permission and an enabled GPS provider let the fixed-point screen take a
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ClassDetailsActivity details = enrolledDetails("43000", 1);
        // The sign-in place and a 100 m radius; about 111 m of latitude is 0.001 degree.
        twoClass.replyData("SignIn.GetInfo", Map.of("sign_in_start", "1700000000", "sign_in_end", "1700003600",
                "address", "图书馆", "lat", 39.9, "lng", 116.4, "radius", 100));
        twoClass.replyData("SignIn.Submit", Map.of("ret", "1"));
        // Far first, then near: 39.902 is 0.002 degree or about 222 m from 39.9, outside the 100 m
        // radius, and 39.9003 is about 33 m, inside it. The far round runs first so no Submit call
        // exists yet when it is checked.
        for (String position : new String[]{"39.902,116.4", "39.9003,116.4"}) {
            // The position is rewritten before each round's sign screen opens.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LocationClient.SETTING_KEY, position).commit();
            tapText(details, "签到");
            ClassSignActivity sign = next(details, ClassSignActivity.class);
            tapText(sign, "定点签到");
            waitFor(() -> findText(sign.getWindow().getDecorView(), "图书馆") != null);
            // The place name shows once SignIn.GetInfo is drawn; idling lets pending main-thread
            // work finish before the sign button is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            sign.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (position.startsWith("39.902")) {
                // Out of range the hint shows the failure text and nothing is sent.
                assertEquals("签到失败", ((TextView) sign.findViewById(R.id.tv_sign_fixed_point_hint)).getText().toString());
                assertEquals(0, twoClass.calls("SignIn.Submit").size());
            } else {
                waitFor(() -> "签到成功".contentEquals(((TextView) sign.findViewById(R.id.tv_sign_fixed_point_hint)).getText()));
                CampusBackend.Call call = twoClass.calls("SignIn.Submit").get(0);
                assertEquals("5", call.params.get("cid"));
                // In range the device's own latitude is sent, as the string it was stored with.
                assertEquals("39.9003", call.params.get("lat"));
            }
            // Each round opens its own sign screen, so the previous one is finished.
            sign.finish();
        }
    }

    /** The details of activity 5, whose sign-in is at a fixed point, with location allowed. */
    private ClassDetailsActivity fixedPointDetails() throws Exception {
        // Grants location without enabling the GPS provider, unlike the far-and-near test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return enrolledDetails("43000", 1);
    }

    @Test
    public void signingInAtAFixedPointWhoseDetailsFailedToLoadSendsNothing() throws Exception {
        // The stored position carries a place name, which the screen shows even when the details
        // fail to load.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LocationClient.SETTING_KEY, "39.9,116.4,图书馆").commit();
        ClassDetailsActivity details = fixedPointDetails();
        // A 500 error for the sign-in details; its message reaches the user as a toast.
        twoClass.replyError("SignIn.GetInfo", "500", "服务维护中");
        tapText(details, "签到");
        ClassSignActivity sign = next(details, ClassSignActivity.class);
        tapText(sign, "定点签到");
        assertToast("服务维护中");
        waitFor(() -> findText(sign.getWindow().getDecorView(), "图书馆") != null);
        sign.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing sign without loaded details sends no Submit request.
        assertEquals(0, twoClass.calls("SignIn.Submit").size());
    }

    @Test
    public void theSignInPlaceSearchWaitsForTheFirstLocationFix() throws Exception {
        // No position is stored here, so no fix has arrived when the search is tapped.
        ClassDetailsActivity details = fixedPointDetails();
        tapText(details, "签到");
        ClassSignActivity sign = next(details, ClassSignActivity.class);
        tapText(sign, "定点签到");
        tapText(sign, "修改定位");
        TrimMapActivity map = next(sign, TrimMapActivity.class);
        map.findViewById(R.id.ll_trim_map_search).performClick();
        // The search is refused with the locating toast and starts no screen.
        assertToast("正在定位…");
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** The exam of activity 5: two single-choice questions. */
    private TwoClassAnswerActivity exam() throws Exception {
        // rid 77 identifies this answer sheet; both questions share m "0", and each option carries
        // a letter s and a text t.
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        twoClass.replyData("Exam.Index", Map.of("rid", 77, "limit_time", 600, "qs", List.of(
                Map.of("id", "31", "q", "志愿服务的精神是", "m", "0", "o", List.of(Map.of("s", "A", "t", "奉献"), Map.of("s", "B", "t", "索取"))),
                Map.of("id", "32", "q", "服务时长记入", "m", "0", "o", List.of(Map.of("s", "A", "t", "学时"), Map.of("s", "B", "t", "学分"))))));
        tapText(details, "答题");
        TwoClassAnswerActivity exam = next(details, TwoClassAnswerActivity.class);
        // Question titles are numbered from 1, so the first shows as "1." followed by its text.
        waitFor(() -> findText(exam.getWindow().getDecorView(), "1.志愿服务的精神是") != null);
        return exam;
    }

    @Test
    public void aStudentTakesTheExamAndHandsItIn() throws Exception {
        TwoClassAnswerActivity exam = exam();
        twoClass.replyData("Exam.Submit", "1");
        // Tapping an option's text chooses it; the second question is reached by turning the pager
        // to item 1.
        tapText(exam, "奉献");
        ((androidx.viewpager.widget.ViewPager) exam.findViewById(R.id.viewpager_two_class_answer)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // "奉献" and "学时" are option A of questions 31 and 32.
        tapText(exam, "学时");
        tapText(exam, "交卷");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With every question answered the dialog only asks for confirmation.
        assertEquals("你已经答完所有题目，确认交卷吗?",
                ((TextView) confirm.findViewById(R.id.tv_dialog_class_content)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_class_ensure).performClick();
        waitFor(exam::isFinishing);
        CampusBackend.Call call = twoClass.calls("Exam.Submit").get(0);
        assertEquals("77", call.params.get("rid"));
        // Answers go out as a JSON array of "questionId_letter": 31 with A and 32 with A give
        // ["31_A","32_A"].
        assertEquals("[\"31_A\",\"32_A\"]", call.params.get("info"));
    }

    @Test
    public void handingInWithUnansweredQuestionsAsksFirstAndSendsBlankAnswersWhenNoneIsChosen() throws Exception {
        TwoClassAnswerActivity exam = exam();
        // The reply "0" makes the hand-in fail, so the screen must stay open.
        twoClass.replyData("Exam.Submit", "0");
        tapText(exam, "交卷");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Both questions are unanswered, so the count 2 appears in the question.
        assertEquals("你还有2道题未做，确认交卷吗?",
                ((TextView) confirm.findViewById(R.id.tv_dialog_class_content)).getText().toString());
        // "继续答题" goes back to the questions; "是" hands the paper in as it is.
        confirm.findViewById(R.id.tv_dialog_class_ensure).performClick();
        // No request was made by the ensure button of this dialog.
        assertEquals(0, twoClass.calls("Exam.Submit").size());
        tapText(exam, "交卷");
        // The cancel button of this dialog hands the paper in as it is.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_cancel).performClick();
        assertToast("提交失败");
        // Unanswered questions keep an empty letter: ["31_","32_"].
        assertEquals("[\"31_\",\"32_\"]", twoClass.calls("Exam.Submit").get(0).params.get("info"));
        assertEquals(false, exam.isFinishing());
    }

    @Test
    public void aStudentReviewsPastAnswerSheetsOfAnActivity() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        // One past sheet: pass 1 shows as passed, and its mark 90 is the row text tapped next.
        twoClass.replyData("Exam.GetHistory", List.of(Map.of("rid", "77", "mark", "90", "pass", 1, "cost", 75, "add_date", "1700000000")));
        twoClass.replyData("Exam.GetAnswers", Map.of("rid", "77", "mark", "90", "full_mark", "100", "pass_mark", "60",
                "list", List.of(Map.of("qid", "31", "selections", "0", "answer", "0", "is_right", "1"))));
        details.findViewById(R.id.iv_class_details_top_more).performClick();
        PopupMenu records = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu's item at index 1, which opens the answer
        // history.
        shadowOf(records).getOnMenuItemClickListener().onMenuItemClick(records.getMenu().getItem(1));
        TwoClassAnswerHistoryListActivity history = next(details, TwoClassAnswerHistoryListActivity.class);
        waitFor(() -> findText(history.getWindow().getDecorView(), "及格") != null);
        // The history is asked for by activity id as cid.
        assertEquals("5", twoClass.calls("Exam.GetHistory").get(0).params.get("cid"));
        tapText(history, "90");
        TwoClassAnswerHistoryActivity sheet = next(history, TwoClassAnswerHistoryActivity.class);
        // The sheet header combines full_mark 100 and pass_mark 60.
        waitFor(() -> findText(sheet.getWindow().getDecorView(), "满分100分,60分及格") != null);
        assertEquals("77", twoClass.calls("Exam.GetAnswers").get(0).params.get("rid"));
    }

    @Test
    public void aQuestionLeftUnansweredShowsOnTheSheetAndInItsDetail() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        twoClass.replyData("Exam.GetHistory", List.of(Map.of("rid", "78", "mark", "40", "pass", 0, "cost", 30, "add_date", "1700000000")));
        // A question left blank comes with no selections.
        twoClass.replyData("Exam.GetAnswers", Map.of("rid", "78", "mark", "40", "full_mark", "100", "pass_mark", "60",
                "list", List.of(Map.of("qid", "31", "answer", "0", "is_right", "0"))));
        // The detail reply marks option s "0" with r "1" as right; the detail shows it as letter
        // A, so index 0 maps to the first letter.
        twoClass.replyData("Exam.GetQuestion", Map.of("q", "志愿服务的精神是", "m", "0",
                "o", List.of(Map.of("s", "0", "t", "奉献", "r", "1"), Map.of("s", "1", "t", "索取", "r", "0"))));
        details.findViewById(R.id.iv_class_details_top_more).performClick();
        PopupMenu records = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(records).getOnMenuItemClickListener().onMenuItemClick(records.getMenu().getItem(1));
        TwoClassAnswerHistoryListActivity history = next(details, TwoClassAnswerHistoryListActivity.class);
        tapText(history, "40");
        TwoClassAnswerHistoryActivity sheet = next(history, TwoClassAnswerHistoryActivity.class);
        // Tapping question number 1 on the sheet opens its detail, which is asked for by qid 31.
        tapText(sheet, "1");
        TwoClassAnswerHistoryDetailActivity question = next(sheet, TwoClassAnswerHistoryDetailActivity.class);
        waitFor(() -> findText(question.getWindow().getDecorView(), "正确答案 A") != null);
        assertEquals("31", twoClass.calls("Exam.GetQuestion").get(0).params.get("qid"));
    }

    /** The two-class home of a student of school 43000. */
    private TwoClassHomeActivity twoClassHome() throws Exception {
        MainActivity main = mainScreen("43000");
        tapText(main, "第二课堂");
        return next(main, TwoClassHomeActivity.class);
    }

    @Test
    public void aStudentSubmitsAnAchievementWithLabelPictureAndApprover() throws Exception {
        TwoClassHomeActivity home = twoClassHome();
        // Submitting checks the form in order: label, then at least one picture, then approver,
        // each with its own toast.
        tapText(home, "申报");
        DeclareSupplyActivity declare = next(home, DeclareSupplyActivity.class);
        ((TextView) declare.findViewById(R.id.edt_declare_supply_title)).setText("机器人竞赛一等奖");
        tapText(declare, "提交");
        assertToast("请选择标签");

        // The label reply is registered before the label field opens the picker.
        twoClass.replyData("Declare.GetLabel", Map.of("top", List.of(Map.of("id", "12", "name", "科技创新", "lowest", "1"))));
        declare.findViewById(R.id.tv_declare_supply_label).performClick();
        SLabelSelectActivity labels = next(declare, SLabelSelectActivity.class);
        waitFor(() -> findText(labels.getWindow().getDecorView(), "科技创新") != null);
        ListView options = labels.findViewById(R.id.lv_declare_option_list);
        // Chooses the first row; "完成" finishes the picker, and its result is handed back by hand.
        options.performItemClick(options.getChildAt(0), 0, 0);
        tapText(labels, "完成");
        shadowOf(declare).receiveResult(shadowOf(declare).getNextStartedActivityForResult().intent,
                shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertEquals("科技创新", ((TextView) declare.findViewById(R.id.tv_declare_supply_label)).getText().toString());
        tapText(declare, "提交");
        assertToast("最少选择一张图片");

        // The system picker answers with a picture of this machine.
        File picture = File.createTempFile("award", ".png");
        // Writes an 8 × 8 PNG at full quality to the temporary file the picker's answer will point
        // to.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        GridView pictures = declare.findViewById(R.id.gridView_declare_supply_img);
        // The first grid cell is the add-picture cell; it opens a popup whose album entry starts
        // the picker.
        pictures.getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_dialog_photo_choose_album).performClick();
        Intent pick = shadowOf(declare).getNextStartedActivityForResult().intent;
        // The picker's answer is the file's URI with RESULT_OK.
        shadowOf(declare).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid grows from one cell to two once the picture is added.
        waitFor(() -> pictures.getCount() == 2);
        tapText(declare, "提交");
        assertToast("请选择审批人");

        // The school hierarchy picker answers with the chosen approver.
        RecyclerView approvers = declare.findViewById(R.id.rv_declare_supply_approver);
        // The first approver cell starts the hierarchy picker.
        approvers.getChildAt(0).performClick();
        Intent hierarchy = shadowOf(declare).getNextStartedActivityForResult().intent;
        shadowOf(declare).receiveResult(hierarchy, DeclareSupplyActivity.HIERARCHY_RESULT_CODE,
                new Intent().putExtra("json_string", "[{\"id\":\"2001\",\"name\":\"李老师\"}]"));
        twoClass.replyData("Declare.Submit", Map.of("ret", "1"));
        tapText(declare, "提交");
        waitFor(declare::isFinishing);
        assertToast("提交成功");
        // Exactly one submission went out, the one made after every check passed.
        assertEquals(1, twoClass.calls("Declare.Submit").size());
    }

    @Test
    public void aTurnedDownAchievementShowsWhyAndDeletingItTakesItOffMyList() throws Exception {
        TwoClassHomeActivity home = twoClassHome();
        twoClass.replyData("TeaStatistics.GetSumPoint", List.of(Map.of("totalValue", 3)));
        // Rows with audit 1 and audit 9; only the first is opened and deleted.
        twoClass.replyData("SelfManager.GetDeclare", List.of(
                Map.of("id", "61", "title", "机器人竞赛一等奖", "label_name", "科技创新", "audit", 1),
                Map.of("id", "62", "title", "数学建模", "label_name", "科技创新", "audit", 9)));
        // The details reply carries the refusal reason, which the info screen shows.
        twoClass.replyData("Declare.GetInfo", Map.of("info", Map.of("title", "机器人竞赛一等奖", "declare_audit", 1, "declare_reason", "证书不清楚")));
        twoClass.replyData("Declare.delInfo", Map.of("ret", "1"));
        tapText(home, "个人管理");
        UserManagementActivity management = next(home, UserManagementActivity.class);
        tapText(management, "我的申报");
        DeclareListActivity list = next(management, DeclareListActivity.class);
        tapText(list, "机器人竞赛一等奖");
        DeclareInfoActivity info = next(list, DeclareInfoActivity.class);
        waitFor(() -> findText(info.getWindow().getDecorView(), "证书不清楚") != null);
        assertEquals("61", twoClass.calls("Declare.GetInfo").get(0).params.get("id"));
        tapText(info, "删除");
        // Deletion is confirmed in a dialog; its ensure button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_ensure).performClick();
        waitFor(info::isFinishing);
        assertEquals("61", twoClass.calls("Declare.delInfo").get(0).params.get("id"));
        // The info screen's result is handed back to the list, which then drops the deleted row
        // and keeps the other.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(list.getWindow().getDecorView(), "机器人竞赛一等奖"));
        assertEquals(true, findText(list.getWindow().getDecorView(), "数学建模") != null);
    }

    @Test
    public void aStudentSeesTheirPointsAndTheActivitiesTheyTookPartIn() throws Exception {
        TwoClassHomeActivity home = twoClassHome();
        // Two totals, 3 and 5, which the management screen shows summed as "8".
        twoClass.replyData("TeaStatistics.GetSumPoint", List.of(Map.of("totalValue", 3), Map.of("totalValue", 5)));
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("SelfManager.GetPartake", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
        tapText(home, "个人管理");
        UserManagementActivity management = next(home, UserManagementActivity.class);
        waitFor(() -> "8".contentEquals(((TextView) management.findViewById(R.id.tv_user_management_score)).getText()));
        // The tjcjdx partake row stays hidden for school 43000.
        assertEquals(false, management.findViewById(R.id.ll_user_management_tjcjdx_partake).isShown());
        tapText(management, "参与的活动");
        MyPartakeActivity partake = next(management, MyPartakeActivity.class);
        waitFor(() -> findText(partake.getWindow().getDecorView(), "志愿服务") != null);
        // Participations are asked for with the first label's id as lid.
        assertEquals("1", twoClass.calls("SelfManager.GetPartake").get(0).params.get("lid"));
    }

    @Test
    public void aStudentOfSchool6000AsksForTheTranscriptOfTheTermsTheyTick() throws Exception {
        // School 6000 opens TjcjdxHomeActivity from the same tile.
        MainActivity main = mainScreen("6000");
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("TeaStatistics.searchScore", Map.of("total_num", "12",
                "score_info", List.of(Map.of("id", "3", "name", "志愿服务", "plan", "4", "done_num", "2"))));
        twoClass.replyData("TeaStatistics.GetSchoolYear", List.of(Map.of("term", "202301")));
        // The term window lists the two terms of getScoreTermList.
        twoClass.replyData("selfManager.getScoreTermList", Map.of("termList", List.of(Map.of("term", "202301"), Map.of("term", "202302"))));
        twoClass.replyData("SelfManager.getTermLabel", List.of());
        twoClass.replyData("SelfManager.addScorePdfTask", "成绩单生成中");
        tapText(main, "第二课堂");
        TjcjdxHomeActivity home = next(main, TjcjdxHomeActivity.class);
        tapText(home, "个人管理");
        UserManagementActivity management = next(home, UserManagementActivity.class);
        tapText(management, "成绩单");
        TjtdxyReportActivity transcript = next(management, TjtdxyReportActivity.class);
        waitFor(() -> findText(transcript.getWindow().getDecorView(), "志愿服务") != null);
        // The download icon opens a popup of terms.
        transcript.findViewById(R.id.iv_download_school_report).performClick();
        View terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        terms.findViewById(R.id.rl_select_term_download).performClick();
        // Downloading with no term ticked is refused.
        assertToast("请选择学期");
        GridView grid = terms.findViewById(R.id.gridView_select_term);
        // The window lists the screen's own term list, which its request fills when it answers.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Ticks the second term, 202302, which becomes the term parameter.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        terms.findViewById(R.id.rl_select_term_download).performClick();
        // The text of the pdf-task reply appears in a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_content) != null);
        assertEquals("202302", twoClass.calls("SelfManager.addScorePdfTask").get(0).params.get("term"));
        assertEquals("成绩单生成中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_content)).getText().toString());
    }

    /** The daily management screen of a student of school 31000, from the two-class home. */
    private TjtdxyDailyManageActivity dailyManagement() throws Exception {
        // School 31000 opens TjtdxyHomeActivity, whose management entry leads to daily management.
        MainActivity main = mainScreen("31000");
        tapText(main, "第二课堂");
        TjtdxyHomeActivity home = next(main, TjtdxyHomeActivity.class);
        home.findViewById(R.id.ll_tjtdxy_home_management).performClick();
        return next(home, TjtdxyDailyManageActivity.class);
    }

    @Test
    public void aTranscriptRowWhosePlanIsNoNumberShowsADash() throws Exception {
        TjtdxyDailyManageActivity management = dailyManagement();
        // plan "不限" is not a number, so the row shows "--" in its place.
        twoClass.replyData("TeaStatistics.searchScore", Map.of("total_num", "2",
                "score_info", List.of(Map.of("id", "3", "name", "志愿服务", "plan", "不限", "score", "2"))));
        management.findViewById(R.id.tv_daily_manage_transcript).performClick();
        TjtdxyReportActivity transcript = next(management, TjtdxyReportActivity.class);
        waitFor(() -> findText(transcript.getWindow().getDecorView(), "志愿服务") != null);
        assertEquals("--", ((TextView) transcript.findViewById(R.id.tv_tjtdxy_report_item_plan)).getText().toString());
    }

    @Test
    public void aDailyRecordPageThatFailedToLoadIsAskedForAgain() throws Exception {
        TjtdxyDailyManageActivity management = dailyManagement();
        // The first page holds one record; the test waits for it before loading more.
        twoClass.replyData("SelfManager.getSignInHis", List.of(Map.of("title", "晨跑", "sign_in_day", "1700000000", "is_pass", "1")));
        management.findViewById(R.id.tv_daily_manage_daily).performClick();
        TjtdxyDailyRecordActivity records = next(management, TjtdxyDailyRecordActivity.class);
        waitFor(() -> findText(records.getWindow().getDecorView(), "晨跑") != null);
        // A load-more attempt while offline fails with the network toast.
        offline(() -> records.onLoadMore());
        assertToast(app.getString(R.string.error_please_check_network));
        records.onLoadMore();
        waitFor(() -> twoClass.calls("SelfManager.getSignInHis").size() == 2);
        // The second recorded request asks for page 2, so the failed load did not advance the
        // page.
        assertEquals("2", twoClass.calls("SelfManager.getSignInHis").get(1).params.get("page"));
    }

    @Test
    public void theNextPageOfAdjustmentsIsShownBelowTheFirst() throws Exception {
        TjtdxyDailyManageActivity management = dailyManagement();
        twoClass.replyData("selfManager.getAdjustList", Map.of("list", List.of(Map.of("label_name", "志愿服务", "name", "献血", "score", 2))));
        management.findViewById(R.id.tv_daily_manage_trim).performClick();
        TjtdxyCreditTrimActivity trims = next(management, TjtdxyCreditTrimActivity.class);
        waitFor(() -> findText(trims.getWindow().getDecorView(), "献血") != null);
        // The second page's reply is registered before load-more, which must ask for page 2 and
        // draw its row.
        twoClass.replyData("selfManager.getAdjustList", Map.of("list", List.of(Map.of("label_name", "社会实践", "name", "支教", "score", 3))));
        trims.onLoadMore();
        waitFor(() -> findText(trims.getWindow().getDecorView(), "支教") != null);
        assertEquals("2", twoClass.calls("selfManager.getAdjustList").get(1).params.get("page"));
    }

    @Test
    public void thePartakeFilterNeedsBothDatesAndTheListIsAskedForThatSpan() throws Exception {
        TwoClassHomeActivity home = twoClassHome();
        twoClass.replyData("TeaStatistics.GetSumPoint", List.of(Map.of("totalValue", 3)));
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("SelfManager.GetPartake", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
        tapText(home, "个人管理");
        UserManagementActivity management = next(home, UserManagementActivity.class);
        tapText(management, "参与的活动");
        MyPartakeActivity partake = next(management, MyPartakeActivity.class);
        waitFor(() -> findText(partake.getWindow().getDecorView(), "志愿服务") != null);
        partake.findViewById(R.id.iv_my_partake_filter).performClick();
        MyPartakeFilterActivity filter = next(partake, MyPartakeFilterActivity.class);
        tapText(filter, "完成");
        // Without a start date the filter is refused.
        assertToast("请选择开始时间");
        // Each date field opens the wheel picker, which stands at the present moment.
        for (int field : new int[]{R.id.tv_my_partake_filter_start_time, R.id.tv_my_partake_filter_end_time}) {
            // Each date wheel is confirmed at the present moment, with the start picked first, so
            // the start is not after the end.
            filter.findViewById(field).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_main_wheel_complete).performClick();
        }
        tapText(filter, "完成");
        // The filter's result is handed back by hand, which triggers a second partake request.
        shadowOf(partake).receiveResult(shadowOf(partake).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> twoClass.calls("SelfManager.GetPartake").size() == 2);
        String span = (String) twoClass.calls("SelfManager.GetPartake").get(1).params.get("timeSpan");
        String[] dates = span.split(",");
        // timeSpan is "start,end" as two numbers, and the start must not come after the end.
        assertEquals(true, Long.parseLong(dates[0]) <= Long.parseLong(dates[1]));
    }

    @Test
    public void aStudentVisitsTheHistoryMuseumAndOpensAnExhibit() throws Exception {
        // Tile "23" named "校史馆" opens the history museum.
        MainActivity main = mainScreen("43000", "23", "校史馆");
        twoClass.replyData("Index.Bottom", Map.of("info", Map.of("show_type", "0"), "label", List.of(Map.of("id", "3", "name", "建校历程"))));
        twoClass.replyData("Index.GetBottomList", List.of(Map.of("id", "40", "title", "第一块校牌", "file_type", "0")));
        twoClass.replyData("Index.GetBottomCourse", Map.of("id", "40", "title", "第一块校牌", "scan_num", 12));
        tapText(main, "校史馆");
        HistoryMuseumActivity museum = next(main, HistoryMuseumActivity.class);
        waitFor(() -> findText(museum.getWindow().getDecorView(), "第一块校牌") != null);
        // The exhibit list is asked for with the bottom label's id, 3.
        assertEquals("3", twoClass.calls("Index.GetBottomList").get(0).params.get("labelId"));
        tapText(museum, "第一块校牌");
        HistoryMuseumDetailActivity exhibit = next(museum, HistoryMuseumDetailActivity.class);
        waitFor(() -> findText(exhibit.getWindow().getDecorView(), "第一块校牌") != null);
        // The exhibit is asked for by its id as cid.
        assertEquals("40", twoClass.calls("Index.GetBottomCourse").get(0).params.get("cid"));
    }

    @Test
    public void anEnrolledStudentFillsInTheActivitysApplicationForm() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        // cate 1 is a text item, cate 2 a choice from its next list, and cate 9 is left off the
        // form, as the assertions below require.
        twoClass.replyData("Index.GetUpload", Map.of("has_img", "0", "has_file", "0", "content", Map.of("content", ""),
                "declare_item", List.of(Map.of("cate", "1", "title", "参与感悟"),
                        Map.of("cate", "2", "title", "服务类型", "next", List.of("社区服务", "校园服务")),
                        Map.of("cate", "9", "title", "不显示的项"))));
        twoClass.replyData("Index.upload", Map.of("ret", "1"));
        // The "补报" button opens the application form.
        tapText(details, "补报");
        TjtdxyApplyActivity form = next(details, TjtdxyApplyActivity.class);
        waitFor(() -> findText(form.getWindow().getDecorView(), "参与感悟") != null);
        assertNull(findText(form.getWindow().getDecorView(), "不显示的项"));
        tapText(form, "提交");
        // Submitting checks the items in order, the text item first, then the choice.
        assertToast("请输入参与感悟");
        RecyclerView items = form.findViewById(R.id.rv_tjtdxy_apple_option);
        ((TextView) items.getChildAt(0).findViewById(R.id.et_tjtdxy_apply_item_content)).setText("收获很多");
        tapText(form, "提交");
        assertToast("请选择服务类型");

        // The choice row opens the type picker, whose result is handed back by hand.
        items.getChildAt(1).findViewById(R.id.tv_tjtdxy_apply_item_content).performClick();
        TjtdxyApplyTypeActivity types = next(form, TjtdxyApplyTypeActivity.class);
        tapText(types, "校园服务");
        tapText(types, "完成");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        tapText(form, "提交");
        waitFor(form::isFinishing);
        assertToast("提交成功");
        // content is a JSON array of the answers in item order: the text, then the chosen type.
        assertEquals("[\"收获很多\",\"校园服务\"]", twoClass.calls("Index.upload").get(0).params.get("content"));
    }

    @Test
    public void anApplicationWhoseReplyHoldsNoSavedContentOpensInTheFormAndInMyDeclaration() throws Exception {
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        // The reply has no content key at all, yet the form must still draw its items.
        twoClass.replyData("Index.GetUpload", Map.of("has_img", "0", "has_file", "1",
                "declare_item", List.of(Map.of("cate", "1", "title", "参与感悟"))));
        tapText(details, "补报");
        TjtdxyApplyActivity form = next(details, TjtdxyApplyActivity.class);
        waitFor(() -> findText(form.getWindow().getDecorView(), "参与感悟") != null);
        details.findViewById(R.id.iv_class_details_top_more).performClick();
        PopupMenu records = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item index 2 of the details screen opens the student's own declaration.
        shadowOf(records).getOnMenuItemClickListener().onMenuItemClick(records.getMenu().getItem(2));
        TjtdxyApplyDetailsActivity mine = next(details, TjtdxyApplyDetailsActivity.class);
        waitFor(() -> findText(mine.getWindow().getDecorView(), "参与感悟") != null);
    }

    @Test
    public void aServerFileTakenOffAfterAFailedSubmitIsNotSentAgain() throws Exception {
        // Storage permission lets the file explorer be started for an attachment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassDetailsActivity details = enrolledDetails("43000", 0);
        // The saved content lists one file already on the server.
        twoClass.replyData("Index.GetUpload", Map.of("has_img", "0", "has_file", "1", "declare_item", List.of(),
                "content", Map.of("file", List.of(Map.of("file_url", "http://files.example/plan.pdf", "file_name", "plan.pdf")))));
        // The first submit is refused with ret "0".
        twoClass.replyData("Index.upload", Map.of("ret", "0"));
        tapText(details, "补报");
        TjtdxyApplyActivity form = next(details, TjtdxyApplyActivity.class);
        waitFor(() -> findText(form.getWindow().getDecorView(), "plan.pdf") != null);
        tapText(form, "提交");
        assertToast("提交失败");
        // The student takes the server's file off and attaches one of this machine instead.
        form.findViewById(R.id.tv_upload_operate).performClick();
        // The add-file icon starts the file explorer, whose answer is a temporary file's path
        // under "path".
        form.findViewById(R.id.iv_tjtdxy_apple_add_file).performClick();
        Intent explorer = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(explorer, Activity.RESULT_OK,
                new Intent().putExtra("path", File.createTempFile("notes", ".txt").getPath()));
        twoClass.replyData("Index.upload", Map.of("ret", "1"));
        tapText(form, "提交");
        waitFor(form::isFinishing);
        assertEquals(true, twoClass.calls("Index.upload").get(0).params.containsKey("old_file"));
        // The failed submit carried the server file as old_file; after it was taken off, the retry
        // sends no old_file value.
        assertNull(twoClass.calls("Index.upload").get(1).params.get("old_file"));
    }

    @Test
    public void theSchoolIdPicksTheHomeScreenAndAnUnknownSchoolOpensNothing() throws Exception {
        // School ids mapped to the home screen each one opens; 43000's home is the one used
        // elsewhere in this class.
        Map<String, Class<? extends Activity>> homes = Map.of("31000", TjtdxyHomeActivity.class, "6000", TjcjdxHomeActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> school : homes.entrySet()) {
            // Each school gets a fresh login and main screen, so twoClass is that round's backend.
            MainActivity main = mainScreen(school.getKey());
            twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
            twoClass.replyData("Index.Index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
            tapText(main, "第二课堂");
            Activity home = next(main, school.getValue());
            waitFor(() -> findText(home.getWindow().getDecorView(), "志愿服务") != null);
        }
        MainActivity main = mainScreen("99999");
        tapText(main, "第二课堂");
        // An id outside these mappings starts no activity from the tile.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
