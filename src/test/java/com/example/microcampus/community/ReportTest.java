/*
 * Drives the report screen through two entry points against stubbed backend replies, then checks
 * the parameters of the recorded Card.AddReport call. Both tests first call reasons(), which stubs
 * the reason list with ids 1 and 2 before ReportActivity asks for it. One path goes from the feed
 * to a post's detail and on to the report screen. The other sends the report broadcast and builds
 * ReportActivity from the intent it started, because Robolectric only records that start and does
 * not run it.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.activity.microtopic.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Reporting a post from its detail screen, and a user through the report broadcast. */
public class ReportTest extends CommunityTestBase {

    private void reasons() {
        backend.replyData("Card.getReportTypeData", Map.of("reportTypeData",
                List.of(Map.of("id", "1", "name", "广告"), Map.of("id", "2", "name", "人身攻击"))));
    }

    @Test
    public void aPostIsReportedWithTheChosenReason() throws Exception {
        reasons();
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(MicroTopicTest.topic("31", "出售二手自行车"))));
        backend.replyData("Topic.GetContent", Map.of("content", MicroTopicTest.topic("31", "出售二手自行车")));
        backend.replyData("Card.AddReport", Map.of("isInfo", true));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "出售二手自行车");
        containing(feed.getWindow().getDecorView(), "出售二手自行车").performClick();
        MicroTopicDetailActivity detail = next(feed, MicroTopicDetailActivity.class);
        waitForText(detail, "出售二手自行车");
        tapText(detail, "举报");
        ReportActivity report = next(detail, ReportActivity.class);
        waitForText(report, "人身攻击");
        // Submitting before any reason is picked must only raise the please_select_the_reason
        // toast; after that the test picks "广告", whose stubbed id is 1.
        tapText(report, "提交");
        assertToast(report.getString(R.string.please_select_the_reason));
        tapText(report, "广告");
        tapText(report, "提交");
        waitFor(report::isFinishing);
        // Index 0 holds the real submit because the earlier empty submit sent nothing. The chosen
        // reason id 1 arrives as type_id, and repart_classify 2 marks a post report, against 4 for
        // the user report below.
        Map<String, String> sent = backend.calls("Card.AddReport").get(0).params;
        assertEquals("1", sent.get("type_id"));
        assertEquals("2", sent.get("repart_classify"));
        assertEquals("31", sent.get("classify_id"));
        assertEquals("2002", sent.get("reported_id"));
    }

    @Test
    public void theBroadcastOpensAUserReportAndAnErrorReplyKeepsTheScreen() throws Exception {
        reasons();
        backend.replyError("Card.AddReport", "400", "今日举报次数已满");
        app.sendBroadcast(new Intent("com.example.microcampus.reportbroadcast").setPackage(app.getPackageName())
                .putExtra("userid", "2002").putExtra("usertype", 1));
        // Runs the queued broadcast so its receiver has started ReportActivity before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        waitForText(report, "广告");
        tapText(report, "广告");
        tapText(report, "提交");
        // Waits on the call count rather than on finishing, because the 400 reply must leave the
        // screen open.
        waitFor(() -> backend.calls("Card.AddReport").size() == 1);
        assertToast(report.getString(R.string.fail));
        assertFalse(report.isFinishing());
        Map<String, String> sent = backend.calls("Card.AddReport").get(0).params;
        // The broadcast's usertype 1 comes back as reported_identity "1".
        assertEquals("1", sent.get("reported_identity"));
        assertEquals("4", sent.get("repart_classify"));
    }
}
