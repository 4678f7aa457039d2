/*
 * Pairs a school_name string with an int rate; rate is 0 and school_name null until their setters
 * run.
 */
package com.example.microcampus.entity;

public class EducationRankEntity {

    private String school_name;
    private int rate;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
