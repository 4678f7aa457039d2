/*
 * From the Me tab's 我的互动 entry, a hub page opens the lists of my comments, likes and collections,
 * each filled from its own backend reply. The first test checks that each list shows its reply,
 * which kind the comment and like requests asked for, and where a row leads. The second checks
 * that an empty comment reply shows the no-data text.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivityNew;
import com.example.microcampus.ui.activity.my.MyCollectionActivity;
import com.example.microcampus.ui.activity.my.MyCommentsActivity;
import com.example.microcampus.ui.activity.my.MyPraiseActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** My comments, likes and collections, from the Me tab's interactions row. */
public class InteractionsTest extends SignedInTest {

    @Test
    public void myCommentsLikesAndCollectionsListWhatTheServerHolds() throws Exception {
        backend.replyData("User.getSelfComment", List.of(Map.of("id", "31", "title", "评论过的话题")));
        backend.replyData("User.getSelfLike", List.of(Map.of("id", "32", "title", "赞过的话题")));
        backend.replyData("Shop.GetYGCollection", List.of(Map.of("goods_id", "7", "goods_name", "收藏的笔记本", "goods_price", "12")));
        MainActivity main = tab("我的", "我的互动");
        tapText(main, "我的互动");
        DynamicStateActivityNew hub = next(main, DynamicStateActivityNew.class);

        tapText(hub, "我的评论");
        MyCommentsActivity comments = next(hub, MyCommentsActivity.class);
        waitFor(() -> findText(comments.getWindow().getDecorView(), "评论过的话题") != null);
        // Each tab asks for its own kind: the micro-topic tab for kind 4.
        assertTrue(backend.calls("User.getSelfComment").stream().anyMatch(call -> "4".equals(call.params.get("comment_type"))));
        // Every tab lists the same reply: the row of the first tab, micro-topics, opens the topic.
        tapText(comments, comments.getSupportFragmentManager().getFragments().get(0).getView(), "评论过的话题");
        // The comment's id 31 reaches the topic page as topic_id, so the row's id is what picks
        // the topic.
        assertEquals("31", next(comments, MicroTopicDetailActivity.class).getIntent().getStringExtra("topic_id"));

        tapText(hub, "我的点赞");
        MyPraiseActivity likes = next(hub, MyPraiseActivity.class);
        waitFor(() -> findText(likes.getWindow().getDecorView(), "赞过的话题") != null);
        // The like request carries like_type 4, just as the comment request carries comment_type
        // 4.
        assertTrue(backend.calls("User.getSelfLike").stream().anyMatch(call -> "4".equals(call.params.get("like_type"))));

        tapText(hub, "我的收藏");
        MyCollectionActivity collection = next(hub, MyCollectionActivity.class);
        waitFor(() -> findText(collection.getWindow().getDecorView(), "收藏的笔记本") != null);
        tapText(collection, "收藏的笔记本");
        // A collected item is keyed by goods_id, and its value 7 reaches the goods page as the id
        // extra.
        assertEquals("7", next(collection, GoodsDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void noCommentsShowTheEmptyPage() throws Exception {
        // The reply is an empty list, so the page gets no rows and must show the not_data string.
        backend.replyData("User.getSelfComment", List.of());
        MainActivity main = tab("我的", "我的评论");
        tapText(main, "我的评论");
        MyCommentsActivity comments = next(main, MyCommentsActivity.class);
        waitFor(() -> findText(comments.getWindow().getDecorView(), comments.getString(R.string.not_data)) != null);
    }
}
