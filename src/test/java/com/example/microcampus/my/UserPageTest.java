/*
 * Checks another user's home page as reached by scanning their card, and which actions it offers.
 * openPage stores the card text, grants the camera, scans from the home tab and follows the
 * started intent to DynamicStateActivity. It waits until the queued profile reply shows the
 * nickname. Friendship is seeded through ChatManager before the scan and cleared after each test,
 * and the page's buttons are checked against it. Later requests use the id from the profile reply,
 * not the scanned card number.
 */
package com.example.microcampus.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.microtopic.MicroTopicMoreActivity;
import com.example.microcampus.ui.activity.my.BasicInformationActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.king.zxing.CaptureHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import cn.wildfirechat.remote.ChatManager;

/** Another user's home page (reached here by scanning their card), adding them and chatting with them. */
public class UserPageTest extends SignedInTest {

    /**
     * A profile reply for the given id with identity "0", labels, hot count 3 and no topics.
     */
    private static Map<String, Object> person(String id) {
        return Map.of("user", Map.of("id", id, "identity", "0", "nickname", "李四", "signature", "你好", "hobby", "篮球",
                "hot_num", "3", "label", List.of("乐观", "开朗")), "topic", List.of());
    }

    /** Scans the card of user 20230002 from the home tab and opens their page. */
    private DynamicStateActivity openPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(CaptureHelper.SETTING_KEY, Base64Demo.encode("aP,20230002")).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_qrcode).performClick();
        QrCodeScanActivity scanner = next(main, QrCodeScanActivity.class);
        // Unlike QrCodeTest's scan, only a started screen ends this wait, since this card is
        // expected to open a page.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        DynamicStateActivity page = next(scanner, DynamicStateActivity.class);
        waitFor(() -> findText(page.getWindow().getDecorView(), "李四") != null);
        return page;
    }

    @After
    public void forgetFriends() {
        // Friends put in one test would otherwise still be known in the next.
        ChatManager.reset();
    }

    @Test
    public void aStrangersPageOffersToAddAndToChat() throws Exception {
        backend.replyData("User.GetPersonalDynamics", person("1002"));
        DynamicStateActivity page = openPage();
        // The profile request sends the scanned card number 20230002 as uCode, while the page's
        // own id 1002 comes from the reply.
        assertEquals("20230002", backend.calls("User.GetPersonalDynamics").get(0).params.get("uCode"));
        // "热门 3" is the hot count 3 from the reply shown with its label.
        for (String shown : List.of("你好", "篮球", "乐观", "开朗", "热门 3")) {
            assertNotNull(shown, findText(page.getWindow().getDecorView(), shown));
        }
        tapText(page, "加好友");
        Intent invite = shadowOf(page).getNextStartedActivity();
        assertEquals(AppService.INVITE_FRIEND_ACTIVITY, invite.getComponent().getClassName());
        // The target "0_1002" has the same form the friend test gives putFriend.
        assertEquals("0_1002", invite.getStringExtra(AppService.TARGET));
        tapText(page, "发消息");
        // The chat button starts a screen with the same target as the invitation.
        assertEquals("0_1002", shadowOf(page).getNextStartedActivity().getStringExtra(AppService.TARGET));
        tapText(page, "更多基本信息");
        BasicInformationActivity info = next(page, BasicInformationActivity.class);
        assertNotNull(findText(info.getWindow().getDecorView(), "李四"));
        // Tapped on the page after the basic information screen has opened over it.
        tapText(page, "更多");
        next(page, MicroTopicMoreActivity.class);
        // The hot topic request is sent after the screen opens, so the wait lasts until it is
        // recorded.
        waitFor(() -> !backend.calls("User.GetMoreHotTopic").isEmpty());
        // uId is 1002 from the profile reply, not the card number.
        assertEquals("1002", backend.calls("User.GetMoreHotTopic").get(0).params.get("uId"));
    }

    @Test
    public void aFriendIsOfferedOnlyTheChatAndMyOwnPageNeither() throws Exception {
        // Seeded before the scan so the page is built already knowing 0_1002 as a friend.
        ChatManager.Instance().putFriend("0_1002");
        backend.replyData("User.GetPersonalDynamics", person("1002"));
        DynamicStateActivity friend = openPage();
        assertEquals(View.GONE, friend.findViewById(R.id.ll_dynamic_state_add_friends).getVisibility());
        assertEquals(View.VISIBLE, friend.findViewById(R.id.ll_dynamic_state_send_message).getVisibility());

        // A reply whose user id is my own. The second openPage builds a new main screen and
        // scanner over it.
        backend.replyData("User.GetPersonalDynamics", person(Constants.USER_ID));
        DynamicStateActivity mine = openPage();
        // The whole bottom bar is hidden on my own page, so neither button shows.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_dynamic_state_bottom).getVisibility());
    }
}
