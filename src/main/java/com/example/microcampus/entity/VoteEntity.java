/*
 * Holds one record combining descriptive text, timing fields and counters, a list of questions, a
 * chart list of HeroListEntity entries and a list of VoteUserEntity entries. The nested lists are
 * held by reference, so code that fills or reorders them through the getters changes this object
 * directly. State flags such as is_end, is_answer and is_outtime are Strings rather than booleans,
 * so they are tested by string comparison and an unset flag is null, not false. Only scan_num and
 * answer_second are numbers, and both read 0 until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class VoteEntity {

    private String school_name;
    private String title;
    /**
     * The only camelCase field name here; its accessors are getChartsData and setChartsData, so
     * its bean property is chartsData while the others keep underscores.
     */
    private List<HeroListEntity> chartsData;
    private String content;
    private String is_end;
    /**
     * qtime, time and qnum are all Strings with no parsing, so any count or duration in them must
     * be converted by the caller.
     */
    private String qtime;
    private String time;
    private String is_answer;
    private String description;
    private String img;
    private String qnum;
    private int scan_num;
    /**
     * Primitive int, so an unset value and an explicit zero look the same.
     */
    private int answer_second;
    private String is_outtime;
    private List<QuestionsEntity> questions;
    private String add_date;
    private String answer_intro;
    /**
     * answer_score and sum_mark are Strings; adding them up needs parsing first.
     */
    private String answer_score;
    private String charts_no;
    private String sum_mark;
    /**
     * Each entry is a VoteUserEntity whose ifChoose and ifVote flags are mutable, so toggling an
     * entry read from this list changes the shared object.
     */
    private List<VoteUserEntity> vote_user;
    private String answer_user_id;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HeroListEntity> getChartsData() {
        return chartsData;
    }

    public void setChartsData(List<HeroListEntity> chartsData) {
        this.chartsData = chartsData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getQtime() {
        return qtime;
    }

    public void setQtime(String qtime) {
        this.qtime = qtime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(String is_answer) {
        this.is_answer = is_answer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getQnum() {
        return qnum;
    }

    public void setQnum(String qnum) {
        this.qnum = qnum;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getAnswer_second() {
        return answer_second;
    }

    public void setAnswer_second(int answer_second) {
        this.answer_second = answer_second;
    }

    public String getIs_outtime() {
        return is_outtime;
    }

    public void setIs_outtime(String is_outtime) {
        this.is_outtime = is_outtime;
    }

    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsEntity> questions) {
        this.questions = questions;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAnswer_intro() {
        return answer_intro;
    }

    public void setAnswer_intro(String answer_intro) {
        this.answer_intro = answer_intro;
    }

    public String getAnswer_score() {
        return answer_score;
    }

    public void setAnswer_score(String answer_score) {
        this.answer_score = answer_score;
    }

    public String getCharts_no() {
        return charts_no;
    }

    public void setCharts_no(String charts_no) {
        this.charts_no = charts_no;
    }

    public String getSum_mark() {
        return sum_mark;
    }

    public void setSum_mark(String sum_mark) {
        this.sum_mark = sum_mark;
    }

    public List<VoteUserEntity> getVote_user() {
        return vote_user;
    }

    public void setVote_user(List<VoteUserEntity> vote_user) {
        this.vote_user = vote_user;
    }

    public String getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(String answer_user_id) {
        this.answer_user_id = answer_user_id;
    }
}
