/*
 * Runs the online lecture exam screens through Robolectric against a separate education backend
 * taken with moduleBackend. It checks that only an enrolled user may start, that a picked option
 * is stored in CourseAnswerDB until the paper is handed in, and that a finished lecture opens its
 * history. The last test checks that the remaining time is saved when the paper is left and that
 * the time sent on hand-in counts from it. Hand-in always needs the reminder dialog confirmed
 * through TileTestBase.confirmReminder before the save call goes out.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import static com.example.microcampus.guide.TileTestBase.waitForText;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.R;
import com.example.microcampus.db.CourseAnswerDB;
import com.example.microcampus.db.CourseAnswerTimeDB;
import com.example.microcampus.ui.activity.guidetrain.online.CourseAnswerActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseAnswerHistoryActivity;
import com.example.microcampus.ui.activity.guidetrain.online.OnlineAnswerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A lecture's exam: only an enrolled user starts it, picks are kept locally, the paper is handed in. */
public class CourseExamTest extends AppTestBase {

    /**
     * Builds the lecture screen for lecture "l2" with type 30; enrolled is the is_enroll extra
     * that decides whether starting is allowed.
     */
    private OnlineAnswerActivity lecture(int enrolled) {
        Intent intent = new Intent(app, OnlineAnswerActivity.class).putExtra("id", "l2").putExtra("type", 30)
                .putExtra("is_enroll", enrolled);
        return Robolectric.buildActivity(OnlineAnswerActivity.class, intent).setup().get();
    }

    @Test
    public void anEnrolledUserAnswersAndHandsInThePaper() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // statues 1 leaves the lecture open to answer; statues 9 later marks it as taken.
        // limit_time and is_rand are passed on to the exam screen.
        edu.replyData("Education.GetLecture", Map.of("title", "单元测验", "statues", 1, "limit_time", 600, "is_rand", 1));
        edu.replyData("Education.GetQuestionList", List.of(Map.of("id", "q1", "q", "面试要准时吗", "m", "0",
                "o", List.of(Map.of("s", "A", "t", "要"), Map.of("s", "B", "t", "不要")))));
        edu.replyData("Education.SaveEvaluation", "1");
        OnlineAnswerActivity lecture = lecture(1);
        waitForText(lecture, "开始答题");
        tapText(lecture, "开始答题");
        Intent exam = shadowOf(lecture).getNextStartedActivityForResult().intent;
        CourseAnswerActivity answer = Robolectric.buildActivity(CourseAnswerActivity.class, exam).setup().get();
        // Questions are numbered from 1 in front of their text.
        waitForText(answer, "1.面试要准时吗");
        tapText(answer, "要");
        // Picking an option saves it at once under lecture and question id, here option "A" for
        // q1.
        assertEquals("A", CourseAnswerDB.getJsonDB(answer).getAnswer("l2", "q1").getO().get(0).getS());
        tapText(answer, "交卷");
        TileTestBase.confirmReminder();
        waitFor(answer::isFinishing);
        // Answers are sent as a JSON array of question id and option joined by an underscore, so
        // q1 answered A gives "q1_A".
        assertEquals("[\"q1_A\"]", edu.calls("Education.SaveEvaluation").get(0).params.get("answer"));
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
        // Handing in clears the stored answer, so a later sitting starts blank.
        assertEquals(null, CourseAnswerDB.getJsonDB(answer).getAnswer("l2", "q1"));
    }

    @Test
    public void aUserNotEnrolledCantStartAndATakenExamShowsItsHistory() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.GetLecture", Map.of("title", "单元测验", "statues", 1));
        OnlineAnswerActivity lecture = lecture(0);
        waitForText(lecture, "开始答题");
        tapText(lecture, "开始答题");
        // is_enroll 0 is refused with a toast before any exam screen starts.
        assertToast("该课程未添加，不允许答题");
        edu.replyData("Education.GetLecture", Map.of("title", "单元测验", "statues", 9));
        edu.replyData("Education.SeeEvaluation", List.of(Map.of("id", "q1", "q", "面试要准时吗", "m", "0",
                "o", List.of(Map.of("s", "A", "t", "要", "choose", true)))));
        OnlineAnswerActivity taken = lecture(1);
        waitForText(taken, "已答题");
        tapText(taken, "历史");
        CourseAnswerHistoryActivity history = next(taken, CourseAnswerHistoryActivity.class);
        waitForText(history, "1.面试要准时吗");
        // The history call sends the lecture id as lid.
        assertTrue(edu.calls("Education.SeeEvaluation").get(0).params.get("lid").equals("l2"));
    }

    @Test
    public void aPaperInFixedOrderKeepsItsRemainingTimeWhenLeftAndResumesFromIt() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.GetQuestionList", List.of(Map.of("id", "q1", "q", "面试要准时吗", "m", "0",
                "o", List.of(Map.of("s", "A", "t", "要")))));
        // is_rand 0 keeps the questions in the order given, and time gives the paper 600 seconds.
        Intent intent = new Intent(app, CourseAnswerActivity.class).putExtra("id", "l5").putExtra("time", 600)
                .putExtra("is_rand", 0);
        ActivityController<CourseAnswerActivity> first = Robolectric.buildActivity(CourseAnswerActivity.class, intent).setup();
        waitForText(first.get(), "1.面试要准时吗");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // Pausing and stopping the screen stores the seconds left under the lecture id.
        first.pause().stop();
        int left = CourseAnswerTimeDB.getJsonDB(app).getAnswerTime("l5");
        // 600 seconds less the 100 that ran leaves about 500. The bound allows a few seconds'
        // slack for when the count-down started.
        assertTrue("left " + left, left <= 500 && left >= 490);
        CourseAnswerActivity again = Robolectric.buildActivity(CourseAnswerActivity.class, intent).setup().get();
        waitForText(again, "1.面试要准时吗");
        again.findViewById(R.id.rl_answer_assignment).performClick();
        TileTestBase.confirmReminder();
        waitFor(() -> !edu.calls("Education.SaveEvaluation").isEmpty());
        // The time sent is the seconds used, counted from the full 600: about 500 left at
        // reopening means about 100 used.
        int used = Integer.parseInt(edu.calls("Education.SaveEvaluation").get(0).params.get("time"));
        assertTrue("used " + used, used >= 100 && used <= 110);
    }
}
