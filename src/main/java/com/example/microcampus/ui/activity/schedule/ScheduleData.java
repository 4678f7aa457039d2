/*
 * Holds the two parts of a schedule response: a Uinfo object and a list of CourseDay. Nothing is
 * computed or validated, so an unset part is null.
 */
package com.example.microcampus.ui.activity.schedule;

import com.example.microcampus.entity.CourseDay;

import java.util.List;

/**
 * 课程表数据：uinfo 为学期信息，cinfo 为每天的课程
 */
public class ScheduleData {

    private Uinfo uinfo;
    private List<CourseDay> cinfo;

    public Uinfo getUinfo() {
        return uinfo;
    }

    public void setUinfo(Uinfo uinfo) {
        this.uinfo = uinfo;
    }

    public List<CourseDay> getCinfo() {
        return cinfo;
    }

    public void setCinfo(List<CourseDay> cinfo) {
        this.cinfo = cinfo;
    }

    /**
     * Plain holder with getter/setter pairs; the ints default to 0 when never set.
     */
    public static class Uinfo {
        private String grade;
        private int semester;
        private int current_week;
        private int school_week;
        private int section_num;

        /**
         * Accessor names keep the snake_case of the fields, such as getCurrent_week and
         * getSection_num, so renaming one changes the property name that bean-based tools see.
         */
        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getSemester() {
            return semester;
        }

        public void setSemester(int semester) {
            this.semester = semester;
        }

        public int getCurrent_week() {
            return current_week;
        }

        public void setCurrent_week(int current_week) {
            this.current_week = current_week;
        }

        public int getSchool_week() {
            return school_week;
        }

        public void setSchool_week(int school_week) {
            this.school_week = school_week;
        }

        public int getSection_num() {
            return section_num;
        }

        public void setSection_num(int section_num) {
            this.section_num = section_num;
        }
    }
}
