/*
 * Holds one card-wall post: its content and id, a date, and the posting user's id, name, type,
 * sex, school and avatar. Every field is a String with a plain getter and setter, with no parsing
 * or validation. Each is null until set, and numeric-looking values such as ids stay text.
 */
package com.example.microcampus.entity;

public class CardWallEntity {

    /**
     * add_date is kept as raw text, and no format is checked or converted.
     */
    private String add_date;
    private String add_user_id;
    private String add_user_name;
    private String add_user_type;
    private String content;
    private String school_name;
    /**
     * sex and add_user_type are free strings, and nothing here restricts their values.
     */
    private String sex;
    private String avatar;
    private String id;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
