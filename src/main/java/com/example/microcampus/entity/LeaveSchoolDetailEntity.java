/*
 * Holds pro_name, remark, pre_remark and an int status for one detail entry. status reads 0 when
 * unset, and the Strings stay null.
 */
package com.example.microcampus.entity;

public class LeaveSchoolDetailEntity {

    private String pre_remark;
    private String pro_name;
    private String remark;
    /**
     * status has the same int type as the status in LeaveSchoolHomeEntity.InfoBean.ListBean, so
     * the two can be compared without parsing.
     */
    private int status;

    public String getPre_remark() {
        return pre_remark;
    }

    public void setPre_remark(String pre_remark) {
        this.pre_remark = pre_remark;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
