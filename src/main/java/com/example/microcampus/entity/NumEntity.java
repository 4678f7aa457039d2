/*
 * Holds a single int scanNum, which reads 0 until set.
 */
package com.example.microcampus.entity;

public class NumEntity {

    private int scanNum;

    public int getScanNum() {
        return scanNum;
    }

    public void setScanNum(int scanNum) {
        this.scanNum = scanNum;
    }
}
