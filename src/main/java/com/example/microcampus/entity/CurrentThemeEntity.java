/*
 * Holds one theme's settings as plain string properties: a color, an intro_gif value, and for each
 * of five tabs (home, calender, score, my, im) and two new_student tabs a label text plus an idle
 * and an active icon. Every field is private and reached only through its public getter and
 * setter, so the class does no parsing, defaulting or validation, and any field never set stays
 * null. It implements Serializable without a serialVersionUID, so Java derives the stream version
 * from the class shape, and adding, removing or renaming a field makes earlier serialized
 * instances unreadable.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * Each tab follows the same three-field pattern, name_text, name_icon and name_icon_active, so
 * adding a tab means adding all three fields and their six accessors together.
 */
public class CurrentThemeEntity implements Serializable{
    private String color;
    private String intro_gif;
    private String new_student_home_text;
    private String new_student_my_text;
    /**
     * The _icon and _icon_active pair lets a caller choose between two images by whether the tab
     * is selected; this class keeps no selected state itself.
     */
    private String new_student_home_icon;
    private String new_student_home_icon_active;
    private String new_student_my_icon;
    private String new_student_my_icon_active;
    //首页
    private String home_text;
    private String home_icon;
    private String home_icon_active;
    //课表
    private String calender_text;
    private String calender_icon;
    private String calender_icon_active;
    //成绩
    private String score_text;
    private String score_icon;
    private String score_icon_active;
    //我
    private String my_text;
    private String my_icon;
    private String my_icon_active;

    /**
     * The im fields use the same text, icon and icon_active layout as the tabs above.
     */
    private String im_text;
    private String im_icon;
    private String im_icon_active;

    public String getIm_text() {
        return im_text;
    }

    public void setIm_text(String im_text) {
        this.im_text = im_text;
    }

    public String getIm_icon() {
        return im_icon;
    }

    public void setIm_icon(String im_icon) {
        this.im_icon = im_icon;
    }

    public String getIm_icon_active() {
        return im_icon_active;
    }

    public void setIm_icon_active(String im_icon_active) {
        this.im_icon_active = im_icon_active;
    }

    public String getNew_student_home_text() {
        return new_student_home_text;
    }

    public void setNew_student_home_text(String new_student_home_text) {
        this.new_student_home_text = new_student_home_text;
    }

    public String getNew_student_home_icon() {
        return new_student_home_icon;
    }

    public void setNew_student_home_icon(String new_student_home_icon) {
        this.new_student_home_icon = new_student_home_icon;
    }

    public String getNew_student_home_icon_active() {
        return new_student_home_icon_active;
    }

    public void setNew_student_home_icon_active(String new_student_home_icon_active) {
        this.new_student_home_icon_active = new_student_home_icon_active;
    }

    public String getNew_student_my_text() {
        return new_student_my_text;
    }

    public void setNew_student_my_text(String new_student_my_text) {
        this.new_student_my_text = new_student_my_text;
    }

    public String getNew_student_my_icon() {
        return new_student_my_icon;
    }

    public void setNew_student_my_icon(String new_student_my_icon) {
        this.new_student_my_icon = new_student_my_icon;
    }

    public String getNew_student_my_icon_active() {
        return new_student_my_icon_active;
    }

    public void setNew_student_my_icon_active(String new_student_my_icon_active) {
        this.new_student_my_icon_active = new_student_my_icon_active;
    }

    /**
     * Getters hand back the stored reference unchanged; null means the value was never set.
     */
    public String getColor() {
        return color;
    }

    /**
     * The my_icon_active accessors sit here, apart from the other my_ accessors, but read and
     * write the field declared with them.
     */
    public String getMy_icon_active() {
        return my_icon_active;
    }

    public void setMy_icon_active(String my_icon_active) {
        this.my_icon_active = my_icon_active;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIntro_gif() {
        return intro_gif;
    }

    public void setIntro_gif(String intro_gif) {
        this.intro_gif = intro_gif;
    }

    public String getHome_text() {
        return home_text;
    }

    public void setHome_text(String home_text) {
        this.home_text = home_text;
    }

    public String getHome_icon() {
        return home_icon;
    }

    public void setHome_icon(String home_icon) {
        this.home_icon = home_icon;
    }

    public String getHome_icon_active() {
        return home_icon_active;
    }

    public void setHome_icon_active(String home_icon_active) {
        this.home_icon_active = home_icon_active;
    }

    public String getCalender_text() {
        return calender_text;
    }

    public void setCalender_text(String calender_text) {
        this.calender_text = calender_text;
    }

    public String getCalender_icon() {
        return calender_icon;
    }

    public void setCalender_icon(String calender_icon) {
        this.calender_icon = calender_icon;
    }

    public String getCalender_icon_active() {
        return calender_icon_active;
    }

    public void setCalender_icon_active(String calender_icon_active) {
        this.calender_icon_active = calender_icon_active;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    public String getScore_icon() {
        return score_icon;
    }

    public void setScore_icon(String score_icon) {
        this.score_icon = score_icon;
    }

    public String getScore_icon_active() {
        return score_icon_active;
    }

    public void setScore_icon_active(String score_icon_active) {
        this.score_icon_active = score_icon_active;
    }

    public String getMy_text() {
        return my_text;
    }

    public void setMy_text(String my_text) {
        this.my_text = my_text;
    }

    public String getMy_icon() {
        return my_icon;
    }

    public void setMy_icon(String my_icon) {
        this.my_icon = my_icon;
    }
}
