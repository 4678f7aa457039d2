/*
 * Groups a list of IntegralEntity under a month string; the two-argument constructor keeps the
 * given list reference rather than a copy.
 */
package com.example.microcampus.entity;

import java.util.List;

public class IntegralDetailEntity {

    private String month;
    private List<IntegralEntity> list;

    public IntegralDetailEntity() {
    }

    public IntegralDetailEntity(String month, List<IntegralEntity> list) {
        this.month = month;
        this.list = list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<IntegralEntity> getList() {
        return list;
    }

    public void setList(List<IntegralEntity> list) {
        this.list = list;
    }

    /**
     * Prints month in single quotes and the list through its own toString, e.g.
     * IntegralDetailEntity{month='x', list=[]} for an empty ArrayList.
     */
    @Override
    public String toString() {
        return "IntegralDetailEntity{" +
                "month='" + month + '\'' +
                ", list=" + list +
                '}';
    }
}
