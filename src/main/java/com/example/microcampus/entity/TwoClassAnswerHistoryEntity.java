/*
 * Holds full_mark, mark and pass_mark as Strings, along with a rid and a list of
 * TwoClassAnswerListEntity rows. Nothing here compares mark with pass_mark; a caller must parse
 * both Strings, for example "60" and "59", before a numeric comparison.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassAnswerHistoryEntity {

    private String full_mark;
    /**
     * Elements are TwoClassAnswerListEntity, kept by reference.
     */
    private List<TwoClassAnswerListEntity> list;
    private String mark;
    private String pass_mark;
    private String rid;

    public String getFull_mark() {
        return full_mark;
    }

    public void setFull_mark(String full_mark) {
        this.full_mark = full_mark;
    }

    public List<TwoClassAnswerListEntity> getList() {
        return list;
    }

    public void setList(List<TwoClassAnswerListEntity> list) {
        this.list = list;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPass_mark() {
        return pass_mark;
    }

    public void setPass_mark(String pass_mark) {
        this.pass_mark = pass_mark;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
