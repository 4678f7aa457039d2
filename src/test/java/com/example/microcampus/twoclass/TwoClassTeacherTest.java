/*
 * Robolectric tests drive the teacher screens of the two-class module, and the school 6000 student
 * e-card clock-in, through the UI from a signed-in main screen. Every test starts in mainScreen,
 * which seeds the stored login, sets twoClass to the module backend and offers the home tile;
 * teacherHome, addForm, myActivityDetails, collegeWithAClass and clockIn build on it. Each reply
 * is set on twoClass or backend before the tap that makes the request, and the recorded calls'
 * params are asserted afterwards. Results between screens are handed back by hand with
 * receiveResult. The helpers at the end fill date wheels, pictures and the web editor, and read QR
 * codes.
 */
package com.example.microcampus.twoclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherApproveActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherEnrolReviewActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherEnrollNumActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherMyActivityActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherMyActivityFragment;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherMyStudentActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkLabelActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherSignHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxCardRecordActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxClockHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxClockHistoryDetailActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxECardScanFragment;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxStudentClockActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxStudentClockFragment;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxStudentClockHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxConnectBLEDetailActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxConnectBLEListActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxPunchClockActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxQRCodeActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxTimeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyTeacherVideoActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TActivityAddTwoActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TEnrollTimeActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TMapPointActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TMapSearchActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The teacher side of the two-class module, from the home tile 22. */
public class TwoClassTeacherTest extends AppTestBase {

    /**
     * Backend of the module host, set in mainScreen. Any helper or test that replies on it or
     * reads its calls must run after mainScreen.
     */
    private CampusBackend twoClass;

    /** Signs in a user (0 student, 1 teacher) of the given school; the main screen shows the two-class tile. */
    private MainActivity mainScreen(String schoolId, int identity) throws Exception {
        // Stored settings for a returning, signed-in user who has accepted the privacy policy.
        // schoolId and identity decide which two-class screens open later, as the 6000, 43000 and
        // 31000 tests show.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-2002", Constants.USER_ID_KEY, "2002",
                Constants.SCHOOL_ID_KEY, schoolId, Constants.IDENTITY_KEY, identity));
        // Two-class requests are answered and recorded here. backend serves the main app's calls,
        // such as Home.getSlideAd and SelLevel.
        twoClass = moduleBackend(Constants.TWO_CLASS_HOST_KEY);
        // The slide reply carries one label, id 22, named 第二课堂; it is the tile every test taps.
        // ad_data is empty.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", "22", "name", "第二课堂", "use_type", 2, "is_select", 1))));
        // Built only after the replies are set, because setup runs the screen's create and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs in a teacher of the given school and opens the two-class teacher home from the home tile. */
    private TeacherHomeActivity teacherHome(String schoolId, String auditor) throws Exception {
        // Identity 1 signs in as a teacher.
        MainActivity main = mainScreen(schoolId, 1);
        // num 3 is the figure the wait below looks for. auditor goes through as is_auditor; the
        // tests that tap 活动审批 or 活动审核 pass "1".
        twoClass.replyData("TeaIndex.Index", Map.of("num", 3, "is_auditor", auditor));
        tapText(main, "第二课堂");
        TeacherHomeActivity home = next(main, TeacherHomeActivity.class);
        // Finding the text 3 shows the TeaIndex.Index reply has been drawn, so later taps reach a
        // loaded home.
        waitFor(() -> findText(home.getWindow().getDecorView(), "3") != null);
        return home;
    }

    /** The form of a new activity, opened from the teacher home, once its departments are shown. */
    private TeacherActivityAddActivity addForm() throws Exception {
        // School 43000 with a non-auditor opens TeacherActivityAddActivity; a later test shows
        // school 6000 opens TjcjdxActivityAddActivity instead.
        TeacherHomeActivity home = teacherHome("43000", "0");
        // One department is offered. The reply is set before 发布活动 so it is ready when the form
        // asks for it.
        twoClass.replyData("TeaIndex.GetDepartments", List.of(Map.of("id", "7", "name", "计算机学院")));
        tapText(home, "发布活动");
        TeacherActivityAddActivity add = next(home, TeacherActivityAddActivity.class);
        waitFor(() -> findText(add.getWindow().getDecorView(), "全校") != null);
        return add;
    }

    @Test
    public void aTeacherPublishesAnActivity() throws Exception {
        TeacherActivityAddActivity add = addForm();
        ((TextView) add.findViewById(R.id.et_teacher_activity_add_name)).setText("志愿服务");
        // Both pickers take the time the wheel offers, so start and end are the same moment; the
        // submit below still succeeds with that.
        pickDate(add, "请选择开始时间");
        pickDate(add, "请选择结束时间");
        // pickPicture takes the delete view showing as the sign that the chosen picture was
        // accepted.
        pickPicture(add, add.findViewById(R.id.iv_teacher_activity_add_img), add.findViewById(R.id.iv_teacher_activity_add_img_delete));
        // The range and the editor text must come before the second step, because
        // chooseRangeAndWrite taps 下一步 and then supplies the content.
        chooseRangeAndWrite(add, R.id.rv_teacher_activity_add_personnel, R.id.wb_teacher_activity_add_content, "<p>社区服务</p>");
        TActivityAddTwoActivity two = next(add, TActivityAddTwoActivity.class);

        // The enrolment window, with enrolments to be approved.
        tapText(two, "需要报名");
        TEnrollTimeActivity enrol = next(two, TEnrollTimeActivity.class);
        // Tapping 完成 with nothing chosen shows that the enrolment start time is the first thing
        // checked.
        tapText(enrol, "完成");
        assertToast("请选择报名开始时间");
        pickDate(enrol, "请选择报名开始时间");
        pickDate(enrol, "请选择报名结束时间");
        // Choosing 报名需审核 is what makes is_audit 1 in the submitted course below.
        tapText(enrol, "报名需审核");
        tapText(enrol, "完成");
        // Robolectric does not route a finished screen's result back to its caller. The enrolment
        // screen's result code and intent are handed to two by hand, along with the intent two
        // started for result.
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent,
                shadowOf(enrol).getResultCode(), shadowOf(enrol).getResultIntent());

        // Signing in at a fixed point: the place comes from the place search, which finds nothing here.
        two.findViewById(R.id.iv_t_activity_add_point).performClick();
        TMapPointActivity point = next(two, TMapPointActivity.class);
        tapText(point, "完成");
        assertToast("请选择签到地点");
        // The place field is found by its hint because it holds no text yet.
        findHint(point.getWindow().getDecorView(), "签到地点").performClick();
        next(point, TMapSearchActivity.class);
        // The search screen's answer is given here: result code 112 with latitude 30.5, longitude
        // 114.3 and name 图书馆. That name is later submitted as address.
        shadowOf(point).receiveResult(shadowOf(point).getNextStartedActivityForResult().intent, 112,
                new Intent().putExtra("latitude", 30.5).putExtra("longitude", 114.3).putExtra("name", "图书馆"));
        ((TextView) point.findViewById(R.id.et_t_map_point_radius)).setText("50");
        // With a place and a radius of 50 set, the next missing item is the time.
        tapText(point, "完成");
        assertToast("请选择签到时间");
        pickDate(point, "签到开始时间");
        pickDate(point, "签到结束时间");
        tapText(point, "完成");
        // Handed back as with the enrolment screen, so two now holds the place, radius and times.
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent,
                shadowOf(point).getResultCode(), shadowOf(point).getResultIntent());
        // submitConfirmed confirms the reminder dialog, waits for two to close and checks the 提交成功
        // toast.
        submitConfirmed(two);
        // The first SubmitCourse call is the one just made. is_edit "0" marks a new activity; the
        // editing test expects "1".
        CampusBackend.Call call = twoClass.calls("TeaIndex.SubmitCourse").get(0);
        assertEquals("0", call.params.get("is_edit"));
        // courseInfo is a JSON string inside the params, so it is parsed before its fields are
        // checked.
        JSONObject course = JSON.parseObject(call.params.get("courseInfo"));
        assertEquals("志愿服务", course.getString("title"));
        assertEquals("<p>社区服务</p>", course.getString("content"));
        // department_id1 is expected as "0" with the range picked in chooseRangeAndWrite.
        assertEquals("0", course.getString("department_id1"));
        assertEquals(1, course.getIntValue("is_enroll"));
        assertEquals(1, course.getIntValue("is_audit"));
        // is_sign_in 2 comes with the fixed-point sign-in set above; address and radius come from
        // the point screen.
        assertEquals(2, course.getIntValue("is_sign_in"));
        assertEquals("图书馆", course.getString("address"));
        assertEquals("50", course.getString("radius"));
    }

    @Test
    public void theNextStepWithoutAnActivityNameAsksForItAndDoesNotTakeTheEditorsText() throws Exception {
        TeacherActivityAddActivity add = addForm();
        // Only the departments are loaded, so the name is the first thing 下一步 checks.
        tapText(add, "下一步");
        assertToast("请输入活动名称");
        // The WebView's last loaded URL is still the editor page. The missing name therefore
        // stopped the step before anything else was loaded into the editor, such as a script
        // asking for its text.
        assertEquals("file:///android_asset/editormd/index.html",
                shadowOf((WebView) add.findViewById(R.id.wb_teacher_activity_add_content)).getLastLoadedUrl());
    }

    @Test
    public void aTeacherOfSchool6000PublishesAnActivityWithALabelAndItsTimes() throws Exception {
        // At school 6000, 发布活动 opens the Tjcjdx form rather than TeacherActivityAddActivity.
        TeacherHomeActivity home = teacherHome("6000", "0");
        tapText(home, "发布活动");
        TjcjdxActivityAddActivity add = next(home, TjcjdxActivityAddActivity.class);
        ((TextView) add.findViewById(R.id.et_tjcjdx_activity_add_name)).setText("校园马拉松");
        // With a name but no label, the label is the first thing 下一步 asks for.
        tapText(add, "下一步");
        assertToast("请选择标签");

        // The label picker goes down the levels until a lowest one is chosen.
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "文体活动", "lowest", "0"))));
        findHint(add.getWindow().getDecorView(), "请选择标签").performClick();
        TLabelSelectActivity labels = next(add, TLabelSelectActivity.class);
        waitFor(() -> findText(labels.getWindow().getDecorView(), "文体活动") != null);
        // The next level's reply is set before the tap, because choosing a label that is not
        // lowest requests its children. This child has lowest "1".
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "12", "name", "体育竞赛", "lowest", "1"))));
        ListView options = labels.findViewById(R.id.lv_declare_option_list);
        // performItemClick on child 0 acts as a tap on the first drawn row.
        options.performItemClick(options.getChildAt(0), 0, 0);
        waitFor(() -> findText(labels.getWindow().getDecorView(), "体育竞赛") != null);
        // The second GetLabel call carries lid "1", the id of the label just chosen.
        assertEquals("1", twoClass.calls("Index.GetLabel").get(1).params.get("lid"));
        // The same position now holds 体育竞赛, a lowest label, so it is chosen rather than opened.
        options.performItemClick(options.getChildAt(0), 0, 0);
        tapText(labels, "完成");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        // Once the result is handed back, the form shows the label's name. Its id 12 is submitted
        // later as lid.
        assertEquals("体育竞赛", ((TextView) add.findViewById(R.id.tv_tjcjdx_activity_add_label)).getText().toString());

        pickPicture(add, add.findViewById(R.id.iv_tjcjdx_activity_add_img), add.findViewById(R.id.iv_tjcjdx_activity_add_img_delete));
        chooseRangeAndWrite(add, R.id.rv_tjcjdx_activity_add_personnel, R.id.wb_tjcjdx_activity_add_content, "<p>全程十公里</p>");
        // Here 下一步 leads to the times screen instead of TActivityAddTwoActivity.
        TjcjdxTimeActivity times = next(add, TjcjdxTimeActivity.class);
        // Submitting with no times reports the enrolment start first.
        tapText(times, "提交");
        assertToast("请选择报名开始时间");
        // The four times are picked in the order the screen lists them.
        for (String hint : new String[]{"请选择报名开始时间", "请选择报名结束时间", "请选择活动开始时间", "请选择活动结束时间"}) {
            pickDate(times, hint);
        }
        // Choosing 两次签到 is submitted as sign_type 1, asserted below.
        tapText(times, "两次签到");
        submitConfirmed(times);
        JSONObject course = JSON.parseObject(twoClass.calls("TeaIndex.SubmitCourse").get(0).params.get("courseInfo"));
        assertEquals("12", course.getString("lid"));
        assertEquals(1, course.getIntValue("sign_type"));
    }

    @Test
    public void aTeacherApprovesADeclarationAndTheEnrolmentsOfAnActivity() throws Exception {
        TeacherHomeActivity home = teacherHome("43000", "0");
        // Reply for the first list, 待我审批. The row's id 9 is later sent as aid.
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "9", "title", "机器人竞赛一等奖", "name", "李四"))));
        tapText(home, "待我审批");
        TeacherApproveActivity approve = next(home, TeacherApproveActivity.class);
        waitFor(() -> findText(approve.getWindow().getDecorView(), "机器人竞赛一等奖") != null);
        // The request for this list carries type 0. anyMatch accepts the type on any of the
        // recorded calls, not only the first.
        assertTrue(twoClass.calls("TeaAudit.index").stream().anyMatch(call -> "0".equals(call.params.get("type"))));

        // The declaration's details, then adopting it there.
        twoClass.replyData("TeaAudit.getInfo", Map.of("info", Map.of("title", "机器人竞赛一等奖", "label_nm", "科技创新", "declare_audit", "0")));
        tapText(approve, "机器人竞赛一等奖");
        TeacherDeclareInfoActivity info = next(approve, TeacherDeclareInfoActivity.class);
        waitFor(() -> findText(info.getWindow().getDecorView(), "科技创新") != null);
        // The reply is set first. info closes once the approval succeeds, and the wait checks
        // that.
        twoClass.replyData("TeaAudit.approval", Map.of("ret", "1"));
        tapText(info, "通过");
        waitFor(info::isFinishing);
        assertToast("提交成功!");
        CampusBackend.Call adopt = twoClass.calls("TeaAudit.approval").get(0);
        // type "0" goes with a declaration decision, and aid is the declaration's id 9.
        assertEquals("0", adopt.params.get("type"));
        assertEquals("9", adopt.params.get("aid"));

        // The enrolments of an activity, passed together.
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
        tapText(approve, "学习活动");
        waitFor(() -> findText(approve.getWindow().getDecorView(), "志愿服务") != null);
        // getMembers nests the count and the rows under list. num 2 is the count shown as
        // 待审核学生(2).
        twoClass.replyData("TeaAudit.getMembers", Map.of("list", Map.of("num", 2, "list", List.of(
                Map.of("sn", "31", "name", "王五", "class_name", "计科1班"), Map.of("sn", "32", "name", "赵六", "class_name", "计科2班")))));
        tapText(approve, "志愿服务");
        TeacherEnrolReviewActivity review = next(approve, TeacherEnrolReviewActivity.class);
        waitFor(() -> findText(review.getWindow().getDecorView(), "待审核学生(2)") != null);
        // 批量 turns on selection. Passing with no one selected only shows a toast.
        tapText(review, "批量");
        review.findViewById(R.id.tv_enrol_review_pass).performClick();
        assertToast("请选择需要审核的学生");
        // Choosing all and then passing brings the pending count to 0.
        review.findViewById(R.id.iv_allChoose).performClick();
        review.findViewById(R.id.tv_enrol_review_pass).performClick();
        waitFor(() -> findText(review.getWindow().getDecorView(), "待审核学生(0)") != null);
        // The batch approval is the second approval call, after the declaration's. type "1" goes
        // with enrolments, and ids joins the student numbers in row order: 31,32.
        CampusBackend.Call pass = twoClass.calls("TeaAudit.approval").get(1);
        assertEquals("1", pass.params.get("type"));
        assertEquals("5", pass.params.get("aid"));
        assertEquals("31,32", pass.params.get("ids"));
    }

    @Test
    public void studentsPassedAndRejectedOneAtATimeEachLowerTheCountStillToReview() throws Exception {
        // At school 31000 the home tile reads 待我审核 rather than 待我审批.
        TeacherHomeActivity home = teacherHome("31000", "0");
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "5", "title", "志愿服务"))));
        tapText(home, "待我审核");
        TeacherApproveActivity approve = next(home, TeacherApproveActivity.class);
        twoClass.replyData("TeaAudit.getMembers", Map.of("list", Map.of("num", 3, "list", List.of(
                Map.of("sn", "31", "name", "王五"), Map.of("sn", "32", "name", "赵六"), Map.of("sn", "33", "name", "钱七")))));
        tapText(approve, "志愿服务");
        TeacherEnrolReviewActivity review = next(approve, TeacherEnrolReviewActivity.class);
        View screen = review.getWindow().getDecorView();
        waitFor(() -> findText(screen, "待审核学生(3)") != null);
        // Replies for both decisions are set before any row is tapped.
        twoClass.replyData("TeaAudit.approval", Map.of("ret", "1"));
        twoClass.replyData("TeaAudit.refuse", Map.of("ret", "1"));
        // Each row is swiped open and its own button tapped.
        View row = findText(screen, "王五");
        while (row.getId() != R.id.swipeLayout) row = (View) row.getParent();
        // Climbing to the row's swipeLayout keeps the button lookup inside 王五's row. Every row has
        // the same button ids, so a lookup from the screen would find the first row's button.
        row.findViewById(R.id.tv_teacher_enrol_review_item_adopt).performClick();
        // Passing one student lowers the count from 3 to 2.
        waitFor(() -> findText(screen, "待审核学生(2)") != null);
        row = findText(screen, "赵六");
        while (row.getId() != R.id.swipeLayout) row = (View) row.getParent();
        // Rejecting 赵六 with the no-adopt button lowers it again, to 1.
        row.findViewById(R.id.tv_teacher_enrol_review_item_no_adopt).performClick();
        waitFor(() -> findText(screen, "待审核学生(1)") != null);
    }

    @Test
    public void aDecisionAfterTheLastPageReloadsTheDeclarationsAndTheirNextPageLoadsAgain() throws Exception {
        TeacherHomeActivity home = teacherHome("43000", "0");
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "9", "title", "机器人竞赛一等奖"))));
        tapText(home, "待我审批");
        TeacherApproveActivity approve = next(home, TeacherApproveActivity.class);
        View screen = approve.getWindow().getDecorView();
        waitFor(() -> findText(screen, "机器人竞赛一等奖") != null);
        // onScrollStateChanged with IDLE is how the test makes the list ask for its next page. The
        // reply set for it is an empty page.
        RecyclerView list = approve.findViewById(R.id.rv_teacher_approve_list);
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of()));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // An empty page ends the list with 没有更多了.
        waitFor(() -> findText(screen, "没有更多了") != null);

        // The approval reply and a fresh first page are set before 通过, because the decision
        // reloads the list.
        twoClass.replyData("TeaAudit.approval", Map.of("ret", "1"));
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "10", "title", "科技论文二等奖"))));
        tapText(approve, "通过");
        // The new first page, 科技论文二等奖, shows the reload took place.
        waitFor(() -> findText(screen, "科技论文二等奖") != null);
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "11", "title", "创业计划大赛银奖"))));
        // Asking for more after the end was reached shows the end state was cleared by the reload.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> findText(screen, "创业计划大赛银奖") != null);
        List<CampusBackend.Call> pages = twoClass.calls("TeaAudit.index");
        // The last list request asks for page 2, not 3. The reload restarted the count: page 1
        // after the decision, then page 2.
        assertEquals("2", pages.get(pages.size() - 1).params.get("page"));
    }

    @Test
    public void anAuditorOfSchool6000PassesAnActivityFromItsDetailsAndRejectsAnotherWithoutAReason() throws Exception {
        // Auditor "1" at school 6000 reaches the activity audit list through 活动审批.
        TeacherHomeActivity home = teacherHome("6000", "1");
        // file_type "0" rows open TeacherActivityDetailsActivity. The 31000 test uses "1", which
        // opens the video screen instead.
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "6", "title", "迎新晚会", "file_type", "0"),
                Map.of("id", "7", "title", "读书会", "file_type", "0"))));
        tapText(home, "活动审批");
        TjcjdxActivityActivity audits = next(home, TjcjdxActivityActivity.class);
        waitFor(() -> findText(audits.getWindow().getDecorView(), "读书会") != null);
        // The audit list asks with type "2", the same type sent with the decisions below.
        assertTrue(twoClass.calls("TeaAudit.index").stream().anyMatch(call -> "2".equals(call.params.get("type"))));

        // The details reply and the approval reply are both set before the row is opened. is_audit
        // is 0 here, against 1 in myActivityDetails.
        twoClass.replyData("TeaIndex.GetInfo", Map.of("id", "6", "title", "迎新晚会", "address", "大礼堂", "is_audit", 0));
        twoClass.replyData("TeaAudit.approval", Map.of("ret", "1"));
        tapText(audits, "迎新晚会");
        TeacherActivityDetailsActivity details = next(audits, TeacherActivityDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "大礼堂") != null);
        tapText(details, "通过");
        waitFor(details::isFinishing);
        // details finishes with RESULT_CODE_AUDITED as the result its caller receives.
        assertEquals(TeacherActivityDetailsActivity.RESULT_CODE_AUDITED, shadowOf(details).getResultCode());
        CampusBackend.Call pass = twoClass.calls("TeaAudit.approval").get(0);
        assertEquals("2", pass.params.get("type"));
        assertEquals("6", pass.params.get("aid"));

        twoClass.replyData("TeaAudit.refuse", Map.of("ret", "1"));
        RecyclerView rows = audits.findViewById(R.id.rv_teacher_approve_list);
        // Adapter position 2 is the row refused here, and its aid is asserted as 7. The
        // not-through button is looked up inside that row's own view.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_teacher_approve_item_not_through).performClick();
        // The refusal brings no screen change to wait on, so the wait is on the recorded call.
        waitFor(() -> twoClass.calls("TeaAudit.refuse").size() == 1);
        CampusBackend.Call refuse = twoClass.calls("TeaAudit.refuse").get(0);
        assertEquals("7", refuse.params.get("aid"));
        // No reason is sent here, unlike on the 31000 video screen below.
        assertEquals(null, refuse.params.get("reason"));
    }

    @Test
    public void anAuditorOfSchool31000RejectsAVideoActivityOnlyWithAReason() throws Exception {
        TeacherHomeActivity home = teacherHome("31000", "1");
        twoClass.replyData("TeaAudit.index", Map.of("list", List.of(Map.of("id", "6", "title", "校史微课", "file_type", "1"))));
        tapText(home, "活动审核");
        TjcjdxActivityActivity audits = next(home, TjcjdxActivityActivity.class);
        twoClass.replyData("TeaIndex.GetInfo", Map.of("id", "6", "title", "校史微课", "label_name", "思想成长", "is_audit", 0));
        tapText(audits, "校史微课");
        // file_type "1" opens the video screen instead of the details screen.
        TjtdxyTeacherVideoActivity video = next(audits, TjtdxyTeacherVideoActivity.class);
        waitFor(() -> findText(video.getWindow().getDecorView(), "思想成长") != null);
        tapText(video, "不通过");
        // The reason box is a popup window, reached through the application's latest popup.
        View reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Sending with an empty reason shows only 请填写原因 and makes no refusal call.
        reason.findViewById(R.id.tv_examine_send).performClick();
        assertToast("请填写原因");
        ((TextView) reason.findViewById(R.id.et_examine_send)).setText("视频无法播放");
        twoClass.replyData("TeaAudit.refuse", Map.of("ret", "1"));
        reason.findViewById(R.id.tv_examine_send).performClick();
        waitFor(video::isFinishing);
        CampusBackend.Call refuse = twoClass.calls("TeaAudit.refuse").get(0);
        // The refusal carries type "2", aid "6" and the typed reason.
        assertEquals("2", refuse.params.get("type"));
        assertEquals("6", refuse.params.get("aid"));
        assertEquals("视频无法播放", refuse.params.get("reason"));
    }

    /** A 43000 teacher's activity 5 (audited), opened from 我的活动. */
    private TeacherActivityDetailsActivity myActivityDetails() throws Exception {
        TeacherHomeActivity home = teacherHome("43000", "0");
        // Label id 1 heads the label reply; a test below checks that GetList carried labelId "1".
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长"))));
        twoClass.replyData("TeaIndex.GetList", List.of(Map.of("id", "5", "title", "志愿服务", "file_type", "0")));
        tapText(home, "我的活动");
        TeacherMyActivityActivity mine = next(home, TeacherMyActivityActivity.class);
        waitFor(() -> findText(mine.getWindow().getDecorView(), "志愿服务") != null);
        // enroll_num "12" is the figure later read from tv_course_details_sum.
        twoClass.replyData("TeaIndex.GetInfo", Map.of("id", "5", "title", "志愿服务", "address", "图书馆", "is_audit", 1, "enroll_num", "12"));
        tapText(mine, "志愿服务");
        TeacherActivityDetailsActivity details = next(mine, TeacherActivityDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "图书馆") != null);
        return details;
    }

    @Test
    public void editingAnActivityKeepsItsEnrolmentSubmitsWithoutAskingAndRefreshesTheList() throws Exception {
        TeacherActivityDetailsActivity details = myActivityDetails();
        // Departments and edit info are replied before 编辑, because the form fills its fields from
        // GetEditInfo when it opens.
        twoClass.replyData("TeaIndex.GetDepartments", List.of(Map.of("id", "7", "name", "计算机学院")));
        twoClass.replyData("TeaIndex.GetEditInfo", Map.of("title", "志愿服务", "content", "<p>社区服务</p>", "img", "http://127.0.0.1/a.png",
                "start_date", "1765000000", "end_date", "1765090000", "label_id", "1", "label_name", "思想成长",
                "is_enroll", 1, "enroll_start", "1764900000"));
        tapText(details, "编辑");
        TeacherActivityAddActivity edit = next(details, TeacherActivityAddActivity.class);
        // The wait ends once the title from GetEditInfo is in the name field.
        waitFor(() -> "志愿服务".contentEquals(((TextView) edit.findViewById(R.id.et_teacher_activity_add_name)).getText()));
        // cid "5" is the activity opened in myActivityDetails.
        assertEquals("5", twoClass.calls("TeaIndex.GetEditInfo").get(0).params.get("cid"));
        tapText(edit, "下一步");
        // As in a new form, the editor's text is sent after 下一步, this time with the edited
        // content.
        editorSends(edit, R.id.wb_teacher_activity_add_content, "<p>社区服务，两小时</p>");
        TActivityAddTwoActivity two = next(edit, TActivityAddTwoActivity.class);
        // Unlike submitConfirmed, no reminder dialog is confirmed; the tap alone submits, and the
        // test then waits for two to close.
        twoClass.replyData("TeaIndex.SubmitCourse", "true");
        // Counting GetList calls before the submit lets the final wait see a new request, apart
        // from the one made when the list opened.
        int listed = twoClass.calls("TeaIndex.GetList").size();
        tapText(two, "提交");
        waitFor(two::isFinishing);
        CampusBackend.Call call = twoClass.calls("TeaIndex.SubmitCourse").get(0);
        // is_edit "1" and course id 5 mark the edit. No new picture was picked, so img is absent
        // and img_url carries the stored URL.
        assertEquals("1", call.params.get("is_edit"));
        assertEquals(null, call.params.get("img"));
        JSONObject course = JSON.parseObject(call.params.get("courseInfo"));
        assertEquals("5", course.getString("id"));
        assertEquals(1, course.getIntValue("is_enroll"));
        assertEquals("http://127.0.0.1/a.png", course.getString("img_url"));
        // The list of my activities is asked again.
        waitFor(() -> twoClass.calls("TeaIndex.GetList").size() > listed);
    }

    @Test
    public void aTeacherOpensAnActivityOfTheirsAndShowsItsSignInCode() throws Exception {
        TeacherActivityDetailsActivity details = myActivityDetails();
        // GetList was asked with labelId "1", the id of the first label in the Index.GetLabel
        // reply.
        assertTrue(twoClass.calls("TeaIndex.GetList").stream().anyMatch(call -> "1".equals(call.params.get("labelId"))));
        assertEquals("12", ((TextView) details.findViewById(R.id.tv_course_details_sum)).getText().toString());

        twoClass.replyData("Index.GetEnrollByCourseByPage", List.of(Map.of("user_name", "赵六")));
        tapText(details, "报名人员");
        TeacherEnrollNumActivity enrolled = next(details, TeacherEnrollNumActivity.class);
        waitFor(() -> findText(enrolled.getWindow().getDecorView(), "赵六") != null);
        // The enrolment list is requested with the activity's id 5 as cid.
        assertEquals("5", twoClass.calls("Index.GetEnrollByCourseByPage").get(0).params.get("cid"));

        // The sign-in code reply is 5821. The QR image drawn from it reads TA5821, the code with
        // TA in front.
        twoClass.replyData("TeaIndex.GetQrCode", Map.of("code", "5821"));
        tapText(details, "签到");
        TeacherActivitySignActivity sign = next(details, TeacherActivitySignActivity.class);
        ImageView code = sign.findViewById(R.id.iv_fragment_sign_pic);
        // The image is drawn after the reply arrives, so the test waits for a drawable before
        // decoding it.
        waitFor(() -> code.getDrawable() != null);
        assertEquals("TA5821", decode(code));
        assertEquals("5", twoClass.calls("TeaIndex.GetQrCode").get(0).params.get("cid"));

        // Tapping 签到人 on the sign screen opens the history, filled from the GetSignList reply.
        twoClass.replyData("TeaIndex.GetSignList", List.of(Map.of("user_name", "王五")));
        tapText(sign, "签到人");
        TeacherSignHistoryActivity signed = next(sign, TeacherSignHistoryActivity.class);
        waitFor(() -> findText(signed.getWindow().getDecorView(), "王五") != null);
    }

    @Test
    public void moreEnrolledStudentsComeBelowTheFirstAndAPageThatFailedIsAskedForAgain() throws Exception {
        TeacherActivityDetailsActivity details = myActivityDetails();
        twoClass.replyData("Index.GetEnrollByCourseByPage", List.of(Map.of("user_name", "赵六")));
        tapText(details, "报名人员");
        TeacherEnrollNumActivity enrolled = next(details, TeacherEnrollNumActivity.class);
        View screen = enrolled.getWindow().getDecorView();
        waitFor(() -> findText(screen, "赵六") != null);
        RecyclerView list = enrolled.findViewById(R.id.xRecyclerView_two_class_enroll_num);
        // With the network off, asking for the next page fails and shows the network error toast.
        offline(() -> list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE));
        assertToast(app.getString(R.string.error_please_check_network));
        // With a reply set, asking again adds 钱七 below 赵六; the first row is kept.
        twoClass.replyData("Index.GetEnrollByCourseByPage", List.of(Map.of("user_name", "钱七")));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> findText(screen, "钱七") != null);
        assertTrue(findText(screen, "赵六") != null);
        List<CampusBackend.Call> pages = twoClass.calls("Index.GetEnrollByCourseByPage");
        // The retry still asks for page 2, so the failed page was not counted as loaded.
        assertEquals("2", pages.get(pages.size() - 1).params.get("page"));
    }

    @Test
    public void aTeacherOfSchool6000ShowsAClockInCodeAndTakesCardsFromAReader() throws Exception {
        // School 6000 teacher, not an auditor. The tile text 打   卡 has three spaces between its
        // characters, and the tap must match it exactly.
        TeacherHomeActivity home = teacherHome("6000", "0");
        twoClass.replyData("TeaCard.Index", List.of(Map.of("id", "3", "sign_name", "早锻炼")));
        tapText(home, "打   卡");
        TjcjdxPunchClockActivity items = next(home, TjcjdxPunchClockActivity.class);
        waitFor(() -> findText(items.getWindow().getDecorView(), "早锻炼") != null);
        // The camera permission is granted before the item is tapped, so the code screen opens
        // with it in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissonsConstant.QR_CODE_CAMERA);
        tapText(items, "早锻炼");
        TjcjdxQRCodeActivity qr = next(items, TjcjdxQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_tjcjdx_qrcode_pic);
        waitFor(() -> code.getDrawable() != null);
        // The decoded text is ECard followed by JSON. Cutting off the prefix leaves JSON whose id
        // is the item id 3.
        String text = decode(code);
        assertEquals("3", JSON.parseObject(text.substring("ECard".length())).getString("id"));

        // The reply for the record list, which is asked for with the item id 3 as iid.
        twoClass.replyData("TeaCard.Detail", List.of(Map.of("sign_name", "王五", "class_name", "计科1班")));
        tapText(qr, "打卡记录");
        TjcjdxCardRecordActivity records = next(qr, TjcjdxCardRecordActivity.class);
        waitFor(() -> findText(records.getWindow().getDecorView(), "王五") != null);
        assertEquals("3", twoClass.calls("TeaCard.Detail").get(0).params.get("iid"));

        // The card reader is a BLE device: the stand-in finds only the one added here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissonsConstant.IBEACON_PERMISSION);
        // The reader is listed under its address, and that address is the text tapped below to
        // open it.
        BleManager.addScanResult(new BleDevice("读卡器", "AA:BB:CC:DD:EE:FF", -40, new byte[0]));
        tapText(qr, "连接设备");
        TjcjdxConnectBLEListActivity readers = next(qr, TjcjdxConnectBLEListActivity.class);
        tapText(readers, "AA:BB:CC:DD:EE:FF");
        TjcjdxConnectBLEDetailActivity reader = next(readers, TjcjdxConnectBLEDetailActivity.class);
        // The check reply names 赵六, whom the reader screen then shows as 已打卡.
        twoClass.replyData("TeaCard.Check", Map.of("ret", "1", "name", "赵六"));
        // The card data arrives in two chunks, E10 and then 01 with a newline. The check is sent
        // with info E1001, so the chunks are joined and the newline ends the read without being
        // kept.
        BleManager.changeCharacteristic("AA:BB:CC:DD:EE:FF", "", "", "E10".getBytes());
        BleManager.changeCharacteristic("AA:BB:CC:DD:EE:FF", "", "", "01\n".getBytes());
        waitFor(() -> findText(reader.getWindow().getDecorView(), "赵六") != null);
        assertEquals("已打卡", ((TextView) findText(reader.getWindow().getDecorView(), "已打卡")).getText().toString());
        CampusBackend.Call check = twoClass.calls("TeaCard.Check").get(0);
        // iid is the item id 3, and info is the joined card read.
        assertEquals("3", check.params.get("iid"));
        assertEquals("E1001", check.params.get("info"));
    }

    /** The teacher's level list of 计算机学院, opened from the home screen, once it shows its class 计科1班. */
    private TeacherMyStudentActivity collegeWithAClass() throws Exception {
        TeacherHomeActivity home = teacherHome("43000", "0");
        // The teacher has been through the first-run guide of the level lists before.
        launchWith(Map.of(Constants.THE_FIRST_GUID_KEY, false));
        // SelLevel calls go to backend, not twoClass. location 计算机学院 is the heading the next test
        // reads.
        backend.replyData("SelLevel.GetInitData", Map.of("location", "计算机学院", "topLevel", false));
        // One lower level, class 301, with sel_level "6".
        backend.replyData("SelLevel.getLevelData", Map.of("lowerLevel", List.of(Map.of("id", "301", "name", "计科1班", "sel_level", "6"))));
        tapText(home, "查看学生");
        // The level list starts only after the init data comes back, so the test waits for a
        // started activity before next takes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        TeacherMyStudentActivity college = next(home, TeacherMyStudentActivity.class);
        waitFor(() -> findText(college.getWindow().getDecorView(), "计科1班") != null);
        return college;
    }

    @Test
    public void aTeacherGoesDownToAStudentOfAClassAndSeesTheirPointsByLabel() throws Exception {
        TeacherMyStudentActivity college = collegeWithAClass();
        assertEquals("计算机学院", ((TextView) college.findViewById(R.id.tv_hierarchy_list_location)).getText().toString());

        // A row with sel_level "8", like this one, opens the marks screen when tapped. The
        // sel_level "6" row above opened another level list.
        backend.replyData("SelLevel.getLevelData", Map.of("lowerLevel", List.of(Map.of("id", "1003", "name", "王五", "sel_level", "8"))));
        tapText(college, "计科1班");
        TeacherMyStudentActivity klass = next(college, TeacherMyStudentActivity.class);
        waitFor(() -> findText(klass.getWindow().getDecorView(), "王五") != null);
        // The second getLevelData call asks for id "301", the class tapped.
        assertEquals("301", backend.calls("SelLevel.getLevelData").get(1).params.get("id"));

        // A student opens the marks and closes the drill-down behind it.
        twoClass.replyData("TeaStatistics.GetSumPoint", List.of(Map.of("id", "1", "name", "思想成长", "totalValue", 6, "has_next", true)));
        tapText(klass, "王五");
        // The class screen sets HIERARCHY_RESULT_CODE as its result once a student is tapped.
        assertEquals(TeacherMyStudentActivity.HIERARCHY_RESULT_CODE, shadowOf(klass).getResultCode());
        TeacherStudentMarkActivity marks = next(klass, TeacherStudentMarkActivity.class);
        waitFor(() -> findText(marks.getWindow().getDecorView(), "思想成长") != null);
        // stuId is the student row's id 1003.
        assertEquals("1003", twoClass.calls("TeaStatistics.GetSumPoint").get(0).params.get("stuId"));

        // Reply for the next level of marks: one sub-label with a total of 4.
        twoClass.replyData("TeaStatistics.GetSumPoint", List.of(Map.of("id", "11", "name", "志愿服务", "totalValue", 4)));
        tapText(marks, "思想成长");
        TeacherStudentMarkLabelActivity label = next(marks, TeacherStudentMarkLabelActivity.class);
        waitFor(() -> findText(label.getWindow().getDecorView(), "志愿服务") != null);
        assertEquals("4", ((TextView) findText(label.getWindow().getDecorView(), "4")).getText().toString());
        // The sub-label request carries labelId "1", the id of the label tapped.
        assertEquals("1", twoClass.calls("TeaStatistics.GetSumPoint").get(1).params.get("labelId"));
    }

    @Test
    public void aClassListedOnThePageAboveStaysOnItsOwnPageAfterAVisitBelow() throws Exception {
        TeacherMyStudentActivity college = collegeWithAClass();
        // This reply holds a same-level list with the class itself and one lower-level group.
        backend.replyData("SelLevel.getLevelData", Map.of("selfSameLevel", List.of(Map.of("id", "301", "name", "计科1班", "sel_level", "6")),
                "lowerLevel", List.of(Map.of("id", "302", "name", "第一小组", "sel_level", "6"))));
        tapText(college, "计科1班");
        // The class screen is built through a controller so it can be paused and resumed after the
        // visit to the group.
        ActivityController<TeacherMyStudentActivity> klass = Robolectric.buildActivity(TeacherMyStudentActivity.class,
                shadowOf(college).getNextStartedActivity()).setup();
        waitFor(() -> findText(klass.get().getWindow().getDecorView(), "第一小组") != null);
        // Tapping the group starts another level list; the pause and resume then model coming back
        // from it.
        tapText(klass.get(), "第一小组");
        klass.pause().resume();
        // Both lists must still be shown after the return.
        assertEquals(View.VISIBLE, klass.get().findViewById(R.id.recyclerView_hierarchy_selfSameLevel).getVisibility());
        assertEquals(View.VISIBLE, klass.get().findViewById(R.id.recyclerView_hierarchy_lowerLevel).getVisibility());
    }

    /** Signs in a student of school 6000 and opens the e-card clock-in from the two-class home. */
    private TjcjdxClockHistoryActivity clockIn() throws Exception {
        // The map permission is granted before the student home opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissonsConstant.BAIDU_MAP_PERMISSION);
        // Identity 0 signs in as a student of school 6000.
        MainActivity main = mainScreen("6000", 0);
        // Replies for the student home's loads. ECard.Index gives item 8, 早锻炼, which the clock-in
        // tests use.
        twoClass.replyData("Index.GetIndexSlide", List.of());
        twoClass.replyData("Index.GetLabel", Map.of("top", List.of(Map.of("id", "1", "name", "思想成长", "show_type", "0"))));
        twoClass.replyData("Index.Index", Map.of("list", List.of()));
        twoClass.replyData("ECard.Index", List.of(Map.of("id", "8", "sign_name", "早锻炼", "sign_in_start", "06:30", "sign_in_end", "07:30")));
        tapText(main, "第二课堂");
        TjcjdxHomeActivity home = next(main, TjcjdxHomeActivity.class);
        tapText(home, "打卡记录");
        TjcjdxClockHistoryActivity clock = next(home, TjcjdxClockHistoryActivity.class);
        waitFor(() -> findText(clock.getWindow().getDecorView(), "早锻炼") != null);
        return clock;
    }

    /** The code a clock-in item's manager shows, as TjcjdxQRCodeActivity draws it. */
    private static String eCardCode(String id, long timestamp) {
        // The scanner's checks read back sn T01 and the timestamp. The timestamp is in seconds, as
        // the tests compute it from currentTimeMillis / 1000.
        return "ECard" + JSON.toJSONString(Map.of("id", id, "sn", "T01", "type", 1, "name", "李老师", "timestamp", String.valueOf(timestamp)));
    }

    @Test
    public void aStudentClocksInByScanningTheItemsCodeAndLooksUpTheRecords() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        tapText(clock, "早锻炼");
        TjcjdxStudentClockActivity scan = next(clock, TjcjdxStudentClockActivity.class);
        // The scan fragment is the scan screen's first fragment, and the test calls it directly.
        TjcjdxECardScanFragment scanner = (TjcjdxECardScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        // A plain reply of 1 answers the check.
        twoClass.replyData("ECard.Check", "1");
        // The camera is a device: the scanner hands over the code it read.
        scanner.onScanQRCodeSuccess(eCardCode("8", System.currentTimeMillis() / 1000));
        waitFor(scan::isFinishing);
        CampusBackend.Call check = twoClass.calls("ECard.Check").get(0);
        // iid is the item id, and sn is read from the code.
        assertEquals("8", check.params.get("iid"));
        assertEquals("T01", check.params.get("sn"));
        // The success message sits in the latest dialog's content view.
        assertEquals("签到成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_content)).getText().toString());

        // My records of a day, then the progress of one item.
        tapText(clock, "查询");
        TjcjdxStudentClockHistoryActivity history = next(clock, TjcjdxStudentClockHistoryActivity.class);
        // Searching with no date shows only 请选择日期.
        tapText(history, "查询");
        assertToast("请选择日期");
        // Opening the date wheel and tapping its complete button takes the date it offers.
        history.findViewById(R.id.tv_student_clock_history_data).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_main_wheel_ymd_complete).performClick();
        twoClass.replyData("ECard.Index", List.of(Map.of("id", "8", "sign_name", "早锻炼", "sign_date", "1765000000")));
        tapText(history, "查询");
        waitFor(() -> findText(history.getWindow().getDecorView(), "早锻炼") != null);
        // The second ECard.Index call is the dated search. Its date param is non-empty whatever
        // day the wheel offered.
        assertEquals(false, twoClass.calls("ECard.Index").get(1).params.get("date").isEmpty());
        // Progress and record replies for the detail screen, which the waits below find as the
        // progress text and 未打卡.
        twoClass.replyData("ECard.getProcess", "已打卡1次，共需打卡20次");
        twoClass.replyData("ECard.GetList", List.of(Map.of("sign_in_date", "1765000000")));
        tapText(history, "早锻炼");
        TjcjdxClockHistoryDetailActivity detail = next(history, TjcjdxClockHistoryDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "已打卡1次，共需打卡20次") != null);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "未打卡") != null);
    }

    @Test
    public void aDaySearchedBeforeItsRecordsCameShowsThemWhenSearchedAgain() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        tapText(clock, "查询");
        TjcjdxStudentClockHistoryActivity history = next(clock, TjcjdxStudentClockHistoryActivity.class);
        history.findViewById(R.id.tv_student_clock_history_data).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_main_wheel_ymd_complete).performClick();
        // The view shown when a search finds nothing.
        View nothingFound = history.findViewById(R.id.ll_linearLayout);
        twoClass.replyData("ECard.Index", List.of());
        tapText(history, "查询");
        // An empty reply makes it show.
        waitFor(nothingFound::isShown);
        twoClass.replyData("ECard.Index", List.of(Map.of("id", "8", "sign_name", "早锻炼", "sign_date", "1765000000")));
        tapText(history, "查询");
        waitFor(() -> findText(history.getWindow().getDecorView(), "早锻炼") != null);
        // A second search that returns rows hides it again.
        assertEquals(View.GONE, nothingFound.getVisibility());
    }

    @Test
    public void anExpiredCodeACodeOfAnotherItemOrAnyOtherCodeIsRefusedWithoutARequest() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        tapText(clock, "早锻炼");
        TjcjdxStudentClockActivity scan = next(clock, TjcjdxStudentClockActivity.class);
        TjcjdxECardScanFragment scanner = (TjcjdxECardScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        // now is in seconds, matching eCardCode's timestamp.
        long now = System.currentTimeMillis() / 1000;
        // These messages are shown from a timer thread.
        scanner.onScanQRCodeSuccess(eCardCode("8", now - 60));
        assertToast("二维码已过期，请重新扫描");
        // A current code for item 9, while item 8 is open, is refused as a different item.
        scanner.onScanQRCodeSuccess(eCardCode("9", now));
        assertToast("请扫描对应的打卡活动");
        // A text without the ECard prefix, here in the form of the teacher's sign-in code, is
        // refused with its own message.
        scanner.onScanQRCodeSuccess("TA5821");
        assertToast("请扫描对应的早打卡");
        // None of the three reaches ECard.Check, and the scan screen stays open.
        assertEquals(0, twoClass.calls("ECard.Check").size());
        assertEquals(false, scan.isFinishing());
    }

    @Test
    public void aCodeWithTheCardPrefixButNoCardAfterItIsRefusedWithoutARequest() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        tapText(clock, "早锻炼");
        TjcjdxStudentClockActivity scan = next(clock, TjcjdxStudentClockActivity.class);
        TjcjdxECardScanFragment scanner = (TjcjdxECardScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        // The prefix is followed by text that is not the expected JSON. The scan must end with no
        // check call and the screen still open.
        scanner.onScanQRCodeSuccess("ECard:20240001");
        assertEquals(0, twoClass.calls("ECard.Check").size());
        assertEquals(false, scan.isFinishing());
    }

    @Test
    public void aPageOfClockInItemsThatFailedToLoadIsAskedForAgain() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        // The item list is the first fragment of type TjcjdxStudentClockFragment, and onLoadMore
        // is called on it directly.
        TjcjdxStudentClockFragment items = (TjcjdxStudentClockFragment) clock.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TjcjdxStudentClockFragment).findFirst().get();
        offline(() -> items.onLoadMore());
        assertToast(app.getString(R.string.error_please_check_network));
        twoClass.replyData("ECard.Index", List.of(Map.of("id", "9", "sign_name", "晚自习")));
        items.onLoadMore();
        waitFor(() -> findText(clock.getWindow().getDecorView(), "晚自习") != null);
        // The second ECard.Index call asks for page 2, the page that failed.
        assertEquals("2", twoClass.calls("ECard.Index").get(1).params.get("page"));
    }

    @Test
    public void aStudentInChargeOfAnItemShowsItsClockInCode() throws Exception {
        TjcjdxClockHistoryActivity clock = clockIn();
        // Items this student is in charge of come from ECard.IndexCharge and are listed under
        // 打卡二维码.
        twoClass.replyData("ECard.IndexCharge", List.of(Map.of("id", "3", "sign_name", "晚自习")));
        tapText(clock, "打卡二维码");
        waitFor(() -> findText(clock.getWindow().getDecorView(), "晚自习") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissonsConstant.QR_CODE_CAMERA);
        tapText(clock, "晚自习");
        TjcjdxQRCodeActivity qr = next(clock, TjcjdxQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_tjcjdx_qrcode_pic);
        waitFor(() -> code.getDrawable() != null);
        // As on the teacher's side, the code is ECard followed by JSON, here carrying this item's
        // id 3.
        assertEquals("3", JSON.parseObject(decode(code).substring("ECard".length())).getString("id"));
    }

    /** Reads the QR code an image view shows, as a scanner would. */
    private static String decode(ImageView view) throws Exception {
        // The drawable is cast to BitmapDrawable, so the view must be showing a bitmap.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, so it need not search for it;
        // TRY_HARDER spends more time for a surer read.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true, DecodeHintType.TRY_HARDER, true)).getText();
    }

    /** Picks a people range in the school hierarchy picker, taps 下一步 and hands the editor's text to the form. */
    private static void chooseRangeAndWrite(Activity add, int rangeId, int editorId, String content) throws Exception {
        // Tapping the first item of the range list opens the hierarchy picker for a result.
        RecyclerView range = add.findViewById(rangeId);
        range.getChildAt(0).performClick();
        // The picker's answer comes back with result code 201 and a json_string holding one chosen
        // unit: id 3, 计算机学院, sel_level 2.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 201,
                new Intent().putExtra("json_string", "[{\"id\":\"3\",\"name\":\"计算机学院\",\"sel_level\":\"2\"}]"));
        // The editor text is supplied right after 下一步, so the form receives it as the step moves
        // on.
        tapText(add, "下一步");
        editorSends(add, editorId, content);
    }

    /** Taps 提交 on the last step of the form, confirms the reminder and sees the activity accepted. */
    private void submitConfirmed(Activity step) throws Exception {
        // The submit reply true is set before the tap.
        twoClass.replyData("TeaIndex.SubmitCourse", "true");
        tapText(step, "提交");
        // The reminder dialog's ensure button sends the course.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_class_ensure).performClick();
        waitFor(step::isFinishing);
        assertToast("提交成功");
    }

    /** Opens the date picker from the field showing this hint and takes the time it offers (now). */
    private static void pickDate(Activity activity, String hint) {
        // Date fields are found by their hint, since they are empty until a date is set.
        View field = findHint(activity.getWindow().getDecorView(), hint);
        field.performClick();
        // The wheel opens as a popup window, and its complete button takes the time it offers.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_main_wheel_complete).performClick();
    }

    /** The view showing this hint, or null. */
    private static View findHint(View root, String hint) {
        // A null hint is compared as an empty string, so contentEquals is never handed null.
        if (root instanceof TextView && hint.contentEquals(((TextView) root).getHint() == null ? "" : ((TextView) root).getHint())) {
            return root;
        }
        // The search goes depth-first through the children in order, and the first match wins; a
        // hint used twice returns the earlier view.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the picture view, answers the system picker with a picture of this machine and waits for it to show. */
    private static void pickPicture(Activity activity, View pictureView, View deleteView) throws Exception {
        // An 8 by 8 PNG is written to a temp file, so the picker's answer points to a real image.
        File picture = File.createTempFile("activity", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // The permission is granted first, so the tap reaches the system picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissonsConstant.SELECT_PICTURE_PERMISSION);
        pictureView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker's answer is a RESULT_OK intent with the file's Uri as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(deleteView::isShown);
    }

    /** The rich-text editor page is a renderer: hand its text to the screen as the page's script would. */
    private static void editorSends(Activity activity, int webViewId, String content) throws Exception {
        // The page script's bridge is the object registered as android. Its showInfoFromJs is
        // called by reflection, as the page would call it.
        Object page = shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface("android");
        page.getClass().getMethod("showInfoFromJs", String.class).invoke(page, content);
        // Idling the main looper runs any work the call queued on the main thread before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
