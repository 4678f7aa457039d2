package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.activities.ActivitiesActivityNew;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.VotingResultsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J47: campus activities from their home tile: a vote and its results, and a quiz. */
public class ActivitiesTest extends CommunityTestBase {

    static Map<String, Object> activity(String id, String title, int vote, int answer) {
        return Map.of("id", id, "title", title, "is_vote", vote, "is_answer", answer, "is_attend", 0,
                "is_raffle", 0, "add_date", "1764547200", "scan_num", 5);
    }

    static Map<String, Object> candidate(String id, String name, String votes) {
        return Map.of("id", id, "uname", name, "school_name", "一号楼", "num", votes, "bili", 0.5f);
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

    private void voteInfo(int canClick, List<String> checked) {
        Map<String, Object> info = new HashMap<>(Map.of("title", "最美宿舍评选", "is_can_click", canClick,
                "is_vote_muit", 0, "button_name", "投票", "vote_rule", "每人一票",
                "vote_by_user", List.of(candidate("1", "201宿舍", "3"), candidate("2", "305宿舍", "4"))));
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
        scrollDown(vote, R.id.recyclerView_activities_vote);
        waitForText(vote, "305宿舍");
        byId(vote, R.id.tv_vote_confirm).performClick();
        assertEquals("请选择投票人", ShadowToast.getTextOfLatestToast());
        View row = (View) findText(vote.getWindow().getDecorView(), "305宿舍").getParent();
        while (row.findViewById(R.id.iv_item_activities_vote_ifchoose) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_item_activities_vote_ifchoose).performClick();
        voteInfo(0, List.of("2"));
        byId(vote, R.id.tv_vote_confirm).performClick();
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"2\"]", backend.calls("ActivityVote.AddVoteInfo").get(0).params.get("sel_vote"));
        waitFor(() -> backend.calls("ActivityVote.GetVoteInfo").size() == 2);
        tapText(vote, "查看投票结果");
        VotingResultsActivity results = next(vote, VotingResultsActivity.class);
        waitForText(results, "5票");
    }
}
