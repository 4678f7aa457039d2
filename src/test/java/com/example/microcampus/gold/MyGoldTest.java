/*
 * Exercises my gold-panning pages: withdrawing an application, taking a post off the shelf,
 * opening a post from my comments, and deleting a finished app test so that my task list reloads.
 * Screens started for a result are built by hand from the recorded intent. Their result code is
 * then either read back or handed to the caller with receiveResult. tapIn() reaches rows inside
 * fragment pages and ensure() confirms the revoke dialog, and both idle the main looper afterwards
 * so the click's work has run.
 */
package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.my.MyCommentsActivity;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.fragment.AppTestFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.CommentsGoldFragment;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.activity.washgold.PanAppDetailPersonActivity;
import com.example.microcampus.ui.activity.washgold.PartTimeJobDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** My gold-panning page: an application withdrawn, a post of mine taken off the shelf. */
public class MyGoldTest extends TileTestBase {

    /** Taps the row showing this text in the page of the given kind, once it shows there. */
    private static void tapIn(FragmentActivity activity, Class<? extends Fragment> page, String text) throws Exception {
        // Takes the first fragment of the given class; get() throws if that page has not been
        // added yet, so the tab must be chosen before this runs.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get();
        waitFor(() -> findText(fragment.getView(), text) != null);
        View row = findText(fragment.getView(), text);
        // Climbs from the matched text to the nearest ancestor that has a click listener, which is
        // the row rather than the text view.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ensure() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The revoke confirmation is a custom dialog confirmed through its tv_dialog_revoke_ensure
        // view, and it must be the newest dialog when this runs.
        dialog.findViewById(R.id.tv_dialog_revoke_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anApplicationIsWithdrawnAndAPostTakenOffTheShelf() throws Exception {
        // An empty home map is enough here, because only the more menu on the home screen is used.
        backend.replyData("GoldPanning.getGpHomeData", Map.of());
        backend.replyData("GoldPanning.GetSelfGpList", Map.of("data_list", List.of(Map.of("id", "8", "title", "图书馆整理",
                "gp_type", "1", "is_show", 1, "add_date", "1700000000", "end_date", "0"))));
        backend.replyData("GoldPanning.GetGpInfo", Map.of("info", Map.of("title", "图书馆整理", "user_name", "李老师",
                "is_show", 1, "comment_list", List.of())));
        backend.replyData("GoldPanning.CancelGpApply", Map.of("ret", "1"));
        backend.replyData("GoldPanning.OffGpInfo", Map.of("ret", "1"));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        pan.findViewById(R.id.iv_pan_more).performClick();
        // The more menu is a PopupWindow, reached through the shadow application.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tv_window_my_washgold).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyWishGoldActivity mine = next(pan, MyWishGoldActivity.class);
        tapText(mine, mine.getString(R.string.part_time_job));
        waitForText(mine, "图书馆整理");
        // The part-time tab lists my posts with gp_type "1"; anyMatch lets any one of the recorded
        // list calls carry it.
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
        // After a withdrawal the application screen finishes with result code 111.
        assertEquals(111, shadowOf(application).getResultCode());

        tapText(mine, mine.getString(R.string.my_release));
        MyReleaseActivity release = next(mine, MyReleaseActivity.class);
        waitForText(release, "图书馆整理");
        tapText(release, "图书馆整理");
        // The release list starts the post screen for a result, so the test builds that screen
        // from the recorded intent.
        Intent posted = shadowOf(release).getNextStartedActivityForResult().intent;
        ReleaseServiceJobActivity post = Robolectric.buildActivity(ReleaseServiceJobActivity.class, posted).setup().get();
        waitForText(post, post.getString(R.string.off_the_shelf));
        tapText(post, post.getString(R.string.off_the_shelf));
        ensure();
        // Once OffGpInfo succeeds, the post screen offers delete in place of off_the_shelf.
        waitForText(post, post.getString(R.string.delete));
        assertEquals("8", backend.calls("GoldPanning.OffGpInfo").get(0).params.get("gp_id"));
        // The release list, still open underneath, is expected to show the row as "已下架".
        waitForText(release, "已下架");
    }

    @Test
    public void myCommentsOnGoldPostsOpenThePostsTheyWereLeftOn() throws Exception {
        // This endpoint's stubbed reply is a bare list, not a map.
        backend.replyData("User.getSelfComment", List.of(Map.of("id", "8", "gp_type", "1", "title", "图书馆整理")));
        com.example.microcampus.MainActivity main = Robolectric.buildActivity(com.example.microcampus.MainActivity.class)
                .setup().get();
        tapText(main, "我的");
        waitFor(() -> main.findViewById(R.id.ll_me_my_comments) != null);
        main.findViewById(R.id.ll_me_my_comments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyCommentsActivity comments = next(main, MyCommentsActivity.class);
        tapText(comments, comments.getString(R.string.pan_home_title));
        tapIn(comments, CommentsGoldFragment.class, "图书馆整理");
        // The gold tab asks for my comments with comment_type "5".
        assertTrue(backend.calls("User.getSelfComment").stream().anyMatch(call -> "5".equals(call.params.get("comment_type"))));
        // The row's gp_type "1" leads to the part-time job detail, which carries the row id "8".
        assertEquals("8", next(comments, PartTimeJobDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aFinishedAppTestIsDeletedAndMyTasksReload() throws Exception {
        backend.replyData("GoldPanning.GetSelfGpList", Map.of("data_list", List.of(Map.of("id", "21", "title", "试玩记账本",
                "amount", "3", "add_date", "1700000000", "end_date", "0", "audit_type", 1))));
        // audit_type 1 is the state the person screen shows as pan_app_state_finish, and in that
        // state delete is offered.
        backend.replyData("GoldPanning.getGpInfo", Map.of("info", Map.of("id", "21", "title", "试玩记账本",
                "audit_type", 1, "apply_date", "1700000000")));
        backend.replyData("GoldPanning.CancelGpApply", Map.of("ret", "1"));
        MyWishGoldActivity mine = Robolectric.buildActivity(MyWishGoldActivity.class).setup().get();
        tapText(mine, mine.getString(R.string.wishgold_test));
        tapIn(mine, AppTestFragment.class, "试玩记账本");
        Intent task = shadowOf(mine).getNextStartedActivityForResult().intent;
        PanAppDetailPersonActivity detail = Robolectric.buildActivity(PanAppDetailPersonActivity.class, task).setup().get();
        waitForText(detail, detail.getString(R.string.pan_app_state_finish));
        tapText(detail, detail.getString(R.string.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(detail::isFinishing);
        assertEquals("2", backend.calls("GoldPanning.CancelGpApply").get(0).params.get("gp_type"));
        // Counts the gp_type "2" loads made so far, so the wait below needs a new load after the
        // result and not the one made when the tab opened.
        long loads = backend.calls("GoldPanning.GetSelfGpList").stream().filter(call -> "2".equals(call.params.get("gp_type"))).count();
        // Hands the detail screen's result code back to the list activity as the result for the
        // task intent.
        shadowOf(mine).receiveResult(task, shadowOf(detail).getResultCode(), null);
        waitFor(() -> backend.calls("GoldPanning.GetSelfGpList").stream().filter(call -> "2".equals(call.params.get("gp_type"))).count() > loads);
    }
}
