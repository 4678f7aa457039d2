/*
 * Holds one appointment record's state: status and attend_type ints, dates and section_time,
 * names, teacher details, summaries and result. It also carries a message_count, a nextAppoint
 * list of PsychologyTime and a hasOtherAppoint boolean. There is no logic, so values are held
 * exactly as set. Ints default to 0, the boolean to false, and strings and the list to null. It
 * shares attend_id, course_id and section_time with PsychologyTime, but nothing here keeps those
 * in sync.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * PsychologyTime is Serializable too. Serializing an instance still succeeds only if the concrete
 * list stored in nextAppoint is itself serializable, because the field is typed as the List
 * interface.
 */
public class PsychologyDetailsEntity implements Serializable {

    /**
     * current_status defaults to 0 until set, so an unset record cannot be told apart from a real
     * status 0.
     */
    private int current_status;
    private String detail_date;
    private String detail_id;
    private String section_time;
    private String appoint_name;
    private String teacher_name;
    /**
     * message_count has the same name as the field in PsychologyMsgCount, but no code here copies
     * between them.
     */
    private int message_count;
    private String teacherAvatar;
    private int attend_type;
    /**
     * Returned by reference and null until set. An empty list and a null list are distinct states.
     */
    private List<PsychologyTime> nextAppoint;
    private String appoint_summary;
    private String attend_id;
    private String classRoom;
    private String course_id;
    private String result;
    private String teacher_summary;
    private String teacher_title;
    /**
     * hasOtherAppoint is set on its own and is not derived from nextAppoint's size.
     */
    private boolean hasOtherAppoint;

    public int getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(int current_status) {
        this.current_status = current_status;
    }

    public String getDetail_date() {
        return detail_date;
    }

    public void setDetail_date(String detail_date) {
        this.detail_date = detail_date;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getSection_time() {
        return section_time;
    }

    public void setSection_time(String section_time) {
        this.section_time = section_time;
    }

    public String getAppoint_name() {
        return appoint_name;
    }

    public void setAppoint_name(String appoint_name) {
        this.appoint_name = appoint_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public int getAttend_type() {
        return attend_type;
    }

    public void setAttend_type(int attend_type) {
        this.attend_type = attend_type;
    }

    public List<PsychologyTime> getNextAppoint() {
        return nextAppoint;
    }

    public void setNextAppoint(List<PsychologyTime> nextAppoint) {
        this.nextAppoint = nextAppoint;
    }

    public String getAppoint_summary() {
        return appoint_summary;
    }

    public void setAppoint_summary(String appoint_summary) {
        this.appoint_summary = appoint_summary;
    }

    public String getAttend_id() {
        return attend_id;
    }

    public void setAttend_id(String attend_id) {
        this.attend_id = attend_id;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeacher_summary() {
        return teacher_summary;
    }

    public void setTeacher_summary(String teacher_summary) {
        this.teacher_summary = teacher_summary;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public boolean isHasOtherAppoint() {
        return hasOtherAppoint;
    }

    public void setHasOtherAppoint(boolean hasOtherAppoint) {
        this.hasOtherAppoint = hasOtherAppoint;
    }
}
