/*
 * Holds one news item's values with plain getters and setters and no checks. Text values such as
 * id, title, link_url, ad_link, img, topic and show_type default to null. The count and flag
 * fields are ints and default to 0, so an unset value cannot be told apart from a real zero.
 */
package com.example.microcampus.entity;

public class NewsEntity {

    private String id;
    private String title;
    private String link_url;
    private String add_date;
    private String special_type;
    /**
     * scan_num is an int and reads 0 until set.
     */
    private int scan_num;
    private String ad_link;
    private String img;
    /**
     * is_answer, is_attend, is_vote and is_raffle are ints, while is_recommend is a String.
     * Callers therefore compare the first four numerically and is_recommend by string equality.
     */
    private int is_answer;
    private int is_attend;
    private int is_vote;
    private int is_raffle;
    /**
     * Unlike the int flags above, is_recommend stays null until set.
     */
    private String is_recommend;
    private String topic;
    private String show_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public int getIs_raffle() {
        return is_raffle;
    }

    public void setIs_raffle(int is_raffle) {
        this.is_raffle = is_raffle;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }
}
