package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassChooseTypeActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassPublishActivity;
import com.example.microcampus.ui.activity.schoolpass.UnConfirmedActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J40, J41: school notices read, confirmed and searched; published and followed by their publisher. */
public class SchoolPassTest extends PartTest {

    private void notices() {
        backend.replyData("Notice.NoticeHomeLabel", Map.of("label", List.of(Map.of("id", "3", "name", "学校通知",
                "notSeeNum", "1"), Map.of("id", "9", "name", "我的发布", "notSeeNum", "0"))));
        backend.replyData("Notice.NoticeHome", Map.of("list", List.of(Map.of("id", "51", "topic", "放假通知",
                "add_user_name", "教务处", "add_date", "1781049600", "is_read", "0", "receipt_type", "1",
                "is_receipt", "0", "is_publisher", 0, "is_attachment", "0"))));
        backend.replyData("Notice.NoticeDetail", Map.of("noticeDetail", Map.of("topic", "放假通知",
                "add_user_name", "教务处", "content", "<p>一月十日放假</p>", "receipt_type", "1", "is_receipt", "0")));
    }

    @Test
    public void aStudentReadsConfirmsAndSearchesNotices() throws Exception {
        notices();
        backend.replyData("Notice.NoticeConfirmReceipt", Map.of("isInfo", true));
        backend.replyData("Notice.SearchNotice", Map.of("list", List.of(Map.of("id", "52", "topic", "考试安排",
                "add_user_name", "教务处", "add_date", "1781049600", "is_read", "1", "receipt_type", "0", "is_attachment", "0"))));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        assertEquals("3", backend.calls("Notice.NoticeHome").get(0).params.get("label_id"));
        tapText(home, "放假通知");
        SchoolPassDetailActivity detail = next(home, SchoolPassDetailActivity.class);
        waitForText(detail, "教务处");
        assertEquals("51", backend.calls("Notice.NoticeDetail").get(0).params.get("notice_id"));
        tap(detail, R.id.ll_bottom_btn_confirm);
        waitFor(() -> !backend.calls("Notice.NoticeConfirmReceipt").isEmpty());
        assertEquals("51", backend.calls("Notice.NoticeConfirmReceipt").get(0).params.get("notice_id"));

        tap(home, R.id.iv_search);
        SchoolPassSearchActivity search = next(home, SchoolPassSearchActivity.class);
        EditText words = search.findViewById(R.id.edt_schoolpass_search);
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("请输入搜索内容!");
        words.setText("考试");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "考试安排");
        assertEquals("考试", backend.calls("Notice.SearchNotice").get(0).params.get("keyword"));
    }

    @Test
    public void aTeacherPublishesANoticeAndSeesWhoHasNotConfirmedIt() throws Exception {
        launchWith(Map.of(Constants.USER_ID_KEY, "2002", Constants.IDENTITY_KEY, 1));
        backend.replyData("Notice.NoticeHomeLabel", Map.of("label", List.of(Map.of("id", "9", "name", "我的发布",
                "notSeeNum", "0", "is_can_release", 1))));
        backend.replyData("Notice.NoticeHome", Map.of("list", List.of(Map.of("id", "51", "topic", "放假通知",
                "add_user_name", "李老师", "add_date", "1781049600", "is_publisher", 1, "is_attachment", "0"))));
        backend.replyData("Notice.AddNotice", Map.of("isInfo", true));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        tap(home, R.id.iv_schoolpath_add);
        SchoolPassChooseTypeActivity types = next(home, SchoolPassChooseTypeActivity.class);
        android.widget.GridView grid = types.findViewById(R.id.gridView_choosetypeitem);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        SchoolPassPublishActivity form = next(types, SchoolPassPublishActivity.class);
        tapText(form, "发布");
        assertToast("请输入标题...");
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("放假通知");
        ((EditText) form.findViewById(R.id.et_publish_content)).setText("一月十日放假");
        tapText(form, "状态回执");
        tapText(form, "发布");
        assertToast("请选择接收人...");
        LeaveTest.pickPeople(form, R.id.recyclerView_schoolpass_publish_add_people, "[{\"id\":\"1001\",\"name\":\"张三\"}]");
        tapText(form, "发布");
        waitFor(form::isFinishing);
        CampusBackend.Call sent = backend.calls("Notice.AddNotice").get(0);
        assertEquals("放假通知", sent.params.get("topic"));
        assertEquals("1", sent.params.get("receipt_type"));
        assertEquals("9", sent.params.get("label_id"));

        List<Map<String, Object>> waiting = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            waiting.add(Map.of("id", "" + i, "add_user_name", "学生" + i));
        }
        backend.replyData("Notice.NoticeDetail", Map.of("noticeDetail", Map.of("topic", "放假通知",
                "add_user_name", "李老师", "receipt_type", "1")));
        backend.replyData("Notice.NoticeDetailReceipt", Map.of("unConfirmNum", 10, "confirmNum", 0,
                "unConfirmList", waiting, "confirmList", List.of()));
        backend.replyData("Notice.CheckAllReceipt", Map.of("list", List.of(Map.of("add_user_name", "学生9"))));
        tapText(home, "放假通知");
        SchoolPassDetailActivity detail = next(home, SchoolPassDetailActivity.class);
        waitForText(detail, "学生0");
        tapText(detail, "更多");
        UnConfirmedActivity unconfirmed = next(detail, UnConfirmedActivity.class);
        waitForText(unconfirmed, "学生9");
        assertEquals("51", backend.calls("Notice.CheckAllReceipt").get(0).params.get("notice_id"));
    }
}
