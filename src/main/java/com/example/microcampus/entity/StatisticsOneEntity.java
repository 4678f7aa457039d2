/*
 * Holds one statistics row as five strings (rate, id, level, name and title), each stored and
 * returned as given.
 */
package com.example.microcampus.entity;

public class StatisticsOneEntity {

    /**
     * rate and level are text, so sorting or comparing them numerically needs parsing first.
     */
    private String rate;
    private String id;
    private String level;
    private String name;
    private String title;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
