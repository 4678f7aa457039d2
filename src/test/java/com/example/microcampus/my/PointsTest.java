/*
 * The points tab is filled from one Score.scoreManage reply holding my name, score, daily limit,
 * today's points, the level table and the rules. The tests check what the tab derives from that
 * reply at a middle level, at the top level and with no score. They then check the points
 * history's empty state and refresh, and the ranking page with its range popup. LEVELS is shared,
 * so the thresholds are the same in every test.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.integral.IntegralDetailActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.activity.my.IntegralRankingActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** My points, level and rules on the points tab, and the points ranking. */
public class PointsTest extends SignedInTest {

    /**
     * Thresholds are 0, 100 and 300 points; the tests expect a score of 150 to give Lv2 and a
     * score of 300 to give Lv3.
     */
    private static final List<Map<String, String>> LEVELS = List.of(Map.of("name", "Lv1", "score", "0"),
            Map.of("name", "Lv2", "score", "100"), Map.of("name", "Lv3", "score", "300"));

    @Test
    public void thePointsTabShowsMyLevelAndARuleOpensItsScreen() throws Exception {
        backend.replyData("Score.scoreManage", Map.of("name", "张三", "score", "150", "dailyLimit", "50", "todayScore", "10",
                "scoreLevel", LEVELS, "scoreRule", List.of(Map.of("name", "发布微话题", "remark", "每日一次", "score", "5", "status", 0))));
        MainActivity main = tab("积分", "发布微话题");
        View page = main.getWindow().getDecorView();
        // At 150 the level is Lv2 and the next threshold is Lv3's 300, which gives the upgrade
        // line; the rule's score 5 shows as 积分+5.
        for (String shown : List.of("张三", "150", "Lv2", "满足300积分即可升级到Lv3", "10", "50", "积分+5")) {
            assertNotNull(shown, findText(page, shown));
        }
        tapText(main, "去完成");
        // 去完成 on the 发布微话题 rule opens the publish page with flag 3.
        assertEquals("3", next(main, MicroTopicPublishActivity.class).getIntent().getStringExtra("flag"));
    }

    @Test
    public void atTheTopLevelNoNextLevelIsOffered() throws Exception {
        backend.replyData("Score.scoreManage", Map.of("score", "300", "scoreLevel", LEVELS));
        // A score of 300 reaches the last threshold, so the tab is opened on the top-level text
        // 当前已经是最高等级, with Lv3 as the level shown.
        MainActivity main = tab("积分", "当前已经是最高等级");
        assertNotNull(findText(main.getWindow().getDecorView(), "Lv3"));
    }

    @Test
    public void withNoScoreTheRulesStillShowAndAHistoryWithNoRecordsRefreshes() throws Exception {
        backend.replyData("Score.scoreManage", Map.of("scoreLevel", LEVELS,
                "scoreRule", List.of(Map.of("name", "发布微话题", "remark", "每日一次", "score", "5", "status", 0))));
        // An empty map as the history reply holds no records, so the page shows 暂无数据.
        backend.replyData("Score.scoreDetail", Map.of());
        MainActivity main = tab("积分", "发布微话题");
        tapText(main, "收支明细");
        IntegralDetailActivity history = next(main, IntegralDetailActivity.class);
        waitFor(() -> findText(history.getWindow().getDecorView(), "暂无数据") != null);
        history.onRefresh();
        // Calling onRefresh directly must send Score.scoreDetail a second time, even though the
        // first reply held nothing.
        waitFor(() -> backend.calls("Score.scoreDetail").size() == 2);
    }

    @Test
    public void theRankingShowsTheFirstRangeAndAnotherRangeReloadsIt() throws Exception {
        backend.replyData("Score.getScoreChartLevel", Map.of("levelList",
                List.of(Map.of("level", "1", "name", "全校"), Map.of("level", "2", "name", "本班"))));
        backend.replyData("Score.getScoreChart", Map.of("myChartData",
                List.of(Map.of("charts_no", "2", "name", "张三", "remark", "示范大学", "score", "150")),
                "chartData", List.of(Map.of("name", "李四", "remark", "示范大学", "score", "200"))));
        MainActivity main = tab("我的", "个人积分排行");
        tapText(main, "个人积分排行");
        IntegralRankingActivity ranking = next(main, IntegralRankingActivity.class);
        waitFor(() -> findText(ranking.getWindow().getDecorView(), "李四") != null);
        // The first entry of levelList, level 1 (全校), is what the first ranking request asks for.
        assertEquals("1", backend.calls("Score.getScoreChart").get(0).params.get("level"));
        assertNotNull(findText(ranking.getWindow().getDecorView(), "200分"));
        tapText(ranking, "全校");
        PopupWindow popup = shadowOf(ranking.getApplication()).getLatestPopupWindow();
        ListView ranges = popup.getContentView().findViewById(R.id.listview);
        // Position 1 in the popup's list is 本班: its level 2 must go out in a second request and
        // its name must replace the range label.
        shadowOf(ranges).performItemClick(1);
        waitFor(() -> backend.calls("Score.getScoreChart").size() == 2);
        assertEquals("2", backend.calls("Score.getScoreChart").get(1).params.get("level"));
        assertEquals("本班", ((android.widget.TextView) ranking.findViewById(R.id.tv_range)).getText().toString());
    }
}
