/*
 * Serializable holder for one feedback result: a flag telling whether detail exists, and the
 * detail text. Nothing ties the flag to the text.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * 请假反馈信息
 */
public class SignFeedbackData implements Serializable {

    /**
     * Primitive int, so it reads 0 (no detail) when never set.
     */
    private int hasData;// 0 无详情 1 有详情

    private String info;// 请假详情

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
