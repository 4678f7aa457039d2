/*
 * Covers the three guidance screens reached from home tiles. Each asks for its labels, then for
 * the articles of the first label, and shows a header item above a list of articles. Tapping an
 * article starts the web page for a result with the article's link. When the tab gets that result
 * back, it fetches the article's read count again and shows the new number. A label whose reply
 * has no header and no articles shows the shared empty-page text.
 */
package com.example.microcampus.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.microcampus.ui.activity.help.EmploymentHelpActivity;
import com.example.microcampus.ui.activity.help.LearningHelpActivity;
import com.example.microcampus.ui.activity.help.StudyAbroadActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Employment, study and study-abroad guidance: a tab per label, its articles, an article in the web page. */
public class HelpArticlesTest extends TileTestBase {

    /**
     * Builds an article reply with one header item (id 31) and one article (id 32) whose read
     * count starts at 4, so a shown count of 5 can only come from the refetch.
     */
    private static Map<String, Object> articles(String header, String article) {
        return Map.of("headerData", List.of(Map.of("id", "31", "title", header, "link_url", "http://localhost/h")),
                "footData", List.of(Map.of("ad", List.of(), "list", List.of(Map.of("id", "32", "title", article,
                        "link_url", "http://localhost/a", "scan_num", 4)))));
    }

    @Test
    public void anEmploymentArticleOpensInTheWebPageAndItsReadCountIsFetchedAgain() throws Exception {
        backend.replyData("Job.GetJobLabel", Map.of("jobLabel", List.of(Map.of("id", "2", "name", "招聘会"))));
        backend.replyData("Job.GetJobData", articles("春季招聘会", "简历怎么写"));
        backend.replyData("Home.getNum", Map.of("scanNum", 5));
        EmploymentHelpActivity help = openTile("9", "就业指导", EmploymentHelpActivity.class);
        waitForText(help, "简历怎么写");
        // The article request carries 2, the id of the only label, so the screen loads the first
        // label's articles.
        assertEquals("2", backend.calls("Job.GetJobData").get(0).params.get("job_label_id"));
        waitForText(help, "春季招聘会");
        tapText(help, "简历怎么写");
        // The article is started for a result, and that result is what later makes the tab refresh
        // the read count.
        Intent page = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/a", page.getStringExtra("url"));
        // Building the web page from the captured intent checks that it starts with the extras the
        // article row passed.
        Robolectric.buildActivity(WebViewActivity.class, page).setup();
        // No screen is really returned to under Robolectric, so the result is handed to the tab by
        // hand; the first fragment of the activity is taken as the shown tab.
        Fragment tab = ((FragmentActivity) help).getSupportFragmentManager().getFragments().get(0);
        tab.onActivityResult(101, Activity.RESULT_CANCELED, null);
        // Waiting for 5, the count in the Home.getNum reply, rather than the article reply's 4,
        // shows that the refetched count reached the screen.
        waitForText(help, "5");
        // The refetch asks for article 32, the one tapped, not for header item 31.
        assertEquals("32", backend.calls("Home.getNum").get(0).params.get("id"));
    }

    @Test
    public void studyAndStudyAbroadGuidanceShowTheirLabelsArticles() throws Exception {
        backend.replyData("Study.GetStudyLabel", Map.of("studyLabel", List.of(Map.of("id", "3", "name", "考研"))));
        backend.replyData("Study.GetStudyData", articles("考研经验", "复习计划"));
        backend.replyData("Abroad.getAbroadLabel", Map.of("abroadLabel", List.of(Map.of("id", "4", "name", "英国"))));
        backend.replyData("abroad.getAbroadData", articles("签证须知", "申请时间表"));
        // Both screens are opened in one test, and each openTile builds a fresh main screen with
        // its own tile label.
        LearningHelpActivity learning = openTile("16", "学习指导", LearningHelpActivity.class);
        waitForText(learning, "复习计划");
        waitForText(learning, "考研经验");
        assertEquals("3", backend.calls("Study.GetStudyData").get(0).params.get("study_label_id"));
        StudyAbroadActivity abroad = openTile("11", "留学指导", StudyAbroadActivity.class);
        waitForText(abroad, "申请时间表");
        waitForText(abroad, "签证须知");
    }

    @Test
    public void aLabelWithoutArticlesShowsTheEmptyPage() throws Exception {
        backend.replyData("Job.GetJobLabel", Map.of("jobLabel", List.of(Map.of("id", "2", "name", "招聘会"))));
        // The label list still has one entry, so it is the empty article reply, not the labels,
        // that leads to the empty page.
        backend.replyData("Job.GetJobData", Map.of("headerData", List.of(), "footData", List.of()));
        EmploymentHelpActivity help = openTile("9", "就业指导", EmploymentHelpActivity.class);
        waitForText(help, help.getString(com.example.microcampus.R.string.not_data));
    }
}
