/*
 * Serializable detail record holding dates, ids, department pairs, sign-in settings, coordinates,
 * counters and flags for one item in thirty-eight fields. All values pass through plain accessors
 * with no validation, parsing or cross-field rules, so start and end pairs are not ordered and
 * nothing ties lat and lng to the radius fields. Every field is a String, int or double, so
 * standard Java serialization writes the whole object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing any of these fields breaks reading of instances serialized earlier.
 */
public class TwoClassDetailsEntity implements Serializable {

    /**
     * Dates are kept as text; comparing two of them as Strings orders them correctly only if they
     * share one fixed-width format.
     */
    private String end_date;
    private String start_date;
    private String id;
    private String img;
    private String audit_type;
    private String title;
    private String enroll_end;
    /**
     * Nothing here checks that enroll_start comes before enroll_end.
     */
    private String enroll_start;
    private String file_type;
    /**
     * The id and the name for each department number are separate fields, so setting one leaves
     * the other unchanged.
     */
    private String department_id1;
    private String department_id2;
    private String label_name;
    private String sign_in_end;
    /**
     * Like the other time windows, sign_in_start and sign_in_end are unordered text.
     */
    private String sign_in_start;
    private String address;
    private String content;
    /**
     * The int flags is_audit, is_enroll and is_sign_in default to 0 and accept any integer.
     */
    private int is_audit;
    /**
     * Held as text, so numeric use needs parsing.
     */
    private String point;
    /**
     * An int counter starting at 0; nothing here increments it.
     */
    private int scan_num;
    private String sign_in_address;
    /**
     * A String, so distance comparisons need it parsed first, and a null or non-numeric value will
     * not parse.
     */
    private String sign_in_radius;
    private int is_enroll;
    /**
     * The coordinates are doubles defaulting to 0.0, so an unset location reads as 0.0, 0.0 rather
     * than as missing.
     */
    private double lat;
    private double lng;
    /**
     * A second radius String, separate from sign_in_radius; the two are never reconciled here.
     */
    private String radius;
    private String sign_end;
    /**
     * sign_start and sign_end form a separate pair from sign_in_start and sign_in_end, and each
     * pair is set independently.
     */
    private String sign_start;
    private String department_name1;
    private String department_name2;
    private int is_sign_in;
    private String label_id;
    /**
     * Any int is accepted; nothing here switches on it.
     */
    private int sign_type;
    private String auditorScale;
    /**
     * Held alongside img; the two image Strings are set independently.
     */
    private String img_url;
    private String lid;
    private String manageScale;
    /**
     * auditorScale, manageScale and scale are all text, with no format checked here.
     */
    private String scale;
    /**
     * Stored as text; nothing here reads it to change other fields.
     */
    private String sign_in_normal;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnroll_end() {
        return enroll_end;
    }

    public void setEnroll_end(String enroll_end) {
        this.enroll_end = enroll_end;
    }

    public String getEnroll_start() {
        return enroll_start;
    }

    public void setEnroll_start(String enroll_start) {
        this.enroll_start = enroll_start;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getDepartment_id1() {
        return department_id1;
    }

    public void setDepartment_id1(String department_id1) {
        this.department_id1 = department_id1;
    }

    public String getDepartment_id2() {
        return department_id2;
    }

    public void setDepartment_id2(String department_id2) {
        this.department_id2 = department_id2;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getSign_in_address() {
        return sign_in_address;
    }

    public void setSign_in_address(String sign_in_address) {
        this.sign_in_address = sign_in_address;
    }

    public String getSign_in_radius() {
        return sign_in_radius;
    }

    public void setSign_in_radius(String sign_in_radius) {
        this.sign_in_radius = sign_in_radius;
    }

    public int getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(int is_enroll) {
        this.is_enroll = is_enroll;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        // Accepts any double, including values outside the latitude range; no bounds are checked.
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        // As with setLat, there is no bounds check.
        this.lng = lng;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getSign_end() {
        return sign_end;
    }

    public void setSign_end(String sign_end) {
        this.sign_end = sign_end;
    }

    public String getSign_start() {
        return sign_start;
    }

    public void setSign_start(String sign_start) {
        this.sign_start = sign_start;
    }

    public String getDepartment_name1() {
        return department_name1;
    }

    public void setDepartment_name1(String department_name1) {
        this.department_name1 = department_name1;
    }

    public String getDepartment_name2() {
        return department_name2;
    }

    public void setDepartment_name2(String department_name2) {
        this.department_name2 = department_name2;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public String getAuditorScale() {
        return auditorScale;
    }

    public void setAuditorScale(String auditorScale) {
        this.auditorScale = auditorScale;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getManageScale() {
        return manageScale;
    }

    public void setManageScale(String manageScale) {
        this.manageScale = manageScale;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getSign_in_normal() {
        return sign_in_normal;
    }

    public void setSign_in_normal(String sign_in_normal) {
        this.sign_in_normal = sign_in_normal;
    }
}
