/*
 * Takes an app-test task from the gold-panning tile through its list, detail, start and proof
 * hand-in, and checks that a withdrawn task cannot be started. Screens opened for a result are
 * only recorded by Robolectric, so the test reads each intent and builds the next activity itself.
 * The detail stub gives audit_type 3 and one existing proof image, so the person screen opens with
 * a proof already present. The test idles the main looper after clicks so that posted work and
 * dialogs have run before the next lookup.
 */
package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.activity.washgold.PanAppActivity;
import com.example.microcampus.ui.activity.washgold.PanAppDetailActivity;
import com.example.microcampus.ui.activity.washgold.PanAppDetailPersonActivity;
import com.example.microcampus.ui.activity.washgold.PanAppDetailStepActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Paid app-test tasks: start one, see its steps, hand in the proof. */
public class AppTestTaskTest extends TileTestBase {

    @Test
    public void aTaskIsStartedAndItsProofHandedIn() throws Exception {
        backend.replyData("GoldPanning.getGpHomeData", Map.of("app_test", List.of()));
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(Map.of("id", "21", "title", "试玩记账本",
                "amount", "3", "add_date", "1700000000", "end_date", "0"))));
        backend.replyData("GoldPanning.getGpInfo", Map.of("info", Map.of("id", "21", "title", "试玩记账本", "num", "9",
                "amount", "3", "content", "注册并记一笔账", "is_attend", "0", "audit_type", 3,
                "apply_img", List.of("http://localhost/proof.png"), "apply_date", "1700000000")));
        // Starting the task and handing in the proof are separate calls, and each needs its own
        // stub answering ret "1".
        backend.replyData("GoldPanning.ApplyGp", Map.of("ret", "1"));
        backend.replyData("GoldPanning.ApplyAudit", Map.of("ret", "1"));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        tapText(pan, "应用测试");
        PanAppActivity apps = next(pan, PanAppActivity.class);
        waitForText(apps, "试玩记账本");
        tapText(apps, "试玩记账本");
        Intent detailIntent = shadowOf(apps).getNextStartedActivityForResult().intent;
        PanAppDetailActivity detail = Robolectric.buildActivity(PanAppDetailActivity.class, detailIntent).setup().get();
        waitForText(detail, "介绍: 注册并记一笔账");
        // The step image opens the step screen; the test only checks that it opened, and the flow
        // continues on the detail screen.
        detail.findViewById(R.id.iv_app_detail_step_1_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(detail, PanAppDetailStepActivity.class);
        tapText(detail, detail.getString(R.string.pan_app_begin_mission_download));
        // The dialog appears after the start request, so the wait needs its tv_app_open_detail
        // button and not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_app_open_detail) != null);
        Dialog opened = ShadowDialog.getLatestDialog();
        opened.findViewById(R.id.tv_app_open_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // gp_type "2" marks an app test; the flea market list uses "3".
        assertEquals("2", backend.calls("GoldPanning.ApplyGp").get(0).params.get("gp_type"));
        PanAppDetailPersonActivity mine = next(detail, PanAppDetailPersonActivity.class);
        waitForText(mine, mine.getString(R.string.pan_app_state_begin));
        Pictures.pickInto(mine, R.id.ngv_pan_app_detail_full_pic);
        // Submitting before the grid reaches three cells would leave the picked picture out of the
        // submit.
        waitFor(() -> ((android.widget.GridView) mine.findViewById(R.id.ngv_pan_app_detail_full_pic)).getCount() == 3);
        mine.findViewById(R.id.tv_pan_app_detail_full_submit).performClick();
        waitFor(() -> !backend.calls("GoldPanning.ApplyAudit").isEmpty());
        // The new picture goes up as a file in a multipart form, beside the one already sent.
        assertEquals("multipart", backend.calls("GoldPanning.ApplyAudit").get(0).headers.get("Content-Type").substring(0, 9));
        assertToast(mine.getString(R.string.notice_success));
    }

    @Test
    public void aTaskThatIsGoneIsNotStarted() throws Exception {
        // getGpInfo fails with a message, so the detail screen never receives task data.
        backend.replyError("GoldPanning.getGpInfo", "400", "任务已下架");
        PanAppDetailActivity detail = Robolectric.buildActivity(PanAppDetailActivity.class,
                new Intent(app, PanAppDetailActivity.class).putExtra("id", "21")).setup().get();
        assertToast("任务已下架");
        detail.findViewById(R.id.tv_app_detail_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no task loaded, the submit tap sends no ApplyGp at all.
        assertTrue(backend.calls("GoldPanning.ApplyGp").isEmpty());
    }
}
