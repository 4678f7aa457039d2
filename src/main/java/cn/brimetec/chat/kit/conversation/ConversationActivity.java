package cn.brimetec.chat.kit.conversation;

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
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.SendMessageCallback;

import com.example.microcampus.im.AppService;

/**
 * 聊天页面：intent 中 AppService.CONVERSATION_TYPE（会话类型名）、TARGET（用户或群 id）和 LINE 指定会话。
 * 显示该会话的全部消息（发送者头像、名称和消息内容），收到新消息时刷新；在输入栏输入文字发送。
 * 打开和回到页面时清除该会话的未读数。
 */
public class ConversationActivity extends WfcBaseActivity implements OnReceiveMessageListener {

    private Conversation conversation;
    private RecyclerView messageRecyclerView;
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
        int line = getIntent().getIntExtra(AppService.LINE, 0);
        Conversation.ConversationType conversationType = Conversation.ConversationType.Single;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.name().equals(type)) {
                conversationType = t;
            }
        }
        conversation = new Conversation(conversationType, target, line);
        toolbar.setTitle(conversationTitle());

        messageRecyclerView = findViewById(R.id.messageRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        messageRecyclerView.setAdapter(adapter);

        ConversationInputPanel inputPanel = findViewById(R.id.inputPanel);
        inputPanel.setOnSendMessageListener(new ConversationInputPanel.OnSendMessageListener() {
            @Override
            public void onSendMessage(String text) {
                send(text);
            }
        });
        ChatManager.Instance().addOnReceiveMessageListener(this);
    }

    private String conversationTitle() {
        String name = null;
        if (conversation.type == Conversation.ConversationType.Single) {
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            name = userInfo == null ? null : userInfo.displayName;
        } else if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
            name = groupInfo == null ? null : groupInfo.name;
        }
        return TextUtils.isEmpty(name) ? conversation.target : name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadMessages();
    }

    @Override
    protected void onDestroy() {
        ChatManager.Instance().removeOnReceiveMessageListener(this);
        super.onDestroy();
    }

    private void reloadMessages() {
        ChatManager.Instance().clearUnreadStatus(conversation);
        messages.clear();
        messages.addAll(ChatManager.Instance().getMessages(conversation));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messageRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    private void send(String text) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = new TextMessageContent(text);
        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onPrepare(long messageId, long savedTime) {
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
        for (Message message : received) {
            if (conversation.equals(message.conversation)) {
                reloadMessages();
                return;
            }
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<TextMessageViewHolder> {

        @NonNull
        @Override
        public TextMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            return new TextMessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TextMessageViewHolder holder, int position) {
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
            contentTextView.setText(message.content == null ? "" : WfcTextUtils.htmlToText(message.content.digest(message)));
        }
    }
}
