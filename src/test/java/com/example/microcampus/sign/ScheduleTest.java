/*
 * Tests the timetable, the course detail screen and the sit-in screen against a scripted backend.
 * timetable() scripts Course.GetIndex with the week that week() builds, opens the timetable from
 * the calendar tab and waits for the one course cell; the other helpers and tests build on that
 * screen. Each reply is scripted before the tap that triggers its request. Results between
 * activities are handed back by hand through Robolectric shadows, because no real activity stack
 * delivers them here.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.schedule.CourseDetailsActivity;
import com.example.microcampus.ui.activity.schedule.CourseRublessonInfoActivity;
import com.example.microcampus.ui.activity.schedule.RubLessonActivity;
import com.example.microcampus.ui.activity.schedule.ScheduleActivity;
import com.example.microcampus.ui.activity.schedule.StudentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The weekly timetable, opened by 课表 on the calendar tab, a course's detail with its rating and classmates, and
 * sitting in on another course.
 */
public class ScheduleTest extends SignTestBase {

    /**
     * Builds one course in the shape the backend serves it. The timetable cell joins course_name
     * and classroom_name with @, as the waits on 高等数学@A101 show. The map is mutable, so a test can
     * add fields such as comment.
     */
    private static Map<String, Object> course(String id, String name, String sections) {
        Map<String, Object> course = new HashMap<>();
        course.put("course_id", id);
        course.put("course_name", name);
        course.put("classroom_name", "A101");
        course.put("teacher_name", "赵老师");
        course.put("section_ids", sections);
        course.put("course_week", "1-16");
        course.put("stu_num", 40);
        return course;
    }

    /** The seven days of this week, the first with one course. */
    private static List<Map<String, Object>> week() {
        // Setting DAY_OF_WEEK moves the calendar to Monday of the week it already lies in. The
        // seven dates therefore run from that Monday onward, following how the calendar counts
        // weeks.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> courseDay = new HashMap<>();
            courseDay.put("course_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
            // Only the first day carries a course, so exactly one cell appears.
            courseDay.put("info", i == 0 ? List.of(course("c1", "高等数学", "1,2")) : List.of());
            days.add(courseDay);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private ScheduleActivity timetable() throws Exception {
        // current_week 3 is the value the 第3周 header is checked against below.
        backend.replyData("Course.GetIndex", Map.of("uinfo", Map.of("grade", "2023级", "semester", 1,
                "current_week", 3, "school_week", 20, "section_num", 12), "cinfo", week()));
        backend.replyData("Schedule.getScheduleList", List.of());
        MainActivity main = openCalendarTab();
        tapText(main, "课表");
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        waitFor(() -> shows(schedule, "高等数学@A101"));
        assertTrue(shows(schedule, "第3周"));
        return schedule;
    }

    @Test
    public void theTimetableShowsTheWeekAndACourseIsRatedAndItsClassmatesListed() throws Exception {
        ScheduleActivity schedule = timetable();
        backend.replyData("Course.GetInfo", course("c1", "高等数学", "1,2"));
        tapText(schedule, "高等数学@A101");
        CourseDetailsActivity details = next(schedule, CourseDetailsActivity.class);
        waitFor(() -> shows(details, "赵老师"));
        // The detail request names the tapped course by cid.
        assertEquals("c1", backend.calls("Course.GetInfo").get(0).params.get("cid"));
        backend.replyData("Course.RateCourse", "1");
        details.findViewById(R.id.iv_course_details_evaluate_good).performClick();
        // Runs the click's posted work before polling for the rating request.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty check lets this condition be polled before any request arrives without an
        // index error. It holds once the first rating call carries like set to 1.
        waitFor(() -> "1".equals(backend.calls("Course.RateCourse").isEmpty() ? null
                : backend.calls("Course.RateCourse").get(0).params.get("like")));
        // The selected state is polled because it may change only after the reply is handled.
        waitFor(() -> details.findViewById(R.id.iv_course_details_evaluate_good).isSelected());

        backend.replyData("Course.GetStudents", List.of(Map.of("name", "钱七")));
        tapText(details, "查看");
        StudentListActivity students = next(details, StudentListActivity.class);
        waitFor(() -> shows(students, "钱七"));
    }

    @Test
    public void aStudentSitsInOnACourseFoundBySearchAndTheTimetableReloads() throws Exception {
        ScheduleActivity schedule = timetable();
        RubLessonActivity rub = rubLesson(schedule);
        EditText search = rub.findViewById(R.id.edt_search_rub_lesson);
        backend.replyData("Course.SearchAuditing", List.of(course("c9", "西方哲学", "3,4")));
        // Calls the activity's editor callback directly with the search action. The keyboard test
        // below goes through the field instead.
        rub.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first search went out when the screen opened in rubLesson, so the second call is the
        // typed search.
        waitFor(() -> backend.calls("Course.SearchAuditing").size() == 2);
        CampusBackend.Call found = backend.calls("Course.SearchAuditing").get(1);
        // The content is the text that rubLesson typed into the field.
        assertEquals("哲学", found.params.get("content"));
        // Both conditions must hold together: the found course is shown and the search results
        // list is visible.
        waitFor(() -> shows(rub, "西方哲学") && rub.findViewById(R.id.recyclerView_rub_lesson_search).isShown());

        backend.replyData("Course.GetInfoSimple", course("c9", "西方哲学", "3,4"));
        tapText(rub, "西方哲学");
        CourseRublessonInfoActivity info = next(rub, CourseRublessonInfoActivity.class);
        waitFor(() -> shows(info, "赵老师"));
        backend.replyData("Course.AddAuditing", "1");
        tapText(info, "蹭课");
        // Sitting in finishes the info screen once the reply is handled.
        waitFor(info::isFinishing);
        assertEquals("c9", backend.calls("Course.AddAuditing").get(0).params.get("cid"));

        // The info screen's result is passed to the sit-in screen by hand, and the sit-in screen
        // then finishes itself.
        Intent toRub = shadowOf(rub).getNextStartedActivityForResult().intent;
        shadowOf(rub).receiveResult(toRub, shadowOf(info).getResultCode(), null);
        assertTrue(rub.isFinishing());
        // Scripted before the timetable receives the sit-in screen's result, which makes the
        // timetable request the week again.
        backend.replyData("Course.GetListWithWeek", week());
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivityForResult().intent,
                shadowOf(rub).getResultCode(), null);
        waitFor(() -> !backend.calls("Course.GetListWithWeek").isEmpty());
        // The reload asks for week "0".
        assertEquals("0", backend.calls("Course.GetListWithWeek").get(0).params.get("week"));
    }

    @Test
    public void theKeyboardsSearchKeySearchesForCourses() throws Exception {
        RubLessonActivity rub = rubLesson(timetable());
        ((EditText) rub.findViewById(R.id.edt_search_rub_lesson)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The check is the same as in the search-action test, but here the action enters through
        // the field's own editor-action path.
        waitFor(() -> backend.calls("Course.SearchAuditing").size() == 2);
        assertEquals("哲学", backend.calls("Course.SearchAuditing").get(1).params.get("content"));
    }

    /** The sit-in screen opened from the timetable, listing a course, with 哲学 typed into its search field. */
    private RubLessonActivity rubLesson(ScheduleActivity schedule) throws Exception {
        // This reply serves the listing the screen shows on opening, which is the first
        // SearchAuditing call.
        backend.replyData("Course.SearchAuditing", List.of(course("c9", "西方哲学", "3,4")));
        tapText(schedule, "蹭课");
        RubLessonActivity rub = next(schedule, RubLessonActivity.class);
        waitFor(() -> shows(rub, "西方哲学"));
        ((EditText) rub.findViewById(R.id.edt_search_rub_lesson)).setText("哲学");
        return rub;
    }

    @Test
    public void theWeekPickerDoesNothingWhenTheTimetableFailedToLoad() throws Exception {
        // The index request fails with a code and a message, and the message must then appear as a
        // toast.
        backend.replyError("Course.GetIndex", "500", "服务维护中");
        MainActivity main = openCalendarTab();
        tapText(main, "课表");
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        assertToast("服务维护中");
        // With no week data loaded, tapping the week picker must leave the screen open; nothing
        // more is checked.
        tapText(schedule, "▼");
        assertFalse(schedule.isFinishing());
    }

    @Test
    public void aCourseIsRatedOnlyOnceADay() throws Exception {
        ScheduleActivity schedule = timetable();
        Map<String, Object> rated = course("c1", "高等数学", "1,2");
        // A comment value of 1 in the course info makes either rating icon only show a toast.
        rated.put("comment", 1);
        backend.replyData("Course.GetInfo", rated);
        tapText(schedule, "高等数学@A101");
        CourseDetailsActivity details = next(schedule, CourseDetailsActivity.class);
        waitFor(() -> shows(details, "赵老师"));
        details.findViewById(R.id.iv_course_details_evaluate_bad).performClick();
        assertToast(details.getString(R.string.can_only_evaluate_it_once_a_day));
        // No rating request goes out.
        assertTrue(backend.calls("Course.RateCourse").isEmpty());
    }
}
