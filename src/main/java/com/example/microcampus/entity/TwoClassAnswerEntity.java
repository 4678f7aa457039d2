/*
 * Holds a list of CourseAnswerEntity items in qs together with two int fields, limit_time and rid.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassAnswerEntity {

    private List<CourseAnswerEntity> qs;
    /**
     * An int with no unit or range enforced here; it defaults to 0 until set.
     */
    private int limit_time;
    private int rid;

    public List<CourseAnswerEntity> getQs() {
        return qs;
    }

    public void setQs(List<CourseAnswerEntity> qs) {
        this.qs = qs;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
