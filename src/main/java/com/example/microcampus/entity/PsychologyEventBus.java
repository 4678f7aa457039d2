/*
 * Holds ac, count, state and delete, each set independently through its setter. count and state
 * default to 0 and delete to false.
 */
package com.example.microcampus.entity;

public class PsychologyEventBus {

    private String ac;
    private int count;
    private int state;
    private boolean delete;

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The boolean getter uses the is prefix, giving isDelete.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
