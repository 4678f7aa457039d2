// Stand-in for the wildfirechat IM client (its native core and the IM server can't be had here): an in-memory client.
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;

/**
 * Keeps users, friends, groups, conversations and messages in memory. What the server would send
 * (users, friends, groups, incoming messages) is put in by a test through the put and receive
 * methods; what the app does (connect, delete a friend, send) changes the store and is reported
 * to the callbacks and listeners on the main thread.
 * <p>
 * Deleting a friend, asking for a friend and sending need a connection, as they go to the server;
 * reading users, friends, groups and members works from the store at any time.
 */
public class ChatManager {

    public static final int CONNECTION_STATUS_LOGOUT = -2;
    public static final int CONNECTION_STATUS_UNCONNECTED = -1;
    public static final int CONNECTION_STATUS_CONNECTING = 0;
    public static final int CONNECTION_STATUS_CONNECTED = 1;

    /** Error code: the call needs a connection and there is none. */
    public static final int ERROR_NOT_CONNECTED = 1;
    /** Error code: the user, friend or group is not known. */
    public static final int ERROR_NOT_EXIST = 2;

    private static ChatManager instance;


    private final List<OnConnectionStatusChangeListener> connectionListeners =
            new CopyOnWriteArrayList<>();
    private final List<OnFriendUpdateListener> friendListeners = new CopyOnWriteArrayList<>();
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();

    private final Map<String, UserInfo> users = new LinkedHashMap<>();
    private final Set<String> friends = new LinkedHashSet<>();
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, List<GroupMember>> groupMembers = new LinkedHashMap<>();
    private final Set<String> favGroups = new LinkedHashSet<>();
    private final Map<Conversation, ConversationState> conversations = new LinkedHashMap<>();
    /** Friend requests sent: the reason by the user asked, the latest request per user. */
    private final Map<String, String> sentFriendRequests = new LinkedHashMap<>();
    private final Map<String, String> friendAliases = new LinkedHashMap<>();
    private int unreadFriendRequests;
    private final Map<String, ChannelInfo> channels = new LinkedHashMap<>();

    private int connectionStatus = CONNECTION_STATUS_UNCONNECTED;
    private String userId;
    private String token;
    private long lastMessageId;
    private long lastMessageUid;
    private long lastGroupId = 1000;
    private long lastChannelId;

    private static class ConversationState {
        final List<Message> messages = new ArrayList<>();
        int unread;
    }

    private ChatManager() {
    }

    public static synchronized ChatManager Instance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    // ---------------------------------------------------------------- connection

    /**
     * Logs in as userId. Listeners hear CONNECTING, then CONNECTED; with an empty user id or token
     * they hear UNCONNECTED and nothing is logged in.
     */
    public synchronized void connect(String userId, String token) {
        // This stub does not check the token: any non-empty user id and token connect at once,
        // with CONNECTING and CONNECTED posted back to back, while the real client waits for the
        // IM server to accept the token before it reports CONNECTED.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            setStatus(CONNECTION_STATUS_UNCONNECTED);
            return;
        }
        this.userId = userId;
        this.token = token;
        setStatus(CONNECTION_STATUS_CONNECTING);
        setStatus(CONNECTION_STATUS_CONNECTED);
    }

    /**
     * Logs out. With clearSession the local conversations and messages are dropped.
     */
    public synchronized void disconnect(boolean disablePush, boolean clearSession) {
        // disablePush is ignored here; in the real client it also stops push notifications for
        // this device after logout.
        userId = null;
        token = null;
        if (clearSession) {
            conversations.clear();
        }
        setStatus(CONNECTION_STATUS_LOGOUT);
    }

    public synchronized int getConnectionStatus() {
        return connectionStatus;
    }

    /** The logged-in user id, or null. */
    public synchronized String getUserId() {
        return userId;
    }

    public void addConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        connectionListeners.remove(listener);
    }

    private void setStatus(final int status) {
        connectionStatus = status;
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (OnConnectionStatusChangeListener l : connectionListeners) {
                    l.onConnectionStatusChange(status);
                }
            }
        });
    }

    private boolean isConnected() {
        return connectionStatus == CONNECTION_STATUS_CONNECTED;
    }

    // ---------------------------------------------------------------- friends

    public void addFriendUpdateListener(OnFriendUpdateListener listener) {
        if (listener != null && !friendListeners.contains(listener)) {
            friendListeners.add(listener);
        }
    }

    public void removeFriendUpdateListener(OnFriendUpdateListener listener) {
        friendListeners.remove(listener);
    }

    /**
     * The stored user, or, when the user is not known, a user with the user id as its name.
     */
    public synchronized UserInfo getUserInfo(String uid, boolean refresh) {
        // refresh is ignored here. The same holds for getMyFriendListInfo, getGroupInfo and
        // getChannelInfo, and for forceUpdate in getGroupMembers. In the real client these flags
        // make it ask the server for fresh data instead of answering only from the local store.
        return copyOf(userInfoOf(uid));
    }

    /**
     * The friends in the order they were added. A friend whose user info is not known is given
     * with the user id as its name.
     */
    public synchronized List<UserInfo> getMyFriendListInfo(boolean refresh) {
        List<UserInfo> list = new ArrayList<>();
        for (String uid : friends) {
            list.add(copyOf(userInfoOf(uid)));
        }
        return list;
    }

    public synchronized boolean isMyFriend(String uid) {
        return uid != null && friends.contains(uid);
    }

    public synchronized void deleteFriend(final String uid, final GeneralCallback callback) {
        if (!isConnected()) {
            postFail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        if (uid == null || !friends.remove(uid)) {
            postFail(callback, ERROR_NOT_EXIST);
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        notifyFriendsChanged(uid);
    }

    /**
     * Sends a friend request to uid with the reason: onSuccess when connected (the request is
     * kept), onFail(ERROR_NOT_CONNECTED) otherwise.
     */
    public synchronized void sendFriendRequest(final String uid, String reason,
                                               final GeneralCallback callback) {
        if (!isConnected()) {
            postFail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            postFail(callback, ERROR_NOT_EXIST);
            return;
        }
        sentFriendRequests.remove(uid);
        sentFriendRequests.put(uid, reason);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Friend requests received and not yet looked at. */
    public synchronized int getUnreadFriendRequestStatus() {
        return unreadFriendRequests;
    }

    public synchronized void clearUnreadFriendRequestStatus() {
        unreadFriendRequests = 0;
    }

    /** Test hook: someone asks the user to be friends; friend listeners hear of it. */
    public synchronized void receiveFriendRequest(String uid) {
        unreadFriendRequests++;
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (OnFriendUpdateListener l : friendListeners) {
                    l.onFriendRequestUpdate();
                }
            }
        });
    }

    /** The alias the user gave a friend, or null. */
    public synchronized String getFriendAlias(String uid) {
        return friendAliases.get(uid);
    }

    /** Gives a friend an alias (an empty one removes it); needs a connection. */
    public synchronized void setFriendAlias(String uid, String alias, GeneralCallback callback) {
        if (!isConnected()) {
            postFail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        if (!friends.contains(uid)) {
            postFail(callback, ERROR_NOT_EXIST);
            return;
        }
        if (TextUtils.isEmpty(alias)) {
            friendAliases.remove(uid);
        } else {
            friendAliases.put(uid, alias);
        }
        postSuccess(callback);
    }

    /** Changes the logged-in user's display name; needs a connection. */
    public synchronized void modifyMyDisplayName(String displayName, GeneralCallback callback) {
        if (!isConnected()) {
            postFail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        UserInfo me = userInfoOf(userId);
        users.put(userId, new UserInfo(userId, displayName, me.portrait));
        postSuccess(callback);
    }

    private void postSuccess(final GeneralCallback callback) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void notifyFriendsChanged(final String uid) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                List<String> changed = Collections.singletonList(uid);
                for (OnFriendUpdateListener l : friendListeners) {
                    l.onFriendListUpdate(new ArrayList<>(changed));
                }
            }
        });
    }

    private void postFail(final GeneralCallback callback, final int errorCode) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    private UserInfo userInfoOf(String uid) {
        UserInfo info = users.get(uid);
        if (info == null) {
            info = new UserInfo(uid, uid, null);
        }
        return info;
    }

    private static UserInfo copyOf(UserInfo info) {
        return new UserInfo(info.uid, info.displayName, info.portrait);
    }

    // ---------------------------------------------------------------- groups

    /** A copy of the stored group, or null when the group is not known. */
    public synchronized GroupInfo getGroupInfo(String groupId, boolean refresh) {
        GroupInfo g = groupId == null ? null : groups.get(groupId);
        return g == null ? null : copyOf(g);
    }

    private static GroupInfo copyOf(GroupInfo g) {
        GroupInfo copy = new GroupInfo(g.target, g.name, g.portrait);
        copy.notice = g.notice;
        return copy;
    }

    /** The groups saved to the contact list. */
    public void getFavGroups(final GetGroupsCallback callback) {
        final List<GroupInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String id : favGroups) {
                GroupInfo g = groups.get(id);
                list.add(copyOf(g));
            }
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    public void getGroupMembers(String groupId, boolean forceUpdate,
                                final GetGroupMembersCallback callback) {
        final List<GroupMember> list;
        synchronized (this) {
            List<GroupMember> members = groupId == null ? null : groupMembers.get(groupId);
            list = members == null ? null : new ArrayList<>(members);
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (list == null) {
                    callback.onFail(ERROR_NOT_EXIST);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /**
     * Creates a group named groupName with the notice given, owned by the logged-in user, with the
     * members given, saved to the contact list: onSuccess(group id, a number) when connected,
     * onFail(ERROR_NOT_CONNECTED) otherwise.
     */
    public synchronized void createGroup(String groupName, String notice, List<String> memberIds,
                                         final GeneralCallback2 callback) {
        if (!isConnected()) {
            postFail2(callback, ERROR_NOT_CONNECTED);
            return;
        }
        // Group ids here are a local counter that starts above 1000, so the first group made is
        // "1001" and the next is "1002". In the real client the server gives the group id.
        final String groupId = String.valueOf(++lastGroupId);
        List<GroupMember> members = new ArrayList<>();
        GroupMember owner = new GroupMember(groupId, userId);
        owner.type = GroupMember.GroupMemberType.Owner;
        members.add(owner);
        for (String memberId : memberIds) {
            members.add(new GroupMember(groupId, memberId));
        }
        GroupInfo info = new GroupInfo(groupId, groupName, null);
        info.notice = notice;
        putGroup(info, members, true);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(groupId);
                }
            }
        });
    }

    /** Adds members to a known group; needs a connection. */
    public synchronized void addGroupMembers(String groupId, List<String> memberIds, GeneralCallback callback) {
        List<GroupMember> members = groupId == null ? null : groupMembers.get(groupId);
        if (!isConnected() || members == null) {
            postFail(callback, isConnected() ? ERROR_NOT_EXIST : ERROR_NOT_CONNECTED);
            return;
        }
        for (String memberId : memberIds) {
            boolean known = false;
            for (GroupMember m : members) {
                known |= m.memberId.equals(memberId);
            }
            if (!known) {
                members.add(new GroupMember(groupId, memberId));
            }
        }
        postSuccess(callback);
    }

    /** Renames a known group; needs a connection. */
    public synchronized void modifyGroupName(String groupId, String name, GeneralCallback callback) {
        GroupInfo g = modifiableGroup(groupId, callback);
        if (g != null) {
            g.name = name;
            postSuccess(callback);
        }
    }

    /** Gives a known group a new notice; needs a connection. */
    public synchronized void modifyGroupNotice(String groupId, String notice, GeneralCallback callback) {
        GroupInfo g = modifiableGroup(groupId, callback);
        if (g != null) {
            g.notice = notice;
            postSuccess(callback);
        }
    }

    /** The stored group to change, or null (the callback hears why) when it is not known or there is no connection. */
    private GroupInfo modifiableGroup(String groupId, GeneralCallback callback) {
        GroupInfo g = groupId == null ? null : groups.get(groupId);
        if (!isConnected() || g == null) {
            postFail(callback, isConnected() ? ERROR_NOT_EXIST : ERROR_NOT_CONNECTED);
            return null;
        }
        return g;
    }

    /** Makes a channel owned by the logged-in user: onSuccess(channel id) when connected. */
    public synchronized void createChannel(String name, String portrait, String desc,
                                           final GeneralCallback2 callback) {
        if (!isConnected()) {
            postFail2(callback, ERROR_NOT_CONNECTED);
            return;
        }
        // Channel ids here are "channel-1", "channel-2" and so on from a local counter, while the
        // real client gets the channel id from the server.
        final String channelId = "channel-" + (++lastChannelId);
        channels.put(channelId, new ChannelInfo(channelId, name, portrait, desc, userId));
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(channelId);
                }
            }
        });
    }

    /** The ids of the channels the logged-in user made, oldest first. */
    public synchronized List<String> getMyChannels() {
        List<String> ids = new ArrayList<>();
        for (ChannelInfo c : channels.values()) {
            if (c.owner != null && c.owner.equals(userId)) {
                ids.add(c.channelId);
            }
        }
        return ids;
    }

    /** A copy of the stored channel, or null when the channel is not known. */
    public synchronized ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        ChannelInfo c = channelId == null ? null : channels.get(channelId);
        return c == null ? null : new ChannelInfo(c.channelId, c.name, c.portrait, c.desc, c.owner);
    }

    private void postFail2(final GeneralCallback2 callback, final int errorCode) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /** The member's user name, or the member id when the user is not known. */
    public synchronized String getGroupMemberDisplayName(String groupId, String memberId) {
        // groupId is ignored, and so are friend aliases. Only the stored user's display name
        // counts, falling back to the member id. The real client first looks for the member's
        // alias in that group and for a friend alias.
        UserInfo info = users.get(memberId);
        if (info != null && !TextUtils.isEmpty(info.displayName)) {
            return info.displayName;
        }
        return memberId;
    }

    // ---------------------------------------------------------------- messages

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * Stores the message in its conversation (onPrepare), then sends it: onSuccess when
     * connected, onFail(ERROR_NOT_CONNECTED) otherwise (the message stays stored with messageUid
     * 0).
     */
    public void sendMessage(final Message message, final SendMessageCallback callback) {
        if (message == null || message.conversation == null || message.content == null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFail(ERROR_NOT_EXIST);
                    }
                }
            });
            return;
        }
        final long messageId;
        final long time;
        final boolean sent;
        final long messageUid;
        synchronized (this) {
            // Unlike the real client, the result is settled here at once. messageUid comes from a
            // local counter rather than from the server, and serverTime is this device's clock.
            // When connected, onSuccess always follows onPrepare in the same posted task; there is
            // no delayed server reply.
            messageId = ++lastMessageId;
            time = System.currentTimeMillis();
            message.messageId = messageId;
            message.sender = userId;
            message.serverTime = time;
            stateOf(message.conversation).messages.add(message);
            sent = isConnected();
            messageUid = sent ? ++lastMessageUid : 0;
            message.messageUid = messageUid;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onPrepare(messageId, time);
                if (sent) {
                    callback.onSuccess(messageUid, time);
                } else {
                    callback.onFail(ERROR_NOT_CONNECTED);
                }
            }
        });
    }

    /** The messages of a conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation conversation) {
        ConversationState state = conversations.get(conversation);
        return state == null ? new ArrayList<Message>() : new ArrayList<>(state.messages);
    }

    /**
     * The conversations of the given types and lines, newest first. Null lists mean any type or
     * line.
     */
    public synchronized List<ConversationInfo> getConversationList(
            List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> list = new ArrayList<>();
        for (Map.Entry<Conversation, ConversationState> e : conversations.entrySet()) {
            Conversation c = e.getKey();
            if (!matches(c, types, lines) || e.getValue().messages.isEmpty()) {
                continue;
            }
            ConversationState state = e.getValue();
            ConversationInfo info = new ConversationInfo();
            info.conversation = c;
            info.lastMessage = state.messages.get(state.messages.size() - 1);
            info.timestamp = info.lastMessage.serverTime;
            info.unreadCount = new UnreadCount(state.unread);
            list.add(info);
        }
        Collections.sort(list, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                return Long.compare(b.timestamp, a.timestamp);
            }
        });
        return list;
    }

    /** Unread messages in the conversations of the given types and lines. */
    public synchronized UnreadCount getUnreadCountEx(List<Conversation.ConversationType> types,
                                                    List<Integer> lines) {
        int unread = 0;
        for (Map.Entry<Conversation, ConversationState> e : conversations.entrySet()) {
            if (matches(e.getKey(), types, lines)) {
                unread += e.getValue().unread;
            }
        }
        return new UnreadCount(unread);
    }

    /** Drops the messages of a conversation kept on this device. */
    public synchronized void clearMessages(Conversation conversation) {
        ConversationState state = conversations.get(conversation);
        if (state != null) {
            state.messages.clear();
            state.unread = 0;
        }
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        ConversationState state = conversations.get(conversation);
        if (state != null) {
            state.unread = 0;
        }
    }

    private static boolean matches(Conversation c, List<Conversation.ConversationType> types,
                                   List<Integer> lines) {
        return (types == null || types.contains(c.type))
                && (lines == null || lines.contains(c.line));
    }

    private ConversationState stateOf(Conversation conversation) {
        ConversationState state = conversations.get(conversation);
        if (state == null) {
            state = new ConversationState();
            Conversation key = new Conversation(conversation.type, conversation.target,
                    conversation.line);
            conversations.put(key, state);
        }
        return state;
    }

    private static boolean countsAsUnread(MessageContent content) {
        ContentTag tag = content == null ? null : content.getClass().getAnnotation(ContentTag.class);
        return tag != null && tag.flag() == PersistFlag.Persist_And_Count;
    }

    // ---------------------------------------------------------------- what the server would send

    /** Test hook: the server's information about a user. */
    public synchronized void putUserInfo(UserInfo info) {
        users.put(info.uid, copyOf(info));
    }

    /** Test hook: the server adds a friend; friend listeners hear of it. */
    public synchronized void putFriend(String uid) {
        if (friends.add(uid)) {
            notifyFriendsChanged(uid);
        }
    }

    /** Test hook: the reason of the last friend request sent to uid, or null when none was sent. */
    public synchronized String getSentFriendRequestReason(String uid) {
        return sentFriendRequests.get(uid);
    }

    /**
     * Test hook: the server's information about a group (its notice too) and its members with
     * their roles; fav puts the group in the contact list (getFavGroups).
     */
    public synchronized void putGroup(GroupInfo info, List<GroupMember> members, boolean fav) {
        groups.put(info.target, copyOf(info));
        List<GroupMember> copy = new ArrayList<>();
        if (members != null) {
            for (GroupMember m : members) {
                GroupMember member = new GroupMember(info.target, m.memberId);
                member.type = m.type;
                copy.add(member);
            }
        }
        groupMembers.put(info.target, copy);
        if (fav) {
            favGroups.add(info.target);
        } else {
            favGroups.remove(info.target);
        }
    }

    /**
     * Test hook: a message arrives from the server. It is stored, counted as unread when its
     * content is tagged Persist_And_Count, and given to the receive listeners.
     */
    public void receiveMessage(final Message message) {
        synchronized (this) {
            message.messageId = ++lastMessageId;
            if (message.serverTime == 0) {
                message.serverTime = System.currentTimeMillis();
            }
            if (message.sender == null && message.conversation.type
                    == Conversation.ConversationType.Single) {
                message.sender = message.conversation.target;
            }
            ConversationState state = stateOf(message.conversation);
            state.messages.add(message);
            if (countsAsUnread(message.content)) {
                state.unread++;
            }
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                List<Message> list = Collections.singletonList(message);
                for (OnReceiveMessageListener l : receiveListeners) {
                    l.onReceiveMessage(new ArrayList<>(list), false);
                }
            }
        });
    }

    /** Test hook: forgets everything, listeners included. */
    public static synchronized void reset() {
        instance = null;
    }

    /** Runs the task on the main thread's looper as it is now. */
    private static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
