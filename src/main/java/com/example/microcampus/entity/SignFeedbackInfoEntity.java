/*
 * Serializable record of the feedback on a leave or makeup sign-in request. It holds the reason
 * and images, a pass flag, a list of approvers, and the auditor type, name and avatar. It only
 * stores values and has no checks.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 请假基本信息反馈的实体类
 */
public class SignFeedbackInfoEntity implements Serializable {

    private String reason;// 请假理由\补签原因

    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    private ArrayList<String> img;// 请假image\补签image

    /**
     * A string flag, so test it with "1".equals(...). Null, and any text other than "1", does not
     * match.
     */
    private String is_pass;// 是否通过 0 未通过 1 通过

    /**
     * Approver entries; stays null until set.
     */
    private List<SignFeedbackInfoPeopleEntity> approve;

    private String audit_type;// 审核人类型 1 班主任 2 副班直接领导 3 学生管理处

    private String audit_by_name;

    private String audit_by_avatar;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }

    public List<SignFeedbackInfoPeopleEntity> getApprove() {
        return approve;
    }

    public void setApprove(List<SignFeedbackInfoPeopleEntity> approve) {
        this.approve = approve;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getAudit_by_name() {
        return audit_by_name;
    }

    public void setAudit_by_name(String audit_by_name) {
        this.audit_by_name = audit_by_name;
    }

    public String getAudit_by_avatar() {
        return audit_by_avatar;
    }

    public void setAudit_by_avatar(String audit_by_avatar) {
        this.audit_by_avatar = audit_by_avatar;
    }

    @Override
    public String toString() {
        // The text includes reason, img, is_pass and approve only. The three audit fields do not
        // appear in it.
        return "SignFeedbackInfoEntity{" +
                "reason='" + reason + '\'' +
                ", img=" + img +
                ", is_pass='" + is_pass + '\'' +
                ", approve=" + approve +
                '}';
    }
}
