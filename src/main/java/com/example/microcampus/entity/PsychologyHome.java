/*
 * Groups an ArrangeBean, a three-level nested course list and a NoticeEntity. All three are null
 * until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class PsychologyHome {

    private ArrangeBean arrange;
    /**
     * The list is nested three deep. For example, getCourseList().get(i).get(j) yields a List of
     * PsychologyCourseEntity, and any level may be null or short.
     */
    private List<List<List<PsychologyCourseEntity>>> courseList;
    private NoticeEntity notice;

    public ArrangeBean getArrange() {
        return arrange;
    }

    public void setArrange(ArrangeBean arrange) {
        this.arrange = arrange;
    }

    public List<List<List<PsychologyCourseEntity>>> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<List<List<PsychologyCourseEntity>>> courseList) {
        this.courseList = courseList;
    }

    public NoticeEntity getNotice() {
        return notice;
    }

    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }

    public static class ArrangeBean {

        private String course_arrange;

        public String getCourse_arrange() {
            return course_arrange;
        }

        public void setCourse_arrange(String course_arrange) {
            this.course_arrange = course_arrange;
        }
    }
}
