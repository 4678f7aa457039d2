/*
 * Pairs a msg string with an int result, which reads 0 until set.
 */
package com.example.microcampus.entity;

public class PsychologyMsg {

    private String msg;
    private int result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
