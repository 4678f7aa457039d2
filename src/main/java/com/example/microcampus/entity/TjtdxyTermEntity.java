/*
 * Holds a name and a term as Strings, both null until set and stored as given.
 */
package com.example.microcampus.entity;

public class TjtdxyTermEntity {

    private String name;
    private String term;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
