/*
 * My joined activities are listed from User.getSelfActivity. A row marked is_vote opens the vote
 * page with its id, and a row with ad_link opens the web view on that link. The page is built
 * through an ActivityController so the test can pause and resume it as on return from those
 * screens. After the return from the web page it must ask Home.getNum again for that activity and
 * show the new count.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.microcampus.MainActivity;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.my.MyActivitiesActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The activities I joined, each opening as its kind, with its view count fetched again on return. */
public class MyActivitiesTest extends SignedInTest {

    @Test
    public void myActivitiesOpenByKindAndRecountTheirViewsOnReturn() throws Exception {
        backend.replyData("User.getSelfActivity", Map.of("actList", List.of(
                Map.of("id", "41", "title", "校园歌手大赛", "ad_link", "https://campus.example/act/41", "scan_num", 5),
                Map.of("id", "42", "title", "最美宿舍投票", "is_vote", 1, "scan_num", 9))));
        backend.replyData("Home.getNum", Map.of("scanNum", 6));
        MainActivity main = tab("我的", "我的活动");
        tapText(main, "我的活动");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivitiesActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is only recorded, so the test builds the activity from it to get a
        // controller over its lifecycle.
        ActivityController<MyActivitiesActivity> controller = Robolectric.buildActivity(MyActivitiesActivity.class, open).setup();
        MyActivitiesActivity mine = controller.get();
        waitFor(() -> findText(mine.getWindow().getDecorView(), "校园歌手大赛") != null);

        tapText(mine, "最美宿舍投票");
        Intent vote = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivitiesVote1Activity.class.getName(), vote.getComponent().getClassName());
        assertEquals("42", vote.getStringExtra("id"));
        // A pause followed by a resume is how the page sees the return from the vote page before
        // the next row is tapped.
        controller.pause().resume();
        tapText(mine, "校园歌手大赛");
        Intent web = shadowOf(mine).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://campus.example/act/41", web.getStringExtra("url"));
        controller.pause().resume();
        // Back from the web page, the count of the activity opened is asked for again.
        waitFor(() -> backend.calls("Home.getNum").stream()
                .anyMatch(call -> "41".equals(call.params.get("id")) && "5".equals(call.params.get("type"))));
        // The count 6 from the Home.getNum reply must replace the 5 that the list reply gave.
        waitFor(() -> findText(mine.getWindow().getDecorView(), "6") != null);
    }
}
