/*
 * Serializable data holder for a style label. It holds string fields for the id, name, image,
 * ordering and display flags, a selection flag and an int update date. It also holds a list of
 * child labels of the same type, which lets labels nest into a tree. The class has only plain
 * getters and setters; no field is validated or given a default beyond Java's own.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class StyleItemLabelEntity implements Serializable{
    private String id;
    private String name;
    private String img;
    private String orderby;
    private String show_type;
    private String is_bottom;
    private String lowest;
    private String bottom_show;
    /**
     * Neither constructor sets this, so it starts false until setChoose changes it.
     */
    private boolean isChoose;
    private int upd_date;
    /**
     * Child labels of the same type; null until setNext is called.
     */
    private List<StyleItemLabelEntity> next;


    public int getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(int upd_date) {
        this.upd_date = upd_date;
    }

    /**
     * Takes the name first and then the id, the reverse of the field order, so callers must pass
     * the arguments in this order.
     */
    public StyleItemLabelEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Leaves every field at its Java default: null strings and list, false and 0.
     */
    public StyleItemLabelEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getIs_bottom() {
        return is_bottom;
    }

    public void setIs_bottom(String is_bottom) {
        this.is_bottom = is_bottom;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getBottom_show() {
        return bottom_show;
    }

    public void setBottom_show(String bottom_show) {
        this.bottom_show = bottom_show;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<StyleItemLabelEntity> getNext() {
        return next;
    }

    public void setNext(List<StyleItemLabelEntity> next) {
        this.next = next;
    }
}
