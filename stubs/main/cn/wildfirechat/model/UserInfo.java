// Stand-in for the wildfirechat IM client's UserInfo (the IM server can't be had here): an IM user.
package cn.wildfirechat.model;

public class UserInfo {

    public String uid;
    public String displayName;
    public String portrait;

    public UserInfo() {
    }

    public UserInfo(String uid, String displayName, String portrait) {
        this.uid = uid;
        this.displayName = displayName;
        this.portrait = portrait;
    }
}
