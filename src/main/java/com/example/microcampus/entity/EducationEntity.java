/*
 * A mutable holder for a single course-style record, used in EducationListEntity both as list
 * items and as the single courseInfo value. It mixes strings, ints and floats but never converts
 * between them: scores and dates stay text while counts are numeric. Every setter just overwrites
 * its field, so the object reflects whatever was set last, with unset strings null and unset
 * numbers zero.
 */
package com.example.microcampus.entity;

public class EducationEntity {

    private String id;
    private String course_name;
    /**
     * Stored as an int rather than a boolean, so any int value can be held; it reads 0 until
     * setIs_selected runs.
     */
    private int is_selected;
    private String remark;
    private int selfStatus;
    /**
     * course_score and now_score are strings, so a caller must parse them before combining them
     * with numeric totals such as the float fields in EducationListEntity.
     */
    private String course_score;
    private String img_url;
    private int scan_num;
    /**
     * btnName is a free-text field set independently of selfStatus; the class never derives one
     * from the other.
     */
    private String btnName;
    private String begin_apply_date;
    private String end_apply_date;
    private String finish_date;
    private String now_score;
    private String begin_time;
    /**
     * cnt and totalTeacher are floats, so whole counts above 2^24 (16,777,216) can no longer all
     * be represented exactly.
     */
    private float cnt;
    private String course_address;
    private String end_time;
    /**
     * limit_num is an int holding 0 until set; nothing in this class compares it with any other
     * count.
     */
    private int limit_num;
    private float totalTeacher;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSelfStatus() {
        return selfStatus;
    }

    public void setSelfStatus(int selfStatus) {
        this.selfStatus = selfStatus;
    }

    public String getCourse_score() {
        return course_score;
    }

    public void setCourse_score(String course_score) {
        this.course_score = course_score;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getBegin_apply_date() {
        return begin_apply_date;
    }

    public void setBegin_apply_date(String begin_apply_date) {
        this.begin_apply_date = begin_apply_date;
    }

    public String getEnd_apply_date() {
        return end_apply_date;
    }

    public void setEnd_apply_date(String end_apply_date) {
        this.end_apply_date = end_apply_date;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getNow_score() {
        return now_score;
    }

    public void setNow_score(String now_score) {
        this.now_score = now_score;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public float getCnt() {
        return cnt;
    }

    public void setCnt(float cnt) {
        this.cnt = cnt;
    }

    public String getCourse_address() {
        return course_address;
    }

    public void setCourse_address(String course_address) {
        this.course_address = course_address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public float getTotalTeacher() {
        return totalTeacher;
    }

    public void setTotalTeacher(float totalTeacher) {
        this.totalTeacher = totalTeacher;
    }
}
