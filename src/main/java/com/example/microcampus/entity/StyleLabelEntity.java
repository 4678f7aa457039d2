/*
 * Mutable label record whose eleven fields are set and read through plain accessors with no checks
 * or side effects. It implements Serializable, so an instance can be written out with standard
 * Java serialization, and because every field is a String or an int the whole object serializes.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and makes instances serialized earlier fail to deserialize.
 */
public class StyleLabelEntity implements Serializable {

    private String id;
    private String name;
    private int is_select;
    private String img;
    private int type;
    private int is_my_mien;
    private String link_url;
    private String url;
    /**
     * Held as a String while the other is_ fields are ints, so it is compared as text, not
     * numerically.
     */
    private String is_default_show;
    private int is_show;
    private int use_type;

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

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_my_mien() {
        return is_my_mien;
    }

    public void setIs_my_mien(int is_my_mien) {
        this.is_my_mien = is_my_mien;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_default_show() {
        return is_default_show;
    }

    public void setIs_default_show(String is_default_show) {
        this.is_default_show = is_default_show;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }
}
