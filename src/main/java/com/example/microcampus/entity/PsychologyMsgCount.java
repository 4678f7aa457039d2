/*
 * Holds did as it stands, along with an int message_count that defaults to 0.
 */
package com.example.microcampus.entity;

public class PsychologyMsgCount {

    private String did;
    private int message_count;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
