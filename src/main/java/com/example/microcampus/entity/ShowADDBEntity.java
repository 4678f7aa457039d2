/*
 * Holds five strings tied to an ad and a user, including view_duration and view_time. Each is
 * stored and returned unchanged.
 */
package com.example.microcampus.entity;

public class ShowADDBEntity {

    private String ad_id;
    private String user_id;
    private String user_type;
    /**
     * view_duration and view_time are strings, so no unit, number or date format is enforced, and
     * callers must agree on one.
     */
    private String view_duration;
    private String view_time;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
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

    public String getView_duration() {
        return view_duration;
    }

    public void setView_duration(String view_duration) {
        this.view_duration = view_duration;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }
}
