/*
 * Holds three Strings, is_pass, sign_in_day and title, all null until set.
 */
package com.example.microcampus.entity;

public class TjtdxyDailyEntity {

    /**
     * A flag kept as text, so it is compared by string value and may be null.
     */
    private String is_pass;
    private String sign_in_day;
    private String title;

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }

    public String getSign_in_day() {
        return sign_in_day;
    }

    public void setSign_in_day(String sign_in_day) {
        this.sign_in_day = sign_in_day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
