/*
 * Serializable list of sign-in records for one date, plus a radius value. Either constructor can
 * be used, and the setters fill the rest.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 签到记录的实体类
 */
public class SignListData implements Serializable {

    private String date;// 签到日期

    private List<SignEntity> signInRecord;

    private int check_radius;// 新所签到半径 >0 是有 否则没有

    /**
     * Sets only date and records. check_radius stays 0, which per its comment means no radius.
     */
    public SignListData(String date, List<SignEntity> signInRecord) {
        this.date = date;
        this.signInRecord = signInRecord;
    }

    /**
     * Leaves every field at its default: null date, null records, check_radius 0.
     */
    public SignListData() {

    }

    public int getCheck_radius() {
        return check_radius;
    }

    public void setCheck_radius(int check_radius) {
        this.check_radius = check_radius;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SignEntity> getSignInRecord() {
        return signInRecord;
    }

    public void setSignInRecord(List<SignEntity> signInRecord) {
        this.signInRecord = signInRecord;
    }
}
