/*
 * Bundles a typeList of SchoolsEntity, a list of LeaveEntity and a year String; both lists are
 * kept by reference and are null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TrainLeaveEntity {

    private List<SchoolsEntity> typeList;
    private List<LeaveEntity> list;
    /**
     * The year is text, so nothing here checks its format.
     */
    private String year;

    public List<SchoolsEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<SchoolsEntity> typeList) {
        this.typeList = typeList;
    }

    public List<LeaveEntity> getList() {
        return list;
    }

    public void setList(List<LeaveEntity> list) {
        this.list = list;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
