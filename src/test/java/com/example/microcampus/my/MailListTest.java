/*
 * The address book is opened from the Me tab and walked one level down, from the school to the
 * class 一班, with each level's people supplied by a reply to User.getLevelData. Tapping a person
 * opens a card dialog whose actions start a dial intent, an invite-friend screen or a
 * conversation. Which chat action the card offers depends on the friend set held by ChatManager
 * and on the IS_IM_SHOW setting, so tests set these before opening the class.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.my.MyMailListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.wildfirechat.remote.ChatManager;

/** The school address book, down to a class of people sorted by pinyin, and calling or chatting with one. */
public class MailListTest extends SignedInTest {

    @After
    public void forgetFriends() {
        // ChatManager's friend set outlives a single test, so it is reset after each one to keep a
        // friend added by one test out of the next.
        ChatManager.reset();
    }

    /** Opens the address book from the Me tab, then the class 一班 in it, and returns the class's page. */
    private MyMailListActivity openClass() throws Exception {
        backend.replyData("User.getLevelData", Map.of("location", "示范大学",
                "lowerLevel", List.of(Map.of("id", "51", "name", "一班", "sel_level", "6", "info", "32人"))));
        MainActivity main = tab("我的", "通讯录");
        tapText(main, "通讯录");
        MyMailListActivity school = next(main, MyMailListActivity.class);
        waitFor(() -> findText(school.getWindow().getDecorView(), "一班") != null);
        // This reply is set only after the school page has shown its classes, so it answers the
        // request the class page makes.
        backend.replyData("User.getLevelData", Map.of("lowerLevel", List.of(
                Map.of("id", "1003", "name", "王五", "sel_level", "8", "mobile", "13900000003", "user_type", 0),
                Map.of("id", "1002", "name", "李四", "sel_level", "8", "mobile", "13900000002", "user_type", 0))));
        tapText(school, "一班");
        MyMailListActivity people = next(school, MyMailListActivity.class);
        waitFor(() -> findText(people.getWindow().getDecorView(), "李四") != null);
        // The second getLevelData call, index 1, is the class page's, and it must ask for the
        // tapped class's id 51.
        assertEquals("51", backend.calls("User.getLevelData").get(1).params.get("id"));
        return people;
    }

    @Test
    public void aClassListsItsPeopleByPinyinAndOneIsCalled() throws Exception {
        MyMailListActivity people = openClass();
        assertEquals(View.VISIBLE, people.findViewById(R.id.scl_my_maillist_people).getVisibility());
        ListView list = people.findViewById(R.id.recyclerView_my_mail_list);
        // The server sent 王五 before 李四, yet 李四 (Li) is row 0 and 王五 (Wang) row 1, so the rows are
        // sorted by pinyin.
        assertNotNull(findText(list.getChildAt(0), "李四"));
        assertNotNull(findText(list.getChildAt(1), "王五"));
        tapText(people, "李四");
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull(findText(card.getWindow().getDecorView(), "13900000002"));
        findText(card.getWindow().getDecorView(), "打电话").performClick();
        Intent dial = shadowOf(people).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void aStrangerIsAskedToBeAFriendAndAFriendIsChattedWith() throws Exception {
        // Only 王五, id 1003, is made a friend, so his card offers 发消息 while 李四 stays a stranger
        // whose card offers 加好友.
        ChatManager.Instance().putFriend("0_1003");
        MyMailListActivity people = openClass();
        tapText(people, "李四");
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加好友").performClick();
        Intent invite = shadowOf(people).getNextStartedActivity();
        assertEquals(AppService.INVITE_FRIEND_ACTIVITY, invite.getComponent().getClassName());
        assertEquals("0_1002", invite.getStringExtra(AppService.TARGET));
        tapText(people, "王五");
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发消息").performClick();
        assertEquals(AppService.CONVERSATION_ACTIVITY, shadowOf(people).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withChatOffOnlyTheCallIsOffered() throws Exception {
        // Saved before the class is opened, a false IS_IM_SHOW must leave the card's send view
        // GONE.
        GetData.save(app, Constants.IS_IM_SHOW, false);
        MyMailListActivity people = openClass();
        tapText(people, "李四");
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_add_friend_send);
        assertEquals(View.GONE, send.getVisibility());
    }
}
