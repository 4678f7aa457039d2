/*
 * Holds a search hit with a name and id, plus an int activity_type of the same type SignEntity
 * uses for its activity_type field.
 */
package com.example.microcampus.entity;

public class SignSearch {

    /**
     * Reads as 0 when never set.
     */
    private int activity_type;
    private String name;
    private String id;

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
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
