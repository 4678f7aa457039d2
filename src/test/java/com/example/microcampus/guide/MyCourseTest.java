/*
 * Covers the training course centre and the leave form, with the education module scripted through
 * its own backend, separate from the main one. The first test goes from the training home to the
 * course list and then to the leave form, checking each validation toast in turn. pick presses the
 * finish button of whichever popup window opened last and drains the main looper, so each picker
 * must be opened just before pick is called. The second test sets a date on the year-month-day
 * picker directly and reads back what it reports.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectYMDWindow;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.coursecenter.MyCourseActivity;
import com.example.microcampus.ui.activity.guidetrain.coursecenter.MyLeaveActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** My training courses and a training leave. */
public class MyCourseTest extends TileTestBase {

    /** Taps the "done" button of the picker window showing last. */
    private static void pick(int done) {
        // Only the most recent popup is reached, so each call must follow the click that opened
        // its picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(done).performClick();
        // Idling runs the work posted by the click before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCoursesAreListedAndALeaveIsAskedFor() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // Check answering "1" lets the training tile open its home screen.
        edu.replyData("Education.Check", "1");
        edu.replyData("Education.Index", Map.of("list", List.of()));
        edu.replyData("Education.SelfCenter", Map.of("totalList", Map.of("majorCourse",
                List.of(Map.of("id", "c1", "course_name", "职业规划", "is_selected", 1, "finish_date", "0")),
                "user", Map.of("name", "张三", "total_score", 10), "totalGetScore", 4)));
        edu.replyData("Education.GetLeave", Map.of("year", "2026学年", "typeList", List.of(Map.of("id", "5", "name", "病假")),
                "list", List.of(Map.of("audit_status", 0, "begin_time", "1700000000", "end_time", "1700086400"))));
        edu.replyData("Education.SubmitLeave", "true");
        TrainHomeActivity home = openTile("20", "生涯指导", TrainHomeActivity.class);
        tapText(home, "我的课程中心");
        MyCourseActivity mine = next(home, MyCourseActivity.class);
        waitForText(mine, "张三");
        // totalGetScore 4 and total_score 10 are shown as "4.0/10.0", each with one decimal place.
        waitForText(mine, "4.0/10.0");
        tapText(mine, "必修课");
        tapText(mine, "职业规划");
        // Tapping the required course starts the course catalog for a result, not as a plain
        // start.
        assertEquals(CourseCatalogActivity.class.getName(),
                shadowOf(mine).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tapText(mine, "请假");
        MyLeaveActivity leave = next(mine, MyLeaveActivity.class);
        waitForText(leave, "未审核");
        tapText(leave, "提交");
        // Each toast names the first missing field: the type, and then, once type and start are
        // set, the end time.
        assertToast("请选择请假类型");
        leave.findViewById(R.id.tv_my_leave_type).performClick();
        // The wheel is finished without being turned, which picks the only queued type, id "5".
        pick(R.id.tv_main_wheel_complete);
        leave.findViewById(R.id.tv_my_leave_start_time).performClick();
        pick(R.id.tv_main_wheel_ymd_complete);
        tapText(leave, "提交");
        assertToast("请选择请假结束时间");
        leave.findViewById(R.id.tv_my_leave_end_time).performClick();
        pick(R.id.tv_main_wheel_ymd_complete);
        tapText(leave, "提交");
        waitFor(() -> !edu.calls("Education.SubmitLeave").isEmpty());
        assertEquals("5", edu.calls("Education.SubmitLeave").get(0).params.get("leaveType"));
        // A second GetLeave call is the list reloading after submit. The listed leave carries no
        // type name, so 病假 could only appear in the form's type field, and its absence shows the
        // form was cleared.
        waitFor(() -> edu.calls("Education.GetLeave").size() == 2);
        assertTrue(findText(leave.getWindow().getDecorView(), "病假") == null);
    }

    @Test
    public void aDateOfNextYearSetOnTheDatePickerIsTheDatePicked() throws Exception {
        moduleBackend(Constants.EDUCATION_HOST_KEY);
        MyLeaveActivity leave = Robolectric.buildActivity(MyLeaveActivity.class).setup().get();
        DateSelectYMDWindow window = new DateSelectYMDWindow(leave);
        String[] picked = new String[1];
        window.setOnItemClickListener(date -> picked[0] = date);
        // The year is read from the clock, so the date set is always one year past the current
        // year.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        window.setDate(nextYear + "-03-05");
        window.showAsDropDown(leave.findViewById(R.id.tv_my_leave_start_time));
        pick(R.id.tv_main_wheel_ymd_complete);
        // The picker reports month and day without leading zeros, so 03 and 05 come back as 3 and
        // 5.
        assertEquals(nextYear + "-3-5", picked[0]);
    }
}
