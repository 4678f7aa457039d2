// Stand-in for the wildfirechat IM client's GetGroupMembersCallback (the IM server can't be had here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

public interface GetGroupMembersCallback {

    void onSuccess(List<GroupMember> groupMembers);

    void onFail(int errorCode);
}
