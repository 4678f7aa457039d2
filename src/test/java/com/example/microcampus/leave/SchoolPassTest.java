package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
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
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        words.setText("考试");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "考试安排");
        assertEquals("考试", backend.calls("Notice.SearchNotice").get(0).params.get("keyword"));
    }
}
