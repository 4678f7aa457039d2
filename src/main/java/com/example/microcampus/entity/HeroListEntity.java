/*
 * Holds one row of a ranked list: school name and id, active_rate, an avatar, charts_no, the
 * adding user's name, content, rank, sum_mark and a url. Every field is a String, including the
 * number-like ones, so numeric use or ordering must parse them first. A field that is never set
 * stays null.
 */
package com.example.microcampus.entity;

public class HeroListEntity {

    private String school_name;
    /**
     * active_rate is kept exactly as received, with no parsing or range check here.
     */
    private String active_rate;
    private String avatar;
    private String charts_no;
    private String school_id;
    private String add_user_name;
    private String content;
    /**
     * rank is text, so comparing two ranks as strings puts "10" before "9"; parse them to numbers
     * before sorting.
     */
    private String rank;
    private String sum_mark;
    private String url;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getActive_rate() {
        return active_rate;
    }

    public void setActive_rate(String active_rate) {
        this.active_rate = active_rate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCharts_no() {
        return charts_no;
    }

    public void setCharts_no(String charts_no) {
        this.charts_no = charts_no;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSum_mark() {
        return sum_mark;
    }

    public void setSum_mark(String sum_mark) {
        this.sum_mark = sum_mark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
