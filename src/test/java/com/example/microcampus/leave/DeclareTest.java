/*
 * Drives the declaration screens against scripted backend replies. Each test scripts replies by
 * API name with replyData or replyError and opens the declarations tile. It then walks the screens
 * and checks both the visible text and the parameters recorded by backend.calls. declaration seeds
 * one list row with id 41 and its details, and its argument decides whether the signed-in user may
 * act on that declaration. Screens started for a result, such as the people picker or the file
 * explorer, get their answers fed back through the activity's shadow.
 */
package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.declare.DeclareApprovalFragment;
import com.example.microcampus.ui.activity.declare.DeclareApprovalOpinionActivity;
import com.example.microcampus.ui.activity.declare.DeclareCopyFragment;
import com.example.microcampus.ui.activity.declare.DeclareDetailsActivity;
import com.example.microcampus.ui.activity.declare.DeclareInitiateActivity;
import com.example.microcampus.ui.activity.declare.DeclareInitiatedFragment;
import com.example.microcampus.ui.activity.declare.DeclareScreenActivity;
import com.example.microcampus.ui.activity.declare.DeclareScreenListActivity;
import com.example.microcampus.ui.activity.declare.DeclareShowActivity;
import com.example.microcampus.ui.activity.declare.DeclareSubmitOpinionsActivity;
import com.example.microcampus.utils.ExplorerFile;

import cn.droidlover.basic.recycler.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Declarations, filed and followed by their author, approved by their approver. */
public class DeclareTest extends LeaveTestBase {

    /**
     * The chosen approver as a JSON list. The form sends this exact string as approver_man, and
     * the filter sends it as people.
     */
    private static final String APPROVER = "[{\"id\":\"2002\",\"name\":\"李老师\",\"s_kbn\":1}]";

    /**
     * Writes size zero bytes into the app's files directory under name, so the form sees a real
     * file of exactly that length.
     */
    private File file(String name, int size) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Picks a file in the file explorer that the attachment button opens. */
    private static void attach(DeclareInitiateActivity form, File file) {
        // The attachment button must start ExplorerFile for a result. Its answer is given as the
        // file path under the key "path".
        tap(form, R.id.iv_declare_initiate_attachment);
        Intent explorer = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ExplorerFile.class.getName(), explorer.getComponent().getClassName());
        shadowOf(form).receiveResult(explorer, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }

    /**
     * Scripts one list row with id 41 and that declaration's details. isMyDoCheck is passed as
     * is_my_do_check: "1" in the approver tests and "0" in the author's test.
     */
    private void declaration(String isMyDoCheck) {
        backend.replyData("Declare.GetDeclareList", Map.of("declare_data", List.of(Map.of("id", "41",
                "add_user_name", "张三", "is_check", "0", "add_date", "1781049600", "add_user_id", "1001"))));
        backend.replyData("Declare.GetDeclareInfo", Map.of("declare_data", Map.of("declare_id", "41",
                "name", "张三", "title", "一孩申报", "content", "材料齐全", "agree_type", "0", "agree_name", "待审批",
                "declare_user_id", "1001", "declare_user_identity", 0, "is_people_check", "0",
                "is_my_do_check", isMyDoCheck), "check_data", List.of(Map.of("user_name", "李老师", "type", "5"))));
    }

    @Test
    public void aStudentFilesADeclarationAndRevokesIt() throws Exception {
        declaration("0");
        backend.replyData("Declare.AddDeclareData", "success");
        backend.replyData("Declare.DeclareRevoke", "success");
        DeclareActivity home = fromTile("17", "申报", DeclareActivity.class);
        waitForText(home, "张三");
        tapText(home, "发起申报");
        DeclareInitiateActivity form = next(home, DeclareInitiateActivity.class);
        // Checks run in order: the title first, then the approver. Each one blocks the submit with
        // its own toast.
        tapText(form, "提交");
        assertToast("请输入标题");
        ((EditText) form.findViewById(R.id.et_declare_initiate_title)).setText("一孩申报");
        ((EditText) form.findViewById(R.id.et_declare_initiate_content)).setText("材料齐全");
        tapText(form, "提交");
        assertToast("请添加审批人");
        pickPeople(form, R.id.rv_declare_initiate_approver_recyclerView, APPROVER);
        // Write-storage permission is granted before the first file is attached.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 2 * 1024 * 1024 = 2097152 bytes is refused with the over-2M toast, so a file of exactly
        // that size is already too large. The 1000-byte file that follows is accepted and listed.
        attach(form, file("big.pdf", 2 * 1024 * 1024));
        assertToast("所选文件不能超过2M");
        attach(form, file("证明.pdf", 1000));
        waitForText(form, "证明.pdf");
        tapText(form, "提交");
        waitFor(form::isFinishing);
        // The single accepted file is sent as files_1 and there is no files_2, so the refused
        // large file left nothing in the request.
        CampusBackend.Call sent = backend.calls("Declare.AddDeclareData").get(0);
        assertEquals("一孩申报", sent.params.get("title"));
        assertEquals("材料齐全", sent.params.get("content"));
        assertEquals(APPROVER, sent.params.get("approver_man"));
        assertEquals("证明.pdf", sent.params.get("files_1"));
        assertEquals(null, sent.params.get("files_2"));

        // The row is tapped within the initiated page, so that a match on another page of the
        // pager is not hit.
        tapText(home, page(home, DeclareInitiatedFragment.class), "张三");
        DeclareDetailsActivity details = next(home, DeclareDetailsActivity.class);
        waitForText(details, "材料齐全");
        tapText(details, "撤销");
        // Revoking asks for confirmation in a dialog. Only after its "确定" is the revoke call made,
        // with declare_id 41.
        tapText(details, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> !backend.calls("Declare.DeclareRevoke").isEmpty());
        assertEquals("41", backend.calls("Declare.DeclareRevoke").get(0).params.get("declare_id"));
    }

    @Test
    public void aTeacherRejectsADeclarationAndForwardsIt() throws Exception {
        // Relaunches as user 2002, the same id as in APPROVER, with identity 1.
        launchWith(Map.of(Constants.USER_ID_KEY, "2002", Constants.IDENTITY_KEY, 1));
        declaration("1");
        backend.replyData("Declare.DeclareRefuse", "success");
        // The transfer call fails with code 400, and its message is expected to reach the user as
        // a toast.
        backend.replyError("Declare.DeclareTransfer", "400", "转交人不能是自己");
        DeclareActivity home = fromTile("17", "申报", DeclareActivity.class);
        tapText(home, "待我审批");
        View approvals = page(home, DeclareApprovalFragment.class);
        waitFor(() -> findText(approvals, "张三") != null);
        tapText(home, approvals, "张三");
        DeclareDetailsActivity details = next(home, DeclareDetailsActivity.class);
        waitForText(details, "一孩申报");
        // With is_my_do_check "1", the details show the bottom bar that holds the approval
        // actions.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_declare_details_bottom_others).getVisibility());

        tapText(details, "拒绝");
        DeclareApprovalOpinionActivity opinion = next(details, DeclareApprovalOpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_approval_opinion_editText)).setText("材料不全");
        tapText(opinion, "提交");
        waitFor(opinion::isFinishing);
        CampusBackend.Call refused = backend.calls("Declare.DeclareRefuse").get(0);
        assertEquals("41", refused.params.get("declare_id"));
        assertEquals("材料不全", refused.params.get("memo"));

        // Consumes the earlier start of the opinion screen, recorded as a start for a result, so
        // that the next call returns the forward screen.
        shadowOf(details).getNextStartedActivityForResult();
        tapText(details, "转交");
        DeclareSubmitOpinionsActivity forward = next(details, DeclareSubmitOpinionsActivity.class);
        pickPeople(forward, R.id.rv_submit_opinion_people, APPROVER);
        tapText(forward, "提交");
        assertToast("转交人不能是自己");
        // The failed transfer keeps the forward screen open.
        assertTrue(!forward.isFinishing());
    }

    @Test
    public void copiedPeopleAreListedAndWaitingDeclarationsFilteredByApplicant() throws Exception {
        declaration("1");
        // Replaces the details reply with one that lists five copied people and leaves out
        // is_my_do_check. The details screen then offers "更多", whose screen loads the copied
        // people by page for declare_id 41.
        backend.replyData("Declare.GetDeclareInfo", Map.of("declare_data", Map.of("declare_id", "41",
                "name", "张三", "title", "一孩申报", "agree_type", "1"), "cc_data", List.of(Map.of("name", "王"),
                Map.of("name", "赵"), Map.of("name", "钱"), Map.of("name", "孙"), Map.of("name", "周"))));
        backend.replyData("Declare.GetDeclareCCDataByPage", Map.of("ccLists", List.of(Map.of("name", "周"))));
        DeclareActivity home = fromTile("17", "申报", DeclareActivity.class);
        tapText(home, "抄送我的");
        View copies = page(home, DeclareCopyFragment.class);
        waitFor(() -> findText(copies, "张三") != null);
        tapText(home, copies, "张三");
        DeclareDetailsActivity details = next(home, DeclareDetailsActivity.class);
        waitForText(details, "更多");
        tapText(details, "更多");
        DeclareShowActivity all = next(details, DeclareShowActivity.class);
        waitForText(all, "周");
        assertEquals("41", backend.calls("Declare.GetDeclareCCDataByPage").get(0).params.get("declare_id"));

        tapText(home, "待我审批");
        home.findViewById(R.id.iv_toolbar_right).performClick();
        DeclareScreenActivity filter = next(home, DeclareScreenActivity.class);
        // Picking only a start time is refused on confirm with "请选择结束时间". The end time is then set
        // with the year wheel before confirming again.
        tap(filter, R.id.tv_declare_screen_start_time);
        tapText(filter, popup(), "完成");
        tapText(filter, "确定");
        assertToast("请选择结束时间");
        tap(filter, R.id.tv_declare_screen_end_time);
        tapBelowMiddle(popup().findViewById(R.id.main_wheel_year));
        tapText(filter, popup(), "完成");
        pickPeople(filter, R.id.rv_declare_screen_recyclerView, APPROVER);
        tapText(filter, "确定");
        DeclareScreenListActivity found = next(filter, DeclareScreenListActivity.class);
        waitForText(found, "张三");
        List<CampusBackend.Call> lists = backend.calls("Declare.GetDeclareList");
        // The filter's query is the newest list call. It carries type "2" and the approver JSON as
        // people.
        CampusBackend.Call query = lists.get(lists.size() - 1);
        assertEquals("2", query.params.get("type"));
        assertEquals(APPROVER, query.params.get("people"));
    }

    @Test
    public void aRowWithNoStatusIsListedAndADeclarationWithNoDataShowsTheEmptyPage() throws Exception {
        // The first row has no is_check field at all, yet both rows must be listed. The details
        // reply holds only an empty check_data, so the screen shows the not_data text.
        backend.replyData("Declare.GetDeclareList", Map.of("declare_data", List.of(Map.of("id", "41",
                "add_user_name", "张三"), Map.of("id", "42", "add_user_name", "李四", "is_check", "0"))));
        backend.replyData("Declare.GetDeclareInfo", Map.of("check_data", List.of()));
        DeclareActivity home = fromTile("17", "申报", DeclareActivity.class);
        waitForText(home, "李四");
        tapText(home, page(home, DeclareInitiatedFragment.class), "张三");
        DeclareDetailsActivity details = next(home, DeclareDetailsActivity.class);
        waitForText(details, details.getString(R.string.not_data));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        declaration("0");
        DeclareActivity home = fromTile("17", "申报", DeclareActivity.class);
        View initiated = page(home, DeclareInitiatedFragment.class);
        waitFor(() -> findText(initiated, "张三") != null);
        XRecyclerView list = initiated.findViewById(R.id.xRecyclerView_approval);
        // The scroll to the end of the list runs with no network, so the load-more fails with the
        // network toast. The same scroll afterwards must ask for page "2" again and not skip
        // ahead.
        offline(() -> list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE));
        assertToast(app.getString(R.string.error_please_check_network));
        backend.replyData("Declare.GetDeclareList", Map.of("declare_data", List.of(Map.of("id", "42",
                "add_user_name", "李四", "is_check", "0"))));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> findText(initiated, "李四") != null);
        List<CampusBackend.Call> lists = backend.calls("Declare.GetDeclareList");
        assertEquals("2", lists.get(lists.size() - 1).params.get("page"));
    }
}
