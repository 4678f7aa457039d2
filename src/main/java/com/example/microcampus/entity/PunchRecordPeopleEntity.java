/*
 * Holds one person's entry in a punch record as five plain strings. Each is read and written
 * through its own getter and setter, with no checks or conversion.
 */
package com.example.microcampus.entity;

public class PunchRecordPeopleEntity {

    private String door_num;
    private String name;
    /**
     * Kept as text and never parsed here, so any ordering or formatting by time is left to the
     * caller.
     */
    private String time;
    private String type;
    private String avatar;

    public String getDoor_num() {
        return door_num;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
