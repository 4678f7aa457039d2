/*
 * Drives the chat kit's screens through Robolectric on top of the shared IM fixture. Each test
 * seeds conversations, groups, users or calls through chat and AVEngineKit, then walks the UI from
 * the main screen or builds an activity straight from an intent. It asserts both on visible text
 * and on the state that chat holds. Robolectric only records activity starts. Screens started for
 * a result are therefore built by hand from the captured intent, and their result intent is fed
 * back to the caller with receiveResult. The helpers share the main field, which must be set
 * before any lookup in the contact list.
 */
package com.example.microcampus.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.im.ImTestBase;
import com.example.microcampus.ui.activity.im.ImMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelInfoActivity;
import cn.brimetec.chat.kit.channel.CreateChannelActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.group.GroupInfoActivity;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.third.location.ui.activity.ShowLocationActivity;
import cn.brimetec.chat.kit.user.ChangeMyNameActivity;
import cn.brimetec.chat.kit.user.SetAliasActivity;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;

/** The chat module's screens, opened from the messages tab. */
public class ChatTest extends ImTestBase {

    /**
     * The one-to-one conversation with im-2. The tests read chat.getMessages(WITH_LI) after acting
     * in the chat that the contact row opens, so they rely on that row leading to this same
     * conversation.
     */
    private static final Conversation WITH_LI = new Conversation(Conversation.ConversationType.Single, "im-2");

    /**
     * The main screen of the current test. openContacts or a test sets it, and chatWithLi and the
     * channel test read it, so it is null until one of those has run.
     */
    private MainActivity main;

    /**
     * Signs in, then opens the messages tab and then its contacts tab. This leaves main on the
     * contact list that tapIn(contactList(main), ...) searches.
     */
    private void openContacts() throws Exception {
        main = signedInMain();
        tapText(main, "消息");
        tapText(main, "通讯录");
    }

    /**
     * Builds a Message with only conversation, sender and content set, and pushes it into chat as
     * an incoming message. The tests pass a null sender, so nothing checked here depends on who
     * sent it.
     */
    private void receive(Conversation conversation, String sender, cn.wildfirechat.message.MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.sender = sender;
        message.content = content;
        chat.receiveMessage(message);
    }

    /** The chat with 李四, opened from the contact list. */
    private ConversationActivity chatWithLi() throws Exception {
        // Goes through the contact list rather than an intent, so the chat opened is the one the
        // contact row leads to. next returns the ConversationActivity that main started.
        openContacts();
        tapIn(contactList(main), "李四");
        return next(main, ConversationActivity.class);
    }

    /** The chat of the group 3001 (三班家长群). */
    private ConversationActivity groupChat() {
        // The extras carry the conversation type as the string "Group" and the target id 3001, the
        // same id that putGroupOf seeds. The group should be put into chat before this is called,
        // so that its name and members exist when the screen loads.
        Intent group = new Intent(app, ConversationActivity.class).putExtra("conversationType", "Group").putExtra("target", "3001");
        // setup() runs create, start and resume, so the returned screen is already laid out and
        // can be clicked at once.
        return Robolectric.buildActivity(ConversationActivity.class, group).setup().get();
    }

    /** The conversation settings that a chat's title-bar menu opens. */
    private static FragmentHostActivity settingsOf(ConversationActivity conversation) {
        // Picks the title-bar menu item "聊天信息". The settings are hosted in a FragmentHostActivity,
        // which next takes from the activities the conversation started.
        menu(conversation, "聊天信息");
        return next(conversation, FragmentHostActivity.class);
    }

    /**
     * Taps the row of from that opens an edit screen for a result, types text into its field, confirms with the
     * title-bar item and hands the result back.
     */
    private static void editThrough(Activity from, int row, Class<? extends Activity> screen, int field, String text,
                                    String confirm) {
        // The row starts the edit screen for a result. Robolectric only records that start, so the
        // intent is taken from the shadow and the screen is built from it here.
        click(from, row);
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(screen, asked.intent).setup().get();
        ((EditText) edit.findViewById(field)).setText(text);
        // The confirm item sets the edit screen's result intent. receiveResult then delivers that
        // intent with RESULT_OK to from, as if the user had come back from the edit screen.
        menu(edit, confirm);
        shadowOf(from).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    /** The profile of a user, as a member tile opens it. */
    private FragmentHostActivity profileOf(String userId) {
        // The user id goes into the fragment arguments under the key "userId", so the profile is
        // built directly without tapping a member tile.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("userId", userId);
        return Robolectric.buildActivity(FragmentHostActivity.class, FragmentHostActivity.intent(app, "用户资料",
                cn.brimetec.chat.kit.user.UserInfoFragment.class, args)).setup().get();
    }

    /**
     * Always adds im-1001 (the signed-in user's own profile in these tests) and im-2, then im-3 up
     * to im-<members>. members counts everyone: putGroupOf(3) gives three members, and any value
     * below 3 still gives the first two.
     */
    private void putGroupOf(int members) {
        List<GroupMember> list = new ArrayList<>();
        list.add(new GroupMember("3001", "im-1001"));
        list.add(new GroupMember("3001", "im-2"));
        for (int i = 3; i <= members; i++) {
            list.add(new GroupMember("3001", "im-" + i));
        }
        chat.putGroup(new GroupInfo("3001", "三班家长群", null), list, true);
    }

    @Test
    public void theConversationListCountsUnreadMessagesAndTheContactsCountFriendRequests() throws Exception {
        // Two incoming texts arrive in WITH_LI before sign-in. The list is expected to show the
        // later text and an unread count of 2. One friend request from im-3 is expected to give
        // the contacts tab a badge of 1.
        receive(WITH_LI, null, new TextMessageContent("在吗"));
        receive(WITH_LI, null, new TextMessageContent("明天见"));
        chat.receiveFriendRequest("im-3");
        main = signedInMain();
        tapText(main, "消息");
        // Polls until the newest text shows in the conversation list, so the count check below
        // runs only after the list has loaded.
        waitFor(() -> findText(main.getWindow().getDecorView(), "明天见") != null);
        // Any view whose text is "2" passes, which here is the unread count for the two texts
        // received above.
        assertNotNull(findText(main.getWindow().getDecorView(), "2"));

        tapText(main, "通讯录");
        TextView requests = contactList(main).findViewById(R.id.unreadFriendRequestCountTextView);
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertEquals("1", requests.getText().toString());
        // Opening the new-friends row clears the request badge: chat then reports 0 unread
        // requests and the count view becomes GONE.
        tapIn(contactList(main), "新的朋友");
        assertEquals(0, chat.getUnreadFriendRequestStatus());
        assertEquals(View.GONE, requests.getVisibility());
    }

    @Test
    public void textTypedInTheInputPanelIsSentAndShown() throws Exception {
        ConversationActivity conversation = chatWithLi();
        View send = conversation.findViewById(R.id.sendButton);
        // The send button stays GONE while the input is empty. Setting text alone, with no focus
        // or key event, makes it VISIBLE.
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) conversation.findViewById(R.id.editText)).setText("周末打球");
        assertEquals(View.VISIBLE, send.getVisibility());
        click(conversation, R.id.sendButton);
        waitFor(() -> findText(conversation.getWindow().getDecorView(), "周末打球") != null);
        // After sending, the input is cleared. The text is message 0 of WITH_LI, which means the
        // conversation held nothing before.
        assertEquals("", ((EditText) conversation.findViewById(R.id.editText)).getText().toString());
        assertEquals("周末打球", ((TextMessageContent) chat.getMessages(WITH_LI).get(0).content).getContent());

        // The extension button shows the panel of extra actions, whose pager lists the "语音通话"
        // entry.
        click(conversation, R.id.extImageView);
        assertEquals(View.VISIBLE, conversation.findViewById(R.id.extContainerContainerLayout).getVisibility());
        assertNotNull(findText(conversation.findViewById(R.id.conversationExtViewPager), "语音通话"));
    }

    @Test
    public void aMessageWithoutAnImConnectionIsKeptAndReportedAsNotSent() throws Exception {
        ConversationActivity conversation = chatWithLi();
        // With the IM connection dropped, sending fails with the "发送失败" toast. The message is
        // still stored for WITH_LI, and its messageUid stays 0.
        chat.disconnect(false, false);
        ((EditText) conversation.findViewById(R.id.editText)).setText("还在吗");
        click(conversation, R.id.sendButton);
        assertToast("发送失败");
        assertEquals(0, chat.getMessages(WITH_LI).get(0).messageUid);
    }

    @Test
    public void theConversationInfoOfAChatAndOfAGroup() throws Exception {
        // Three members, so im-3 is the one member beyond the two fixed ones. Its tile showing
        // proves that the member list reached the group settings.
        putGroupOf(3);
        ConversationActivity single = chatWithLi();
        FragmentHostActivity info = settingsOf(single);
        assertNotNull(findText(info.getWindow().getDecorView(), "李四"));
        // This message arrives after the settings opened. The clear row is then checked against
        // chat's stored messages, which must end up empty.
        receive(WITH_LI, null, new TextMessageContent("旧消息"));
        click(info, R.id.clearMessagesOptionItemView);
        assertTrue(chat.getMessages(WITH_LI).isEmpty());

        FragmentHostActivity groupInfo = settingsOf(groupChat());
        waitFor(() -> findText(groupInfo.getWindow().getDecorView(), "im-3") != null);
        assertNotNull(findText(groupInfo.getWindow().getDecorView(), "三班家长群"));
    }

    @Test
    public void aGroupIsRenamedGivenANoticeAndShownWithAllItsMembers() throws Exception {
        // Twenty-two members. The test waits for the show-all button to become VISIBLE and expects
        // the full member screen to list all 22.
        putGroupOf(22);
        openContacts();
        // Reaches the group the long way: first the group list, then the group profile, then
        // "进入群聊" into its chat.
        tapIn(contactList(main), "我的群组");
        FragmentHostActivity groups = next(main, FragmentHostActivity.class);
        waitFor(() -> findText(groups.getWindow().getDecorView(), "三班家长群") != null);
        tapText(groups, "三班家长群");
        GroupInfoActivity profile = next(groups, GroupInfoActivity.class);
        tapText(profile, "进入群聊");
        ConversationActivity groupChat = next(profile, ConversationActivity.class);
        FragmentHostActivity info = settingsOf(groupChat);
        waitFor(() -> info.findViewById(R.id.showAllMemberButton).getVisibility() == View.VISIBLE);

        // The new name may reach chat only after the result is handled, so getGroupInfo is polled
        // rather than asserted once.
        editThrough(info, R.id.groupNameOptionItemView, SetGroupNameActivity.class, R.id.nameEditText, "三班群", "完成");
        waitFor(() -> "三班群".equals(chat.getGroupInfo("3001", false).name));

        editThrough(info, R.id.groupNoticeLinearLayout, SetGroupAnnouncementActivity.class, R.id.announcementEditText, "周五开家长会", "完成");
        // The notice shows in the open settings right after the result is handled. A freshly
        // opened settings screen must show it too, so it is kept beyond this screen.
        assertEquals("周五开家长会", ((TextView) info.findViewById(R.id.groupNoticeTextView)).getText().toString());
        assertNotNull(findText(settingsOf(groupChat).getWindow().getDecorView(), "周五开家长会"));

        click(info, R.id.showAllMemberButton);
        FragmentHostActivity members = next(info, FragmentHostActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = members.findViewById(R.id.memberRecyclerView);
        // The member grid's adapter fills in later, so its item count is polled until it reaches
        // all 22 members.
        waitFor(() -> grid.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aChannelIsCreatedWithANameAndItsInfoShown() throws Exception {
        openContacts();
        tapIn(contactList(main), "频道");
        FragmentHostActivity channels = next(main, FragmentHostActivity.class);
        tapText(channels, "创建频道");
        // Robolectric records startActivityForResult both as a start for a result and as a plain
        // start. The plain entry is consumed as well, so the later next on channels meets the
        // channel chat rather than the creation screen.
        ShadowActivity.IntentForResult ask = shadowOf(channels).getNextStartedActivityForResult();
        shadowOf(channels).getNextStartedActivity();
        CreateChannelActivity create = Robolectric.buildActivity(CreateChannelActivity.class, ask.intent).setup().get();
        // With both fields still empty, the first toolbar item, which is the create action, starts
        // out disabled.
        assertTrue(!((androidx.appcompat.widget.Toolbar) create.findViewById(R.id.toolbar)).getMenu().getItem(0).isEnabled());
        ((EditText) create.findViewById(R.id.channelNameTextInputEditText)).setText("校园广播");
        ((EditText) create.findViewById(R.id.channelDescTextInputEditText)).setText("每日新闻");
        menu(create, "创建");
        // Handing the creation result back makes channels open the new channel's chat, possibly
        // later. peekNextStartedActivity looks without consuming, so next can still take that
        // start.
        shadowOf(channels).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        waitFor(() -> shadowOf(channels).peekNextStartedActivity() != null);
        ConversationActivity channel = next(channels, ConversationActivity.class);
        FragmentHostActivity info = settingsOf(channel);
        assertNotNull(findText(info.getWindow().getDecorView(), "每日新闻"));
        // Tapping the portrait in the channel settings opens the channel info screen, whose name
        // view shows the name typed at creation.
        click(info, R.id.portraitImageView);
        ChannelInfoActivity channelInfo = next(info, ChannelInfoActivity.class);
        assertEquals("校园广播", ((TextView) channelInfo.findViewById(R.id.channelNameTextView)).getText().toString());

        // Reopens the channel list from the same main screen. The new channel must now be listed
        // under the "我创建的频道" section.
        tapIn(contactList(main), "频道");
        FragmentHostActivity mine = next(main, FragmentHostActivity.class);
        waitFor(() -> findText(mine.getWindow().getDecorView(), "校园广播") != null);
        assertNotNull(findText(mine.getWindow().getDecorView(), "我创建的频道"));
    }

    @Test
    public void friendsPickedBySearchJoinTheGroup() throws Exception {
        // Only two members, so the picked user im-5 is new to the group. im-5 is stored both as a
        // known user and as a friend, so that the picker's search on "王" can find them.
        putGroupOf(2);
        chat.putUserInfo(new UserInfo("im-5", "王五", null));
        chat.putFriend("im-5");
        main = signedInMain();
        FragmentHostActivity info = settingsOf(groupChat());
        waitFor(() -> findText(info.getWindow().getDecorView(), "添加") != null);
        tapText(info, "添加");
        // The add tile starts the friend picker for a result. The picker is built from that
        // intent, one search hit is tapped, and "确定" fills the result intent that is handed back.
        ShadowActivity.IntentForResult ask = shadowOf(info).getNextStartedActivityForResult();
        FragmentHostActivity pick = Robolectric.buildActivity(FragmentHostActivity.class, ask.intent).setup().get();
        ((EditText) pick.findViewById(R.id.searchEditText)).setText("王");
        waitFor(() -> findText(pick.findViewById(R.id.searchFrameLayout), "王五") != null);
        tapIn(pick.findViewById(R.id.searchFrameLayout), "王五");
        menu(pick, "确定");
        shadowOf(info).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The added member's tile appears in the settings once chat has added them to the group.
        waitFor(() -> findText(info.getWindow().getDecorView(), "王五") != null);
    }

    @Test
    public void aFailedAddOfMembersThatAnswersAfterTheSettingsClosedIsDropped() throws Exception {
        putGroupOf(2);
        main = signedInMain();
        // Rebuilds the settings from the intent of a settings screen, so that the test holds the
        // ActivityController and can drive this screen's lifecycle down to destroyed.
        ActivityController<FragmentHostActivity> settings = Robolectric.buildActivity(FragmentHostActivity.class,
                settingsOf(groupChat()).getIntent()).setup();
        FragmentHostActivity info = settings.get();
        waitFor(() -> findText(info.getWindow().getDecorView(), "添加") != null);
        tapText(info, "添加");
        ShadowActivity.IntentForResult ask = shadowOf(info).getNextStartedActivityForResult();
        // The connection is dropped so that adding members fails. The picker's answer is given
        // directly as a userIds list holding im-5, without building the picker.
        chat.disconnect(false, false);
        shadowOf(info).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("userIds", new ArrayList<>(List.of("im-5"))));
        // The settings are destroyed before the main looper is idled. Idling then runs the posted
        // callbacks, and no "添加成员失败" toast may come from the screen that is already gone.
        settings.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("添加成员失败"));
    }

    @Test
    public void aFriendsProfileKeepsTheAliasAndMyProfileMyNewName() throws Exception {
        ConversationActivity conversation = chatWithLi();
        FragmentHostActivity info = settingsOf(conversation);
        tapText(info, "李四");
        FragmentHostActivity profile = next(info, FragmentHostActivity.class);
        // The alias is entered in SetAliasActivity and confirmed with "完成". chat may store it
        // later, so getFriendAlias is polled.
        editThrough(profile, R.id.aliasOptionItemView, SetAliasActivity.class, R.id.aliasEditText, "四哥", "完成");
        waitFor(() -> "四哥".equals(chat.getFriendAlias("im-2")));

        FragmentHostActivity mine = profileOf("im-1001");
        // The own profile's name row opens ChangeMyNameActivity, which confirms with "保存" rather
        // than "完成". The new displayName is then polled from chat's info for im-1001.
        editThrough(mine, R.id.nameTextView, ChangeMyNameActivity.class, R.id.nameEditText, "张三丰", "保存");
        waitFor(() -> "张三丰".equals(chat.getUserInfo("im-1001", false).displayName));
    }

    @Test
    public void aVoiceCallToAFriendRingsIsAnsweredMutedAndHungUp() throws Exception {
        // Opening the chat signs in first. The profile of im-2 is then built directly, and its
        // voice-call button starts the call screen.
        chatWithLi();
        FragmentHostActivity profile = profileOf("im-2");
        click(profile, R.id.voipChatButton);
        CallActivity call = next(profile, CallActivity.class);
        assertNotNull(findText(call.getWindow().getDecorView(), "正在等待对方接受邀请"));
        // The outgoing call lives in AVEngineKit's current session. peerAnswered acts as the
        // callee picking up, and idling the main looper lets the screen switch to the "通话中" text.
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        session.peerAnswered();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(findText(call.getWindow().getDecorView(), "通话中"));
        click(call, R.id.muteImageView);
        assertTrue(session.isAudioMuted());
        // Hanging up returns the session to Idle, clears the current session and finishes the call
        // screen, all by the time click returns.
        click(call, R.id.outgoingHangupImageView);
        assertEquals(AVEngineKit.CallState.Idle, session.getState());
        assertNull(AVEngineKit.Instance().getCurrentSession());
        assertTrue(call.isFinishing());
    }

    @Test
    public void anIncomingGroupCallIsAnsweredAndAGroupVideoCallStartsFromTheChat() throws Exception {
        putGroupOf(3);
        main = signedInMain();
        // An incoming group call in 3001 from im-2, with im-2 and im-3 as participants. The
        // ringing screen is started from the application, so its intent is read from the
        // application's shadow and not from an activity.
        AVEngineKit.Instance().receiveCall("im-2", new Conversation(Conversation.ConversationType.Group, "3001"),
                List.of("im-2", "im-3"), true);
        Intent ring = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), ring.getComponent().getClassName());
        CallActivity call = Robolectric.buildActivity(CallActivity.class, ring).setup().get();
        assertNotNull(findText(call.getWindow().getDecorView(), "李四"));
        click(call, R.id.acceptImageView);
        // Accepting connects the session at once, and the audio grid is present.
        assertEquals(AVEngineKit.CallState.Connected, AVEngineKit.Instance().getCurrentSession().getState());
        assertNotNull(call.findViewById(R.id.audioContainerGridLayout));
        click(call, R.id.speakerImageView);
        assertTrue(AVEngineKit.Instance().getCurrentSession().isSpeakerOn());
        click(call, R.id.hangupImageView);
        assertNull(AVEngineKit.Instance().getCurrentSession());

        // A video call started from the group chat's extension panel invites im-2 and im-3, the
        // other two members of the three-member group, and not im-1001 itself.
        ConversationActivity groupChat = groupChat();
        click(groupChat, R.id.extImageView);
        tapText(groupChat, "视频通话");
        CallActivity video = next(groupChat, CallActivity.class);
        assertNotNull(video.findViewById(R.id.videoContainerGridLayout));
        assertEquals(List.of("im-2", "im-3"), AVEngineKit.Instance().getCurrentSession().getParticipantIds());
    }

    @Test
    public void aPlaceReceivedOpensWithItsNameAndPositionAndAPlacePickedOnTheMapIsSent() throws Exception {
        // The place arrives before the chat opens, so it must show in the loaded history. The
        // place screen shows its coordinates as "39.1, 117.2".
        receive(WITH_LI, null, new LocationMessageContent("图书馆", 39.1, 117.2));
        ConversationActivity conversation = chatWithLi();
        waitFor(() -> findText(conversation.getWindow().getDecorView(), "图书馆") != null);
        tapText(conversation, "图书馆");
        ShowLocationActivity place = next(conversation, ShowLocationActivity.class);
        assertNotNull(findText(place.getWindow().getDecorView(), "图书馆"));
        assertNotNull(findText(place.getWindow().getDecorView(), "39.1, 117.2"));

        // The place that is sent later carries exactly 39.2 and 117.3, the values written here
        // under "stub.location" before the map opens.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("stub.location", "39.2,117.3").commit();
        click(conversation, R.id.extImageView);
        tapText(conversation, "位置");
        ShadowActivity.IntentForResult asked = shadowOf(conversation).getNextStartedActivityForResult();
        ImMapActivity map = Robolectric.buildActivity(ImMapActivity.class, asked.intent).setup().get();
        // Clicks the map's confirm item on every poll until a result intent exists, so confirming
        // works even if the map is not ready on the first try.
        waitFor(() -> {
            click(map, R.id.tv_toolbar_right);
            return shadowOf(map).getResultIntent() != null;
        });
        shadowOf(conversation).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The received place is message 0, so the sent one is expected as message 1. Its
        // coordinates are compared within 1e-9.
        waitFor(() -> chat.getMessages(WITH_LI).size() == 2);
        LocationMessageContent sent = (LocationMessageContent) chat.getMessages(WITH_LI).get(1).content;
        assertEquals(39.2, sent.getLatitude(), 1e-9);
        assertEquals(117.3, sent.getLongitude(), 1e-9);
    }
}
