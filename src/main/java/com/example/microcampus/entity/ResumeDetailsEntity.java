/*
 * Holds one resume's details as a flat set of strings, an int sex and a list of work experience
 * entries. It implements Serializable so a whole resume can be written out as one object graph,
 * for example into an Android Intent or Bundle. That only succeeds if WorkExperienceEntity and the
 * list held in history are serializable too. Several choices appear twice, as a raw value and as
 * _msg text (work_category, work_type, area_type), and nothing here keeps each pair consistent.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeDetailsEntity implements Serializable {

    /**
     * The _msg fields are set independently of work_category, work_type and area_type, so changing
     * one does not update its partner.
     */
    private String work_category_msg;
    private String work_type_msg;
    private String birth_date;
    private String area_type_msg;
    /**
     * Kept as a string, which preserves leading zeros and any separators exactly as given.
     */
    private String mobile;
    private String name;
    private String position;
    private String salary;
    /**
     * Stored as text, so no range or format check applies.
     */
    private String start_year;
    private String avatar;
    private String departments_name;
    /**
     * Null until setHistory is called. The setter keeps the caller's list object itself, so later
     * changes to that list show through here.
     */
    private List<WorkExperienceEntity> history;
    private String school_name;
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    private int sex;
    private String area_type;
    private String work_category;
    private String work_type;

    public String getWork_category_msg() {
        return work_category_msg;
    }

    public void setWork_category_msg(String work_category_msg) {
        this.work_category_msg = work_category_msg;
    }

    public String getWork_type_msg() {
        return work_type_msg;
    }

    public void setWork_type_msg(String work_type_msg) {
        this.work_type_msg = work_type_msg;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getArea_type_msg() {
        return area_type_msg;
    }

    public void setArea_type_msg(String area_type_msg) {
        this.area_type_msg = area_type_msg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getStart_year() {
        return start_year;
    }

    public void setStart_year(String start_year) {
        this.start_year = start_year;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public List<WorkExperienceEntity> getHistory() {
        return history;
    }

    public void setHistory(List<WorkExperienceEntity> history) {
        this.history = history;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getWork_category() {
        return work_category;
    }

    public void setWork_category(String work_category) {
        this.work_category = work_category;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }
}
