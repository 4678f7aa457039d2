/*
 * Drives the publish and edit forms for gold-panning posts through Robolectric against canned
 * backend replies. The tests fill the forms in the order the checks on submit reject missing
 * input: type, phone, place, deadline, pay, unit, title, text and picture. Screens started for a
 * result are built by the test from the started intent, and their results are handed back with
 * receiveResult. Popups and dialogs are read from Robolectric's latest popup or dialog after
 * idling the main looper. The last two tests check that editing an existing post keeps its
 * pictures, sends its id, and that the caller reloads when the result comes back.
 */
package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishJobActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishMarketActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishRunActivity;
import com.example.microcampus.ui.activity.washgold.PublishTypeSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Publishing a part-time job: type, contact, place, deadline, pay, words and a picture. */
public class PublishTest extends TileTestBase {

    /**
     * Clicks a view inside the most recent popup, such as a wheel picker's complete button, then
     * idles the main looper so the popup's callback runs before the next step.
     */
    private static void done(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and idles, for views whose click opens a popup or starts a screen that the next step
     * reads.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text without idling; the forms read field text on submit, so nothing needs to run in
     * between.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aJobIsPublishedAndOpensAmongMyPosts() throws Exception {
        // An empty home reply is enough here, because the test only needs the release entry on the
        // home screen.
        backend.replyData("GoldPanning.getGpHomeData", Map.of());
        backend.replyData("GoldPanning.getGpInfoSelect", Map.of("type_list", List.of(Map.of("id", "4", "name", "家教")),
                "unit_list", List.of(Map.of("id", "1", "name", "小时"))));
        backend.replyData("GoldPanning.AddGpInfo", Map.of("ret", "55"));
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.of("title", "初中数学家教", "user_name", "张三")));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        tapText(pan, pan.getString(R.string.release));
        PanPublishActivity publish = next(pan, PanPublishActivity.class);
        // The run option is opened only to check that it starts its own screen; the job option is
        // then tapped on the same publish screen.
        publish.findViewById(R.id.ll_pan_publish_run_parent).performClick();
        next(publish, PanPublishRunActivity.class);
        publish.findViewById(R.id.ll_pan_publish_job_parent).performClick();
        PanPublishJobActivity job = next(publish, PanPublishJobActivity.class);
        // Waits until the submit button has a listener, so the first tap reaches the form's checks
        // rather than a button that is not wired yet.
        waitFor(() -> job.findViewById(R.id.tv_publish_job_submit).hasOnClickListeners());

        tapText(job, "发布");
        // An empty form is first refused for its missing job type.
        assertToast("选择兼职分类");
        tap(job, R.id.rl_publish_job_type_parent);
        // The type chooser is started for a result. The test builds it from that intent, picks 家教
        // (id "4" in the select reply) and returns its result to the form at 217.
        Intent typeIntent = shadowOf(job).getNextStartedActivityForResult().intent;
        PublishTypeSelectActivity types = Robolectric.buildActivity(PublishTypeSelectActivity.class, typeIntent).setup().get();
        tapText(types, "家教");
        tapText(types, types.getString(R.string.complete));
        shadowOf(job).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // A seven-digit phone number is refused for its format once the type is set.
        type(job, R.id.et_publish_job_phone, "1390000");
        tapText(job, "发布");
        assertToast(job.getString(R.string.phone_format_is_not_correct));
        type(job, R.id.et_publish_job_phone, "13900000000");
        tapText(job, "选择地址");
        Intent place = shadowOf(job).getNextStartedActivityForResult().intent;
        // The place screen's result is faked with PanPublishJobActivity.RESULT_CODE and the
        // latitude, longitude and address extras the form reads.
        shadowOf(job).receiveResult(place, PanPublishJobActivity.RESULT_CODE, new Intent()
                .putExtra("latitude", 39.9).putExtra("longitude", 116.4).putExtra("address", "图书馆"));
        // Deadline and unit are chosen from wheel popups; tapping complete keeps the wheel's
        // current entry.
        tap(job, R.id.rl_publish_job_end_time_parent);
        done(R.id.tv_main_wheel_complete);
        type(job, R.id.et_publish_job_price_num, "50");
        tap(job, R.id.rl_publish_job_unit_parent);
        done(R.id.tv_main_wheel_complete);
        type(job, R.id.et_publish_job_title, "初中数学家教");
        type(job, R.id.et_publish_job_des, "每周两次");
        // With every field filled but no picture, submit is still refused.
        tapText(job, "发布");
        assertToast("至少添加一张图片");

        GridView pictures = job.findViewById(R.id.sgv_publish_job_pic);
        Pictures.pickInto(job, R.id.sgv_publish_job_pic);
        // The grid counts the picked picture plus the add cell, so 2 means exactly one picture was
        // added.
        waitFor(() -> pictures.getCount() == 2);

        tapText(job, "发布");
        waitFor(() -> !backend.calls("GoldPanning.AddGpInfo").isEmpty());
        // Success shows a dialog with a link to the post's details, which appears only after the
        // add call returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_part_time_job_detail) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_part_time_job_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReleaseServiceJobActivity mine = next(job, ReleaseServiceJobActivity.class);
        // The details screen gets the new post's id from the add call's ret ("55").
        assertEquals("55", mine.getIntent().getStringExtra("id"));
    }

    @Test
    public void aJobOfMineIsEditedKeepingItsPictureAndTheWaitEnds() throws Exception {
        // The select reply supplies type 4 and unit 1, which the post's style_id and unit refer
        // to, so the form can show their names.
        backend.replyData("GoldPanning.getGpInfoSelect", Map.of("type_list", List.of(Map.of("id", "4", "name", "家教")),
                "unit_list", List.of(Map.of("id", "1", "name", "小时"))));
        // The post reply includes an existing picture URL, so the form starts with one picture and
        // passes the at-least-one-picture check without a new pick.
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.ofEntries(Map.entry("title", "初中数学家教"),
                Map.entry("content", "每周两次"), Map.entry("style_id", "4"), Map.entry("mobile", "13900000000"),
                Map.entry("amount", "50"), Map.entry("unit", "1"), Map.entry("address_to", "图书馆"),
                Map.entry("end_date", "1800000000"), Map.entry("img", List.of("http://localhost/job.png")))));
        backend.replyData("GoldPanning.AddGpInfo", Map.of("ret", "55"));
        // Opening the form with an id extra puts it in edit mode, and it fills itself from the
        // post reply.
        PanPublishJobActivity edit = Robolectric.buildActivity(PanPublishJobActivity.class,
                new Intent(app, PanPublishJobActivity.class).putExtra("id", "55")).setup().get();
        waitForText(edit, "家教");
        tapText(edit, "发布");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_part_time_job_detail) != null);
        // An edit sends the post's id as gp_id, which tells it apart from a new post.
        assertEquals("55", backend.calls("GoldPanning.AddGpInfo").get(0).params.get("gp_id"));
        // Every progress dialog shown during the save must be closed by the time the success
        // dialog is up.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void anItemOfMineIsEditedKeepingItsPicturesAndMyPostsReload() throws Exception {
        // gp_type "3" in my-posts list makes its edit button open the market form, which 283
        // relies on when it builds that activity from the started intent.
        backend.replyData("GoldPanning.GetSelfGpList", Map.of("data_list", List.of(Map.of("id", "31", "gp_type", "3",
                "title", "二手自行车", "is_show", 1, "add_date", "1700000000", "end_date", "0"))));
        backend.replyData("GoldPanning.getGpInfoSelect", Map.of("type_list", List.of(Map.of("id", "6", "name", "出行"))));
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.ofEntries(Map.entry("title", "二手自行车"),
                Map.entry("content", "九成新"), Map.entry("style_id", "6"), Map.entry("mobile", "13900000000"),
                Map.entry("amount", "80"), Map.entry("address_to", "东门"), Map.entry("address_to_lat", 39.9),
                Map.entry("address_to_lng", 116.4), Map.entry("img", List.of("http://localhost/bike.png")))));
        backend.replyData("GoldPanning.AddGpInfo", Map.of("ret", "31"));
        MyReleaseActivity release = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        waitForText(release, "二手自行车");
        tapText(release, release.getString(R.string.edit));
        Intent editIntent = shadowOf(release).getNextStartedActivityForResult().intent;
        PanPublishMarketActivity edit = Robolectric.buildActivity(PanPublishMarketActivity.class, editIntent).setup().get();
        waitForText(edit, "出行");
        // Only the price is changed. The other fields must go back as they were loaded.
        type(edit, R.id.et_publish_market_money, "60");
        tapText(edit, "发布");
        waitFor(() -> !backend.calls("GoldPanning.AddGpInfo").isEmpty());
        Map<String, String> sent = backend.calls("GoldPanning.AddGpInfo").get(0).params;
        assertEquals("31", sent.get("gp_id"));
        assertEquals("60", sent.get("amount"));
        // The existing picture is sent back as a JSON array in old_img, so it is kept alongside
        // any new upload.
        assertEquals("[\"http://localhost/bike.png\"]", sent.get("old_img"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_part_time_job_detail_make_call) != null);
        // The success dialog's make-call view is what closes the edit form with result code 111.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_part_time_job_detail_make_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(111, shadowOf(edit).getResultCode());
        // The number of list loads is taken before the result is delivered, so a later increase
        // proves that result 111 itself caused the reload.
        int loads = backend.calls("GoldPanning.GetSelfGpList").size();
        shadowOf(release).receiveResult(editIntent, 111, null);
        waitFor(() -> backend.calls("GoldPanning.GetSelfGpList").size() > loads);
    }
}
