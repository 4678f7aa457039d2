/*
 * Holds one int info, which reads 0 until set.
 */
package com.example.microcampus.entity;

public class PraiseEntity {

    private int info;

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }
}
