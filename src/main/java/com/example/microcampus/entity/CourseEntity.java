/*
 * Describes one course as a serializable bean with plain getters and setters: identifiers, names
 * and text as strings, counts and markers as ints. No field is computed or checked, so each getter
 * returns exactly what was last set, or the Java default of null for strings and 0 for ints.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class CourseEntity implements Serializable {
    /**
     * Sections are held in one string and not split or validated here.
     */
    private String section_ids;
    private String classroom_name;
    /**
     * week is an int while course_week is a string; they are separate fields and nothing in this
     * class relates them.
     */
    private int week;
    private String teacher_name;
    private String course_week;
    private int stu_num;
    /**
     * The course id is a string, so comparisons need equals rather than ==.
     */
    private String course_id;
    private String content;
    /**
     * is_sign_in is an int rather than a boolean, so callers test it against numbers; unset it
     * reads 0.
     */
    private int is_sign_in;

    /**
     * comment is an int and add_type is an int too, separate from content, which holds text.
     */
    private int comment;
    private String course_name;
    private int add_type;

    /**
     * Like and unlike counts are separate ints with no total kept; both start at 0.
     */
    private int like_count;
    private int unlike_count;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getSection_ids() {
        return section_ids;
    }

    public void setSection_ids(String section_ids) {
        this.section_ids = section_ids;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public void setClassroom_name(String classroom_name) {
        this.classroom_name = classroom_name;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse_week() {
        return course_week;
    }

    public void setCourse_week(String course_week) {
        this.course_week = course_week;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getAdd_type() {
        return add_type;
    }

    public void setAdd_type(int add_type) {
        this.add_type = add_type;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(int unlike_count) {
        this.unlike_count = unlike_count;
    }


}
