/*
 * Holds one person entry that DeclareDetailsEntity uses for both its cc list and its check list.
 * The fields are avatar, name, user name, identity, date, content, a type and a value, all
 * strings. It has no logic: each getter returns what its setter last stored, and each field is
 * null until set.
 */
package com.example.microcampus.entity;

public class ApproverEntity {

    private String avatar;
    private String content;
    private String date;
    private String id;
    /**
     * identity is a String here, while DeclareDataBean keeps declare_user_identity as an int, so
     * comparing the two needs a conversion.
     */
    private String identity;
    private String name;
    private String user_name;
    private String value;
    /**
     * type and value are untyped strings, and no code here limits what they may hold.
     */
    private String type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
