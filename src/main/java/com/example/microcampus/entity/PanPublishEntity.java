/*
 * Holds a type_list of ClassifyEntity and a unit_list of SchoolsEntity, each returned by reference
 * and null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class PanPublishEntity {

    private List<ClassifyEntity> type_list;
    private List<SchoolsEntity> unit_list;

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }

    public List<SchoolsEntity> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<SchoolsEntity> unit_list) {
        this.unit_list = unit_list;
    }
}
