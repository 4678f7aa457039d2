/*
 * An immutable carrier of one int flag, fixed at construction; there is no setter.
 */
package com.example.microcampus.entity;

public class EventBusMessage {

    private int flag;

    public EventBusMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
