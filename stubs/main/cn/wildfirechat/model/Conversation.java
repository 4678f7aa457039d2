// Stand-in for the wildfirechat IM client's Conversation (the IM server can't be had here): a chat with a user, group or channel.
package cn.wildfirechat.model;

public class Conversation {

    /**
     * Lacks the real enum's ChatRoom type, so a chat room conversation cannot be built with this
     * stub.
     */
    public enum ConversationType {
        Single,
        Group,
        Channel
    }

    public ConversationType type;
    /** The user id, group id or channel id. */
    public String target;
    public int line;

    public Conversation() {
    }

    public Conversation(ConversationType type, String target) {
        this(type, target, 0);
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation other = (Conversation) o;
        return type == other.type && line == other.line
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        int h = type == null ? 0 : type.hashCode();
        h = h * 31 + (target == null ? 0 : target.hashCode());
        return h * 31 + line;
    }

    @Override
    public String toString() {
        return "Conversation{" + type + ", " + target + ", line " + line + "}";
    }
}
