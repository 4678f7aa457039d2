/*
 * Holds one posted message together with its poster's name, avatar, id and type, all as strings.
 * Fields are only stored and returned. Nothing is parsed or checked, so a date or id keeps
 * whatever text the source gave, null included.
 */
package com.example.microcampus.entity;

public class WordsEntity {

    private String add_date;
    private String content;
    private String user_name;
    private String avatar;
    private String user_id;
    private String user_type;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
