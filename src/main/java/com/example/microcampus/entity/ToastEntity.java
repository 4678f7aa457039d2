/*
 * General result holder with eighteen independent fields of mixed types, read and written only
 * through accessors with no validation or cross-field logic. Any subset may be filled; unset
 * Strings are null, ints are 0 and the boolean is false, so a 0 or false cannot be told apart from
 * a missing value.
 */
package com.example.microcampus.entity;

public class ToastEntity {

    private String ret;
    private String term;
    /**
     * Held as a plain String; nothing here parses it.
     */
    private String data;
    private boolean isInfo;
    private String msg;
    private String name;
    private String pay_code;
    private String result;
    private String time;
    private String url;
    /**
     * An int with no range limit, defaulting to 0.
     */
    private int num;
    /**
     * Score is a String here while num, flg and isEnroll are ints, so score needs parsing before
     * arithmetic.
     */
    private String score;
    private String is_auditor;
    private String plan_url;
    /**
     * An int flag with no range limit, defaulting to 0.
     */
    private int flg;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are accepted.
     */
    private int isEnroll;
    /**
     * A String, unlike the int flags, so it is compared as text.
     */
    private String is_finish;
    private String topic_id;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Reads the boolean isInfo field; this accessor uses the get prefix rather than is.
     */
    public boolean getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(boolean isInfo) {
        this.isInfo = isInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_auditor() {
        return is_auditor;
    }

    public void setIs_auditor(String is_auditor) {
        this.is_auditor = is_auditor;
    }

    public String getPlan_url() {
        return plan_url;
    }

    public void setPlan_url(String plan_url) {
        this.plan_url = plan_url;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
