/*
 * Scripts the education backend to walk through online lectures. The tests read an article lecture
 * long enough to submit its study hours, quit an article or a video early, restart a video after a
 * playback error, add a ranked course before its lectures open, and tap a training tile that opens
 * nothing. Lecture screens are built by hand, either from the intent the catalog started or from
 * one carrying id, type and is_enroll, because a started activity is only recorded and not run.
 * Type 20 is given to the article screen and type 10 to the video screen. Time on a screen passes
 * only by idling the main looper for a set duration.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;
import com.example.microcampus.ui.activity.guidetrain.online.ImageTextDetailsActivity;
import com.example.microcampus.ui.activity.guidetrain.online.LearningHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.online.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Online courses, from the training tile: a required course's article read for its study hours. */
public class OnlineCourseTest extends TileTestBase {

    @Test
    public void aRequiredCoursesArticleIsReadAndItsStudyHoursSubmitted() throws Exception {
        // Education calls go to this module backend, while backend stays the main one.
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.Check", "1");
        // The home screen lists the Index courses; the major entry c1 from the online list is the
        // course that gets opened.
        edu.replyData("Education.Index", Map.of("list", List.of(Map.of("id", "c9", "course_name", "求职礼仪"))));
        edu.replyData("Education.OnlineCourse", Map.of("major", List.of(Map.of("id", "c1", "course_name", "职业规划"))));
        // A course opened from the online list fetches its lectures through the enrolled request,
        // with the course id sent as cid.
        edu.replyData("Education.GetOnlineLectureWhenEnroll", Map.of("courseInfo", Map.of("course_name", "职业规划",
                "cnt", 2, "totalTeacher", 10), "lectureList", List.of(Map.of("lectureID", "l1",
                "lectureTitle", "第一讲 认识自己", "lecture_type", 20))));
        // schedule 2 is the time the article must stay open, and the three-second idle below
        // passes it.
        edu.replyData("Education.GetLecture", Map.of("title", "认识自己", "content", "<p>正文</p>", "statues", 1,
                "schedule", 2));
        edu.replyData("Education.SubmitArticleLecture", "true");
        TrainHomeActivity home = openTile("20", "生涯指导", TrainHomeActivity.class);
        waitForText(home, "求职礼仪");
        tapText(home, "在线课程学习");
        LearningHomeActivity learning = next(home, LearningHomeActivity.class);
        waitForText(learning, "职业规划");
        tapText(learning, "职业规划");
        CourseCatalogActivity catalog = next(learning, CourseCatalogActivity.class);
        waitForText(catalog, "第一讲 认识自己");
        assertEquals("c1", edu.calls("Education.GetOnlineLectureWhenEnroll").get(0).params.get("cid"));
        tapText(catalog, "第一讲 认识自己");
        Intent lecture = shadowOf(catalog).getNextStartedActivityForResult().intent;
        // The catalog only recorded its start for a result, so the article screen is built from
        // that intent.
        ImageTextDetailsActivity article = Robolectric.buildActivity(ImageTextDetailsActivity.class, lecture).setup().get();
        waitForText(article, "认识自己");
        // Three seconds of main-looper time outlast the two required by schedule, so the submit is
        // accepted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tapText(article, "提交");
        // Submitting first asks for confirmation in a reminder dialog, and only then is the
        // lecture sent.
        confirmReminder();
        waitFor(article::isFinishing);
        // The article finishes with result code 34, which goes back to the catalog.
        assertEquals(34, shadowOf(article).getResultCode());
        assertEquals("l1", edu.calls("Education.SubmitArticleLecture").get(0).params.get("lid"));
    }

    @Test
    public void quittingAnArticleEarlyNamesTheRequiredTimeInTheUnitItIsCountedIn() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // With schedule 90 and no time waited, quitting reports the shortfall; the message repeats
        // the same 90 with the unit 秒.
        edu.replyData("Education.GetLecture", Map.of("title", "认识自己", "statues", 1, "schedule", 90));
        Intent intent = new Intent(app, ImageTextDetailsActivity.class).putExtra("id", "l1").putExtra("type", 20)
                .putExtra("is_enroll", 1);
        ImageTextDetailsActivity article = Robolectric.buildActivity(ImageTextDetailsActivity.class, intent).setup().get();
        waitForText(article, "认识自己");
        tapText(article, "退出");
        // The reminder text is read from the content view of the latest dialog.
        assertEquals("学习时间不足90秒，不予以时间记录，不计算学时", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_reminder_content)).getText().toString());
    }

    @Test
    public void aVideoLectureShowsItsHoursAndQuittingBeforeASecondPlayedSubmitsNothing() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // video_score "2" is shown as "2学时", and video_time 0 records that nothing has played.
        edu.replyData("Education.GetLecture", Map.of("video_name", "面试技巧", "video_score", "2", "statues", 1,
                "videoUrl", "http://localhost/v.mp4", "video_time", 0));
        Intent intent = new Intent(app, VideoDetailsActivity.class).putExtra("id", "l3").putExtra("type", 10)
                .putExtra("is_enroll", 1);
        VideoDetailsActivity video = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        waitForText(video, "面试技巧");
        waitForText(video, "2学时");
        tapText(video, "退出");
        // Since nothing has played, quitting finishes the screen at once and no SubmitVideoLecture
        // call is made.
        assertTrue(video.isFinishing());
        assertTrue(edu.calls("Education.SubmitVideoLecture").isEmpty());
    }

    @Test
    public void aVideoThatFailedToPlayStartsAgainWhenThePictureIsTapped() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.GetLecture", Map.of("video_name", "面试技巧", "statues", 1,
                "videoUrl", "http://localhost/v.mp4", "video_time", 0));
        Intent intent = new Intent(app, VideoDetailsActivity.class).putExtra("id", "l3").putExtra("type", 10)
                .putExtra("is_enroll", 1);
        VideoDetailsActivity video = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        waitForText(video, "面试技巧");
        // The player's frame holds the video (once started) under the controller: the picture and its play button.
        ViewGroup frame = (ViewGroup) ((ViewGroup) video.findViewById(R.id.cp_video_details_cusPlayer)).getChildAt(0);
        // The picture is the frame's last child and its second child is the play button; once the
        // first tap has started playback, the frame's child 0 is the VideoView.
        ViewGroup picture = (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
        // The first tap starts the video, which creates the VideoView whose error listener is read
        // below.
        picture.performClick();
        // Calls the VideoView's error listener directly, with what 1 and extra 0, as the player
        // would on a failed playback.
        shadowOf((VideoView) frame.getChildAt(0)).getOnErrorListener().onError(null, 1, 0);
        assertToast("视频播放错误");
        // After the error the play button is visible again, and the next tap hides it by starting
        // playback once more.
        assertEquals(View.VISIBLE, picture.getChildAt(1).getVisibility());
        picture.performClick();
        assertEquals(View.GONE, picture.getChildAt(1).getVisibility());
    }

    @Test
    public void aRankedCourseNotYetAddedOpensNoLectureUntilAddedAndTheRankingReloads() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        edu.replyData("Education.Check", "1");
        edu.replyData("Education.Index", Map.of("list", List.of(Map.of("id", "c9", "course_name", "求职礼仪"))));
        // The same course data answers both catalog requests, before and after enrolling, so only
        // the enrolled state changes what a tap does.
        Map<String, Object> course = Map.of("courseInfo", Map.of("course_name", "求职礼仪", "totalTeacher", 1),
                "lectureList", List.of(Map.of("lectureID", "l9", "lectureTitle", "着装", "lecture_type", 20)));
        edu.replyData("Education.GetOnlineLectureWhenNoEnroll", course);
        edu.replyData("Education.GetOnlineLectureWhenEnroll", course);
        edu.replyData("Education.AddCourse", "true");
        TrainHomeActivity home = openTile("20", "生涯指导", TrainHomeActivity.class);
        waitForText(home, "求职礼仪");
        // Tapping a home course that has not been added opens the catalog through the not-enrolled
        // request.
        tapText(home, "求职礼仪");
        CourseCatalogActivity catalog = next(home, CourseCatalogActivity.class);
        waitForText(catalog, "着装");
        tapText(catalog, "着装");
        // Before the course is added, tapping a lecture starts nothing.
        assertEquals(null, shadowOf(catalog).getNextStartedActivity());
        tapText(catalog, "添加");
        // After AddCourse the catalog reloads through the enrolled request, and the home list is
        // fetched again, which shows as a second Index call.
        waitFor(() -> !edu.calls("Education.GetOnlineLectureWhenEnroll").isEmpty());
        waitFor(() -> edu.calls("Education.Index").size() >= 2);
        tapText(catalog, "着装");
        // Once enrolled, the same tap opens the article lecture.
        assertEquals(ImageTextDetailsActivity.class.getName(),
                shadowOf(catalog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTrainingTileOpensNothingWhenTheSchoolHasNoTraining() throws Exception {
        CampusBackend edu = moduleBackend(Constants.EDUCATION_HOST_KEY);
        // Check answering "0" means the tile must not open anything.
        edu.replyData("Education.Check", "0");
        // The tile reaches the home screen through the main backend's slide-ad reply, as label id
        // "20" with use_type 2 and marked selected.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(),
                "label_data", List.of(Map.of("id", "20", "name", "生涯指导", "use_type", 2, "is_select", 1))));
        com.example.microcampus.MainActivity main = Robolectric.buildActivity(com.example.microcampus.MainActivity.class).setup().get();
        waitForText(main, "生涯指导");
        tapText(main, "生涯指导");
        waitFor(() -> !edu.calls("Education.Check").isEmpty());
        // The extra second gives any late start time to appear before the test asserts that none
        // happened.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
