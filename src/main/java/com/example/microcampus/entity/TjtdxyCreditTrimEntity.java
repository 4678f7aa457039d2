/*
 * Mutable record with an int score and String desc, label_name, name and upd_date, stored and
 * returned as given.
 */
package com.example.microcampus.entity;

public class TjtdxyCreditTrimEntity {

    /**
     * An int, so the score defaults to 0 and can hold negative values; nothing here checks its
     * sign or range.
     */
    private int score;
    private String desc;
    private String label_name;
    private String name;
    private String upd_date;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(String upd_date) {
        this.upd_date = upd_date;
    }
}
