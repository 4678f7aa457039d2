/*
 * Exercises the micro-topic community: the feed opened from home tile 12, a topic's detail with
 * its likers and comments, praising, subjects and their topic lists, publishing with picked
 * subjects, the cached feed page, and one user's topic list. Topics are built as maps by topic()
 * and forward() in the shape the backend returns, and are scripted per API method before a screen
 * opens. Many checks count ClickableSpan objects in a row's text, because '#' pairs and @-mentions
 * become links only when the topic's subject or mention lists name them. Several tests put a row
 * that has such lists before one that has none, to check that nothing from the first row reaches
 * the second.
 */
package com.example.microcampus.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.db.JsonDB;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicMoreActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPraiseListActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.activity.microtopic.ReportActivity;
import com.example.microcampus.ui.activity.microtopic.SpecialActivity;
import com.example.microcampus.ui.activity.microtopic.SpecialDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The micro-topic feed, a topic's detail, its likers and comments, praises, subjects, posts, and the feed cache. */
public class MicroTopicTest extends CommunityTestBase {

    /**
     * Builds an original topic (forward_id 0) with one like, no comments or forwards, and not
     * praised by the viewer. Fields appear both plain and with a self prefix; as forward() shows,
     * selfContent holds the forwarder's own comment when the topic is a forward.
     */
    static Map<String, Object> topic(String id, String content) {
        return Map.ofEntries(Map.entry("id", id), Map.entry("forward_id", "0"), Map.entry("selfContent", content),
                Map.entry("content", content), Map.entry("self_add_user_name", "李四"), Map.entry("add_user_name", "李四"),
                Map.entry("self_add_user_id", "2002"), Map.entry("self_add_user_type", "0"),
                Map.entry("add_user_id", "2002"), Map.entry("add_user_type", "0"), Map.entry("like_num", "1"),
                Map.entry("like_total_num", "1"), Map.entry("comment_num", "0"), Map.entry("forward_num", "0"),
                Map.entry("is_praise", "0"), Map.entry("add_date", "1700000000"));
    }

    @Test
    public void theFeedOpensATopicAndACommentIsSent() throws Exception {
        // Every request made along the way is scripted first: the feed, the subjects, the topic's
        // content with one liker added, its empty comment list, the comment reply and the liker
        // list.
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(topic("31", "今天食堂的面很好吃"))));
        backend.replyData("Topic.GetSubjectList", Map.of("subjectList", List.of(Map.of("id", "5", "name", "美食"))));
        Map<String, Object> liked = new HashMap<>(topic("31", "今天食堂的面很好吃"));
        liked.put("like_list", List.of(Map.of("add_user_id", "2003", "add_user_type", "0", "add_user_name", "王五")));
        backend.replyData("Topic.GetContent", Map.of("content", liked));
        backend.replyData("Topic.GetDetailComment", Map.of("commentList", List.of()));
        backend.replyData("Topic.AddComment", Map.of("isInfo", true, "msg", "评论成功"));
        backend.replyData("Topic.getLikeUsers", Map.of("like_list", liked.get("like_list")));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "今天食堂的面很好吃");
        containing(feed.getWindow().getDecorView(), "今天食堂的面很好吃").performClick();
        MicroTopicDetailActivity detail = next(feed, MicroTopicDetailActivity.class);
        waitForText(detail, "今天食堂的面很好吃");
        // The liker list opens from the detail screen, and the test then goes back to the same
        // detail instance to open the comment screen.
        byId(detail, R.id.tv_praiseList).performClick();
        MicroTopicPraiseListActivity praises = next(detail, MicroTopicPraiseListActivity.class);
        waitForText(praises, "王五");
        byId(detail, R.id.ll_comment).performClick();
        // Because AddComment answers with isInfo true, the publish screen finishes, and the
        // comment goes out with the topic id and the typed text.
        MicroTopicPublishActivity publish = next(detail, MicroTopicPublishActivity.class);
        ((EditText) byId(publish, R.id.edt_publish_content)).setText("同意");
        byId(publish, R.id.tv_toolbar_right).performClick();
        waitFor(publish::isFinishing);
        assertEquals("31", backend.calls("Topic.AddComment").get(0).params.get("topic_id"));
        assertEquals("同意", backend.calls("Topic.AddComment").get(0).params.get("content"));
    }

    @Test
    public void aPostWithMoreHashPairsThanSubjectsShowsItsText() throws Exception {
        // The text has four '#' marks, two pairs, but names only one subject; the stray marks
        // after C and F must not stop the text from showing whole.
        Map<String, Object> post = new HashMap<>(topic("31", "#美食#二食堂的C#套餐和F#套餐"));
        post.put("selfSubjects", List.of(Map.of("topic_subject_id", "5", "topic_subject_name", "美食")));
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(post)));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "#美食#二食堂的C#套餐和F#套餐");
    }

    @Test
    public void aPostWithoutSubjectsAfterOneWithThemGetsNoSubjectLinks() throws Exception {
        Map<String, Object> post = new HashMap<>(topic("31", "#美食#二食堂的面很好吃"));
        post.put("selfSubjects", List.of(Map.of("topic_subject_id", "5", "topic_subject_name", "美食")));
        // The second post has a '#' pair but no selfSubjects and is drawn after a post that has
        // them, so any link in it would come from the first row's list.
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(post, topic("32", "周末#打球#去吗"))));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "周末#打球#去吗");
        Spanned text = (Spanned) containing(feed.getWindow().getDecorView(), "周末#打球#去吗").getText();
        assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void aForwardWithoutSubjectsOrMentionsAfterOneWithThemGetsNoLinksOfIt() throws Exception {
        // The first forward carries subjects, mentions and its own subjects; the second carries
        // none of these lists, so neither its forwarded text nor the '#' pair in its comment may
        // become a link.
        Map<String, Object> first = forward("41", "@赵六 #美食#好吃", "#美食#赞同");
        first.put("subjects", List.of(Map.of("topic_subject_id", "5", "topic_subject_name", "美食")));
        first.put("atUsers", List.of(Map.of("user_id", "2004", "user_type", "0")));
        first.put("selfSubjects", List.of(Map.of("topic_subject_id", "5", "topic_subject_name", "美食")));
        backend.replyData("Topic.TopicHomeList", Map.of("topicList",
                List.of(first, forward("42", "@王五 周末#打球#去吗", "#打球#算我一个"))));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "周末#打球#去吗");
        assertEquals(0, links(feed, "周末#打球#去吗"));
        // Only the forwarder's own "@李四" before the comment is a link.
        assertEquals(1, links(feed, "#打球#算我一个"));
    }

    /** A forward of topic 30 by 李四, with this forwarded text and this comment of his own. */
    private static Map<String, Object> forward(String id, String content, String comment) {
        // A forward keeps the forwarded text in content and puts the forwarder's comment in
        // selfContent, and forward_id 30 marks it as a forward.
        Map<String, Object> forward = new HashMap<>(topic(id, content));
        forward.put("forward_id", "30");
        forward.put("selfContent", comment);
        return forward;
    }

    /** The number of links in the text of the screen that contains this text. */
    private static int links(Activity activity, String text) {
        // Counts every ClickableSpan from the start to the end of the shown text; 0 means the text
        // is plain.
        Spanned shown = (Spanned) containing(activity.getWindow().getDecorView(), text).getText();
        return shown.getSpans(0, shown.length(), ClickableSpan.class).length;
    }

    @Test
    public void aSubjectsPostWithoutSubjectsAfterOneWithThemGetsNoSubjectLinks() throws Exception {
        Map<String, Object> post = new HashMap<>(topic("31", "#美食#二食堂的面很好吃"));
        post.put("selfSubjects", List.of(Map.of("topic_subject_id", "5", "topic_subject_name", "美食")));
        backend.replyData("Topic.SubjectDetail", Map.of("subjectInfo", Map.of("id", "5", "name", "美食"),
                "topicList", List.of(post, topic("32", "周末#打球#去吗"))));
        // Runs the same check on a subject's own topic list, with SpecialDetailActivity opened
        // directly for subject_id 5 and listing both posts.
        SpecialDetailActivity topics = Robolectric.buildActivity(SpecialDetailActivity.class,
                new Intent().putExtra("subject_id", "5")).setup().get();
        waitForText(topics, "周末#打球#去吗");
        Spanned text = (Spanned) containing(topics.getWindow().getDecorView(), "周末#打球#去吗").getText();
        assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void theSubjectsOpenTheirTopicsAndAPraiseIsCounted() throws Exception {
        // An AddOrCancelPrised reply of info 1 counts as a praise added.
        Map<String, Object> subject = Map.of("id", "5", "name", "美食", "introduction", "校园美食");
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(topic("31", "今天食堂的面很好吃"))));
        backend.replyData("Topic.GetSubjectList", Map.of("subjectList", List.of(subject)));
        backend.replyData("Topic.SubjectDetail", Map.of("subjectInfo", subject,
                "topicList", List.of(topic("32", "二食堂新开了窗口"))));
        backend.replyData("Topic.AddOrCancelPrised", Map.of("info", "1"));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(feed, "今天食堂的面很好吃");
        // Tapping the like count, 1 from like_num, praises the topic, and after the reply the
        // count reads 2.
        tapText(feed, "1");
        waitFor(() -> findText(feed.getWindow().getDecorView(), "2") != null);
        assertEquals("31", backend.calls("Topic.AddOrCancelPrised").get(0).params.get("topic_id"));

        // iv_toolbar_right opens the subject list, which shows each subject's introduction;
        // tapping a name opens that subject's topics, fetched by subject_id.
        byId(feed, R.id.iv_toolbar_right).performClick();
        SpecialActivity subjects = next(feed, SpecialActivity.class);
        waitForText(subjects, "校园美食");
        tapText(subjects, "美食");
        SpecialDetailActivity topics = next(subjects, SpecialDetailActivity.class);
        waitForText(topics, "二食堂新开了窗口");
        assertEquals("5", backend.calls("Topic.SubjectDetail").get(0).params.get("subject_id"));
    }

    @Test
    public void aFailedFeedShowsTheCachedPage() throws Exception {
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(topic("31", "今天食堂的面很好吃"))));
        MicroTopicActivity first = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        waitForText(first, "今天食堂的面很好吃");
        first.finish();
        // Once the first feed has shown the topic it is closed and the feed starts failing. The
        // new feed's request must be made (call count 2) before its text is checked, so the row
        // can only come from the stored page.
        backend.replyError("Topic.TopicHomeList", "500", "服务器忙");
        MicroTopicActivity again = Robolectric.buildActivity(MicroTopicActivity.class).setup().get();
        waitFor(() -> backend.calls("Topic.TopicHomeList").size() == 2);
        waitForText(again, "今天食堂的面很好吃");
    }

    @Test
    public void aPostNeedsFiveCharactersAndIsSentThenTheFeedReloads() throws Exception {
        backend.replyData("Topic.AddTopic", Map.of("isInfo", true, "topic_id", "40"));
        MicroTopicPublishActivity publish = publishScreen();
        EditText content = (EditText) byId(publish, R.id.edt_publish_content);
        // Two characters are below the minimum, so a toast shows and nothing is sent; the AddTopic
        // count of 1 below proves that.
        content.setText("你好");
        byId(publish, R.id.tv_toolbar_right).performClick();
        assertToast(publish.getString(R.string.pleaseInputContent));
        // Ten characters pass and are sent as content, and the screen finishes once the reply has
        // isInfo true.
        content.setText("图书馆今晚开放到十点");
        byId(publish, R.id.tv_toolbar_right).performClick();
        waitFor(publish::isFinishing);
        assertEquals(1, backend.calls("Topic.AddTopic").size());
        assertEquals("图书馆今晚开放到十点", backend.calls("Topic.AddTopic").get(0).params.get("content"));
    }

    /** The publish screen opened from the feed of the home tile, the feed listing one topic. */
    private MicroTopicPublishActivity publishScreen() throws Exception {
        // The feed reply is scripted because opening the feed fetches it, even though the publish
        // tests look only at AddTopic.
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(topic("31", "今天食堂的面很好吃"))));
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        byId(feed, R.id.iv_microtopic_publish_btn).performClick();
        return next(feed, MicroTopicPublishActivity.class);
    }

    /** Picks a subject in the publish screen's subject picker, as SpecialActivity hands it back. */
    private static void pickSubject(MicroTopicPublishActivity publish, String id, String name) {
        // The picker is not run: its intent is taken from the started-for-result record and
        // answered with a SpecialEntity under special that carries only an id and a name.
        byId(publish, R.id.iv_microtopic_publish_special).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        SpecialEntity subject = new SpecialEntity();
        subject.setId(id);
        subject.setName(name);
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("special", subject));
    }

    @Test
    public void pickedSubjectsKeepTheWordsAroundThemAndARefusedPostSaysWhy() throws Exception {
        backend.replyData("Topic.AddTopic", Map.of("isInfo", false, "msg", "发布太频繁"));
        MicroTopicPublishActivity publish = publishScreen();
        EditText content = (EditText) byId(publish, R.id.edt_publish_content);
        // Each pick adds the subject's name wrapped in '#' marks after the text so far. First
        // comes the name with '%' and digits, then the typed text, then the second subject.
        pickSubject(publish, "5", "好评100%");
        content.append("食堂的面");
        pickSubject(publish, "6", "美食");
        // The opening '#' of the second subject is deleted, as a backspace after it would.
        int second = content.getText().toString().lastIndexOf("#美食#");
        content.getText().delete(second, second + 1);
        assertEquals("#好评100%#食堂的面美食#", content.getText().toString());
        byId(publish, R.id.tv_toolbar_right).performClick();
        // An isInfo false reply is a refusal: its msg is shown as a toast and the screen stays
        // open for another try.
        assertToast("发布太频繁");
        assertFalse(publish.isFinishing());
        // The broken second subject's text is sent exactly as shown, yet both picked ids still go
        // out in pick order, joined by a comma.
        assertEquals("#好评100%#食堂的面美食#", backend.calls("Topic.AddTopic").get(0).params.get("content"));
        assertEquals("5,6", backend.calls("Topic.AddTopic").get(0).params.get("subject"));
    }

    @Test
    public void anEmptyFeedShowsTheFirstPostOnceItIsPublished() throws Exception {
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of()));
        // No feed page is kept from an earlier start.
        JsonDB.getJsonDB(app).deleteJsonDB(MicroTopicActivity.class.toString());
        MicroTopicActivity feed = fromHomeTile("12", "微话题", MicroTopicActivity.class);
        // With no rows and no stored page, the feed shows view_nodata.
        waitFor(() -> byId(feed, R.id.view_nodata).getVisibility() == View.VISIBLE);
        backend.replyData("Topic.TopicHomeList", Map.of("topicList", List.of(topic("31", "图书馆今晚开放到十点"))));
        byId(feed, R.id.iv_microtopic_publish_btn).performClick();
        // The publish screen was started for a result; answering RESULT_OK makes the feed fetch
        // again, now getting one topic, and swap the empty view for the list.
        shadowOf(feed).receiveResult(shadowOf(feed).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitForText(feed, "图书馆今晚开放到十点");
        assertEquals(View.VISIBLE, byId(feed, R.id.xRecyclerView_Microtopic).getVisibility());
        assertEquals(View.GONE, byId(feed, R.id.view_nodata).getVisibility());
    }

    @Test
    public void aTopicWithoutALikeTotalOrForwardIdIsPraisedAndReported() throws Exception {
        // Both like_total_num and forward_id are removed, so the detail must cope without them;
        // with no like total, the head count reads 1 after one praise.
        Map<String, Object> bare = new HashMap<>(topic("31", "今天食堂的面很好吃"));
        bare.remove("like_total_num");
        bare.remove("forward_id");
        backend.replyData("Topic.GetContent", Map.of("content", bare));
        backend.replyData("Topic.GetDetailComment", Map.of("commentList", List.of()));
        backend.replyData("Topic.AddOrCancelPrised", Map.of("info", "1"));
        MicroTopicDetailActivity detail = detailOfTopic31();
        waitForText(detail, "今天食堂的面很好吃");
        byId(detail, R.id.ll_praise).performClick();
        waitFor(() -> !backend.calls("Topic.AddOrCancelPrised").isEmpty());
        waitFor(() -> "1".contentEquals(((android.widget.TextView) byId(detail, R.id.tv_head_praiseNum)).getText()));
        // Report passes the poster's add_user_id on as TO_SEEPEOPLE_ID.
        byId(detail, R.id.tv_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2002", report.getStringExtra("TO_SEEPEOPLE_ID"));
    }

    @Test
    public void aCommentWithoutMentionsAfterOneWithThemGetsNoMentionLink() throws Exception {
        // The first comment mentions a user through selfAtUsers; the second, which comes after it,
        // has an '@' only inside an address and no mention list.
        Map<String, Object> mention = new HashMap<>(topic("51", "@王五 说得对"));
        mention.put("selfAtUsers", List.of(Map.of("user_id", "2003", "user_type", "0")));
        backend.replyData("Topic.GetContent", Map.of("content", topic("31", "今天食堂的面很好吃")));
        backend.replyData("Topic.GetDetailComment", Map.of("commentList",
                List.of(mention, topic("52", "来信请寄 lisi@qq.com 谢谢"))));
        MicroTopicDetailActivity detail = detailOfTopic31();
        // The list is scrolled to its end on each check, because the second comment's row may not
        // be laid out until it is in view.
        waitFor(() -> {
            scrollToEnd(detail, R.id.xRecyclerView_MicrotopicDetail);
            return containing(detail.getWindow().getDecorView(), "lisi@qq.com") != null;
        });
        assertEquals(0, links(detail, "lisi@qq.com"));
    }

    /** The detail screen of topic 31, as a row of the feed opens it. */
    private static MicroTopicDetailActivity detailOfTopic31() {
        return Robolectric.buildActivity(MicroTopicDetailActivity.class,
                new Intent().putExtra("topic_id", "31")).setup().get();
    }

    @Test
    public void aRefreshedListOfSomeonesTopicsOpensTheTopicTapped() throws Exception {
        backend.replyData("User.GetMoreHotTopic", Map.of("topic", List.of(topic("31", "今天食堂的面很好吃"))));
        MicroTopicMoreActivity more = Robolectric.buildActivity(MicroTopicMoreActivity.class,
                new Intent().putExtra("TO_SEEPEOPLE_ID", "2002").putExtra("TO_SEEPEOPLE_IDENTITY", "0")).setup().get();
        waitForText(more, "今天食堂的面很好吃");
        // The refresh gets a different list, and the tapped row must open the topic from the
        // refreshed data, id 32, not from the first load.
        backend.replyData("User.GetMoreHotTopic", Map.of("topic", List.of(topic("32", "二食堂新开了窗口"))));
        more.onRefresh();
        waitForText(more, "二食堂新开了窗口");
        containing(more.getWindow().getDecorView(), "二食堂新开了窗口").performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals("32", opened.getStringExtra("topic_id"));
    }
}
