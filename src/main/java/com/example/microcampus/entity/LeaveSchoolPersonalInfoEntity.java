/*
 * Carries one person's profile fields for the leave-school feature: names, school and department
 * text, an sn, a birthday string and an int sex. Plain getters and setters only.
 */
package com.example.microcampus.entity;

public class LeaveSchoolPersonalInfoEntity {

    /**
     * Kept as a raw String. Nothing here parses or checks it, so its format is whatever the setter
     * was given.
     */
    private String birthday;
    private String className;
    private String departments;
    private String name;
    private String school;
    private String sn;
    private String departments2;
    /**
     * A primitive int that defaults to 0. An unset value looks the same as one set to 0.
     */
    private int sex;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDepartments2() {
        return departments2;
    }

    public void setDepartments2(String departments2) {
        this.departments2 = departments2;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
