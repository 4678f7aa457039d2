/*
 * Walks the campus showcase from its home tile through label pages, a post's detail and the
 * all-labels editor, each against stubbed Mien.* replies. It checks both what the screens show and
 * the parameters they send. post() builds the list rows that every stub shares, so counts asserted
 * later start from its like_num of 3. home() stubs the home data with a given label list and waits
 * for the first row, so each test stubs its detail and action replies before calling it. choose()
 * and the parent climbs in the tests find a control through the text shown beside it.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.style.StyleActivity;
import com.example.microcampus.ui.activity.style.StyleAllActivity;
import com.example.microcampus.ui.activity.style.StyleSeeAllActivity;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.activity.style.StyleLabelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The campus showcase, a label's pages, a post's detail, and likes, collections and comments on it. */
public class StyleTest extends CommunityTestBase {

    /**
     * Rows start unliked (user_is_zan 0) with 3 likes, so a successful like is expected to show 4.
     */
    static Map<String, Object> post(String id, String topic) {
        return Map.of("id", id, "topic", topic, "like_num", 3, "user_is_zan", 0, "scan_num", 10,
                "add_date", "2026-12-01", "can_click_zan", "1");
    }

    @Test
    public void aLabelOpensItsPostsAndAPostIsCommented() throws Exception {
        backend.replyData("Mien.GetHomeData", Map.of("slideData", List.of(), "is_show_all", 0,
                "label", List.of(Map.of("id", "7", "name", "社团")), "listData", List.of(post("50", "迎新晚会"))));
        // The label screen first asks for child labels, and this stub returns child 71 under the
        // home's label 7.
        backend.replyData("Mien.GetMienChildList", Map.of("label", List.of(Map.of("id", "71", "name", "文艺"))));
        backend.replyData("Mien.GetMienChildListByLabel", Map.of("slideData", List.of(),
                "listData", List.of(post("51", "合唱比赛"))));
        backend.replyData("Mien.GetMienChildListByLabelPage", Map.of("adData", List.of(),
                "listData", List.of(post("52", "话剧社公演"))));
        backend.replyData("Mien.GetMienInfo", Map.of("mien_info", Map.of("id", "52", "topic", "话剧社公演",
                "content", "<p>周五晚七点</p>", "is_can_forward", "1", "is_can_comment", "1", "is_can_like", "1", "is_can_collect", "1")));
        backend.replyData("Mien.GetMienInfoComment", Map.of("comment_info", List.of()));
        backend.replyData("Mien.DoMienComment", "");
        StyleActivity style = fromHomeTile("4", "校园风采", StyleActivity.class);
        waitForText(style, "迎新晚会");
        tapText(style, "社团");
        StyleLabelActivity label = next(style, StyleLabelActivity.class);
        waitForText(label, "话剧社公演");
        // The paged list is requested with the child label id 71, not with the tapped label's 7.
        assertEquals("71", backend.calls("Mien.GetMienChildListByLabelPage").get(0).params.get("label_id"));
        tapText(label, "话剧社公演");
        StyleDetailActivity detail = next(label, StyleDetailActivity.class);
        waitForText(detail, "话剧社公演");
        tapText(detail, detail.getString(R.string.writeComment));
        // The comment box is a PopupWindow, so the test reaches it through the shadow application
        // rather than through the activity's views.
        PopupWindow window = shadowOf((android.app.Application) app).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.et_easy_details_send)).setText("期待");
        window.getContentView().findViewById(R.id.tv_easy_details_send).performClick();
        waitFor(() -> backend.calls("Mien.DoMienComment").size() == 1);
        // The comment text and the id 52 of the opened post travel in the same call.
        assertEquals("期待", backend.calls("Mien.DoMienComment").get(0).params.get("comment"));
        assertEquals("52", backend.calls("Mien.DoMienComment").get(0).params.get("mien_id"));
    }

    private StyleActivity home(List<Map<String, Object>> labels) throws Exception {
        backend.replyData("Mien.GetHomeData", Map.of("slideData", List.of(), "is_show_all", 0,
                "label", labels, "listData", List.of(post("50", "迎新晚会"))));
        StyleActivity style = fromHomeTile("4", "校园风采", StyleActivity.class);
        waitForText(style, "迎新晚会");
        return style;
    }

    @Test
    public void aPostIsLikedAndCollectedAndTheListKeepsTheLike() throws Exception {
        // is_can_comment and is_can_forward are "0" here, which the test expects to hide the
        // comment entry (INVISIBLE) and remove the forward icon (GONE).
        backend.replyData("Mien.GetMienInfo", Map.of("mien_info", Map.of("id", "50", "topic", "迎新晚会",
                "like_num", 3, "is_can_forward", "0", "is_can_comment", "0", "is_can_like", "1", "is_can_collect", "1")));
        backend.replyData("Mien.GetMienInfoComment", Map.of("comment_info", List.of()));
        backend.replyData("Mien.LikeMienInfo", Map.of("info", 1));
        backend.replyData("Mien.CollectMienInfo", Map.of("info", 1));
        StyleActivity style = home(List.of());
        tapText(style, "迎新晚会");
        StyleDetailActivity detail = next(style, StyleDetailActivity.class);
        waitForText(detail, "迎新晚会");
        assertEquals(View.INVISIBLE, byId(detail, R.id.tv_style_detail_comment).getVisibility());
        assertEquals(View.GONE, byId(detail, R.id.iv_forward).getVisibility());
        byId(detail, R.id.iv_praise).performClick();
        assertToast(detail.getString(R.string.praise_success));
        // The stubbed like_num 3 plus the one like gives the expected "4".
        assertEquals("4", ((TextView) byId(detail, R.id.tv_browseNum)).getText().toString());
        byId(detail, R.id.iv_collection).performClick();
        assertToast(detail.getString(R.string.collection_success));
        assertEquals("50", backend.calls("Mien.CollectMienInfo").get(0).params.get("mien_id"));
    }

    @Test
    public void aLikedCommentCountsOneLikeMore() throws Exception {
        backend.replyData("Mien.GetMienInfo", Map.of("mien_info", Map.of("id", "50", "topic", "迎新晚会",
                "is_can_forward", "0", "is_can_comment", "1", "is_can_like", "1", "is_can_collect", "1")));
        backend.replyData("Mien.GetMienInfoComment", Map.of("comment_info",
                List.of(Map.of("id", "9", "name", "李四", "content", "很精彩", "like_num", 3, "is_user_zan", 0))));
        backend.replyData("Mien.LikeMienCommentInfo", Map.of("info", 1));
        StyleActivity style = home(List.of());
        tapText(style, "迎新晚会");
        StyleDetailActivity detail = next(style, StyleDetailActivity.class);
        waitForText(detail, "很精彩");
        // The match is the comment's text view; climbing parents until one holds a praise button
        // picks this comment's own row and not another's.
        View row = findText(detail.getWindow().getDecorView(), "很精彩");
        while (row.findViewById(R.id.iv_style_detail_adapter_praise) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_style_detail_adapter_praise).performClick();
        assertToast(detail.getString(R.string.praise_success));
        assertEquals("9", backend.calls("Mien.LikeMienCommentInfo").get(0).params.get("comment_id"));
        // The comment's like_num 3 becomes 4 after the like.
        waitForText(detail, "4");
    }

    @Test
    public void theAllButtonChoosesAtMostSevenLabelsAndSavesThem() throws Exception {
        List<Map<String, Object>> all = new ArrayList<>();
        // Eight labels, of which 1 to 6 start as mine, so exactly one more fits under the cap of
        // seven and the eighth is refused.
        for (int i = 1; i <= 8; i++) {
            all.add(Map.of("id", "" + i, "name", "标签" + i, "is_my_mien", i <= 6 ? 1 : 0, "is_default_show", "0"));
        }
        backend.replyData("Mien.GetAllApplication", Map.of("application", all));
        backend.replyData("Mien.SaveUserApplication", Map.of("info", true));
        StyleActivity style = home(List.of(Map.of("id", "1", "name", "标签1")));
        tapText(style, style.getString(R.string.all));
        StyleAllActivity allScreen = next(style, StyleAllActivity.class);
        waitForText(allScreen, "标签8");
        tapText(allScreen, allScreen.getString(R.string.edit));
        choose(allScreen, "标签7");
        choose(allScreen, "标签8");
        // Choosing 标签8 would make eight, so it only raises more_choose and the selection stays at
        // seven.
        assertToast(allScreen.getString(R.string.more_choose));
        tapText(allScreen, allScreen.getString(R.string.complete));
        waitFor(allScreen::isFinishing);
        // The saved ids are the six starting labels followed by 7, joined with commas.
        assertEquals("1,2,3,4,5,6,7", backend.calls("Mien.SaveUserApplication").get(0).params.get("appIds"));
    }

    @Test
    public void aManagerOfLevelOneSeesAllPosts() throws Exception {
        // Constants.LEVEL is static and is set before the home screen opens; together with
        // is_show_all 1, the test expects this to offer the seeAll entry.
        Constants.LEVEL = "1";
        backend.replyData("Mien.GetHomeData", Map.of("slideData", List.of(), "is_show_all", 1,
                "label", List.of(), "listData", List.of(post("50", "迎新晚会"))));
        backend.replyData("Mien.getAllMien", Map.of("listData", List.of(post("60", "待审核的风采"))));
        StyleActivity style = fromHomeTile("4", "校园风采", StyleActivity.class);
        waitForText(style, "迎新晚会");
        tapText(style, style.getString(R.string.seeAll));
        StyleSeeAllActivity seeAll = next(style, StyleSeeAllActivity.class);
        waitForText(seeAll, "待审核的风采");
    }

    @Test
    public void anErrorReplyShowsItsMessageAndTheEmptyPage() throws Exception {
        // A 500 error with a message: the screen is expected to toast that exact message and then
        // show not_data instead of rows.
        backend.replyError("Mien.GetHomeData", "500", "服务维护中");
        StyleActivity style = fromHomeTile("4", "校园风采", StyleActivity.class);
        assertToast("服务维护中");
        waitForText(style, style.getString(R.string.not_data));
    }

    /** Taps the add / remove mark on the label cell showing this name. */
    private static void choose(StyleAllActivity screen, String name) {
        // Assumes the name's direct parent is the whole cell that holds iv_isChoose.
        View cell = (View) findText(screen.getWindow().getDecorView(), name).getParent();
        cell.findViewById(R.id.iv_isChoose).performClick();
        // Runs the click's posted work so the toast or the change in selection is in place before
        // the next choose or assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
