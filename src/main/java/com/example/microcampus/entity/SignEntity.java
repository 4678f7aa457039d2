/*
 * Holds one sign-in item with its time window, place, publisher and the current user's state, as a
 * mix of strings, ints and doubles. It is Serializable, so a whole item can be passed between
 * Android components in an Intent or Bundle. The many int fields read as 0 when never set, so 0
 * cannot be told apart from a missing value. The location is split into latitude, longitude and
 * two radius values of different types. Nothing here validates or links fields, and every setter
 * stores its argument unchanged.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SignEntity implements Serializable {

    /**
     * sign_in_type and activity_type are ints whose meanings are not defined here.
     */
    private int sign_in_type;
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset location reads as the point 0,0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;
    private String id;
    /**
     * The date, start and end are separate strings, and nothing here checks their format or that
     * start comes before end.
     */
    private String sign_in_date;
    private String sign_in_end;
    private String sign_in_start;
    private String name;
    private String day;
    private String publisher;
    private String user_id;
    private String user_type;
    private String address;
    /**
     * is_my, is_leave, is_close, today and need_sign_in are ints rather than booleans, so callers
     * decide which numbers mean yes.
     */
    private int is_my;
    private int activity_type;
    private String user_name;
    private int is_leave;
    private String start_date;
    private String avatar;
    /**
     * A double, set independently of the string sign_radius, and nothing keeps the two equal.
     */
    private double check_radius;
    private int is_close;
    /**
     * A count held as an int and set only through setSign_in_num, so it does not change when other
     * fields do.
     */
    private int sign_in_num;
    private int today;
    /**
     * A plain string id, with no link checked to any course object.
     */
    private String course_id;
    private int need_sign_in;
    /**
     * Text, unlike the double check_radius, so any numeric use needs parsing, which fails on
     * non-numeric input.
     */
    private String sign_radius;

    public int getSign_in_type() {
        return sign_in_type;
    }

    public void setSign_in_type(int sign_in_type) {
        this.sign_in_type = sign_in_type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_my() {
        return is_my;
    }

    public void setIs_my(int is_my) {
        this.is_my = is_my;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(int is_leave) {
        this.is_leave = is_leave;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getCheck_radius() {
        return check_radius;
    }

    public void setCheck_radius(double check_radius) {
        this.check_radius = check_radius;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public int getSign_in_num() {
        return sign_in_num;
    }

    public void setSign_in_num(int sign_in_num) {
        this.sign_in_num = sign_in_num;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getNeed_sign_in() {
        return need_sign_in;
    }

    public void setNeed_sign_in(int need_sign_in) {
        this.need_sign_in = need_sign_in;
    }

    public String getSign_radius() {
        return sign_radius;
    }

    public void setSign_radius(String sign_radius) {
        this.sign_radius = sign_radius;
    }
}
