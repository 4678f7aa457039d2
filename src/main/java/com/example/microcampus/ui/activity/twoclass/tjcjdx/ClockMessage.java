/*
 * Event object holding one int flag, set in the constructor and only read afterwards through
 * getFlag.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

/**
 * 打卡结果事件：flag 为 1 表示打卡成功
 */
public class ClockMessage {

    private int flag;

    public ClockMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
