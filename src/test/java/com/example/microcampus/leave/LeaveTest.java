/*
 * Robolectric tests that drive the leave screens through a scripted backend. A student files a
 * request from the home tile, following the type and time pickers, people picker, album and
 * submit, and then revokes it. A teacher approves one request and forwards another, and a copied
 * reader opens the full copied list and the date filter. Each test first registers backend replies
 * by method name, then taps through the screens. It ends by checking the parameters recorded in
 * `backend.calls`, so replies must be set before the screen that asks for them opens.
 */
package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;


import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.leave.LeaveApprovalFragment;
import com.example.microcampus.ui.activity.leave.LeaveApprovalOpinionActivity;
import com.example.microcampus.ui.activity.leave.LeaveCopyFragment;
import com.example.microcampus.ui.activity.leave.LeaveDetailsActivity;
import com.example.microcampus.ui.activity.leave.LeaveInitiateActivity;
import com.example.microcampus.ui.activity.leave.LeaveInitiatedFragment;
import com.example.microcampus.ui.activity.leave.LeaveScreenActivity;
import com.example.microcampus.ui.activity.leave.LeaveScreenListActivity;
import com.example.microcampus.ui.activity.leave.LeaveShowActivity;
import com.example.microcampus.ui.activity.leave.LeaveSubmitOpinionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import cn.droidlover.basic.recycler.XRecyclerView;

/** Leave requests, filed and followed by their author, approved by their approver. */
public class LeaveTest extends LeaveTestBase {

    /**
     * Picker result with one approver, in the JSON form the hierarchy picker returns; the submit
     * test expects the form to pass this string unchanged as `approver_man`, and the forward test
     * as `transfer_man`.
     */
    private static final String APPROVER = "[{\"id\":\"2002\",\"name\":\"李老师\",\"s_kbn\":1}]";
    /**
     * Same shape for the copied person; the submit test expects it sent unchanged as `cc_man`.
     */
    private static final String COPIED = "[{\"id\":\"2003\",\"name\":\"王老师\",\"s_kbn\":1}]";

    /** A small picture in the app's files, as the album would hand it over. */
    private File picture() throws Exception {
        // The file goes in the app's own files directory, so the form can read it back through a
        // plain file URI.
        File file = new File(app.getFilesDir(), "note.png");
        // Try-with-resources closes the stream before the file is handed over, so the PNG is
        // complete when the form reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap compressed as PNG at quality 100, just enough for the form to
            // accept it as one image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One leave row as Leave.GetApplyList lists it. */
    private static Map<String, Object> row(String id, String name, String isCheck) {
        // Each row names user 1001 as author, the user signed in by default, and only the id, name
        // and `is_check` vary between tests; the copied-list test passes `is_check` "1", the
        // others "0".
        return Map.of("id", id, "add_user_name", name, "is_check", isCheck, "start_date", "1781049600",
                "end_date", "1781136000", "add_user_id", "1001", "add_user_type", "0");
    }

    /**
     * Follows one request from the list, through the form and submission, to its details and
     * revocation.
     */
    @Test
    public void aStudentFilesALeaveRequestAndRevokesIt() throws Exception {
        // One waiting row, so the list, and later the initiated page, has a name to wait for and
        // tap.
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of(row("31", "张三", "0"))));
        backend.replyData("Leave.GetApplyTypeData", Map.of("data", List.of(Map.of("id", "1", "name", "事假"),
                Map.of("id", "2", "name", "病假"))));
        // The bare "success" reply lets the form finish after submitting.
        backend.replyData("Leave.AddApplyData", "success");
        LeaveActivity home = fromTile("6", "请假", LeaveActivity.class);
        waitForText(home, "张三");
        // Each page of the screen asks for its own list; the pages load side by side.
        assertTrue(backend.calls("Leave.GetApplyList").stream().anyMatch(call -> "1".equals(call.params.get("type"))));

        tapText(home, "发起请假");
        LeaveInitiateActivity form = next(home, LeaveInitiateActivity.class);
        // The tap is repeated until a popup window exists, so a tap made before the form can show
        // the type picker is retried rather than lost.
        waitFor(() -> {
            tap(form, R.id.tv_leave_initiate_leave_type);
            return shadowOf((android.app.Application) app).getLatestPopupWindow() != null;
        });
        // Moving the type wheel one row down picks the second type, id "2", which the request
        // later sends as `type` and the form shows by name.
        tapBelowMiddle(popup().findViewById(R.id.main_wheel_type));
        tapText(form, popup(), "完成");
        // The start time is accepted at the wheel's initial value.
        tap(form, R.id.tv_leave_initiate_start_time);
        tapText(form, popup(), "完成");
        tap(form, R.id.tv_leave_initiate_end_time);
        // Moving the end year one row on is what yields a `day` of "365" in the sent request.
        tapBelowMiddle(popup().findViewById(R.id.main_wheel_year));
        tapText(form, popup(), "完成");
        assertTrue(findText(form.getWindow().getDecorView(), "病假") != null);
        ((EditText) form.findViewById(R.id.et_leave_initiate_leave_reason)).setText("回家");
        pickPeople(form, R.id.rv_leave_initiate_approver_recyclerView, APPROVER);
        assertTrue(findText(form.getWindow().getDecorView(), "李老师") != null);
        pickPeople(form, R.id.recyclerView_leave_initiate_copy_person, COPIED);
        tap(form, R.id.iv_leave_initiate_photograph);
        // The album option is expected to start a for-result `ACTION_GET_CONTENT` request;
        // Robolectric only records it, so the test answers it itself with the picture's URI.
        tapText(form, popup(), "从相册选择");
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Waits for the image grid to hold exactly one item before submitting, so `images_count`
        // is "1".
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.recyclerView_leave_initiate_img)).getAdapter().getItemCount() == 1);
        tapText(form, "提交");
        waitFor(form::isFinishing);
        CampusBackend.Call sent = backend.calls("Leave.AddApplyData").get(0);
        assertEquals("2", sent.params.get("type"));
        assertEquals("365", sent.params.get("day"));
        assertEquals("回家", sent.params.get("content"));
        assertEquals(APPROVER, sent.params.get("approver_man"));
        assertEquals(COPIED, sent.params.get("cc_man"));
        assertEquals("1", sent.params.get("images_count"));
        // Either extension is accepted, since the check does not fix the format the form stores
        // the image in.
        assertTrue(sent.params.get("images_1").endsWith(".jpg") || sent.params.get("images_1").endsWith(".png"));

        // Detail of request 31 still waiting on its approver; `apply_user_id` 1001 is the
        // signed-in user, which is what makes the revoke action available here.
        backend.replyData("Leave.GetApplyInfo", Map.of("apply_data", Map.of("apply_id", "31", "name", "张三",
                "apply_type", "病假", "agree_type", "0", "agree_name", "待李老师审批", "apply_user_id", "1001",
                "apply_user_identity", 0, "is_people_check", "0", "description", "回家"),
                "check_data", List.of(Map.of("name", "李老师", "type", "0")), "cc_data", List.of()));
        backend.replyData("Leave.ApplyRevoke", "success");
        // Taps the row inside the initiated page only, because the same name can appear on other
        // pages of the screen.
        tapText(home, page(home, LeaveInitiatedFragment.class), "张三");
        LeaveDetailsActivity details = next(home, LeaveDetailsActivity.class);
        waitForText(details, "待李老师审批");
        tapText(details, "撤销");
        // Revoking asks for confirmation in a dialog, and nothing is sent until its confirm button
        // is tapped.
        tapText(details, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> !backend.calls("Leave.ApplyRevoke").isEmpty());
        assertEquals("31", backend.calls("Leave.ApplyRevoke").get(0).params.get("apply_id"));
        // A second detail request shows the screen reloads the request after the revoke succeeds.
        waitFor(() -> backend.calls("Leave.GetApplyInfo").size() == 2);
    }

    /**
     * Checks paging on the initiated page when a load-more request fails, and that a refresh
     * returning no rows clears the shown ones.
     */
    @Test
    public void myRequestsAskAgainForAPageThatFailedAndAnEmptyReloadLeavesNoOldRow() throws Exception {
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of(row("31", "张三", "0"))));
        LeaveActivity home = fromTile("6", "请假", LeaveActivity.class);
        View mine = page(home, LeaveInitiatedFragment.class);
        waitFor(() -> findText(mine, "张三") != null);
        XRecyclerView list = mine.findViewById(R.id.xRecyclerView_approval);
        // The first load-more runs while the backend is unreachable, so that page request fails;
        // the next scroll must ask for it again.
        offline(() -> list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Waits for a type "1" request for some page other than 1, which is the load-more request.
        waitFor(() -> backend.calls("Leave.GetApplyList").stream().anyMatch(c -> "1".equals(c.params.get("type")) && !"1".equals(c.params.get("page"))));
        // No request for page "3" means the failed page number was not skipped past.
        assertTrue(backend.calls("Leave.GetApplyList").stream().noneMatch(c -> "3".equals(c.params.get("page"))));

        // An empty reply to the refresh must clear the list rather than keep the old row.
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of()));
        ((LeaveInitiatedFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LeaveInitiatedFragment).findFirst().get()).onRefresh();
        waitFor(() -> findText(mine, "张三") == null);
    }

    /** Leave.GetApplyInfo for a request of user 1001 waiting for the signed-in approver. */
    private void pendingRequest() {
        // Request 31 by user 1001, flagged `is_my_do_check` "1". It has one check entry and five
        // copied people, and only the first copied person has an id and identity. Both the teacher
        // and the copied-reader tests use this detail.
        backend.replyData("Leave.GetApplyInfo", Map.of("apply_data", Map.of("apply_id", "31", "name", "张三",
                "apply_type", "事假", "agree_type", "0", "agree_name", "待审批", "apply_user_id", "1001",
                "apply_user_identity", 0, "is_my_do_check", "1", "images", List.of()),
                "check_data", List.of(Map.of("user_name", "李老师", "type", "5", "value", "审批中")),
                "cc_data", List.of(Map.of("name", "王", "id", "7", "identity", "1"), Map.of("name", "赵"),
                        Map.of("name", "钱"), Map.of("name", "孙"), Map.of("name", "周"))));
    }

    /**
     * Signs in as user 2002, the id in `APPROVER`, approves request 31 with a memo, and then
     * forwards it.
     */
    @Test
    public void aTeacherAgreesToARequestAndForwardsAnother() throws Exception {
        // Replaces the default session with teacher 2002 (identity 1) before any screen opens.
        launchWith(Map.of(Constants.USER_ID_KEY, "2002", Constants.IDENTITY_KEY, 1));
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of(row("31", "张三", "0"))));
        pendingRequest();
        backend.replyData("Leave.ApplyAgree", "success");
        LeaveActivity home = fromTile("6", "请假", LeaveActivity.class);
        tapText(home, "待我审批");
        // Opening the approval tab must trigger a type "2" list request before its page can show
        // the row.
        waitFor(() -> backend.calls("Leave.GetApplyList").stream().anyMatch(c -> "2".equals(c.params.get("type"))));
        View approvalPage = page(home, LeaveApprovalFragment.class);
        waitFor(() -> findText(approvalPage, "张三") != null);
        tapText(home, approvalPage, "张三");
        LeaveDetailsActivity details = next(home, LeaveDetailsActivity.class);
        waitForText(details, "李老师");
        // The request's author 1001 is not the signed-in 2002, and the revoke button stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_leave_details_revoke).getVisibility());

        tapText(details, "同意");
        LeaveApprovalOpinionActivity opinion = next(details, LeaveApprovalOpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_approval_opinion_editText)).setText("同意，注意安全");
        tapText(opinion, "提交");
        waitFor(opinion::isFinishing);
        // The typed opinion is sent unchanged as `memo`.
        assertEquals("同意，注意安全", backend.calls("Leave.ApplyAgree").get(0).params.get("memo"));
        // Robolectric does not return results by itself, so the test hands the opinion screen's
        // result code to the details screen for the request it started.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(opinion).getResultCode(), null);
        // The second detail request is the reload that follows the returned result.
        waitFor(() -> backend.calls("Leave.GetApplyInfo").size() == 2);

        backend.replyData("Leave.ApplyTransfer", "success");
        tapText(details, "转交");
        LeaveSubmitOpinionsActivity forward = next(details, LeaveSubmitOpinionsActivity.class);
        tapText(forward, "提交");
        // Submitting a forward with nobody chosen shows a toast and sends no transfer call.
        assertToast("请选择转发对象");
        assertTrue(backend.calls("Leave.ApplyTransfer").isEmpty());
        pickPeople(forward, R.id.rv_submit_opinion_people, APPROVER);
        tapText(forward, "提交");
        waitFor(forward::isFinishing);
        assertEquals(APPROVER, backend.calls("Leave.ApplyTransfer").get(0).params.get("transfer_man"));
    }

    /**
     * A reader copied on request 31 opens the full copied list. The date filter then refuses to
     * search until both times are chosen.
     */
    @Test
    public void theCopiedListOpensAllCopiedPeopleAndTheFilterNeedsBothTimes() throws Exception {
        // `is_check` "1" is the only difference from the other tests' rows.
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of(row("31", "张三", "1"))));
        pendingRequest();
        // The full copied list, five names, served to the screen opened from "更多".
        backend.replyData("Leave.getApplyCCDataByPage", Map.of("ccLists", List.of(Map.of("name", "王"),
                Map.of("name", "赵"), Map.of("name", "钱"), Map.of("name", "孙"), Map.of("name", "周"))));
        LeaveActivity home = fromTile("6", "请假", LeaveActivity.class);
        tapText(home, "抄送我的");
        waitFor(() -> backend.calls("Leave.GetApplyList").stream().anyMatch(c -> "3".equals(c.params.get("type"))));
        View copyPage = page(home, LeaveCopyFragment.class);
        waitFor(() -> findText(copyPage, "张三") != null);
        tapText(home, copyPage, "张三");
        LeaveDetailsActivity details = next(home, LeaveDetailsActivity.class);
        // The details screen already shows the first copied name from `cc_data`; the rest need the
        // separate screen.
        waitForText(details, "王");
        tapText(details, "更多");
        LeaveShowActivity all = next(details, LeaveShowActivity.class);
        waitForText(all, "周");
        // The full list is asked for by the request's id, 31.
        assertEquals("31", backend.calls("Leave.getApplyCCDataByPage").get(0).params.get("apply_id"));

        // The toolbar's right icon on the leave home screen opens the filter.
        home.findViewById(R.id.iv_toolbar_right).performClick();
        LeaveScreenActivity filter = next(home, LeaveScreenActivity.class);
        // Confirming with no times chosen stops at the start-time check.
        tapText(filter, "确定");
        assertToast("请选择开始时间");
        tap(filter, R.id.tv_leave_screen_start_time);
        tapText(filter, popup(), "完成");
        tap(filter, R.id.tv_leave_screen_end_time);
        // The end year moves one row on, so the end time differs from the start.
        tapBelowMiddle(popup().findViewById(R.id.main_wheel_year));
        tapText(filter, popup(), "完成");
        tapText(filter, "确定");
        LeaveScreenListActivity found = next(filter, LeaveScreenListActivity.class);
        waitForText(found, "张三");
        // The last list request is the filter's query.
        CampusBackend.Call query = backend.calls("Leave.GetApplyList").get(backend.calls("Leave.GetApplyList").size() - 1);
        // The query keeps type "3", the type the copy page asks for.
        assertEquals("3", query.params.get("type"));
        // The times are compared as strings, which orders them like numbers only when both have
        // the same length.
        assertTrue(query.params.get("end").compareTo(query.params.get("start")) > 0);
    }

    /**
     * Walks the form's checks one by one, showing each check's toast until the fields are filled.
     * Then the approver grid's overflow, and a server error that must keep the form open.
     */
    @Test
    public void theLeaveFormChecksItsFieldsInOrderAndKeepsItsInputOnAnErrorReply() throws Exception {
        // An empty list makes the home screen show its no-data text, which is the signal that it
        // has loaded.
        backend.replyData("Leave.GetApplyList", Map.of("apply_data", List.of()));
        backend.replyData("Leave.GetApplyTypeData", Map.of("data", List.of(Map.of("id", "1", "name", "事假"))));
        // The submission is answered with an error code and message, so the last step sees the
        // failure path.
        backend.replyError("Leave.AddApplyData", "400", "审批人不在本校");
        LeaveActivity home = fromTile("6", "请假", LeaveActivity.class);
        waitForText(home, "暂无数据");
        tapText(home, "发起请假");
        LeaveInitiateActivity form = next(home, LeaveInitiateActivity.class);
        tapText(form, "提交");
        // Type is checked first.
        assertToast("请选择请假类型");
        waitFor(() -> {
            tap(form, R.id.tv_leave_initiate_leave_type);
            return shadowOf((android.app.Application) app).getLatestPopupWindow() != null;
        });
        // Confirming the type wheel unmoved picks the first and only type.
        tapText(form, popup(), "完成");
        tapText(form, "提交");
        assertToast("请选择开始时间");
        tap(form, R.id.tv_leave_initiate_start_time);
        tapText(form, popup(), "完成");
        // An end time confirmed at the same initial value as the start gets its own toast.
        // Submitting afterwards still reports the end time as missing, so that value was not kept.
        tap(form, R.id.tv_leave_initiate_end_time);
        tapText(form, popup(), "完成");
        assertToast("请选择时间");
        tapText(form, "提交");
        assertToast("请选择结束时间");
        tap(form, R.id.tv_leave_initiate_end_time);
        // One year row down gives an end time the form accepts.
        tapBelowMiddle(popup().findViewById(R.id.main_wheel_year));
        tapText(form, popup(), "完成");
        tapText(form, "提交");
        assertToast("请输入请假事由");
        ((EditText) form.findViewById(R.id.et_leave_initiate_leave_reason)).setText("看病");
        tapText(form, "提交");
        assertToast("请添加审批人");
        // None of the failed checks reached the backend.
        assertTrue(backend.calls("Leave.AddApplyData").isEmpty());

        // Builds a JSON array of five approvers with ids "1" to "5" and names ending in the same
        // digits.
        StringBuilder five = new StringBuilder("[");
        for (int i = 1; i <= 5; i++) {
            five.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"老师").append(i).append("\"}");
        }
        pickPeople(form, R.id.rv_leave_initiate_approver_recyclerView, five.append("]").toString());
        View approvers = form.findViewById(R.id.rv_leave_initiate_approver_recyclerView);
        // The grid shows the third approver but not the fifth, so it lists only the first few and
        // adds a "等" tile for the rest.
        assertTrue(findText(approvers, "老师3") != null);
        assertTrue(findText(approvers, "老师5") == null);
        // The "等" tile opens a screen listing everyone, handed over as the whole JSON array.
        tapText(form, approvers, "等");
        Intent all = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(HieraryShowActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(5, com.alibaba.fastjson.JSON.parseArray(all.getStringExtra("json_string")).size());

        // With every field valid the submission is sent, and the error reply's message is shown as
        // a toast.
        tapText(form, "提交");
        assertToast("审批人不在本校");
        // On the error the form stays open and keeps the typed reason, so the user can retry
        // without typing again.
        assertTrue(!form.isFinishing());
        assertEquals("看病", ((EditText) form.findViewById(R.id.et_leave_initiate_leave_reason)).getText().toString());
    }
}
