// Stand-in for the wildfirechat IM client's GroupInfo (the IM server can't be had here): an IM group.
package cn.wildfirechat.model;

public class GroupInfo {

    /** The group id, used as the target of the group's conversation. */
    public String target;
    public String name;
    public String portrait;
    /** The group's notice: the description given when it was made, or the one set since (modifyGroupNotice). */
    public String notice;

    public GroupInfo() {
    }

    public GroupInfo(String target, String name, String portrait) {
        this.target = target;
        this.name = name;
        this.portrait = portrait;
    }
}
