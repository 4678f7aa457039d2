/*
 * Mutable record of one audit entry: its type, reason, update date and the user's name and avatar,
 * each a String that is null until set. No parsing happens here, so upd_date is only text and
 * audit_type is compared by string value.
 */
package com.example.microcampus.entity;

public class TjcjdxAuditEntity {

    private String audit_type;
    private String audit_reason;
    /**
     * The date is neither ordered nor validated here.
     */
    private String upd_date;
    private String user_name;
    private String user_avatar;

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(String upd_date) {
        this.upd_date = upd_date;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
