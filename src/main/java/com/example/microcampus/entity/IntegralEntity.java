/*
 * Holds one points record: a name, a score and add_date, all Strings. The score is not parsed
 * here, so "12" and "+12" are both kept exactly as given.
 */
package com.example.microcampus.entity;

public class IntegralEntity {

    private String name;
    private String score;
    private String add_date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }
}
