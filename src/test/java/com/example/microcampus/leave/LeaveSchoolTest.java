/*
 * Drives the graduate leaving-school screens from the leaving tile against scripted Graduate.*
 * replies. Graduate.Check decides the route: a toast when id is "0", the personal-info screen when
 * logined is 0, and the home screen directly when logined is 1. Staff, launched with identity 1,
 * land on a class list instead. Each test then follows the screens and checks what the backend
 * received, such as the step id, the student id, the filter fields and the search term.
 */
package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.guidetrain.NoticeWebViewActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolDetailActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolFilterActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolListActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The graduate leaving-school process, for the student and for the staff. */
public class LeaveSchoolTest extends LeaveTestBase {

    @Test
    public void aGraduateConfirmsTheirInfoAndFollowsTheirSteps() throws Exception {
        // logined 0 makes the tile open the personal-info screen, and "信息无误" must be tapped there
        // before the home screen opens.
        backend.replyData("Graduate.Check", Map.of("id", "5", "logined", 0));
        backend.replyData("Graduate.GetStuInfo", Map.of("name", "张三", "sn", "20230001", "sex", 0));
        // The banner's obj_id later becomes the nid of the notice request. The two steps carry
        // status 1 and status 2.
        backend.replyData("Graduate.Index", Map.of("banner", List.of(Map.of("obj_id", "7", "obj_url", "")),
                "info", Map.of("message", "请按步骤办理离校", "list",
                List.of(Map.of("id", "1", "status", 1, "pro_name", "图书馆还书"),
                        Map.of("id", "2", "status", 2, "pro_name", "宿舍退房")))));
        // remark is a JSON string of step notes, each shown by its pre_remark. Status 1 shows as
        // "未完成".
        backend.replyData("Graduate.GetStuProcess", Map.of("pro_name", "图书馆还书", "status", 1,
                "pre_remark", "请先归还借书", "remark", "[{\"pro_name\":\"管理员\",\"pre_remark\":\"已核对\"}]"));
        backend.replyData("Graduate.CreatePDF", Map.of("url", "http://127.0.0.1/leave.pdf"));
        backend.replyData("Graduate.GetNotice", Map.of("content", "<p>离校须知</p>"));
        LeaveSchoolPersonalInfoActivity info = fromTile("21", "离校", LeaveSchoolPersonalInfoActivity.class);
        waitForText(info, "20230001");
        tapText(info, "信息无误");
        LeaveSchoolHomeActivity home = next(info, LeaveSchoolHomeActivity.class);
        waitForText(home, "宿舍退房");
        assertNotNull(findText(home.getWindow().getDecorView(), "请按步骤办理离校"));
        tapText(home, "图书馆还书");
        LeaveSchoolDetailActivity detail = next(home, LeaveSchoolDetailActivity.class);
        waitForText(detail, "已核对");
        assertNotNull(findText(detail.getWindow().getDecorView(), "未完成"));
        // Opening a step requests its process with the step's id as pid.
        assertEquals("1", backend.calls("Graduate.GetStuProcess").get(0).params.get("pid"));

        tap(home, R.id.tv_leave_school_home_download_pdf);
        // The PDF url arrives only after a request, so the test waits for the start. That start
        // must be an ACTION_VIEW intent on the returned url.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1/leave.pdf", pdf.getDataString());

        ViewPager banner = home.findViewById(R.id.viewPager_leave_school_home_student);
        // Clicking the first banner page opens the notice screen, which requests the notice with
        // the banner's obj_id "7" as nid.
        banner.getChildAt(0).performClick();
        NoticeWebViewActivity notice = next(home, NoticeWebViewActivity.class);
        waitFor(() -> !backend.calls("Graduate.GetNotice").isEmpty());
        assertEquals("7", backend.calls("Graduate.GetNotice").get(0).params.get("nid"));
    }

    @Test
    public void theCheckDecidesAccessAndAReturningGraduateGoesStraightHome() throws Exception {
        // id "0" refuses access with a toast, and no screen is started from main.
        backend.replyData("Graduate.Check", Map.of("id", "0"));
        MainActivity main = tapTile("21", "离校");
        assertToast("您暂无权限");
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        backend.replyData("Graduate.Check", Map.of("id", "5", "logined", 1));
        // An Index reply with an empty step list is enough for the home screen to open.
        backend.replyData("Graduate.Index", Map.of("info", Map.of("list", List.of())));
        tapText(main, "离校");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        LeaveSchoolHomeActivity home = next(main, LeaveSchoolHomeActivity.class);
        // The home screen's personal-info icon leads back to the confirmation screen.
        tap(home, R.id.iv_leave_school_personal_info);
        next(home, LeaveSchoolPersonalInfoActivity.class);
    }

    @Test
    public void staffFollowAClassFilterAndSearchGraduates() throws Exception {
        launchWith(Map.of(Constants.USER_ID_KEY, "2002", Constants.IDENTITY_KEY, 1));
        backend.replyData("Graduate.Check", Map.of("id", "5"));
        // For staff, Index returns a list of classes. The filter screen later shows each class as
        // class, department and school joined by "-".
        backend.replyData("Graduate.Index", Map.of("info", List.of(Map.of("class_id", "11", "class_name", "计算机1班",
                "todo", "3", "cnt", "30", "departments_name", "信息学院", "school_name", "一大"))));
        List<Map<String, Object>> graduates = List.of(Map.of("id", "1001", "name", "张三", "sn", "20230001",
                "finish", "0", "class_name", "计算机1班", "proId", List.of("1", "2")));
        backend.replyData("Graduate.SubmitFilter", graduates);
        backend.replyData("Graduate.SubmitSearch", graduates);
        backend.replyData("Graduate.GetStuProcess", Map.of("pro_name", "图书馆还书", "status", 1));
        LeaveSchoolListActivity classes = fromTile("21", "离校", LeaveSchoolListActivity.class);
        waitForText(classes, "计算机1班");

        tapText(classes, "查看全部");
        LeaveSchoolSearchActivity byClass = next(classes, LeaveSchoolSearchActivity.class);
        waitForText(byClass, "张三-20230001");
        CampusBackend.Call filter = backend.calls("Graduate.SubmitFilter").get(0);
        assertEquals("11", filter.params.get("getClassId"));
        // "查看全部" filters the class with is_finish "9". After a class is picked in the filter
        // screen, the second filter call sends "0".
        assertEquals("9", filter.params.get("is_finish"));
        tapText(byClass, "张三-20230001");
        LeaveSchoolDetailActivity detail = next(byClass, LeaveSchoolDetailActivity.class);
        waitForText(detail, "图书馆还书");
        assertEquals("1001", backend.calls("Graduate.GetStuProcess").get(0).params.get("stuId"));

        tapText(classes, "筛选");
        LeaveSchoolFilterActivity choose = next(classes, LeaveSchoolFilterActivity.class);
        waitForText(choose, "计算机1班-信息学院-一大");
        tap(choose, R.id.iv_leave_school_filter_ifChoose);
        tapText(choose, "确定");
        next(choose, LeaveSchoolSearchActivity.class);
        waitFor(() -> backend.calls("Graduate.SubmitFilter").size() == 2);
        assertEquals("0", backend.calls("Graduate.SubmitFilter").get(1).params.get("is_finish"));

        tapText(classes, "搜索");
        LeaveSchoolSearchActivity search = next(classes, LeaveSchoolSearchActivity.class);
        EditText words = search.findViewById(R.id.edt_leave_school_search);
        // An empty search is refused with a toast. A search for a name sends it as nameOrSn and
        // stores the term as a JSON list under the history key.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("请输入检索内容");
        words.setText("张三");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "张三-20230001");
        assertEquals("张三", backend.calls("Graduate.SubmitSearch").get(0).params.get("nameOrSn"));
        assertEquals("[\"张三\"]", GetData.get(app, Constants.LEAVE_SCHOOL_HISTORY_KEY, ""));
    }
}
