/*
 * Drives the online learning home against stubbed education-module replies: each of its three
 * sections opens its own list screen, and adding a course from the limited list sends that
 * course's id, shows the success toast, marks the row and makes the home load again. The list
 * replies use names that differ from the home reply's. Text found on a list screen can therefore
 * only have come from that list's own request.
 */
package com.example.microcampus.guide;

import static com.example.microcampus.guide.TileTestBase.waitForText;
import static org.junit.Assert.assertEquals;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.guidetrain.online.ElectiveCourseListActivity;
import com.example.microcampus.ui.activity.guidetrain.online.LearningHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.online.LimitedCourseListActivity;
import com.example.microcampus.ui.activity.guidetrain.online.RequiredCourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The required, limited and elective course lists of the online learning home; adding a course. */
public class CourseListsTest extends AppTestBase {

    @Test
    public void eachSectionOpensItsListAndAnAddedCourseIsMarked() throws Exception {
        // Every reply is registered on the education module's backend before the home screen is
        // built, because the home sends its first request while it is being set up.
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.OnlineCourse", Map.of(
                "major", List.of(Map.of("id", "c1", "course_name", "职业规划")),
                "limit", List.of(Map.of("id", "c2", "course_name", "沟通技巧")),
                "free", List.of(Map.of("id", "c3", "course_name", "摄影入门"))));
        edu.replyData("Education.MajorCourseList", Map.of("list", List.of(Map.of("id", "c1", "course_name", "职业规划二"))));
        edu.replyData("Education.LimitCourseList", Map.of("list", List.of(Map.of("id", "c2", "course_name", "沟通技巧二"))));
        edu.replyData("Education.FreeCourseList", Map.of("list", List.of(Map.of("id", "c3", "course_name", "摄影入门二"))));
        edu.replyData("Education.AddCourse", "true");
        // setup() runs create, start and resume, so the home's request goes out here; the wait
        // after it holds until the elective entry from that reply is shown.
        LearningHomeActivity learning = Robolectric.buildActivity(LearningHomeActivity.class).setup().get();
        waitForText(learning, "摄影入门");
        // Each tap is made on the home and next() takes the screen the home started, so the three
        // list screens are built one after another from the same home.
        tapText(learning, "必修课");
        waitForText(next(learning, RequiredCourseListActivity.class), "职业规划二");
        tapText(learning, "选修课");
        waitForText(next(learning, ElectiveCourseListActivity.class), "摄影入门二");
        tapText(learning, "限选课");
        LimitedCourseListActivity limited = next(learning, LimitedCourseListActivity.class);
        waitForText(limited, "沟通技巧二");
        // Adding is exercised only on the limited list, whose one row is course c2, which is why
        // the add request must carry cid c2.
        tapText(limited, "添加");
        assertToast("添加成功");
        assertEquals("c2", edu.calls("Education.AddCourse").get(0).params.get("cid"));
        waitForText(limited, "已添加");
        // The home page reloads on the "Learn" event the list posts.
        waitFor(() -> edu.calls("Education.OnlineCourse").size() == 2);
    }
}
