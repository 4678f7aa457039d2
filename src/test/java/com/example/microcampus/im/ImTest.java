/*
 * Drives the app's messaging screens end to end under Robolectric. Each test seeds the in-memory
 * ChatManager in chat and gives the backend canned replies, then either signs in with signedInMain
 * or builds one activity directly. From there it taps views and follows each started activity with
 * next. Assertions check what the screens show and what the fakes recorded: backend.calls holds
 * each request's params, and chat holds sent messages, friend requests and group data. Robolectric
 * does not deliver activity results by itself, so screens started for a result are built from the
 * captured intent and their result is handed back by hand.
 */
package com.example.microcampus.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.AppTestBase;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.ui.activity.im.ImCreateGroupActivity;
import com.example.microcampus.ui.activity.im.ImGroupAllMemberActivity;
import com.example.microcampus.ui.activity.im.ImGroupDetailActivity;
import com.example.microcampus.ui.activity.im.ImGroupListActivity;
import com.example.microcampus.ui.activity.im.ImGroupLookDesActivity;
import com.example.microcampus.ui.activity.im.ImGroupModifyDesActivity;
import com.example.microcampus.ui.activity.im.ImGroupModifyNameActivity;
import com.example.microcampus.ui.activity.im.ImRemarkActivity;
import com.example.microcampus.ui.activity.im.ImSearchActivity;
import com.example.microcampus.ui.activity.im.ImSearchApplyActivity;
import com.example.microcampus.ui.activity.im.ImSelectFriendActivity;
import com.example.microcampus.ui.activity.login.WelcomeActivity;
import com.example.microcampus.ui.activity.my.BasicInformationActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.contact.ContactListFragment;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The messages tab after the login, chat groups, finding people and asking them to be friends,
 * forwarding a post into chats.
 */
public class ImTest extends ImTestBase {

    @Test
    public void afterTheLoginTheMessagesTabShowsConversationsAndFriendsThatOpenTheirChats() throws Exception {
        // signedInMain returns only once the IM client is connected, so the user id comes from the
        // canned /im/login reply. The password check shows the app sends the decoded value of the
        // Base64Demo-encoded password it had stored.
        MainActivity main = signedInMain();
        assertEquals("im-1001", chat.getUserId());
        assertEquals("secret", backend.calls("/im/login").get(0).params.get("password"));
        Message message = new Message();
        message.conversation = new Conversation(Conversation.ConversationType.Single, "im-2");
        message.content = new TextMessageContent("明天见");
        // A single-chat message from im-2 arrives before the messages tab is opened, so the
        // conversation list must pick it up when it is first shown.
        chat.receiveMessage(message);

        tapText(main, "消息");
        // The conversation row is drawn after the tab switch, so the test waits for the text
        // instead of looking once.
        waitFor(() -> findText(main.getWindow().getDecorView(), "明天见") != null);
        tapText(main, "明天见");
        ConversationActivity conversation = next(main, ConversationActivity.class);
        assertNotNull(findText(conversation.getWindow().getDecorView(), "明天见"));

        tapText(main, "通讯录");
        View friend = findText(contactList(main), "李四");
        // The name's own text view carries no click listener, so the walk climbs to the first
        // ancestor that has one, which is the contact row that opens the chat.
        while (!friend.hasOnClickListeners()) {
            friend = (View) friend.getParent();
        }
        friend.performClick();
        conversation = next(main, ConversationActivity.class);
        // The chat screen gets the friend's IM id, not the display name, as its target.
        assertEquals("im-2", conversation.getIntent().getStringExtra(AppService.TARGET));
    }

    @Test
    public void anImServerRefusalLeavesTheImClientUnconnected() throws Exception {
        // Account login succeeds but the IM login answers with error 500, so only the second step
        // fails.
        backend.replyData("User.login", user("0"));
        backend.replyError("/im/login", "500", "bad account");
        launchWith(Map.of(Constants.IS_LOGIN_KEY, true, Constants.USER_CODE_KEY, "20230001",
                Constants.LOGIN_INFO_KEY, "13800000000", Constants.PWD_KEY, Base64Demo.encode("secret")));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The test waits until the IM login was requested, then drains the main looper so the
        // error reply is handled before the asserts.
        waitFor(() -> !backend.calls("/im/login").isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the refusal the client has neither a connection nor a user id.
        assertEquals(ChatManager.CONNECTION_STATUS_UNCONNECTED, chat.getConnectionStatus());
        assertNull(chat.getUserId());
    }

    @Test
    public void theGroupListShowsTheGroupsTellsTheServerWhichGroupsTheUserIsInAndFindsOneByName() throws Exception {
        // im-3 gets a display name so that 王五 can show on the member list. The group holds im-2
        // and im-3, which makes its count 2.
        chat.putUserInfo(new UserInfo("im-3", "王五", null));
        chat.putGroup(new GroupInfo("3001", "三班家长群", null),
                List.of(new GroupMember("3001", "im-2"), new GroupMember("3001", "im-3")), true);
        backend.replyData("Alibc.saveUserGroupInfo", "");
        ImGroupListActivity groups = groupList(signedInMain());
        // Loading the group list posts the user's groups to Alibc.saveUserGroupInfo as a JSON
        // array in the groupInfo param. Each entry carries tribe_name and tribe_id, and the string
        // group id "3001" arrives as the number 3001.
        waitFor(() -> !backend.calls("Alibc.saveUserGroupInfo").isEmpty());
        String sent = backend.calls("Alibc.saveUserGroupInfo").get(0).params.get("groupInfo");
        assertEquals("三班家长群", JSON.parseArray(sent).getJSONObject(0).getString("tribe_name"));
        assertEquals(3001L, JSON.parseArray(sent).getJSONObject(0).getLongValue("tribe_id"));

        tapText(groups, "三班家长群");
        ImGroupDetailActivity detail = next(groups, ImGroupDetailActivity.class);
        assertEquals("2", ((android.widget.TextView) detail.findViewById(R.id.tv_im_group_detail_count)).getText().toString());
        click(detail, R.id.ll_im_group_detail_more_member);
        ImGroupAllMemberActivity members = next(detail, ImGroupAllMemberActivity.class);
        waitFor(() -> findText(members.getWindow().getDecorView(), "王五") != null);

        // The group list activity is still alive behind the detail screens, so its search entry
        // can be tapped directly.
        tapText(groups, "查找群组");
        com.example.microcampus.ui.activity.im.ImFindActivity find = next(groups, com.example.microcampus.ui.activity.im.ImFindActivity.class);
        ((EditText) find.findViewById(R.id.et_im_find)).setText("篮球");
        // 篮球 matches no group, so the empty view shows.
        assertEquals(View.VISIBLE, find.findViewById(R.id.in_im_find_no_data).getVisibility());
        ((EditText) find.findViewById(R.id.et_im_find)).setText("三班");
        waitFor(() -> findText(find.findViewById(R.id.rv_im_find), "三班家长群") != null);
        tapText(find, "三班家长群");
        ConversationActivity chat3001 = next(find, ConversationActivity.class);
        // Opening a found group starts a chat whose target is the group id.
        assertEquals("3001", chat3001.getIntent().getStringExtra(AppService.TARGET));
    }

    @Test
    public void aNewGroupNeedsANameAndADescriptionWhichItsOwnerReadsAsItsNoticeAndMayChange() throws Exception {
        backend.replyData("Alibc.saveUserGroupInfo", "");
        MainActivity main = signedInMain();
        ImGroupListActivity groups = groupList(main);
        tapText(groups, groups.getString(R.string.square_home_create_group_title));
        ImCreateGroupActivity create = next(groups, ImCreateGroupActivity.class);
        // The toolbar's confirm button checks the name first and the description second, and each
        // missing field stops creation with its own toast.
        click(create, R.id.tv_toolbar_right);
        assertToast(create.getString(R.string.square_home_create_group_hint_name));
        ((EditText) create.findViewById(R.id.et_im_create_group_name)).setText("篮球队");
        click(create, R.id.tv_toolbar_right);
        assertToast(create.getString(R.string.square_home_create_group_hint_des));
        ((EditText) create.findViewById(R.id.et_im_create_group_des)).setText("周三训练");
        click(create, R.id.tv_toolbar_right);

        ImSelectFriendActivity select = next(create, ImSelectFriendActivity.class);
        // Confirming with no friend picked is refused with a toast before the friend list has even
        // loaded.
        click(select, R.id.tv_toolbar_right);
        assertToast(select.getString(R.string.square_home_select_contact_empty_hint));
        waitFor(() -> findText(select.getWindow().getDecorView(), "李四") != null);
        tapText(select, "李四");
        click(select, R.id.tv_toolbar_right);
        // After a friend is picked and confirmed, the picker finishes, which is the signal that
        // creation went through.
        waitFor(select::isFinishing);

        // The group list is reopened from the main screen so that it loads again and includes the
        // new group.
        ImGroupListActivity again = groupList(main);
        tapText(again, "篮球队");
        ImGroupDetailActivity detail = next(again, ImGroupDetailActivity.class);
        waitFor(() -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.tv_im_group_detail_count)).getText().toString()));
        // The description typed at creation is what the notice page shows.
        click(detail, R.id.rl_im_group_detail_des_parent);
        ImGroupLookDesActivity notice = next(detail, ImGroupLookDesActivity.class);
        assertNotNull(findText(notice.getWindow().getDecorView(), "周三训练"));
        // The creator sees the notice page's edit button, unlike the plain member in
        // aPlainMemberReadsTheGroupNoticeButMayNotEditIt.
        click(notice, R.id.tv_toolbar_right);
        ImGroupModifyDesActivity edit = next(notice, ImGroupModifyDesActivity.class);
        assertEquals("周三训练", ((EditText) edit.findViewById(R.id.et_im_group_modify_des_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_im_group_modify_des_content)).setText("周四训练");
        click(edit, R.id.tv_toolbar_right);
        assertTrue(edit.isFinishing());
        // The editor's result is handed to the notice page by hand, with the editor's own intent
        // as the request. The notice page must then show the new text without reloading.
        shadowOf(notice).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertNotNull(findText(notice.getWindow().getDecorView(), "周四训练"));
        // Reopening the notice from the detail screen shows the edited text, so the change was
        // kept beyond the notice page.
        click(detail, R.id.rl_im_group_detail_des_parent);
        assertNotNull(findText(next(detail, ImGroupLookDesActivity.class).getWindow().getDecorView(), "周四训练"));
    }

    @Test
    public void aGroupsNewNameIsKeptAndShownWhenItsNameIsOpenedAgain() throws Exception {
        // groupDetail seeds group 3001, named 三班家长群, and opens its detail screen.
        ImGroupDetailActivity detail = groupDetail(signedInMain());
        click(detail, R.id.rl_im_group_detail_name_parent);
        ImGroupModifyNameActivity name = next(detail, ImGroupModifyNameActivity.class);
        ((EditText) name.findViewById(R.id.et_im_group_modify_name)).setText("三班群");
        click(name, R.id.tv_toolbar_right);
        assertTrue(name.isFinishing());
        // The name editor opens again prefilled with the saved name, so saving stored it and did
        // not just close the screen.
        click(detail, R.id.rl_im_group_detail_name_parent);
        EditText again = next(detail, ImGroupModifyNameActivity.class).findViewById(R.id.et_im_group_modify_name);
        assertEquals("三班群", again.getText().toString());
    }

    @Test
    public void aPlainMemberReadsTheGroupNoticeButMayNotEditIt() throws Exception {
        GroupInfo group = new GroupInfo("3001", "三班家长群", null);
        group.notice = "周五开家长会";
        // Both members are plain, with no owner set, and the signed-in IM user im-1001 is one of
        // them.
        chat.putGroup(group, List.of(new GroupMember("3001", "im-1001"), new GroupMember("3001", "im-2")), true);
        chat.connect("im-1001", "im-token");
        // The detail screen takes the group id as a long extra, not as the string id the chat
        // client uses.
        android.content.Intent open = new android.content.Intent(app, ImGroupDetailActivity.class).putExtra("SQUARE_GROUP_ID", 3001L);
        ImGroupDetailActivity detail = Robolectric.buildActivity(ImGroupDetailActivity.class, open).setup().get();
        waitFor(() -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.tv_im_group_detail_count)).getText().toString()));
        click(detail, R.id.rl_im_group_detail_des_parent);
        ImGroupLookDesActivity notice = next(detail, ImGroupLookDesActivity.class);
        assertNotNull(findText(notice.getWindow().getDecorView(), "周五开家长会"));
        // For a plain member the notice page hides its edit button.
        assertEquals(View.GONE, notice.findViewById(R.id.tv_toolbar_right).getVisibility());
    }

    @Test
    public void aPersonFoundByTheSearchIsSentAFriendRequest() throws Exception {
        backend.replyData("Alibc.GetIMUserLists", Map.of("userinfos",
                List.of(Map.of("userid", "im-3", "name", "王五", "avatar", ""))));
        MainActivity main = signedInMain();
        tapText(main, "消息");
        tapText(main, "通讯录");
        tapText(main, "新的朋友");
        ImSearchActivity search = next(main, ImSearchActivity.class);
        // Searching with an empty field only shows a toast; no request reaches the backend.
        click(search, R.id.tv_toolbar_right);
        assertToast(search.getString(R.string.square_home_search_input_hint));
        assertTrue(backend.calls("Alibc.GetIMUserLists").isEmpty());

        ((EditText) search.findViewById(R.id.et_im_search)).setText("王");
        click(search, R.id.tv_toolbar_right);
        waitFor(() -> findText(search.getWindow().getDecorView(), "王五") != null);
        // The typed text is sent unchanged as the keyword param.
        assertEquals("王", backend.calls("Alibc.GetIMUserLists").get(0).params.get("keyword"));
        // The add button is found by its string resource on the result row.
        tapText(search, search.getString(R.string.square_home_search_add));
        ImSearchApplyActivity apply = next(search, ImSearchApplyActivity.class);
        ((EditText) apply.findViewById(R.id.et_im_search_apply_verify)).setText("我是张三");
        click(apply, R.id.tv_toolbar_right);
        waitFor(apply::isFinishing);
        // The verification text from the apply screen becomes the reason of the friend request
        // that chat records for im-3.
        assertEquals("我是张三", chat.getSentFriendRequestReason("im-3"));
    }

    @Test
    public void aFriendRequestWithoutAnImConnectionIsNotSent() throws Exception {
        // The client is disconnected before the apply screen is built directly with the person
        // entity extra, so it never passes through search.
        chat.disconnect(false, false);
        android.content.Intent intent = new android.content.Intent(app, ImSearchApplyActivity.class);
        com.example.microcampus.entity.ImSearchPeopleEntity person = new com.example.microcampus.entity.ImSearchPeopleEntity();
        person.setUserid("im-3");
        intent.putExtra("SQUARE_SEARCH_APPLY_ENTITY", person);
        ImSearchApplyActivity apply = Robolectric.buildActivity(ImSearchApplyActivity.class, intent).setup().get();
        ((EditText) apply.findViewById(R.id.et_im_search_apply_verify)).setText("");
        click(apply, R.id.tv_toolbar_right);
        // Without a connection, sending fails with a toast and no request is recorded, even with
        // an empty reason.
        assertToast(apply.getString(R.string.im_friend_request_failed));
        assertNull(chat.getSentFriendRequestReason("im-3"));
    }

    @Test
    public void aShowcasePostIsForwardedToTheFriendAndTheGroupPicked() throws Exception {
        // Group 3001 and the base friend 李四 are the two forward targets the picker will offer.
        chat.putGroup(new GroupInfo("3001", "三班家长群", null), List.of(new GroupMember("3001", "im-2")), true);
        signedInMain();
        // The post info allows forwarding, and the forward info supplies itemId 77 and the title
        // 运动会 that the forwarded message must carry.
        backend.replyData("Mien.GetMienInfo", Map.of("mien_info", Map.of("is_can_comment", "1", "is_can_like", "1",
                "is_can_collect", "1", "is_can_forward", "1", "topic", "运动会")));
        backend.replyData("Home.GetForwardInfo", Map.of("info", Map.of("itemId", "77", "itemTitle", "运动会", "itemType", "1")));
        android.content.Intent open = new android.content.Intent(app, com.example.microcampus.ui.activity.style.StyleDetailActivity.class);
        open.putExtra("mien_id", "77");
        open.putExtra("from_in", "model");
        Activity post = Robolectric.buildActivity(com.example.microcampus.ui.activity.style.StyleDetailActivity.class, open).setup().get();
        // The forward icon becomes visible only after the post info has loaded, so the test waits
        // for it before clicking.
        waitFor(() -> post.findViewById(R.id.iv_forward).getVisibility() == View.VISIBLE);
        click(post, R.id.iv_forward);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        // Android sends a plain startActivity through startActivityForResult with request code -1,
        // so such entries are skipped until the picker started for a real result appears.
        do {
            waitFor(() -> shadowOf(post).peekNextStartedActivityForResult() != null);
            asked = shadowOf(post).getNextStartedActivityForResult();
        } while (asked.requestCode < 0);
        android.content.Intent pick = asked.intent;
        com.example.microcampus.ui.activity.im.ImForwardActivity forward =
                Robolectric.buildActivity(com.example.microcampus.ui.activity.im.ImForwardActivity.class, pick).setup().get();
        // Confirming in the forward picker with nothing picked shows the forward notice toast.
        click(forward, R.id.tv_toolbar_right);
        assertToast(forward.getString(R.string.square_home_forward_notice));
        waitFor(() -> findText(forward.getWindow().getDecorView(), "三班家长群") != null);
        tapText(forward, "三班家长群");
        tapText(forward, "李四");
        click(forward, R.id.tv_toolbar_right);
        // The picker's result is delivered to the post by hand with the captured request code, and
        // the post then sends the messages and toasts success.
        shadowOf(post).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, shadowOf(forward).getResultIntent());
        assertToast(post.getString(R.string.forward_success));
        // The friend's single chat gets an ImNewsMessage titled from the forward info. The group
        // chat gets exactly one message, so each target is sent to once.
        Message toFriend = chat.getMessages(new Conversation(Conversation.ConversationType.Single, "im-2")).get(0);
        assertEquals("运动会", ((com.example.microcampus.ui.baichuan.ImNewsMessage) toFriend.content).getItemTitle());
        assertEquals(1, chat.getMessages(new Conversation(Conversation.ConversationType.Group, "3001")).size());
    }

    @Test
    public void aFriendNamedInFullWidthLettersIsReachedThroughTheHashOfTheLetterBar() throws Exception {
        // The friend's name uses full-width letters, so the index does not file it under a plain
        // A–Z letter.
        chat.putUserInfo(new UserInfo("im-3", "Ｊａｃｋ", null));
        chat.putFriend("im-3");
        com.example.microcampus.ui.activity.im.ImForwardActivity forward =
                Robolectric.buildActivity(com.example.microcampus.ui.activity.im.ImForwardActivity.class).setup().get();
        waitFor(() -> findText(forward.getWindow().getDecorView(), "Ｊａｃｋ") != null);
        View bar = forward.findViewById(R.id.qib_im_forward_index);
        // The touch lands at x 1 and y height-1, the bottom edge of the letter bar, which selects
        // its last entry. The tag then reads #, the section holding the full-width name.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        assertEquals("#", ((TextView) forward.findViewById(R.id.tv_im_forward_tag)).getText().toString());
    }

    @Test
    public void theGroupDetailInvitesFriendsAndOpensItsNameWhichMustNotBeEmptyAndItsMessageSettings() throws Exception {
        chat.putGroup(new GroupInfo("3001", "三班家长群", null), List.of(new GroupMember("3001", "im-2")), true);
        android.content.Intent open = new android.content.Intent(app, ImGroupDetailActivity.class).putExtra("SQUARE_GROUP_ID", 3001L);
        ImGroupDetailActivity detail = Robolectric.buildActivity(ImGroupDetailActivity.class, open).setup().get();
        // The friend im-6 is added and the client connected only after the detail screen is built,
        // so the picker must read the client's state when it opens.
        chat.putUserInfo(new UserInfo("im-6", "赵六", null));
        chat.putFriend("im-6");
        chat.connect("im-1001", "im-token");
        click(detail, R.id.rl_im_group_detail_invite_parent);
        // The invite is started for a result, so the picker is built from the captured intent and
        // its result is handed back with the same request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult invite = shadowOf(detail).getNextStartedActivityForResult();
        ImSelectFriendActivity select = Robolectric.buildActivity(ImSelectFriendActivity.class, invite.intent).setup().get();
        waitFor(() -> findText(select.getWindow().getDecorView(), "赵六") != null);
        tapText(select, "赵六");
        click(select, R.id.tv_toolbar_right);
        shadowOf(detail).callOnActivityResult(invite.requestCode, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The count reaches 2 once im-6 is added to the group that held only im-2.
        waitFor(() -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.tv_im_group_detail_count)).getText().toString()));

        click(detail, R.id.rl_im_group_detail_name_parent);
        ImGroupModifyNameActivity name = next(detail, ImGroupModifyNameActivity.class);
        EditText field = name.findViewById(R.id.et_im_group_modify_name);
        assertEquals("三班家长群", field.getText().toString());
        // The delete button empties the name field. Saving is then refused with the same name hint
        // as group creation, and the group's stored name stays unchanged.
        click(name, R.id.et_im_group_modify_delete);
        click(name, R.id.tv_toolbar_right);
        assertToast(name.getString(R.string.square_home_create_group_hint_name));
        assertEquals("三班家长群", chat.getGroupInfo("3001", false).name);

        click(detail, R.id.rl_im_group_detail_setting_parent);
        com.example.microcampus.ui.activity.im.ImGroupSettingActivity setting =
                next(detail, com.example.microcampus.ui.activity.im.ImGroupSettingActivity.class);
        // The message settings spinner offers exactly three choices.
        assertEquals(3, ((android.widget.Spinner) setting.findViewById(R.id.sp_im_group_setting_message)).getAdapter().getCount());
    }

    @Test
    public void aRemarkGivenOnAFriendsPageIsKeptAsTheirAliasAndShownOnTheirProfile() throws Exception {
        // The profile reply links user 1002 to IM id im-2 through apay_id, which lets the remark
        // reach the chat client's alias for 李四.
        backend.replyData("User.GetPersonalDynamics", Map.of("user", Map.of("id", "1002", "identity", "0",
                "nickname", "李四", "apay_id", "im-2"), "topic", List.of()));
        MainActivity main = signedInMain();
        ImGroupDetailActivity detail = groupDetail(main);
        tapText(detail, "李四");
        DynamicStateActivity page = next(detail, DynamicStateActivity.class);
        waitFor(() -> findText(page.getWindow().getDecorView(), "李四") != null);
        tapText(page, "更多基本信息");
        BasicInformationActivity info = next(page, BasicInformationActivity.class);
        click(info, R.id.tv_basic_information_remarks);
        ImRemarkActivity remark = next(info, ImRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_im_remark_mark)).setText("老李");
        click(remark, R.id.tv_toolbar_right);
        assertTrue(remark.isFinishing());
        // Robolectric does not return the remark screen's result itself, so it is passed back to
        // the info page with the intent the page had started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("老李", ((TextView) info.findViewById(R.id.tv_basic_information_remarks)).getText().toString());

        // The alias is checked a second way: through the contacts chat, the chat-info menu and
        // then 李四's page in the chat kit.
        tapIn(contactList(main), "李四");
        ConversationActivity conversation = next(main, ConversationActivity.class);
        menu(conversation, "聊天信息");
        FragmentHostActivity settings = next(conversation, FragmentHostActivity.class);
        tapText(settings, "李四");
        assertNotNull(findText(next(settings, FragmentHostActivity.class).getWindow().getDecorView(), "老李"));
    }

    @Test
    public void aRemarkWithAnAtOrAHashIsRefused() {
        // The remark screen is opened directly with a contact entity for im-2, so no login is
        // needed.
        android.content.Intent open = new android.content.Intent(app, com.example.microcampus.ui.activity.im.ImRemarkActivity.class)
                .putExtra("SQUARE_CREATE_GROUP_ENTITY", new com.example.microcampus.entity.ImContactsEntity("im-2", "李四", ""));
        Activity remark = Robolectric.buildActivity(com.example.microcampus.ui.activity.im.ImRemarkActivity.class, open).setup().get();
        ((EditText) remark.findViewById(R.id.et_im_remark_mark)).setText("老 #李");
        click(remark, R.id.tv_toolbar_right);
        assertToast(remark.getString(R.string.input_error_word));
    }

    /** The group 三班家长群 (李四 in it) and its detail, opened from the group list. */
    private ImGroupDetailActivity groupDetail(MainActivity main) {
        chat.putGroup(new GroupInfo("3001", "三班家长群", null), List.of(new GroupMember("3001", "im-2")), true);
        // Loading the group list posts the user's groups to the backend, so an empty reply is
        // scripted.
        backend.replyData("Alibc.saveUserGroupInfo", "");
        ImGroupListActivity groups = groupList(main);
        tapText(groups, "三班家长群");
        return next(groups, ImGroupDetailActivity.class);
    }

    /** The group list, opened from the contacts of the messages tab. */
    private static ImGroupListActivity groupList(MainActivity main) {
        // Each tap runs on the shown main screen, and the contacts tab has to be open before its
        // group-chat entry exists.
        tapText(main, "消息");
        tapText(main, "通讯录");
        tapText(main, "群聊");
        return next(main, ImGroupListActivity.class);
    }
}
