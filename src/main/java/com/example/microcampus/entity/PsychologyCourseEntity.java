/*
 * Keeps id and course_id as separate fields, plus a name. All three are strings and are null until
 * set.
 */
package com.example.microcampus.entity;

public class PsychologyCourseEntity {

    private String id;
    private String course_id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
