/*
 * Exercises the offline training screens. From the training home, the base list enrols in a course
 * once a reminder dialog is confirmed, then reloads itself, and rows of both the base and the
 * backbone lists open the course's info page. On an info page whose course can be finished, the
 * finish request is sent with the course id and the page sets a result code. The enrolled-count
 * label then opens the list of enrolled people.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BackboneHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BaseHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.line.EnrolmentListActivity;
import com.example.microcampus.ui.activity.guidetrain.line.LineInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Offline training courses: enrol from the base or backbone list, finish a course on its page. */
public class OfflineTrainingTest extends TileTestBase {

    @Test
    public void aBaseCourseIsEnrolledInFromTheList() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.Check", "1");
        edu.replyData("Education.Index", Map.of("list", List.of()));
        // The test relies on this row, with selfStatus 1, offering the enrol button that it taps
        // below.
        edu.replyData("Education.BaseCourseList", Map.of("list", List.of(Map.of("id", "b1", "course_name", "急救培训",
                "selfStatus", 1))));
        edu.replyData("Education.SchoolCourseList", Map.of("list", List.of(Map.of("id", "s1", "course_name", "班干部培训",
                "selfStatus", 0, "btnName", "未开始"))));
        edu.replyData("Education.ApplyOfflineCourse", "true");
        TrainHomeActivity home = openTile("20", "生涯指导", TrainHomeActivity.class);
        tapText(home, "线下基地培训");
        BaseHomeActivity base = next(home, BaseHomeActivity.class);
        waitForText(base, "急救培训");
        // The load count is taken before enrolling, so the later wait holds only once the list has
        // been requested again after the enrol.
        int loads = edu.calls("Education.BaseCourseList").size();
        tapText(base, "报名");
        confirmReminder();
        assertToast("报名成功");
        // The enrol request carries b1, the base course's id.
        assertEquals("b1", edu.calls("Education.ApplyOfflineCourse").get(0).params.get("cid"));
        waitFor(() -> edu.calls("Education.BaseCourseList").size() > loads);
        tapText(base, "急救培训");
        next(base, LineInfoActivity.class);
        // next() took the info page, so this tap goes to the training home again, which still
        // offers the backbone entry.
        tapText(home, "骨干培训");
        BackboneHomeActivity backbone = next(home, BackboneHomeActivity.class);
        waitForText(backbone, "班干部培训");
        // The backbone row's button shows its btnName. Tapping it opens the info page, which is
        // checked only by the started intent, without building the page.
        tapText(backbone, "未开始");
        assertEquals(LineInfoActivity.class.getName(),
                shadowOf(backbone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCourseThatCanBeFinishedIsSubmittedAndItsEnrolledPeopleListed() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // The course has selfStatus 3 with a finish btnName, and limit_num 0; the test expects the
        // finish button and the no-limit text from this reply.
        edu.replyData("Education.GetOfflineCourseDetail", Map.of("courseInfo", Map.of("course_name", "急救培训",
                "selfStatus", 3, "btnName", "申请结业", "limit_num", 0), "enrollCnt", "2",
                "enrollPersons", List.of(Map.of("name", "王五"), Map.of("name", "赵六"))));
        edu.replyData("Education.SubmitOfflineCourse", "true");
        // The info page is built directly with the id extra b1, the id the finish request must
        // send.
        Intent intent = new Intent(app, LineInfoActivity.class).putExtra("id", "b1");
        LineInfoActivity info = Robolectric.buildActivity(LineInfoActivity.class, intent).setup().get();
        waitForText(info, "申请结业");
        waitForText(info, "不限");
        tapText(info, "申请结业");
        confirmReminder();
        assertToast("提交结业成功");
        assertEquals("b1", edu.calls("Education.SubmitOfflineCourse").get(0).params.get("cid"));
        // After finishing, the page sets result code 18 for its caller.
        assertEquals(18, shadowOf(info).getResultCode());
        // The enrolled label is built from enrollCnt, so "2" gives this text.
        tapText(info, "已报名2人");
        EnrolmentListActivity people = next(info, EnrolmentListActivity.class);
        waitForText(people, "赵六");
    }
}
