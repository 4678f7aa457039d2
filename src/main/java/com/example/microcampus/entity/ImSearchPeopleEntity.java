/*
 * Holds one person result with avatar, name and userid. All three are Strings set by plain setters
 * and are null until then.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class ImSearchPeopleEntity implements Serializable {

    private String avatar;
    private String name;
    /** The IM user id that a friend request goes to. */
    private String userid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
