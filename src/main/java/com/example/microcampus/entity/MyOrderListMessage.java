/*
 * Carries one int flag that is fixed at construction; with no setter, an instance never changes.
 */
package com.example.microcampus.entity;

public class MyOrderListMessage {

    private int flag;

    public MyOrderListMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
