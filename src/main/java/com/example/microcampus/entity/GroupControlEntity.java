/*
 * Holds a tribe id, a tribe name and an out_date value as plain fields. The two longs read as 0
 * and the name reads as null until they are set, so a missing id looks the same as id 0.
 */
package com.example.microcampus.entity;

public class GroupControlEntity {

    private long tribe_id;
    private String tribe_name;
    private long out_date;

    public long getTribe_id() {
        return tribe_id;
    }

    public void setTribe_id(long tribe_id) {
        this.tribe_id = tribe_id;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    public long getOut_date() {
        return out_date;
    }

    public void setOut_date(long out_date) {
        this.out_date = out_date;
    }
}
