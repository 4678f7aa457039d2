package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;

import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolDetailActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolListActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J42, J43: the graduate leaving-school process, for the student and for the staff. */
public class LeaveSchoolTest extends PartTest {

    @Test
    public void aGraduateConfirmsTheirInfoAndFollowsTheirSteps() throws Exception {
        backend.replyData("Graduate.Check", Map.of("id", "5", "logined", 0));
        backend.replyData("Graduate.GetStuInfo", Map.of("name", "张三", "sn", "20230001", "sex", 0));
        backend.replyData("Graduate.Index", Map.of("info", Map.of("message", "请按步骤办理离校", "list",
                List.of(Map.of("id", "1", "status", 1, "pro_name", "图书馆还书"),
                        Map.of("id", "2", "status", 2, "pro_name", "宿舍退房")))));
        backend.replyData("Graduate.GetStuProcess", Map.of("pro_name", "图书馆还书"));
        com.example.microcampus.MainActivity main = tapTile("21", "离校");
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        LeaveSchoolPersonalInfoActivity info = next(main, LeaveSchoolPersonalInfoActivity.class);
        waitForText(info, "20230001");
        tapText(info, "信息无误");
        LeaveSchoolHomeActivity home = next(info, LeaveSchoolHomeActivity.class);
        waitForText(home, "宿舍退房");
        tapText(home, "图书馆还书");
        LeaveSchoolDetailActivity detail = next(home, LeaveSchoolDetailActivity.class);
        waitFor(() -> !backend.calls("Graduate.GetStuProcess").isEmpty());
    }

    @Test
    public void withoutAProcessTheTileOpensNothing() throws Exception {
        backend.replyData("Graduate.Check", Map.of("id", "0"));
        com.example.microcampus.MainActivity main = tapTile("21", "离校");
        waitFor(() -> "您暂无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
