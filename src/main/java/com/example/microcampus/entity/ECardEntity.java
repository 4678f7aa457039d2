/*
 * A mutable holder for one record of string fields plus an int type, with one getter and setter
 * per field. Nothing is parsed or checked. The date, time and timestamp values stay as the strings
 * they were set to, so any ordering or arithmetic on them happens in the calling code. An instance
 * can be used straight after construction, with every string null and type 0 until a setter runs.
 */
package com.example.microcampus.entity;

public class ECardEntity {

    private String sign_name;
    private String sign_date;
    private String id;
    private String sign_in_date;
    private String sign_in_end;
    private String sign_in_start;
    private String class_name;
    private String departments_name;
    private String departments_name2;
    /**
     * Held as text, not a number, so comparing two timestamps here compares strings; callers must
     * convert them before doing any arithmetic.
     */
    private String timestamp;
    private String name;
    private String sn;
    /**
     * The only primitive field; it reads 0 before setType is called, so a caller can't tell an
     * unset type from a real 0.
     */
    private int type;

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
