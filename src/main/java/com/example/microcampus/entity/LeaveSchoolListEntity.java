/*
 * Holds one leave-school list row as plain mutable properties: names, ids, counters, a selection
 * flag and a list of ids. Each field is read and written only through its matching getter and
 * setter, so call order never matters. Every field keeps its Java default (null, false or 0) until
 * it is set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class LeaveSchoolListEntity {

    private String class_name;
    private String departments_name;
    private String departments_name2;
    private String school_name;
    /**
     * Only mutable boolean here, so it defaults to false. The bean property is named ifChoose,
     * because the getter below is isIfChoose rather than getIfChoose.
     */
    private boolean ifChoose;
    private String id;
    private String class_id;
    private String cnt;
    private String name;
    private String sn;
    private String todo;
    private String finish;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from one explicitly
     * set to 0.
     */
    private int logined;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Changes made through either side are seen by both, and the value is null until set.
     */
    private List<String> proId;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTodo() {
        return todo;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public int getLogined() {
        return logined;
    }

    public void setLogined(int logined) {
        this.logined = logined;
    }

    public List<String> getProId() {
        return proId;
    }

    public void setProId(List<String> proId) {
        this.proId = proId;
    }
}
