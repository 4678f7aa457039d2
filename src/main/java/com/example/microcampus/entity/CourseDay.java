/*
 * Pairs a course date, kept as a string, with the list of CourseEntity items for that date, as a
 * serializable bean.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseDay implements Serializable {

    private String course_date;
    private List<CourseEntity> info;

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public List<CourseEntity> getInfo() {
        return info;
    }

    public void setInfo(List<CourseEntity> info) {
        this.info = info;
    }
}
