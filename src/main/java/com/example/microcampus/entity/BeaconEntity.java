/*
 * Holds two strings, id2 and id3, with plain accessors; neither is checked, and both stay null
 * until set.
 */
package com.example.microcampus.entity;

public class BeaconEntity {

    private String id2;
    private String id3;

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }
}
