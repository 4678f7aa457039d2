/*
 * Wraps a single sn string behind a getter and setter; it stays null until set.
 */
package com.example.microcampus.entity;

public class TwoClassLeaveData {

    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
