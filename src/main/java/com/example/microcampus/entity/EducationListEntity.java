/*
 * Gathers several lists of EducationEntity, plus slides, lectures, enrolled-person scores and two
 * nested beans, into one response-style object. Each list is an independent field. freeCourse and
 * free, limitCourse and limit, and majorCourse and major are distinct references, and the class
 * never copies data from one to the other. Getters return the stored lists themselves, so adding
 * to a returned list changes this object and any other holder of that list. Fields that were never
 * set stay null, so callers must check before iterating.
 */
package com.example.microcampus.entity;

import java.util.List;

public class EducationListEntity {

    /**
     * Slides use EducationAdEntity, the only list here with that element type.
     */
    private List<EducationAdEntity> slides;
    private List<EducationEntity> list;
    /**
     * A single EducationEntity, separate from every list; it need not be an element of list or of
     * any other course list.
     */
    private EducationEntity courseInfo;
    private UserBean user;
    private SelfScoreBean selfScore;
    private List<LectureEntity> lectureList;
    private List<EducationEntity> freeCourse;
    private List<EducationEntity> limitCourse;
    private List<EducationEntity> majorCourse;
    private List<EducationEntity> baseCourse;
    /**
     * Typed as CourseScoreEntity, not EducationEntity, unlike the neighbouring course lists.
     */
    private List<CourseScoreEntity> enrollPersons;
    private List<EducationEntity> schoolCourse;
    /**
     * free, limit and major share an element type with freeCourse, limitCourse and majorCourse but
     * are separate fields, so filling one member of a pair leaves the other null.
     */
    private List<EducationEntity> free;
    private List<EducationEntity> limit;
    private List<EducationEntity> major;
    /**
     * A float total, while enrollCnt below is a string; a caller wanting both as numbers must
     * parse enrollCnt itself. totalGetScore reads 0.0 when unset.
     */
    private float totalGetScore;
    private String enrollCnt;

    public List<EducationAdEntity> getSlides() {
        return slides;
    }

    public void setSlides(List<EducationAdEntity> slides) {
        this.slides = slides;
    }

    public List<EducationEntity> getList() {
        return list;
    }

    public void setList(List<EducationEntity> list) {
        this.list = list;
    }

    public EducationEntity getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(EducationEntity courseInfo) {
        this.courseInfo = courseInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public SelfScoreBean getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(SelfScoreBean selfScore) {
        this.selfScore = selfScore;
    }

    public List<LectureEntity> getLectureList() {
        return lectureList;
    }

    public void setLectureList(List<LectureEntity> lectureList) {
        this.lectureList = lectureList;
    }

    public List<EducationEntity> getFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(List<EducationEntity> freeCourse) {
        this.freeCourse = freeCourse;
    }

    public List<EducationEntity> getLimitCourse() {
        return limitCourse;
    }

    public void setLimitCourse(List<EducationEntity> limitCourse) {
        this.limitCourse = limitCourse;
    }

    public List<EducationEntity> getMajorCourse() {
        return majorCourse;
    }

    public void setMajorCourse(List<EducationEntity> majorCourse) {
        this.majorCourse = majorCourse;
    }

    public List<EducationEntity> getBaseCourse() {
        return baseCourse;
    }

    public void setBaseCourse(List<EducationEntity> baseCourse) {
        this.baseCourse = baseCourse;
    }

    public List<CourseScoreEntity> getEnrollPersons() {
        return enrollPersons;
    }

    public void setEnrollPersons(List<CourseScoreEntity> enrollPersons) {
        this.enrollPersons = enrollPersons;
    }

    public List<EducationEntity> getSchoolCourse() {
        return schoolCourse;
    }

    public void setSchoolCourse(List<EducationEntity> schoolCourse) {
        this.schoolCourse = schoolCourse;
    }

    public List<EducationEntity> getFree() {
        return free;
    }

    public void setFree(List<EducationEntity> free) {
        this.free = free;
    }

    public List<EducationEntity> getLimit() {
        return limit;
    }

    public void setLimit(List<EducationEntity> limit) {
        this.limit = limit;
    }

    public List<EducationEntity> getMajor() {
        return major;
    }

    public void setMajor(List<EducationEntity> major) {
        this.major = major;
    }

    public float getTotalGetScore() {
        return totalGetScore;
    }

    public void setTotalGetScore(float totalGetScore) {
        this.totalGetScore = totalGetScore;
    }

    public String getEnrollCnt() {
        return enrollCnt;
    }

    public void setEnrollCnt(String enrollCnt) {
        this.enrollCnt = enrollCnt;
    }

    /**
     * A static nested class, so it can be created without an EducationListEntity instance. It
     * carries per-user hour counts, a name, an avatar and a float total_score.
     */
    public static class UserBean {

        private String avatar;
        private int hours_online;
        private int hours_org;
        private int hours_school;
        private String name;
        /**
         * A float total kept next to three int hour fields; the class stores them independently
         * and never recomputes total_score from the hours.
         */
        private float total_score;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getHours_online() {
            return hours_online;
        }

        public void setHours_online(int hours_online) {
            this.hours_online = hours_online;
        }

        public int getHours_org() {
            return hours_org;
        }

        public void setHours_org(int hours_org) {
            this.hours_org = hours_org;
        }

        public int getHours_school() {
            return hours_school;
        }

        public void setHours_school(int hours_school) {
            this.hours_school = hours_school;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getTotal_score() {
            return total_score;
        }

        public void setTotal_score(float total_score) {
            this.total_score = total_score;
        }
    }

    /**
     * Holds the same three hour fields as UserBean, without name, avatar or total. The two classes
     * share no code, so a field added to one is not added to the other.
     */
    public static class SelfScoreBean {

        private int hours_online;
        private int hours_org;
        private int hours_school;

        public int getHours_online() {
            return hours_online;
        }

        public void setHours_online(int hours_online) {
            this.hours_online = hours_online;
        }

        public int getHours_org() {
            return hours_org;
        }

        public void setHours_org(int hours_org) {
            this.hours_org = hours_org;
        }

        public int getHours_school() {
            return hours_school;
        }

        public void setHours_school(int hours_school) {
            this.hours_school = hours_school;
        }
    }
}
