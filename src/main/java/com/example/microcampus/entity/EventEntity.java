/*
 * A Serializable holder of eleven string fields describing one person-style record, each with a
 * getter and setter. There are no constructor arguments and no checks, so any field may be null or
 * empty. The desc and result strings are set independently of the identity fields.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization; because every
 * field is a String, the whole object serializes without further work.
 */
public class EventEntity implements Serializable {

    private String sex;
    private String departments_name;
    private String email;
    /**
     * id_card and mobile are stored as plain strings with no format or length check; whatever is
     * set is returned unchanged.
     */
    private String id_card;
    private String img;
    private String mobile;
    private String name;
    private String school_name;
    private String sn;
    private String desc;
    private String result;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
