/*
 * Holds one declaration entry: who added it, when, the adder's type and avatar, its id and an
 * is_check value. All seven fields are Strings with plain accessors, null until set.
 */
package com.example.microcampus.entity;

public class DeclareEntity {

    private String add_user_name;
    /**
     * is_check is a String here, unlike the boolean is_check in BrandEntity and CatInfoEntity, so
     * it is read as text, not as a flag.
     */
    private String is_check;
    private String id;
    /**
     * add_date stays raw text, and nothing here parses it.
     */
    private String add_date;
    private String add_user_id;
    private String add_user_type;
    private String avatar;

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
