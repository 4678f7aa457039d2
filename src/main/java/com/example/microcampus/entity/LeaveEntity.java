/*
 * Holds one list entry: the adding user's id, name, type and avatar, a category, start and end
 * dates and times, an update date, an is_check String and an int audit_status. Every field except
 * audit_status is a String and is null until set; audit_status reads 0 when unset.
 */
package com.example.microcampus.entity;

public class LeaveEntity {

    private String add_user_name;
    private String is_check;
    private String id;
    /**
     * Because audit_status is an int, it cannot be null, so an entry whose source omits it looks
     * the same as one with status 0.
     */
    private int audit_status;
    private String category;
    /**
     * start_date, end_date, begin_time and end_time are four separate Strings. Nothing here
     * combines a date with a time or checks that the end comes after the start.
     */
    private String end_date;
    private String start_date;
    private String add_user_id;
    private String add_user_type;
    private String avatar;
    private String begin_time;
    private String end_time;
    /**
     * upd_date is stored as given; no other setter here changes it.
     */
    private String upd_date;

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

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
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

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(String upd_date) {
        this.upd_date = upd_date;
    }
}
