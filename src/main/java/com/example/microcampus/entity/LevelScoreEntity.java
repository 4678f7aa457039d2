/*
 * Pairs a name with a score. The score is held as a String, so numeric use needs parsing.
 */
package com.example.microcampus.entity;

public class LevelScoreEntity {

    private String score;
    private String name;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
