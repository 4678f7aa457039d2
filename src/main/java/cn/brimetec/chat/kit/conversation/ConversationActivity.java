/*
 * Opens one conversation described by intent extras and keeps its messages in a list that is
 * always reloaded in full from ChatManager. An inner adapter renders each message with either a
 * location layout or a text layout. A reload happens in onResume, in the send callback's
 * onPrepare, and whenever a received batch holds a message for this conversation, and every reload
 * also clears the unread status. Text, locations and calls all go out through send and startCall.
 * The receive listener is registered in afterViews and removed in onDestroy, and the settings
 * screen opens in FragmentHostActivity with a fragment chosen by conversation type.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.brimetec.chat.kit.third.location.viewholder.LocationMessageContentViewHolder;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupMembersCallback;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.SendMessageCallback;

import com.example.microcampus.entity.ImGeoEntity;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.im.ImMapActivity;

/**
 * 聊天页面：intent 中 AppService.CONVERSATION_TYPE（会话类型名）、TARGET（用户、群或频道 id）和 LINE
 * 指定会话。显示该会话的全部消息（发送者头像、名称和消息内容，位置消息点击查看位置），收到新消息时刷新；
 * 在输入栏输入文字发送，扩展面板发送在地图上选的位置、发起语音或视频通话。标题栏“聊天信息”打开会话设置。
 * 打开和回到页面时清除该会话的未读数。
 */
public class ConversationActivity extends WfcBaseActivity implements OnReceiveMessageListener {

    /**
     * Request code used to recognise the map picker's result in onActivityResult.
     */
    private static final int REQUEST_LOCATION = 1;

    private Conversation conversation;
    private RecyclerView messageRecyclerView;
    /**
     * Shared with MessageAdapter; reloadMessages is the only code that changes it, and it always
     * replaces the whole content.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int contentLayout() {
        return R.layout.chat_conversation_activity;
    }

    @Override
    protected void afterViews() {
        String type = getIntent().getStringExtra(AppService.CONVERSATION_TYPE);
        String target = getIntent().getStringExtra(AppService.TARGET);
        // LINE defaults to 0 when the extra is absent.
        int line = getIntent().getIntExtra(AppService.LINE, 0);
        // The type extra must equal an enum name exactly; a missing or unknown name leaves Single.
        // For example, "Group" selects Group, but "group" stays Single.
        Conversation.ConversationType conversationType = Conversation.ConversationType.Single;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.name().equals(type)) {
                conversationType = t;
            }
        }
        conversation = new Conversation(conversationType, target, line);
        toolbar.setTitle(conversationTitle());
        addConfirmMenu("聊天信息", new Runnable() {
            @Override
            public void run() {
                showConversationInfo();
            }
        });

        messageRecyclerView = findViewById(R.id.messageRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short message list pinned to the bottom of the screen.
        layoutManager.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        messageRecyclerView.setAdapter(adapter);

        ConversationInputPanel inputPanel = findViewById(R.id.inputPanel);
        inputPanel.setOnSendMessageListener(new ConversationInputPanel.OnSendMessageListener() {
            @Override
            public void onSendMessage(String text) {
                send(new TextMessageContent(text));
            }
        });
        // Single chats get location and voice call, and group chats add video call. Any other
        // type, such as a channel, gets no ext actions.
        if (conversation.type == Conversation.ConversationType.Single) {
            inputPanel.setExtActions(new String[]{"位置", "语音通话"}, new ConversationInputPanel.OnExtActionListener() {
                @Override
                public void onExtAction(int index) {
                    if (index == 0) {
                        pickLocation();
                    } else {
                        // Every index other than 0 is the voice call, so audioOnly is true.
                        startCall(Collections.singletonList(conversation.target), true);
                    }
                }
            });
        } else if (conversation.type == Conversation.ConversationType.Group) {
            inputPanel.setExtActions(new String[]{"位置", "语音通话", "视频通话"}, new ConversationInputPanel.OnExtActionListener() {
                @Override
                public void onExtAction(final int index) {
                    if (index == 0) {
                        pickLocation();
                    } else {
                        // Index 1 is the voice call (audioOnly true) and index 2 is the video call
                        // (audioOnly false).
                        startGroupCall(index == 1);
                    }
                }
            });
        }
        // Registered only after the adapter exists, because onReceiveMessage calls reloadMessages,
        // which uses it.
        ChatManager.Instance().addOnReceiveMessageListener(this);
    }

    /**
     * 在应用的地图页选一个位置，返回后作为位置消息发送
     */
    private void pickLocation() {
        startActivityForResult(new Intent(this, ImMapActivity.class), REQUEST_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, sends nothing.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            // The picker returns its choice as an ImGeoEntity under "SQUARE_GEO_ENTITY"; its
            // address, latitude and longitude become the location message.
            ImGeoEntity place = (ImGeoEntity) data.getSerializableExtra("SQUARE_GEO_ENTITY");
            send(new LocationMessageContent(place.getAddress(), place.getLat(), place.getLon()));
        }
    }

    private void showConversationInfo() {
        Bundle args = new Bundle();
        Class<? extends androidx.fragment.app.Fragment> fragment;
        if (conversation.type == Conversation.ConversationType.Single) {
            fragment = SingleConversationInfoFragment.class;
            args.putString("userId", conversation.target);
        } else if (conversation.type == Conversation.ConversationType.Group) {
            fragment = GroupConversationInfoFragment.class;
            args.putString("groupId", conversation.target);
        } else {
            fragment = ChannelConversationInfoFragment.class;
            ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(conversation.target, false);
            args.putString("channelId", conversation.target);
            // When no channel info is found, the id is shown as the name.
            args.putString("channelName", channelInfo == null ? conversation.target : channelInfo.name);
            args.putString("channelDesc", channelInfo == null ? null : channelInfo.desc);
            args.putString("channelPortrait", channelInfo == null ? null : channelInfo.portrait);
        }
        startActivity(FragmentHostActivity.intent(this, "聊天信息", fragment, args));
    }

    /**
     * 群通话邀请群里除自己以外的全部成员
     */
    private void startGroupCall(final boolean audioOnly) {
        // Members are fetched asynchronously, and the call starts only in onSuccess.
        ChatManager.Instance().getGroupMembers(conversation.target, false, new GetGroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                List<String> participants = new ArrayList<>();
                for (GroupMember member : groupMembers) {
                    // The current user is left out of the participants. For example, members A, B
                    // and me give [A, B].
                    if (!member.memberId.equals(ChatManager.Instance().getUserId())) {
                        participants.add(member.memberId);
                    }
                }
                startCall(participants, audioOnly);
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(ConversationActivity.this, "无法发起通话", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startCall(List<String> participants, boolean audioOnly) {
        // A null session is taken to mean a call is already in progress; CallActivity opens only
        // when a session is returned.
        if (AVEngineKit.Instance().startCall(conversation, participants, audioOnly) == null) {
            Toast.makeText(this, "正在通话中", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, CallActivity.class));
    }

    private String conversationTitle() {
        String name = null;
        if (conversation.type == Conversation.ConversationType.Single) {
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            name = userInfo == null ? null : userInfo.displayName;
        } else if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
            name = groupInfo == null ? null : groupInfo.name;
        } else {
            ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(conversation.target, false);
            name = channelInfo == null ? null : channelInfo.name;
        }
        // Falls back to the raw target id when the name is null or empty.
        return TextUtils.isEmpty(name) ? conversation.target : name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so messages and unread status that changed while the page was
        // away are refreshed.
        reloadMessages();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in afterViews, so no receive callback reaches the destroyed
        // activity.
        ChatManager.Instance().removeOnReceiveMessageListener(this);
        super.onDestroy();
    }

    private void reloadMessages() {
        // Clearing unread status first means the conversation counts as read whenever its messages
        // are on screen.
        ChatManager.Instance().clearUnreadStatus(conversation);
        messages.clear();
        messages.addAll(ChatManager.Instance().getMessages(conversation));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the newest message, which is last in the list.
            messageRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    private void send(MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onPrepare(long messageId, long savedTime) {
                // Reloads as soon as the message is prepared, so it appears before the server
                // confirms; onSuccess needs no further update.
                reloadMessages();
            }

            @Override
            public void onSuccess(long messageUid, long timestamp) {
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(ConversationActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onReceiveMessage(List<Message> received, boolean hasMore) {
        // One reload covers the whole batch: it runs at the first message for this conversation
        // and returns, ignoring the rest.
        for (Message message : received) {
            if (conversation.equals(message.conversation)) {
                reloadMessages();
                return;
            }
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<NormalMessageContentViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 1 is used only for location content; everything else, including null
            // content, gets type 0.
            return messages.get(position).content instanceof LocationMessageContent ? 1 : 0;
        }

        @NonNull
        @Override
        public NormalMessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_location_message_item, parent, false);
                // Both holders share the NormalMessageContentViewHolder base, so onBindViewHolder
                // binds either one through onBind.
                return new LocationMessageContentViewHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            return new TextMessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NormalMessageContentViewHolder holder, int position) {
            holder.onBind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * 一条消息：发送者信息由基类显示，内容显示消息摘要
     */
    static class TextMessageViewHolder extends NormalMessageContentViewHolder {

        private final TextView contentTextView;

        TextMessageViewHolder(View itemView) {
            super(itemView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
        }

        @Override
        protected void onBindContent(Message message) {
            // Null content shows empty text; otherwise the message digest is converted from HTML
            // to plain text.
            contentTextView.setText(message.content == null ? "" : WfcTextUtils.htmlToText(message.content.digest(message)));
        }
    }
}
