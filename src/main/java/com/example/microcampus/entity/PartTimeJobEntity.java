/*
 * Holds one list entry's values: dates, amount, style_type, title, unit, id, img, is_attend and
 * the owner's user_id and user_type. There are no checks. Strings stay null and is_attend stays 0
 * until set.
 */
package com.example.microcampus.entity;

public class PartTimeJobEntity {

    private String add_date;
    private String end_date;
    /**
     * amount is text, so sorting or summing by it needs parsing first, and null or empty values
     * must be handled.
     */
    private String amount;
    private String style_type;
    private String title;
    private String unit;
    private String id;
    private String img;
    /**
     * is_attend is an int here and defaults to 0. PanAppDetailEntity stores a field of the same
     * name as a String.
     */
    private int is_attend;
    private String user_id;
    private String user_type;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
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
}
