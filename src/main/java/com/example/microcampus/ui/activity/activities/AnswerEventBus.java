/*
 * Carries a single string flag through the event bus between answering screens, and getFlag hands
 * it back unchanged.
 */
package com.example.microcampus.ui.activity.activities;

/**
 * 答题页面间的刷新事件：flag "1" 开始答题，"2" 提交完成
 */
public class AnswerEventBus {

    private String flag;

    public AnswerEventBus(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
