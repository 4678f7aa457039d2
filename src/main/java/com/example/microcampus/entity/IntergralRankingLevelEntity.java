/*
 * Holds one entry with level, name and id, all Strings that stay null until set. level is not
 * parsed, so "2" and "02" are different values here.
 */
package com.example.microcampus.entity;

public class IntergralRankingLevelEntity {

    private String level;
    private String name;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
