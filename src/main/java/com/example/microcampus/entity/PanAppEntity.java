/*
 * Groups a page of PartTimeJobEntity records in data_list with three ClassifyEntity lists:
 * amount_list, date_list and type_list. All four lists are stored and returned by reference and
 * are null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class PanAppEntity {

    /**
     * Has the same shape as PartTimeJobHomeEntity's data_list, but this class has no area_list.
     */
    private List<PartTimeJobEntity> data_list;
    private List<ClassifyEntity> amount_list;
    private List<ClassifyEntity> date_list;
    private List<ClassifyEntity> type_list;

    public List<PartTimeJobEntity> getData_list() {
        return data_list;
    }

    public void setData_list(List<PartTimeJobEntity> data_list) {
        this.data_list = data_list;
    }

    public List<ClassifyEntity> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<ClassifyEntity> amount_list) {
        this.amount_list = amount_list;
    }

    public List<ClassifyEntity> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<ClassifyEntity> date_list) {
        this.date_list = date_list;
    }

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }
}
