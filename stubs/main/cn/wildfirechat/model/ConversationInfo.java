// Stand-in for the wildfirechat IM client's ConversationInfo (the IM server can't be had here): a conversation with its last message and unread count.
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {

    public Conversation conversation;
    public Message lastMessage;
    /** Server time of the last message, in ms. */
    public long timestamp;
    public UnreadCount unreadCount = new UnreadCount();

    public ConversationInfo() {
    }
}
