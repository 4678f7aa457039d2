/*
 * Holds one work experience entry as strings: an id, company name, description, salary and job
 * name. Being Serializable, an instance can be passed whole wherever Java serialization is used.
 * The salary is text, so no arithmetic or format check happens here.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class WorkExperienceEntity implements Serializable {

    private String wh_id;
    private String company_name;
    private String content;
    private String salary;
    private String work_name;

    public String getWh_id() {
        return wh_id;
    }

    public void setWh_id(String wh_id) {
        this.wh_id = wh_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }
}
