package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.my.MyCommentsActivity;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.fragment.CommentsGoldFragment;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** J63: my gold-panning page: an application withdrawn, a post of mine taken off the shelf. */
public class MyGoldTest extends TileTestBase {

    private static void ensure() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_revoke_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anApplicationIsWithdrawnAndAPostTakenOffTheShelf() throws Exception {
        backend.replyData("GoldPanning.getGpHomeData", Map.of());
        backend.replyData("GoldPanning.GetSelfGpList", Map.of("data_list", List.of(Map.of("id", "8", "title", "图书馆整理",
                "gp_type", "1", "is_show", 1, "add_date", "1700000000", "end_date", "0"))));
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.of("title", "图书馆整理", "user_name", "李老师",
                "is_show", 1, "comment_list", List.of())));
        backend.replyData("GoldPanning.CancelGpApply", Map.of("ret", "1"));
        backend.replyData("GoldPanning.OffGpInfo", Map.of("ret", "1"));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        pan.findViewById(R.id.iv_pan_more).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tv_window_my_washgold).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyWishGoldActivity mine = next(pan, MyWishGoldActivity.class);
        tapText(mine, mine.getString(R.string.part_time_job));
        waitForText(mine, "图书馆整理");
        assertTrue(backend.calls("GoldPanning.GetSelfGpList").stream().anyMatch(call -> "1".equals(call.params.get("gp_type"))));
        tapText(mine, "图书馆整理");
        Intent applied = shadowOf(mine).getNextStartedActivityForResult().intent;
        MyPartTimeJobInfoActivity application = Robolectric.buildActivity(MyPartTimeJobInfoActivity.class, applied)
                .setup().get();
        waitForText(application, "李老师");
        application.findViewById(R.id.tv_job_cancle_sign).performClick();
        ensure();
        waitFor(application::isFinishing);
        assertEquals("8", backend.calls("GoldPanning.CancelGpApply").get(0).params.get("gp_id"));
        assertEquals(111, shadowOf(application).getResultCode());

        tapText(mine, mine.getString(R.string.my_release));
        MyReleaseActivity release = next(mine, MyReleaseActivity.class);
        waitForText(release, "图书馆整理");
        tapText(release, "图书馆整理");
        Intent posted = shadowOf(release).getNextStartedActivityForResult().intent;
        ReleaseServiceJobActivity post = Robolectric.buildActivity(ReleaseServiceJobActivity.class, posted).setup().get();
        waitForText(post, post.getString(R.string.off_the_shelf));
        tapText(post, post.getString(R.string.off_the_shelf));
        ensure();
        waitForText(post, post.getString(R.string.delete));
        assertEquals("8", backend.calls("GoldPanning.OffGpInfo").get(0).params.get("gp_id"));
        waitForText(release, "已下架");
    }

    @Test
    public void myCommentsOnGoldPostsOpenThePostsTheyWereLeftOn() throws Exception {
        backend.replyData("User.getSelfComment", List.of(Map.of("id", "8", "gp_type", "1", "title", "图书馆整理")));
        com.example.microcampus.MainActivity main = Robolectric.buildActivity(com.example.microcampus.MainActivity.class)
                .setup().get();
        tapText(main, "我的");
        main.findViewById(R.id.ll_me_my_comments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyCommentsActivity comments = next(main, MyCommentsActivity.class);
        tapText(comments, comments.getString(R.string.pan_home_title));
        androidx.fragment.app.Fragment gold = comments.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CommentsGoldFragment).findFirst().get();
        waitFor(() -> findText(gold.getView(), "图书馆整理") != null);
        assertTrue(backend.calls("User.getSelfComment").stream().anyMatch(call -> "5".equals(call.params.get("comment_type"))));
        android.view.View row = findText(gold.getView(), "图书馆整理");
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        assertEquals("8", next(comments, PartTimeJobDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
