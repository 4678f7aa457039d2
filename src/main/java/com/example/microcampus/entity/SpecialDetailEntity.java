/*
 * Holds name, introduction, avatar, background and id strings, plus scan_num and topic_num. It is
 * Serializable, so the whole detail can be passed on as one object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SpecialDetailEntity implements Serializable {

    private String name;
    private String introduction;
    /**
     * scan_num and topic_num are strings, so they must be parsed before any arithmetic, and
     * parsing fails on non-numeric text.
     */
    private String scan_num;
    private String topic_num;
    private String avatar;
    private String background;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getScan_num() {
        return scan_num;
    }

    public void setScan_num(String scan_num) {
        this.scan_num = scan_num;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
