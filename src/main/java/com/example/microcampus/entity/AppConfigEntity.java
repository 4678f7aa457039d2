/*
 * Holds app-wide settings as a serializable bean: two int values and a URL string, each with a
 * plain getter and setter.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class AppConfigEntity implements Serializable {
    /**
     * Both values are ints, not booleans, so callers compare them against numbers; when never set
     * they read 0.
     */
    private int show_register;
    private int gray_mode;
    private String new_student_home_url;

    public int getShow_register() {
        return show_register;
    }

    public void setShow_register(int show_register) {
        this.show_register = show_register;
    }

    public int getGray_mode() {
        return gray_mode;
    }

    public void setGray_mode(int gray_mode) {
        this.gray_mode = gray_mode;
    }

    public String getNew_student_home_url() {
        return new_student_home_url;
    }

    public void setNew_student_home_url(String new_student_home_url) {
        this.new_student_home_url = new_student_home_url;
    }
}
