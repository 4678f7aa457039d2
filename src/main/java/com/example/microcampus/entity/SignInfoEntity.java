/*
 * Serializable record of one sign-in window and place. It holds the sign-in flag, date strings,
 * start and end times, coordinates, address and allowed radius. Times and flags are strings, the
 * coordinates are doubles and the radius is an int.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * 签到的基本信息
 */
public class SignInfoEntity implements Serializable {

    /**
     * A string flag, so compare it with "1".equals(...) rather than numerically.
     */
    private String is_sign_in;// 是否为签到时间 0 否 1 是 不在时间内就不能点击签到

    private String sign_in_date;// 签到时间

    /**
     * Second date string, set and read independently of sign_in_date.
     */
    private String sign_in_date2;

    private String sign_in_start;// 签到开始时间

    private String sign_in_end;// 签到结束时间

    /**
     * Primitive doubles, so an instance that was never set reads 0.0 for both coordinates instead
     * of null.
     */
    private double lng;// 签到地址 x

    private double lat;// 签到地址 y

    private String address;// 签到地址

    /**
     * Whole numbers only. It reads 0 when never set.
     */
    private int radius;// 签到半径

    public String getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(String is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRadius() {
        return radius;
    }

    public String getSign_in_date2() {
        return sign_in_date2;
    }

    public void setSign_in_date2(String sign_in_date2) {
        this.sign_in_date2 = sign_in_date2;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
