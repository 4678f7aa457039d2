/*
 * Pairs a String id with an int type; both are fixed at construction because there are no setters.
 */
package com.example.microcampus.entity;

public class LableJson {

    private String id;
    private int type;

    public LableJson(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
