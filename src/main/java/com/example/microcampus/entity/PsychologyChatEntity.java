/*
 * Holds value, identity and time as three plain strings. Each is null until set, and no format is
 * enforced on time.
 */
package com.example.microcampus.entity;

public class PsychologyChatEntity {

    private String value;
    private String identity;
    private String time;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
