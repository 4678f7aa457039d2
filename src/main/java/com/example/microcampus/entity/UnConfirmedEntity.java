/*
 * Records who added something through a name, an id, a type and an avatar, all Strings with plain
 * accessors. add_user_type is text, so any test against it is a String comparison, and nothing
 * ties the id to the name.
 */
package com.example.microcampus.entity;

public class UnConfirmedEntity {

    private String add_user_name;
    private String add_user_id;
    private String add_user_type;
    private String avatar;

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
