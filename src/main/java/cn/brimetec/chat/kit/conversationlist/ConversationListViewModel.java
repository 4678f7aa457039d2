/*
 * Holds the conversation list and unread total for a fixed set of types and lines, both read from
 * ChatManager and published with setValue, which needs the main thread. reloadConversationList
 * always refreshes the unread count right after the list, so the two stay in step. The view model
 * registers as a message listener when constructed and unregisters in onCleared.
 */
package cn.brimetec.chat.kit.conversationlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * 指定类型和线路的会话列表及其未读消息总数。
 * Both LiveData reload from the IM client whenever they become active (an observer's screen comes
 * back to the foreground) and whenever a message arrives.
 */
public class ConversationListViewModel extends ViewModel implements OnReceiveMessageListener {

    private final List<Conversation.ConversationType> types;
    private final List<Integer> lines;

    /**
     * An anonymous subclass, so every change to active, such as the first observer starting,
     * reloads from the client.
     */
    private final MutableLiveData<List<ConversationInfo>> conversationListLiveData = new MutableLiveData<List<ConversationInfo>>() {
        @Override
        protected void onActive() {
            reloadConversationList();
        }
    };

    private final MutableLiveData<UnreadCount> unreadCountLiveData = new MutableLiveData<UnreadCount>() {
        @Override
        protected void onActive() {
            reloadUnreadCount();
        }
    };

    /**
     * Registration here pairs with removal in onCleared; without that removal the client would
     * keep calling a cleared view model.
     */
    public ConversationListViewModel(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
        ChatManager.Instance().addOnReceiveMessageListener(this);
    }

    public LiveData<List<ConversationInfo>> conversationListLiveData() {
        return conversationListLiveData;
    }

    public LiveData<UnreadCount> unreadCountLiveData() {
        return unreadCountLiveData;
    }

    /**
     * 重新读取会话列表和未读数
     */
    public void reloadConversationList() {
        conversationListLiveData.setValue(ChatManager.Instance().getConversationList(types, lines));
        reloadUnreadCount();
    }

    private void reloadUnreadCount() {
        unreadCountLiveData.setValue(ChatManager.Instance().getUnreadCountEx(types, lines));
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        reloadConversationList();
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeOnReceiveMessageListener(this);
    }
}
