/*
 * Carries one int flag that is fixed at construction, since there is no setter.
 */
package com.example.microcampus.entity;

public class PanMessage {

    private int flag;

    public PanMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
