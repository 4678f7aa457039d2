/*
 * Walks the campus activities screen opened from home tile "3": casting a vote and viewing
 * results, and taking a two-question quiz. It also covers keeping answers across a reopen and a
 * failed hand-in, rebuilding the screen, refusing a retry and reloading a ranking page. activity()
 * and candidate() build reply rows, and voteInfo() and quiz() script the detail replies.
 * activities() scripts the three list requests, opens the screen and waits for the given title.
 * Quiz answers are kept in AnswerDB by activity id and question id, and the tests read that store
 * directly to see when an answer is kept and when it is cleared.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.activities.ActivitiesActivityNew;
import com.example.microcampus.db.AnswerDB;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.AnswerActivity;
import com.example.microcampus.ui.activity.activities.AnswerEventBus;
import com.example.microcampus.ui.activity.activities.AnswerListActivity;
import com.example.microcampus.ui.activity.activities.AnswerMarkActivity;
import com.example.microcampus.ui.activity.activities.QuestionsActivity;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.activity.activities.VotingResultsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Campus activities from their home tile: a vote and its results, and a quiz. */
public class ActivitiesTest extends CommunityTestBase {

    /**
     * is_vote and is_answer decide the page a title opens: 1 and 0 lead to the vote page, 0 and 1
     * to the quiz page, as the tests use them.
     */
    static Map<String, Object> activity(String id, String title, int vote, int answer) {
        return Map.of("id", id, "title", title, "is_vote", vote, "is_answer", answer, "is_attend", 0,
                "is_raffle", 0, "add_date", "1764547200", "scan_num", 5);
    }

    /**
     * Copied into a HashMap so voteInfo can add video fields to one candidate, since Map.of maps
     * reject changes. The vote count "num" is a string.
     */
    static Map<String, Object> candidate(String id, String name, String votes) {
        return new HashMap<>(Map.of("id", id, "uname", name, "school_name", "一号楼", "num", votes, "bili", 0.5f));
    }

    private ActivitiesActivityNew activities(Map<String, Object> hot) throws Exception {
        backend.replyData("Activity.GetActivityList", Map.of("slideLists", List.of(), "actList", List.of(hot),
                "hotSchoolAct", List.of()));
        backend.replyData("Activity.GetActivityListByPage", Map.of("adLists", List.of(), "actList", List.of()));
        backend.replyData("Activity.GetSurperActivityByPage", Map.of("superSchoolAct", List.of()));
        ActivitiesActivityNew screen = fromHomeTile("3", "活动投票", ActivitiesActivityNew.class);
        waitForText(screen, (String) hot.get("title"));
        return screen;
    }

    @SuppressWarnings("unchecked")
    private void voteInfo(int canClick, List<String> checked) {
        Map<String, Object> info = new HashMap<>(Map.of("title", "最美宿舍评选", "is_can_click", canClick,
                "is_vote_muit", 0, "button_name", "投票", "vote_rule", "每人一票",
                "vote_by_user", List.of(candidate("1", "201宿舍", "3"), candidate("2", "305宿舍", "4"))));
        ((List<Map<String, Object>>) info.get("vote_by_user")).get(0).putAll(Map.of("is_video", "1", "video_url", "http://127.0.0.1/v.mp4"));
        info.put("checkedSpec", checked);
        backend.replyData("ActivityVote.GetVoteInfo", Map.of("info", info));
    }

    @Test
    public void aVoteIsCastForTheChosenCandidateAndTheResultsOpen() throws Exception {
        voteInfo(1, List.of());
        backend.replyData("ActivityVote.AddVoteInfo", "success");
        backend.replyData("ActivityVote.GetVoteResultList", Map.of("info", Map.of("title", "最美宿舍评选",
                "is_end", "1", "vote_user", List.of(candidate("2", "305宿舍", "5")))));
        ActivitiesActivityNew screen = activities(activity("80", "最美宿舍评选", 1, 0));
        tapText(screen, "最美宿舍评选");
        ActivitiesVote1Activity vote = next(screen, ActivitiesVote1Activity.class);
        waitForText(vote, "每人一票");
        // Scrolls so that the second candidate's row is bound and its name can be found.
        scrollToEnd(vote, R.id.recyclerView_activities_vote);
        waitForText(vote, "305宿舍");
        tapText(vote, "201宿舍");
        // Tapping the video candidate starts VideoPlayerActivity with that candidate's URL.
        assertEquals("http://127.0.0.1/v.mp4", next(vote, VideoPlayerActivity.class).getIntent().getStringExtra("videoUrl"));
        byId(vote, R.id.tv_vote_confirm).performClick();
        // Confirming with nothing chosen is stopped with a toast.
        assertToast("请选择投票人");
        // Climbs from the name's text view to the nearest ancestor that holds the choose icon,
        // which is that candidate's row.
        View row = (View) findText(vote.getWindow().getDecorView(), "305宿舍").getParent();
        while (row.findViewById(R.id.iv_item_activities_vote_ifchoose) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_item_activities_vote_ifchoose).performClick();
        // The reply for the reload after voting: clicking is closed and candidate "2" is checked.
        voteInfo(0, List.of("2"));
        byId(vote, R.id.tv_vote_confirm).performClick();
        assertToast("投票成功");
        // sel_vote is a JSON array of chosen ids: choosing 305宿舍 (id "2") sends ["2"].
        assertEquals("[\"2\"]", backend.calls("ActivityVote.AddVoteInfo").get(0).params.get("sel_vote"));
        // Two detail calls means the first load plus the reload after the vote.
        waitFor(() -> backend.calls("ActivityVote.GetVoteInfo").size() == 2);
        // The results link ends the list once the screen has the new reply.
        waitFor(() -> {
            // Scrolls on every poll, because the list is rebuilt when the new reply arrives.
            scrollToEnd(vote, R.id.recyclerView_activities_vote);
            return findText(vote.getWindow().getDecorView(), "查看投票结果") != null;
        });
        tapText(vote, "查看投票结果");
        VotingResultsActivity results = next(vote, VotingResultsActivity.class);
        // The results reply gives 305宿舍 a count of "5", which is shown as "5票".
        waitForText(results, "5票");
    }

    private void quiz() {
        // Two questions with answering open: is_end "0" and is_outtime "0".
        backend.replyData("ActivityQuestion.GetQuestionInfo", Map.of("campusinfo", Map.of("title", "校史知识竞赛",
                "is_end", "0", "is_outtime", "0", "qtime", "10", "qnum", "2", "is_answer", "1")));
        // Two single-type questions with two options each; the tests pick s2 ("1978年") for q1.
        backend.replyData("ActivityQuestion.GetQuestionLists", Map.of("questions", List.of(
                Map.of("id", "q1", "name", "学校哪年建校", "type", "0",
                        "specs", List.of(Map.of("id", "s1", "text", "1952年"), Map.of("id", "s2", "text", "1978年"))),
                Map.of("id", "q2", "name", "校训是什么", "type", "0",
                        "specs", List.of(Map.of("id", "s3", "text", "厚德"), Map.of("id", "s4", "text", "笃学"))))));
    }

    private QuestionsActivity startQuiz() throws Exception {
        ActivitiesActivityNew screen = activities(activity("81", "校史知识竞赛", 0, 1));
        tapText(screen, "校史知识竞赛");
        AnswerActivity answer = next(screen, AnswerActivity.class);
        waitForText(answer, "开始答题");
        tapText(answer, "开始答题");
        QuestionsActivity questions = next(answer, QuestionsActivity.class);
        waitForText(questions, "1952年");
        return questions;
    }

    @Test
    public void aQuizIsAnsweredAndHandedInAndTheMarkOpens() throws Exception {
        quiz();
        backend.replyData("ActivityQuestion.AddQuestionAnswer", "success");
        QuestionsActivity questions = startQuiz();
        // Only question one is answered, so one question is still open when the paper is handed
        // in, as the dialog counts.
        tapText(questions, "1978年");
        byId(questions, R.id.rl_questions_assignment).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还有1道题未做，确认交卷吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.calls("ActivityQuestion.AddQuestionAnswer").size() == 1);
        // answer is a JSON array of question_option pairs: q1 with s2 gives "q1_s2", and the
        // unanswered q2 does not appear.
        assertEquals("[\"q1_s2\"]", backend.calls("ActivityQuestion.AddQuestionAnswer").get(0).params.get("answer"));
        waitFor(questions::isFinishing);
        next(questions, AnswerMarkActivity.class);
        // A successful hand-in clears the stored answer.
        assertNull(AnswerDB.getJsonDB(app).getAnswer("81", "q1"));
    }

    @Test
    public void answersAreKeptWhenTheQuizIsLeftAndOpenedAgainAndAFailedHandIn() throws Exception {
        quiz();
        QuestionsActivity questions = startQuiz();
        tapText(questions, "1978年");
        // A tap stores the choice at once, before any hand-in.
        assertEquals("s2", AnswerDB.getJsonDB(app).getAnswer("81", "q1").getSpecs().get(0).getId());
        Intent again = questions.getIntent();
        questions.finish();
        // Rebuilt from the same intent, the quiz reads the kept answer, so the confirm below still
        // counts only one open question.
        QuestionsActivity reopened = Robolectric.buildActivity(QuestionsActivity.class, again).setup().get();
        waitForText(reopened, "1978年");
        byId(reopened, R.id.rl_questions_assignment).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还有1道题未做，确认交卷吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The error is scripted after the dialog is shown and before it is confirmed, so only the
        // hand-in fails.
        backend.replyError("ActivityQuestion.AddQuestionAnswer", "500", "服务器忙");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertToast("提交失败");
        // After a failed hand-in, the stored answer is still there.
        assertEquals("s2", AnswerDB.getJsonDB(app).getAnswer("81", "q1").getSpecs().get(0).getId());
    }

    @Test
    public void theActivitiesScreenComesBackWithItsListWhenTheSystemRebuildsIt() throws Exception {
        ActivitiesActivityNew screen = activities(activity("80", "最美宿舍评选", 1, 0));
        // The paged list now replies with a different activity, which shows up only if the rebuilt
        // screen asks again.
        backend.replyData("Activity.GetActivityListByPage", Map.of("adLists", List.of(),
                "actList", List.of(activity("82", "迎新晚会", 0, 0))));
        ActivityController<ActivitiesActivityNew> rebuilt = Robolectric.buildActivity(ActivitiesActivityNew.class,
                screen.getIntent()).setup();
        // recreate() destroys the screen and builds it again, as the system does on a
        // configuration change.
        rebuilt.recreate();
        waitForText(rebuilt.get(), "迎新晚会");
    }

    @Test
    public void answeringAgainFollowsTheReloadedDetailsThatSayNoTriesAreLeft() throws Exception {
        quiz();
        ActivitiesActivityNew screen = activities(activity("81", "校史知识竞赛", 0, 1));
        tapText(screen, "校史知识竞赛");
        AnswerActivity answer = next(screen, AnswerActivity.class);
        waitForText(answer, "开始答题");
        // The reply is swapped before the event: is_outtime is now "1".
        backend.replyData("ActivityQuestion.GetQuestionInfo", Map.of("campusinfo", Map.of("title", "校史知识竞赛",
                "is_end", "0", "is_outtime", "1", "qtime", "10", "qnum", "2", "is_answer", "1")));
        // The event makes the page reload its details and act on them. With is_outtime "1", it
        // shows a toast and starts nothing.
        EventBus.getDefault().post(new AnswerEventBus("1"));
        assertToast("答题次数已达上线");
        assertNull(shadowOf(answer).getNextStartedActivity());
    }

    @Test
    public void aRankingPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // One ranking row is returned for the first page, which is loaded on open.
        backend.replyData("ActivityQuestion.GetChartsData", Map.of("chartsData", List.of(Map.of("charts_no", "1"))));
        Intent intent = new Intent(app, AnswerListActivity.class).putExtra("id", "81").putExtra("type", "0");
        AnswerListActivity ranking = Robolectric.buildActivity(AnswerListActivity.class, intent).setup().get();
        waitFor(() -> backend.calls("ActivityQuestion.GetChartsData").size() == 1);
        // A load-more made while offline fails with the network toast.
        offline(() -> ranking.onLoadMore());
        assertToast(app.getString(R.string.error_please_check_network));
        ranking.onLoadMore();
        waitFor(() -> backend.calls("ActivityQuestion.GetChartsData").size() == 2);
        // The retry asks for page "2" again, so the failed request did not move the page number
        // on.
        assertEquals("2", backend.calls("ActivityQuestion.GetChartsData").get(1).params.get("page"));
    }
}
