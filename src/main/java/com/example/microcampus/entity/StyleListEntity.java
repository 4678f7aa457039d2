/*
 * Mutable list-item record carrying counts, flags, an id, a topic and an image reference, each
 * copied in and out by its accessor without conversion. The counts are ints defaulting to 0, while
 * several flag-like and ordering values are Strings defaulting to null, so callers must null-check
 * those before comparing them.
 */
package com.example.microcampus.entity;

public class StyleListEntity {

    private int like_num;
    /**
     * An int flag; nothing here ties it to can_click_zan, so the two can disagree if they are set
     * separately.
     */
    private int user_is_zan;
    private String id;
    private String add_date;
    private int scan_num;
    private String topic;
    private String is_cache;
    private String img;
    private String can_click_zan;
    private String is_recommend;
    /**
     * Stored as text, so comparing it as a String orders values lexicographically unless it is
     * parsed first; for example "10" sorts before "9".
     */
    private String orderby;

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getUser_is_zan() {
        return user_is_zan;
    }

    public void setUser_is_zan(int user_is_zan) {
        this.user_is_zan = user_is_zan;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(String is_cache) {
        this.is_cache = is_cache;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCan_click_zan() {
        return can_click_zan;
    }

    public void setCan_click_zan(String can_click_zan) {
        this.can_click_zan = can_click_zan;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}
