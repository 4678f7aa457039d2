// Stand-in for the wildfirechat IM client's GroupMember (the IM server can't be had here): one user in a group.
package cn.wildfirechat.model;

public class GroupMember {

    /** A member's role in the group. */
    public enum GroupMemberType {
        Normal(0), Manager(1), Owner(2);

        private final int value;

        GroupMemberType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type = GroupMemberType.Normal;

    public GroupMember() {
    }

    public GroupMember(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
    }
}
