/*
 * Carries one home-list record as a mutable bean: a single bottom label, a list of top labels, a
 * dozen text fields and one int counter, each read and written only through its own getter and
 * setter pair. No field is initialised, so the label slots and every String start as null and
 * timeNg as 0 until a setter runs. The class does no checking or conversion, so dates, flags and
 * point stay plain text that callers must parse themselves.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassHomeEntity {

    /**
     * Holds a single StyleItemLabelEntity, whereas top holds a list of them; the two are set
     * independently and nothing here links their contents.
     */
    private StyleItemLabelEntity bottom;
    /**
     * getTop returns this same list reference rather than a copy, so adding to or removing from it
     * outside the class changes this record.
     */
    private List<StyleItemLabelEntity> top;
    private String point;
    private String course_status;
    private String label_name;
    private String title;
    private String id;
    private String file_type;
    private String helper;
    private String img;
    private String content;
    private String is_major;
    private String end_date;
    /**
     * start_date and end_date are separate Strings with no ordering check, so a record can hold an
     * end date that comes before its start date.
     */
    private String start_date;
    /**
     * Primitive int, so a record where this was never set reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int timeNg;

    public StyleItemLabelEntity getBottom() {
        return bottom;
    }

    public void setBottom(StyleItemLabelEntity bottom) {
        this.bottom = bottom;
    }

    public List<StyleItemLabelEntity> getTop() {
        return top;
    }

    public void setTop(List<StyleItemLabelEntity> top) {
        this.top = top;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getHelper() {
        return helper;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_major() {
        return is_major;
    }

    public void setIs_major(String is_major) {
        this.is_major = is_major;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getTimeNg() {
        return timeNg;
    }

    public void setTimeNg(int timeNg) {
        this.timeNg = timeNg;
    }
}
