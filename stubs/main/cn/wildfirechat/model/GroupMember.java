// Stand-in for the wildfirechat IM client's GroupMember (the IM server can't be had here): one user in a group.
package cn.wildfirechat.model;

public class GroupMember {

    public String groupId;
    public String memberId;

    public GroupMember() {
    }

    public GroupMember(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
    }
}
