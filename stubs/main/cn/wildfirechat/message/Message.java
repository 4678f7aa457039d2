// Stand-in for the wildfirechat IM client's Message (the IM server can't be had here): one message in a conversation.
package cn.wildfirechat.message;

import cn.wildfirechat.model.Conversation;

public class Message {

    public Conversation conversation;
    public MessageContent content;
    /** The sender's user id; set by the client. */
    public String sender;
    /** Local id; set when the client stores the message. */
    public long messageId;
    /** Id the sent message got; 0 until it is sent. */
    public long messageUid;
    /** Time of the message in ms. */
    public long serverTime;

    public Message() {
    }
}
