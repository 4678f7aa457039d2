/*
 * Holds four strings, aid, date, type and uid, as one record, with plain accessors and no checks.
 */
package com.example.microcampus.entity;

public class ClickADDBEntity {

    private String aid;
    /**
     * date is raw text, and nothing here validates or converts it.
     */
    private String date;
    private String type;
    private String uid;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
