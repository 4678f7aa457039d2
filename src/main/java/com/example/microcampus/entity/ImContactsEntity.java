/*
 * Describes one chat contact or group entry with an id, a name, an avatar and three flags. name
 * and avatar can be set only through a constructor because they have no setters. userId, check and
 * sendSuccess can change after construction.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class ImContactsEntity implements Serializable {

    private String name;
    private String userId;
    private boolean check;
    private String avatar;
    private boolean group;
    private boolean sendSuccess;

    /**
     * Leaves every field null or false; name and avatar then stay null for the life of the object.
     */
    public ImContactsEntity() {
    }

    public ImContactsEntity(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * This is the only way to mark the entry as a group; the three-argument constructor leaves
     * group false.
     */
    public ImContactsEntity(String userId, String name, String avatar, boolean group) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }
}
