/*
 * Holds the display and scoring data for one lecture entry: titles, media names and links,
 * content, lock, random and status codes, limits and several scores. All fields are independent
 * and are accessed only through getters and setters. Numeric codes are primitive ints that default
 * to 0, and every text or score field defaults to null.
 */
package com.example.microcampus.entity;

public class LectureEntity {

    /**
     * statues and lecture_status (further down) are separate fields. Nothing links them, so
     * setting one leaves the other unchanged.
     */
    private int statues;
    private int lecture_type;
    private int scan_num;
    private String title;
    private String videoUrl;
    private String banner_pic;
    private String content;
    /**
     * is_lock and is_rand are ints, not booleans. Callers compare them against numeric codes, and
     * 0 is both the default and a possible real value.
     */
    private int is_lock;
    private String remark;
    private int schedule;
    private String lectureTitle;
    private String video_name;
    /**
     * video_time and limit_time are plain ints with no unit fixed by this class. Any conversion
     * belongs to the code that reads them.
     */
    private int video_time;
    /**
     * The score fields article_score, lectureScore, score and video_score are all Strings. Summing
     * or comparing them needs parsing. A String compare puts "10" before "9", because '1' sorts
     * before '9'.
     */
    private String article_score;
    private String img_url;
    private int is_rand;
    /**
     * The naming mixes camelCase (lectureID, lectureTitle, videoUrl) with underscores. Getter and
     * setter names copy each field name exactly, so bean property names match the fields one for
     * one.
     */
    private String lectureID;
    private String lectureScore;
    private int lecture_status;
    private int limit_time;
    private String score;
    private String video_score;

    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public int getLecture_type() {
        return lecture_type;
    }

    public void setLecture_type(int lecture_type) {
        this.lecture_type = lecture_type;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBanner_pic() {
        return banner_pic;
    }

    public void setBanner_pic(String banner_pic) {
        this.banner_pic = banner_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public String getLectureTitle() {
        return lectureTitle;
    }

    public void setLectureTitle(String lectureTitle) {
        this.lectureTitle = lectureTitle;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public String getArticle_score() {
        return article_score;
    }

    public void setArticle_score(String article_score) {
        this.article_score = article_score;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getIs_rand() {
        return is_rand;
    }

    public void setIs_rand(int is_rand) {
        this.is_rand = is_rand;
    }

    public String getLectureID() {
        return lectureID;
    }

    public void setLectureID(String lectureID) {
        this.lectureID = lectureID;
    }

    public String getLectureScore() {
        return lectureScore;
    }

    public void setLectureScore(String lectureScore) {
        this.lectureScore = lectureScore;
    }

    public int getLecture_status() {
        return lecture_status;
    }

    public void setLecture_status(int lecture_status) {
        this.lecture_status = lecture_status;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVideo_score() {
        return video_score;
    }

    public void setVideo_score(String video_score) {
        this.video_score = video_score;
    }
}
