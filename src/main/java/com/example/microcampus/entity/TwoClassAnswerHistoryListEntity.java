/*
 * Mutable row with add_date, mark and rid as Strings and cost and pass as ints, all stored as
 * given.
 */
package com.example.microcampus.entity;

public class TwoClassAnswerHistoryListEntity {

    private String add_date;
    private String mark;
    /**
     * An int with no unit enforced here, 0 until set.
     */
    private int cost;
    /**
     * An int flag with no range check, defaulting to 0.
     */
    private int pass;
    private String rid;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
