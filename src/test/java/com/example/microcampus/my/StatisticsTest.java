/*
 * Checks the points tab's two entry screens: the statistics drill-down and the points history.
 * Each test queues backend replies first. fromThePointsTab then loads the points tab, waiting for
 * the name 张三, and taps the word that opens the screen. The statistics test walks grid to entry to
 * figures, queuing the next reply before each tap. It asserts both the text shown and the id each
 * screen's request carried, so the id picked on one screen is followed into the next.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.microcampus.MainActivity;
import com.example.microcampus.ui.activity.integral.IntegralDetailActivity;
import com.example.microcampus.ui.activity.statistics.StatisticsActivity;
import com.example.microcampus.ui.activity.statistics.StatisticsOneActivity;
import com.example.microcampus.ui.activity.statistics.StatisticsTwoActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * The points statistics (a grid by level, an entry compared with the level above, an entry's own figures) and
 * the points history, both opened from their words on the points tab.
 */
public class StatisticsTest extends SignedInTest {

    /**
     * One row of figures. Every row gets level "2", and only its id, name and two rates differ
     * between calls.
     */
    private static Map<String, Object> level(String id, String name, String active, String use) {
        return Map.of("id", id, "name", name, "level", "2", "active_rate", active, "use_rate", use);
    }

    /** The points tab, loaded, with the word that opens the given screen tapped. */
    private <T extends Activity> T fromThePointsTab(String word, Class<T> screen) throws Exception {
        // The name 张三 in this reply is what tab() waits for, proving the points tab has loaded.
        backend.replyData("Score.scoreManage", Map.of("name", "张三", "score", "150"));
        MainActivity main = tab("积分", "张三");
        tapText(main, word);
        return next(main, screen);
    }

    @Test
    public void theStatisticsGridLeadsToAnEntryComparedAndToItsFigures() throws Exception {
        // The grid's request is expected to carry id 9, the id of the level in this list.
        backend.replyData("Score.getStatisticsLevel", Map.of("levelList", List.of(Map.of("id", "9", "level", "2", "name", "学院"))));
        backend.replyData("Score.getStatisticsHome", Map.of("title", List.of("活跃率", "使用率"),
                "levelData", List.of(level("61", "计算机学院", "80%", "60%"))));
        StatisticsActivity grid = fromThePointsTab("统计", StatisticsActivity.class);
        waitFor(() -> findText(grid.getWindow().getDecorView(), "计算机学院") != null);
        // Passing the text as the assertion message makes a failure name the missing text.
        for (String shown : List.of("学院", "活跃率", "使用率", "80%", "60%")) {
            assertNotNull(shown, findText(grid.getWindow().getDecorView(), shown));
        }
        // get(0) is the first request for the grid's figures, sent with the level id 9 from the
        // level list.
        assertEquals("9", backend.calls("Score.getStatisticsHome").get(0).params.get("id"));

        // Queued before the tap so it is ready when the entry screen asks. The second row, 示范大学,
        // is the entry it is compared with.
        backend.replyData("Score.getStatisticsCompare", Map.of("title", List.of("活跃率", "使用率"),
                "levelData", List.of(level("61", "计算机学院", "80%", "60%"), level("1", "示范大学", "70%", "50%"))));
        tapText(grid, "计算机学院");
        StatisticsOneActivity entry = next(grid, StatisticsOneActivity.class);
        waitFor(() -> findText(entry.getWindow().getDecorView(), "示范大学") != null);
        assertNotNull(findText(entry.getWindow().getDecorView(), "70%"));
        // The compare request carries 61, the id of the tapped row 计算机学院.
        assertEquals("61", backend.calls("Score.getStatisticsCompare").get(0).params.get("id"));

        // Tapping a rate on the entry screen opens its own figures, and 签到 with 120 is the detail
        // expected there.
        backend.replyData("Score.getStatisticsDetail", Map.of("title", List.of("活跃率", "使用率"),
                "levelData", List.of(level("61", "计算机学院", "80%", "60%")),
                "detail", List.of(Map.of("name", "签到", "num", "120"))));
        tapText(entry, "80%");
        StatisticsTwoActivity figures = next(entry, StatisticsTwoActivity.class);
        waitFor(() -> findText(figures.getWindow().getDecorView(), "120") != null);
        assertNotNull(findText(figures.getWindow().getDecorView(), "签到"));
    }

    @Test
    public void thePointsHistoryListsEachMonthWithItsEntries() throws Exception {
        // One month holding one entry. The month heading, the entry name and its signed score are
        // each expected as shown text.
        backend.replyData("Score.scoreDetail", Map.of("scoreGoodsList", List.of(Map.of("month", "2026-09",
                "list", List.of(Map.of("name", "发布微话题", "score", "+5", "add_date", "2026-09-03"))))));
        IntegralDetailActivity history = fromThePointsTab("收支明细", IntegralDetailActivity.class);
        waitFor(() -> findText(history.getWindow().getDecorView(), "发布微话题") != null);
        assertNotNull(findText(history.getWindow().getDecorView(), "2026-09"));
        assertNotNull(findText(history.getWindow().getDecorView(), "+5"));
    }
}
