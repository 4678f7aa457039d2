/*
 * Describes one item in a gold list: type and style codes, title, image, amount with its unit, add
 * and end dates, and an is_show int. Every field is independent and set through its setter.
 */
package com.example.microcampus.entity;

public class MyGoldListItem {

    private String gp_type;
    private String unit;
    private String add_date;
    /**
     * amount is a String, kept apart from unit. Any numeric use must parse it, and null means it
     * was never set.
     */
    private String amount;
    private String end_date;
    private String style_type;
    private String title;
    private String id;
    private String img;
    /**
     * An int that defaults to 0. An item whose is_show was never set reads the same as one set to
     * 0.
     */
    private int is_show;

    public String getGp_type() {
        return gp_type;
    }

    public void setGp_type(String gp_type) {
        this.gp_type = gp_type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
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

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
