/*
 * Exercises school notices end to end against scripted replies. A reader opens, confirms, replies
 * to, searches, forwards and deletes notices; a publisher sends one and follows who has not
 * confirmed it; and a home banner ad opens a notice. notices queues the shared label list, notice
 * list and detail that most tests start from, and later replyData calls for the same method
 * replace those answers before the screen that asks for them opens. Assertions read the recorded
 * request parameters, so each test checks both what a screen shows and what it sent. findPager
 * looks for the banner's pager among its direct children only.
 */
package com.example.microcampus.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassChooseTypeActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassFragment;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassPublishActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassSearchActivity;
import com.example.microcampus.ui.activity.schoolpass.UnConfirmedActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import com.youth.banner.Banner;
import java.util.Map;

/** School notices read, confirmed and searched; published and followed by their publisher. */
public class SchoolPassTest extends LeaveTestBase {

    /**
     * Two labels, "3" with one unseen notice and "9"; the single notice 51 asks for a receipt
     * (receipt_type "1") that has not been given (is_receipt "0"), and it is not the reader's own.
     */
    private void notices() {
        backend.replyData("Notice.NoticeHomeLabel", Map.of("label", List.of(Map.of("id", "3", "name", "学校通知",
                "notSeeNum", "1"), Map.of("id", "9", "name", "我的发布", "notSeeNum", "0"))));
        backend.replyData("Notice.NoticeHome", Map.of("list", List.of(Map.of("id", "51", "topic", "放假通知",
                "add_user_name", "教务处", "add_date", "1781049600", "is_read", "0", "receipt_type", "1",
                "is_receipt", "0", "is_publisher", 0, "is_attachment", "0"))));
        backend.replyData("Notice.NoticeDetail", Map.of("noticeDetail", Map.of("topic", "放假通知",
                "add_user_name", "教务处", "content", "<p>一月十日放假</p>", "receipt_type", "1", "is_receipt", "0")));
    }

    @Test
    public void aStudentReadsConfirmsAndSearchesNotices() throws Exception {
        notices();
        backend.replyData("Notice.NoticeConfirmReceipt", Map.of("isInfo", true));
        backend.replyData("Notice.SearchNotice", Map.of("list", List.of(Map.of("id", "52", "topic", "考试安排",
                "add_user_name", "教务处", "add_date", "1781049600", "is_read", "1", "receipt_type", "0", "is_attachment", "0"))));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        // Each label's page asks for its own notices; the pages load side by side.
        assertEquals(true, backend.calls("Notice.NoticeHome").stream().anyMatch(call -> "3".equals(call.params.get("label_id"))));
        tapText(home, page(home, SchoolPassFragment.class), "放假通知");
        SchoolPassDetailActivity detail = next(home, SchoolPassDetailActivity.class);
        waitForText(detail, "教务处");
        assertEquals("51", backend.calls("Notice.NoticeDetail").get(0).params.get("notice_id"));
        // Confirming sends NoticeConfirmReceipt with the id of the notice that was opened.
        tap(detail, R.id.ll_bottom_btn_confirm);
        waitFor(() -> !backend.calls("Notice.NoticeConfirmReceipt").isEmpty());
        assertEquals("51", backend.calls("Notice.NoticeConfirmReceipt").get(0).params.get("notice_id"));

        tap(home, R.id.iv_search);
        SchoolPassSearchActivity search = next(home, SchoolPassSearchActivity.class);
        EditText words = search.findViewById(R.id.edt_schoolpass_search);
        // An empty search is refused with a toast, and the keyword typed next is sent as keyword.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("请输入搜索内容!");
        words.setText("考试");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "考试安排");
        assertEquals("考试", backend.calls("Notice.SearchNotice").get(0).params.get("keyword"));
    }

    @Test
    public void aTeacherPublishesANoticeAndSeesWhoHasNotConfirmedIt() throws Exception {
        // The session is restarted with user 2002 and identity 1; the only label, "9", has
        // is_can_release 1.
        launchWith(Map.of(Constants.USER_ID_KEY, "2002", Constants.IDENTITY_KEY, 1));
        backend.replyData("Notice.NoticeHomeLabel", Map.of("label", List.of(Map.of("id", "9", "name", "我的发布",
                "notSeeNum", "0", "is_can_release", 1))));
        backend.replyData("Notice.NoticeHome", Map.of("list", List.of(Map.of("id", "51", "topic", "放假通知",
                "add_user_name", "李老师", "add_date", "1781049600", "is_publisher", 1, "is_attachment", "0"))));
        backend.replyData("Notice.AddNotice", Map.of("isInfo", true));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        tap(home, R.id.iv_schoolpath_add);
        SchoolPassChooseTypeActivity types = next(home, SchoolPassChooseTypeActivity.class);
        android.widget.GridView grid = types.findViewById(R.id.gridView_choosetypeitem);
        // Choosing the first type in the grid opens the publish form.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        SchoolPassPublishActivity form = next(types, SchoolPassPublishActivity.class);
        tapText(form, "发布");
        // Validation checks the title first and the recipients afterwards.
        assertToast("请输入标题...");
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("放假通知");
        ((EditText) form.findViewById(R.id.et_publish_content)).setText("一月十日放假");
        // Choosing the status-receipt option sends the notice with receipt_type "1".
        tapText(form, "状态回执");
        tapText(form, "发布");
        assertToast("请选择接收人...");
        // pickPeople passes the form a single recipient, id 1001, as JSON.
        pickPeople(form, R.id.recyclerView_schoolpass_publish_add_people, "[{\"id\":\"1001\",\"name\":\"张三\"}]");
        tapText(form, "发布");
        waitFor(form::isFinishing);
        CampusBackend.Call sent = backend.calls("Notice.AddNotice").get(0);
        assertEquals("放假通知", sent.params.get("topic"));
        assertEquals("1", sent.params.get("receipt_type"));
        // label_id comes from the home screen's only label, "9".
        assertEquals("9", sent.params.get("label_id"));

        // Ten unconfirmed readers, 学生0 to 学生9, fill the detail's receipt list. 更多 opens the full
        // list from CheckAllReceipt, whose reply here holds only 学生9, so seeing that name shows
        // the reply was displayed.
        List<Map<String, Object>> waiting = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            waiting.add(Map.of("id", "" + i, "add_user_name", "学生" + i));
        }
        backend.replyData("Notice.NoticeDetail", Map.of("noticeDetail", Map.of("topic", "放假通知",
                "add_user_name", "李老师", "receipt_type", "1")));
        backend.replyData("Notice.NoticeDetailReceipt", Map.of("unConfirmNum", 10, "confirmNum", 0,
                "unConfirmList", waiting, "confirmList", List.of()));
        backend.replyData("Notice.CheckAllReceipt", Map.of("list", List.of(Map.of("add_user_name", "学生9"))));
        // Tapping the notice again loads the replaced detail together with the receipt tallies.
        tapText(home, "放假通知");
        SchoolPassDetailActivity detail = next(home, SchoolPassDetailActivity.class);
        waitForText(detail, "学生0");
        tapText(detail, "更多");
        UnConfirmedActivity unconfirmed = next(detail, UnConfirmedActivity.class);
        waitForText(unconfirmed, "学生9");
        assertEquals("51", backend.calls("Notice.CheckAllReceipt").get(0).params.get("notice_id"));
    }

    @Test
    public void aStudentRepliesToANoticeAndForwardsItIntoAChat() throws Exception {
        notices();
        // This detail replaces the one queued by notices: receipt_type "2" leads the reader to
        // write a receipt through the receipt button.
        backend.replyData("Notice.NoticeDetail", Map.of("noticeDetail", Map.of("topic", "放假通知",
                "add_user_name", "教务处", "receipt_type", "2", "is_receipt", "0")));
        backend.replyData("Notice.NoticeConfirmReceipt", Map.of("isInfo", true));
        backend.replyData("Home.GetForwardInfo", Map.of("info", Map.of("itemId", "51", "itemTitle", "放假通知",
                "itemType", "2")));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        tapText(home, page(home, SchoolPassFragment.class), "放假通知");
        SchoolPassDetailActivity detail = next(home, SchoolPassDetailActivity.class);
        waitForText(detail, "教务处");
        tap(detail, R.id.ll_bottom_btn_receipt);
        View window = popup();
        // Sending an empty receipt is refused with a toast.
        window.findViewById(R.id.tv_send_receipt).performClick();
        assertToast("请输入回执内容...");
        ((EditText) window.findViewById(R.id.edt_receipt_content)).setText("已收到");
        window.findViewById(R.id.tv_send_receipt).performClick();
        waitFor(() -> !backend.calls("Notice.NoticeConfirmReceipt").isEmpty());
        assertEquals("已收到", backend.calls("Notice.NoticeConfirmReceipt").get(0).params.get("content"));

        View page = page(home, SchoolPassFragment.class);
        // The forward icon on the list row asks GetForwardInfo for the notice id and then opens
        // the contact picker.
        page.findViewById(R.id.iv_schoolpass_home_isForward).performClick();
        waitFor(() -> !backend.calls("Home.GetForwardInfo").isEmpty());
        assertEquals("51", backend.calls("Home.GetForwardInfo").get(0).params.get("item_id"));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent forward = shadowOf(home).getNextStartedActivity();
        assertEquals(ImForwardActivity.class.getName(), forward.getComponent().getClassName());
        ImContactsEntity friend = new ImContactsEntity();
        friend.setUserId("1002");
        // The picker's result is fed back holding one contact, user 1002, under
        // SQUARE_SELECT_CONTACTS_ENTITY.
        shadowOf(home).receiveResult(forward, Activity.RESULT_OK, new Intent()
                .putExtra("SQUARE_SELECT_CONTACTS_ENTITY", new java.util.ArrayList<>(List.of(friend))));
        // Forwarding puts exactly one message into the single chat with 1002, and its item title
        // comes from GetForwardInfo's itemTitle.
        List<Message> sent = ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, "1002"));
        assertEquals(1, sent.size());
        assertEquals("放假通知", ((ImNewsMessage) sent.get(0).content).getItemTitle());
    }

    @Test
    public void chosenNoticesAreDeletedInEditMode() throws Exception {
        notices();
        backend.replyData("Notice.delNotice", Map.of("isInfo", true));
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        tapText(home, "编辑");
        tapText(home, "删除");
        // Deleting with nothing ticked is refused with a toast.
        assertToast("请选择要删除的内容");
        View page = page(home, SchoolPassFragment.class);
        // The page fills in from its own reply.
        waitFor(() -> page.findViewById(R.id.rl_schoolpass_choose) != null);
        page.findViewById(R.id.rl_schoolpass_choose).performClick();
        // Ticking the row's chooser sets the count to one.
        waitForText(home, "已选1项");
        tapText(home, "删除");
        // Deleting must be confirmed in a popup.
        popup().findViewById(R.id.confirmTv).performClick();
        waitFor(() -> !backend.calls("Notice.delNotice").isEmpty());
        CampusBackend.Call deleted = backend.calls("Notice.delNotice").get(0);
        // label_id is the label of the current page, "3".
        assertEquals("3", deleted.params.get("label_id"));
        // Ticking every loaded row by hand deletes those rows, not the label's notices on pages not yet loaded.
        assertEquals("0", deleted.params.get("is_all"));
        assertEquals("51", deleted.params.get("notice_id"));
        // The deleted row is removed from the page.
        waitFor(() -> findText(page, "放假通知") == null);
    }

    @Test
    public void aSelectAllOfAnEarlierEditDoesNotChooseTheNextPage() throws Exception {
        notices();
        SchoolPassActivity home = fromTile("1", "校园通知", SchoolPassActivity.class);
        waitForText(home, "放假通知");
        tapText(home, "编辑");
        // Select-all ticks every row during the first edit; 完成 ends that edit and 编辑 starts a
        // fresh one.
        tap(home, R.id.iv_allChoose);
        tapText(home, "完成");
        tapText(home, "编辑");
        // The next page's reply is queued after the fresh edit has begun, and it is loaded by
        // calling onLoadMore on the notice fragment directly.
        backend.replyData("Notice.NoticeHome", Map.of("list", List.of(Map.of("id", "52", "topic", "考试安排",
                "add_user_name", "教务处", "add_date", "1781049600", "is_read", "1", "receipt_type", "0", "is_attachment", "0"))));
        SchoolPassFragment notices = (SchoolPassFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(SchoolPassFragment.class::isInstance).findFirst().get();
        notices.onLoadMore();
        waitForText(home, "考试安排");
        tapText(home, "删除");
        // Neither the old row nor the newly loaded one counts as chosen, so the delete is refused.
        assertToast("请选择要删除的内容");
    }

    @Test
    public void aHomeAdOfType4OpensItsNotice() throws Exception {
        // An ad with ad_type "4" carries the notice id in ad_value, along with is_publisher 1.
        backend.replyData("Home.getSlideAd", Map.of("label_data", List.of(), "ad_data", List.of(Map.of("id", "3",
                "ad_type", "4", "ad_value", "51", "name", "学校通知", "is_publisher", 1, "url", ""))));
        backend.replyData("Home.getHomeList", Map.of("adLists", List.of(), "newsLists", List.of()));
        notices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner view and its advertisements arrive only after the home replies, so the wait
        // checks each step before reading the list.
        waitFor(() -> main.findViewById(R.id.banner_home) != null
                && ((Banner) main.findViewById(R.id.banner_home)).getAdvertisements() != null
                && !((Banner) main.findViewById(R.id.banner_home)).getAdvertisements().isEmpty());
        Banner banner = main.findViewById(R.id.banner_home);
        ViewPager pages = findPager(banner);
        // Clicking the pager's first child opens the ad.
        pages.getChildAt(0).performClick();
        SchoolPassDetailActivity detail = next(main, SchoolPassDetailActivity.class);
        waitForText(detail, "教务处");
        CampusBackend.Call asked = backend.calls("Notice.NoticeDetail").get(0);
        assertEquals("51", asked.params.get("notice_id"));
        // The ad's numeric is_publisher is passed on as the string "1".
        assertEquals("1", asked.params.get("is_publisher"));
    }

    private static ViewPager findPager(android.view.ViewGroup group) {
        // Only direct children are searched, so a pager nested deeper is not found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        // If no direct child is a ViewPager, the test fails here.
        throw new AssertionError("no pager");
    }
}
