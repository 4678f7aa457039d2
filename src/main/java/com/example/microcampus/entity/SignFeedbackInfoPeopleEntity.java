/*
 * Holds four user_ prefixed strings (avatar, id, name, type) for one person. Each is stored and
 * returned unchanged with no checks, and any of them may be null.
 */
package com.example.microcampus.entity;

public class SignFeedbackInfoPeopleEntity {

    private String user_avatar;
    private String user_id;
    private String user_name;
    /**
     * A string, as in SignEntity, so type checks compare text.
     */
    private String user_type;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
