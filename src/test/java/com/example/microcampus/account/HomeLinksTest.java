/*
 * Drives the main screen's home tab and the screens it leads to (keyword search, the message
 * centre behind the bell, message detail and announcements) against the scripted backend that
 * AppTestBase provides. Each test first scripts replies with backend.replyData or replyError,
 * keyed by API method name. It then opens a screen and waits for text to appear, because the
 * replies are drawn asynchronously. Afterwards backend.calls shows, in order, the parameters each
 * request carried. Navigation is checked through the next intent the shadow activity recorded, and
 * the signed-in preferences from the @Before method are in place before any activity is built.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.ui.activity.Announcement.AnnouncementDetailActivity;
import com.example.microcampus.ui.activity.Announcement.AnnouncementListActivity;
import com.example.microcampus.ui.activity.bell.BellActivity;
import com.example.microcampus.ui.activity.bell.BellDetailActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.login.HomeSearchActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Search, message centre and announcements, each from the home tab of the main screen. */
public class HomeLinksTest extends AppTestBase {

    /**
     * Every test runs signed in, with the privacy policy accepted, the first-start flow skipped,
     * and a stored token and user id, so screens that need a session open directly.
     */
    @Before
    public void signedIn() {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001", Constants.USER_ID_KEY, "1001"));
    }

    /** The main screen on its home tab, opened after the test has filled the backend's replies. */
    static MainActivity home() {
        // setup() takes the activity through create, start and resume, so whatever the home tab
        // requests on opening is answered from replies already scripted.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void searchFindsStylePostsAndActivitiesAndOpensAPost() throws Exception {
        // The main screen is built before any search reply is scripted; this works because the
        // search requests go out only once a keyword is submitted on the search screen.
        MainActivity main = home();
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "31", "title", "迎新晚会风采", "add_user_name", "学生会")));
        backend.replyData("Activity.searchActivity", List.of(Map.of("id", "41", "title", "迎新晚会报名",
                "ad_link", "https://campus.example/a/41")));
        // Tapping the home tab's search hint text is what starts HomeSearchActivity.
        tapText(main, main.getString(R.string.home_search_hint));
        HomeSearchActivity search = next(main, HomeSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("迎新");
        // The keyboard's search action submits the keyword, and both the style-post search and the
        // activity search are answered from the replies above.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the activity row means the asynchronous replies have arrived, so the
        // recorded call and its keyword parameter can be read.
        waitFor(() -> findText(search.getWindow().getDecorView(), "迎新晚会报名") != null);
        assertEquals("迎新", backend.calls("Activity.searchActivity").get(0).params.get("keyword"));
        tapText(search, "迎新晚会风采");
        Intent post = shadowOf(search).getNextStartedActivity();
        assertEquals(StyleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("31", post.getStringExtra("mien_id"));
    }

    /**
     * Builds one message row as the message list returns it: msg_classify decides what tapping the
     * row opens, is_see "0" leaves it unread, and item_id names the record it refers to, empty
     * when there is none.
     */
    private static Map<String, Object> message(String id, String classify, String content, String itemId) {
        return Map.of("id", id, "msg_classify", classify, "msg_type", "1", "is_see", "0", "content", content,
                "add_date", "1700000000", "item_id", itemId);
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndNoResultsShowTheEmptyPage() throws Exception {
        backend.replyData("Mien.searchMien", List.of());
        backend.replyData("Activity.searchActivity", List.of());
        // The search screen is built on its own, without the main screen; the call log staying
        // empty below also shows that opening it sends nothing.
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        // The empty-keyword check runs before either search method is called, which is why the
        // whole call log is still empty after the toast.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("请输入关键词");
        assertTrue(backend.calls().isEmpty());
        field.setText("无此内容");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // When both searches come back empty, the screen falls back to its not_data text instead
        // of an empty list.
        waitFor(() -> findText(search.getWindow().getDecorView(), search.getString(R.string.not_data)) != null);
    }

    /** The search screen once it shows the results of a search for the keyword. */
    private HomeSearchActivity searched(String keyword, String shown) throws InterruptedException {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Returns only once the expected text is shown, so callers can count calls and pages from
        // a settled first page.
        waitFor(() -> findText(search.getWindow().getDecorView(), shown) != null);
        return search;
    }

    @Test
    public void aNewSearchAfterLoadingMoreStartsAtTheFirstPage() throws Exception {
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "31", "title", "迎新晚会风采")));
        backend.replyData("Activity.searchActivity", List.of());
        // Calls to Mien.searchMien are logged in order, and this first search is call 0.
        HomeSearchActivity search = searched("迎新", "迎新晚会风采");
        // With the style reply now empty, the load-more is call 1 and gets nothing back, so the
        // footer reports that there are no more results.
        backend.replyData("Mien.searchMien", List.of());
        search.onLoadMore();
        waitFor(() -> findText(search.getWindow().getDecorView(), "没有更多了") != null);
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "32", "title", "毕业典礼风采")));
        ((EditText) search.findViewById(R.id.et_search)).setText("毕业");
        // The search icon starts a new search just as the keyboard action does; this becomes call
        // 2 of the style search.
        search.findViewById(R.id.iv_search).performClick();
        waitFor(() -> findText(search.getWindow().getDecorView(), "毕业典礼风采") != null);
        // A new keyword must reset paging: page is 1 again although a later page was loaded, and
        // both the old rows and the no-more footer are cleared.
        assertEquals("1", backend.calls("Mien.searchMien").get(2).params.get("page"));
        assertEquals(null, findText(search.getWindow().getDecorView(), "迎新晚会风采"));
        assertEquals(null, findText(search.getWindow().getDecorView(), "没有更多了"));
    }

    @Test
    public void aRefreshWithNoActivitiesShowsTheNewStylePosts() throws Exception {
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "31", "title", "迎新晚会风采")));
        backend.replyData("Activity.searchActivity", List.of(Map.of("id", "41", "title", "迎新晚会报名",
                "ad_link", "https://campus.example/a/41")));
        HomeSearchActivity search = searched("迎新", "迎新晚会报名");
        // For the refresh, the activity search answers with nothing while the style search has a
        // new post; the refresh must replace the whole list, so the earlier activity row
        // disappears.
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "33", "title", "迎新志愿者风采")));
        backend.replyData("Activity.searchActivity", List.of());
        search.onRefresh();
        waitFor(() -> findText(search.getWindow().getDecorView(), "迎新志愿者风采") != null);
        assertEquals(null, findText(search.getWindow().getDecorView(), "迎新晚会报名"));
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        backend.replyData("Mien.searchMien", List.of(Map.of("id", "31", "title", "迎新晚会风采")));
        backend.replyData("Activity.searchActivity", List.of());
        HomeSearchActivity search = searched("迎新", "迎新晚会风采");
        // A load-more attempted inside offline leaves no record in the call log, so the retry
        // right after it is the first load-more the backend sees.
        offline(search::onLoadMore);
        search.onLoadMore();
        // Each load-more requests both searches, so an activity-search count of 2 means the
        // initial search plus this load-more.
        waitFor(() -> backend.calls("Activity.searchActivity").size() == 2);
        // The failed attempt did not advance the page: the retry, style call 1, still asks for
        // page 2.
        assertEquals("2", backend.calls("Mien.searchMien").get(1).params.get("page"));
        // From here on the style search answers with a server error, and that error's message is
        // what the toast shows.
        backend.replyError("Mien.searchMien", "500", "风采搜索维护中");
        // Page 2 succeeded, so this load-more asks for page 3 as style call 2, and it gets the
        // error.
        search.onLoadMore();
        offline(() -> assertToast("风采搜索维护中"));
        search.onLoadMore();
        waitFor(() -> backend.calls("Mien.searchMien").size() == 4);
        // After the error, the next load-more repeats page 3 rather than moving on: call 3 carries
        // page 3 again.
        assertEquals("3", backend.calls("Mien.searchMien").get(3).params.get("page"));
    }

    /** The message centre as the home tab's bell opens it, once it shows the given message. */
    private BellActivity bellShowing(String text) throws InterruptedException {
        MainActivity main = home();
        main.findViewById(R.id.rl_home_right).performClick();
        BellActivity bell = next(main, BellActivity.class);
        waitFor(() -> findText(bell.getWindow().getDecorView(), text) != null);
        return bell;
    }

    @Test
    public void theBellListsMessagesAndARowOpensItsItemAndIsMarkedRead() throws Exception {
        // Class 1 is a leave message with no item id; setMessageSee is given an empty reply
        // because only the call itself is checked.
        backend.replyData("Message.getMessageList", List.of(message("71", "1", "你的请假已批准", "")));
        backend.replyData("Message.setMessageSee", "");
        BellActivity bell = bellShowing("你的请假已批准");
        tapText(bell, "你的请假已批准");
        // A class 1 row opens LeaveActivity. The read mark goes out asynchronously, hence the wait
        // before its id is checked.
        assertEquals(LeaveActivity.class.getName(), shadowOf(bell).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> !backend.calls("Message.setMessageSee").isEmpty());
        assertEquals("71", backend.calls("Message.setMessageSee").get(0).params.get("id"));
    }

    @Test
    public void aLongPressDeletesAMessageOnceConfirmedAndReloadsTheList() throws Exception {
        backend.replyData("Message.getMessageList", List.of(message("74", "6", "签到提醒", "")));
        backend.replyData("Message.deleteMessage", "");
        BellActivity bell = bellShowing("签到提醒");
        // The list reply is switched to empty before the delete, so the reload that follows a
        // confirmed delete returns nothing and the row vanishes.
        backend.replyData("Message.getMessageList", List.of());
        ((View) findText(bell.getWindow().getDecorView(), "签到提醒").getParent()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(bell.getWindow().getDecorView(), "签到提醒") == null);
        assertEquals("74", backend.calls("Message.deleteMessage").get(0).params.get("id"));
        assertToast(bell.getString(R.string.square_home_btn_contacts_list_delete_success));
    }

    /** BellDetailActivity as BellAdapter opens it for a message whose text its row cuts short. */
    private static BellDetailActivity detailOf(Map<String, Object> message) {
        // The map is turned into JSON and parsed into BellEntity, so its keys must match the
        // entity's field names; the entity then travels as the Bell_Entity extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BellDetailActivity.class);
        intent.putExtra("Bell_Entity", JSON.parseObject(JSON.toJSONString(message), BellEntity.class));
        return Robolectric.buildActivity(BellDetailActivity.class, intent).setup().get();
    }

    @Test
    public void lookMoreOnATwoClassMessageOpensTheScreenOfTheUsersIdentity() {
        // The user's identity is set through the static Constants.IDENTITY. With 1, look-more on a
        // class 51 message opens the teacher's activity detail and passes the message's item_id as
        // id.
        Constants.IDENTITY = 1;
        BellDetailActivity detail = detailOf(message("72", "51", "活动已通过审核", "88"));
        tapText(detail, detail.getString(R.string.view_details));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeacherActivityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("88", intent.getStringExtra("id"));
        // A class 8 message with no item id has nothing to look into, so its look-more link is
        // hidden.
        BellDetailActivity system = detailOf(message("73", "8", "系统维护通知", ""));
        assertEquals(View.GONE, system.findViewById(R.id.tv_bell_detail_look_more).getVisibility());
    }

    @Test
    public void theAnnouncementLineOpensTheListAndARowItsText() throws Exception {
        // Every request that the home tab, the list and the detail screen make is scripted up
        // front, since each screen fetches its data when it opens.
        backend.replyData("Home.getSlideAd", Map.of("ad_data", List.of(), "label_data", List.of()));
        // The home tab's announcement line shows only a title; tapping it opens the full list
        // rather than the single announcement.
        backend.replyData("Home.getAnnouncement", List.of(Map.of("title", "新学期安排")));
        backend.replyData("Announcement.getAnnouncementList", List.of(Map.of("id", "5", "title", "新学期安排",
                "add_user_name", "教务处", "pub_date", "2026-09-01")));
        backend.replyData("Announcement.getAnnouncementInfo", Map.of("id", "5", "title", "新学期安排",
                "add_user_name", "教务处", "pub_date", "2026-09-01", "content", "<p>九月一日开学</p>"));
        MainActivity main = home();
        waitFor(() -> findText(main.getWindow().getDecorView(), "新学期安排") != null);
        tapText(main, "新学期安排");
        AnnouncementListActivity list = next(main, AnnouncementListActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), "教务处") != null);
        tapText(list, "新学期安排");
        AnnouncementDetailActivity detail = next(list, AnnouncementDetailActivity.class);
        // The detail screen fetches the tapped row's announcement by its id, sent as
        // announcement_id; waiting for the publication date shows that this reply has been drawn.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "2026-09-01") != null);
        assertEquals("5", backend.calls("Announcement.getAnnouncementInfo").get(0).params.get("announcement_id"));
    }
}
