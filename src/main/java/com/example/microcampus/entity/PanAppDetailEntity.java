/*
 * Holds one item's full record for a detail view: identity (id, user_id, user_type), text (title,
 * content, app_comment, result) and dates (add_date, end_date, apply_date). It also keeps amount,
 * num and unit values, images (img and the apply_img list) and the state fields is_attend,
 * audit_type, apply_is_delete and is_full. There is no logic, so every value arrives exactly as
 * set. Two of the state fields are ints defaulting to 0, and the rest are nullable strings, so a
 * maintainer must check which type a field has before comparing it.
 */
package com.example.microcampus.entity;

import java.util.List;

public class PanAppDetailEntity {

    /**
     * is_attend is a String here but an int in PartTimeJobEntity. Code moving values between the
     * two must convert them explicitly.
     */
    private String is_attend;
    /**
     * audit_type is an int here, defaulting to 0, while workListData stores its audit_type as a
     * String.
     */
    private int audit_type;
    private String id;
    /**
     * amount and num are strings and need parsing before any arithmetic. A null or empty value
     * would fail to parse.
     */
    private String amount;
    private String style_type;
    private String title;
    private String add_date;
    /**
     * The stored list is returned by reference, so a caller changing it changes this record. It
     * stays null, not empty, until setApply_img runs.
     */
    private List<String> apply_img;
    private String end_date;
    private String img;
    private String user_id;
    private String user_type;
    private String app_comment;
    private String content;
    private String num;
    private String unit;
    private String apply_date;
    /**
     * apply_is_delete is an int that reads 0 until set, unlike the String is_full.
     */
    private int apply_is_delete;
    private String is_full;
    private String result;

    public String getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(String is_attend) {
        this.is_attend = is_attend;
    }

    public int getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public List<String> getApply_img() {
        return apply_img;
    }

    public void setApply_img(List<String> apply_img) {
        this.apply_img = apply_img;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getApp_comment() {
        return app_comment;
    }

    public void setApp_comment(String app_comment) {
        this.app_comment = app_comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public int getApply_is_delete() {
        return apply_is_delete;
    }

    public void setApply_is_delete(int apply_is_delete) {
        this.apply_is_delete = apply_is_delete;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
