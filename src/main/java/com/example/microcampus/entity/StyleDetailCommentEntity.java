/*
 * Mutable holder for one comment record: the author fields, text, id and two counters are filled
 * through setters and read back unchanged, with no validation or derived state. Every String field
 * stays null and both int fields stay 0 until their setters run, so a reader cannot tell an unset
 * count from a real zero.
 */
package com.example.microcampus.entity;

public class StyleDetailCommentEntity {

    private String add_date;
    private String content;
    private String name;
    private String add_user_id;
    private String add_user_type;
    private String avatar;
    private String id;
    /**
     * Kept as an int rather than a boolean, so any integer is accepted; nothing here restricts it
     * to 0 and 1.
     */
    private int is_user_zan;
    private int like_num;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(int is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
