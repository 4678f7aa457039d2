/*
 * Serializable title record with a name, an id and several counts and flags, built either empty or
 * with only a name. Fields stay null or 0 until set; no serialVersionUID is declared, so changing
 * the field set alters the computed one and breaks reading of copies serialized earlier.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class TitleEntity implements Serializable {

    private String name;
    private String id;
    /**
     * Held as a String, so it must be parsed before numeric use.
     */
    private String notSeeNum;
    private String q;
    private String img;
    private int is_can_release;

    public TitleEntity() {
    }

    public TitleEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotSeeNum() {
        return notSeeNum;
    }

    public void setNotSeeNum(String notSeeNum) {
        this.notSeeNum = notSeeNum;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_can_release() {
        return is_can_release;
    }

    public void setIs_can_release(int is_can_release) {
        this.is_can_release = is_can_release;
    }
}
