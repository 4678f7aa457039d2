// Stand-in for the wildfirechat IM client's UnreadCount (the IM server can't be had here): the number of unread messages.
package cn.wildfirechat.model;

/**
 * Only the plain unread count here. The real class also counts unread mentions and unread mentions
 * of everyone.
 */
public class UnreadCount {

    public int unread;

    public UnreadCount() {
    }

    public UnreadCount(int unread) {
        this.unread = unread;
    }
}
