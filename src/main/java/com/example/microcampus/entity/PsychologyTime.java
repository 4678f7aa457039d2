/*
 * Describes one time entry by attend_id, course_date, course_id, id and section_time. All are
 * strings, are null until set and have no format check.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * Serializable so that it can travel inside PsychologyDetailsEntity's nextAppoint list when that
 * object is serialized.
 */
public class PsychologyTime implements Serializable {

    private String attend_id;
    private String course_date;
    private String course_id;
    private String id;
    private String section_time;

    public String getAttend_id() {
        return attend_id;
    }

    public void setAttend_id(String attend_id) {
        this.attend_id = attend_id;
    }

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSection_time() {
        return section_time;
    }

    public void setSection_time(String section_time) {
        this.section_time = section_time;
    }
}
