// Stand-in for the wildfirechat IM client's OnFriendUpdateListener (the IM server can't be had here).
package cn.wildfirechat.remote;

import java.util.List;

public interface OnFriendUpdateListener {

    /** The friend list changed; the ids are the users added or removed. */
    void onFriendListUpdate(List<String> updateFriendList);

    void onFriendRequestUpdate();
}
