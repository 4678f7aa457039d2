/*
 * Holds a shorter record than SpecialDetailEntity: name, id, introduction, avatar and a single
 * carousel string. It is Serializable, so it can be passed on whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SpecialEntity implements Serializable {

    private String name;
    private String id;
    private String introduction;
    private String avatar;
    /**
     * A single string with no counterpart in SpecialDetailEntity, while that entity's scan and
     * topic counts and background are absent here.
     */
    private String carousel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCarousel() {
        return carousel;
    }

    public void setCarousel(String carousel) {
        this.carousel = carousel;
    }
}
