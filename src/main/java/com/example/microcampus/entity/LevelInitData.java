/*
 * Holds a location string and a topLevel flag, read as isTopLevel, which defaults to false.
 */
package com.example.microcampus.entity;

public class LevelInitData {

    private String location;
    private boolean topLevel;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }
}
