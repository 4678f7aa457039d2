/*
 * Drives the part-time job screens through Robolectric against canned backend replies and checks
 * both what the screens show and the parameters they send back. Each test first registers replies
 * with backend.replyData by method name, then opens a screen and reads the recorded calls
 * afterwards with backend.calls. The main test runs the whole chain in order: home tile, job list,
 * details, enrolment, comment list, complaint form. Each later screen is taken from the one before
 * with next, so the steps cannot be reordered. The other tests build a single activity directly to
 * check the home ad banner, paging and the empty list.
 */
package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.washgold.ComplainActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobDetailsActivity;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Part-time jobs from the gold-panning tile: list, details, enrol, comments, complaint. */
public class PartTimeJobTest extends TileTestBase {

    /**
     * Builds one job row as the list and home replies carry it, with a fixed type, amount and
     * dates, so each test only has to vary the id and the title it later waits for.
     */
    static Map<String, Object> job(String id, String title) {
        return Map.of("id", id, "title", title, "style_type", "家教", "amount", "50", "add_date", "1700000000",
                "end_date", "0");
    }

    @Test
    public void aJobIsFoundEnrolledInCommentedOnAndComplainedAbout() throws Exception {
        // The home reply's part_time list is what the gold-panning screen shows first, so waiting
        // for this title proves the home call was answered.
        backend.replyData("GoldPanning.getGpHomeData", Map.of("part_time", List.of(job("7", "周末家教"))));
        // The list reply also carries empty filter lists next to data_list, so the filter menus
        // get entries to read while the one job row is shown.
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(job("8", "图书馆整理")),
                "type_list", List.of(), "area_list", List.of(), "date_list", List.of(), "amount_list", List.of()));
        // comment_num of 1 is what later appears as the tappable "(1)", and the single inline
        // comment is checked on the details screen before the full comment list is fetched.
        backend.replyData("GoldPanning.getGpInfo", Map.of("info", Map.of("title", "图书馆整理", "user_name", "李老师",
                "content", "每周六上午", "mobile", "13900000000", "comment_num", 1, "end_date", "0",
                "comment_list", List.of(Map.of("user_name", "王五", "content", "很轻松")))));
        // A ret of "1" from ApplyGp is what turns the enrol button into its enrolled label.
        backend.replyData("GoldPanning.ApplyGp", Map.of("ret", "1"));
        // The full comment list holds a second comment that the inline details reply lacks, so
        // finding it proves the comment screen made its own call.
        backend.replyData("GoldPanning.getGpComment", Map.of("comment_list", List.of(Map.of("user_name", "王五",
                "content", "很轻松"), Map.of("user_name", "赵六", "content", "准时结钱"))));
        // Report type ids are what the complaint form sends, not the names: picking the entry
        // named 虚假信息 must send "2".
        backend.replyData("GoldPanning.getReportTypeList", Map.of("reportTypeData", List.of(Map.of("id", "1", "name", "违法信息"),
                Map.of("id", "2", "name", "虚假信息"))));
        backend.replyData("GoldPanning.addReport", Map.of("ret", true));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        waitForText(pan, "周末家教");
        tapText(pan, "兼职");
        PartTimeJobActivity jobs = next(pan, PartTimeJobActivity.class);
        waitForText(jobs, "图书馆整理");
        tapText(jobs, "图书馆整理");
        PartTimeJobDetailsActivity details = next(jobs, PartTimeJobDetailsActivity.class);
        waitForText(details, "每周六上午");
        waitForText(details, "很轻松");
        tapText(details, "报名");
        waitForText(details, "已报名");
        // The enrol call has to carry the id of the job opened from the list ("8"), not the home
        // job's "7".
        assertEquals("8", backend.calls("GoldPanning.ApplyGp").get(0).params.get("gp_id"));
        tapText(details, "(1)");
        WordsListActivity words = next(details, WordsListActivity.class);
        waitForText(words, "准时结钱");
        // The comment list was started from the details screen, which is still live, so the
        // complaint button is tapped there.
        tapText(details, details.getString(com.example.microcampus.R.string.complaint));
        ComplainActivity complain = next(details, ComplainActivity.class);
        waitForText(complain, "虚假信息");
        tapText(complain, "提交");
        // Submitting with no type picked and no description is refused with a toast, and no report
        // is sent yet.
        assertToast(complain.getString(com.example.microcampus.R.string.input_complaint_details));
        tapText(complain, "虚假信息");
        ((android.widget.EditText) complain.findViewById(com.example.microcampus.R.id.et_complain_describe)).setText("电话打不通");
        tapText(complain, "提交");
        // The report call goes out asynchronously, so the test polls until it is recorded before
        // reading its parameters.
        waitFor(() -> !backend.calls("GoldPanning.addReport").isEmpty());
        assertEquals("2", backend.calls("GoldPanning.addReport").get(0).params.get("report_type"));
    }

    @Test
    public void jobAdsShowAboveTheJobs() throws Exception {
        backend.replyData("GoldPanning.getGpHomeData", Map.of("part_time", List.of(job("7", "周末家教")),
                "ad_gp_part_time", List.of(Map.of("id", "5", "name", "暑期兼职", "url", ""))));
        // Built directly rather than through the tile, because only the home reply matters here.
        PanActivity pan = org.robolectric.Robolectric.buildActivity(PanActivity.class).setup().get();
        waitForText(pan, "周末家教");
        // The banner is looked up inside the job section, so this checks that the non-empty
        // ad_gp_part_time list is shown with the jobs and not elsewhere.
        assertTrue(pan.findViewById(com.example.microcampus.R.id.ll_pan_item_job)
                .findViewById(com.example.microcampus.R.id.ban_item_pan_home_banner).isShown());
    }

    @Test
    public void aNextPageOfJobsComesBelowTheFirst() throws Exception {
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(job("8", "图书馆整理"))));
        PartTimeJobActivity jobs = org.robolectric.Robolectric.buildActivity(PartTimeJobActivity.class).setup().get();
        waitForText(jobs, "图书馆整理");
        // This second reply is registered before onLoadMore, so the next list call gets the new
        // page.
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(job("9", "食堂帮厨"))));
        jobs.onLoadMore();
        waitForText(jobs, "食堂帮厨");
        // The second list call asks for page "2". The first page's row must still be on screen, so
        // the new rows are appended rather than replacing it.
        assertEquals("2", backend.calls("GoldPanning.getGpList").get(1).params.get("page"));
        assertNotNull(findText(jobs.getWindow().getDecorView(), "图书馆整理"));
    }

    @Test
    public void aListWithoutJobsSaysSo() throws Exception {
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of()));
        PartTimeJobActivity jobs = org.robolectric.Robolectric.buildActivity(PartTimeJobActivity.class).setup().get();
        // An empty data_list shows the not_data string instead of rows.
        waitForText(jobs, jobs.getString(com.example.microcampus.R.string.not_data));
    }
}
