/*
 * Holds only an announcement title, which stays null until setTitle is called.
 */
package com.example.microcampus.entity;

public class AnnouncementData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
