/*
 * Both values are fixed at construction. Note that the constructor takes type first, then ac.
 */
package com.example.microcampus.entity;

public class PostType {

    private String ac;
    private int type;

    public PostType(int type, String ac) {
        this.type = type;
        this.ac = ac;
    }

    public String getAc() {
        return ac;
    }

    public int getType() {
        return type;
    }
}
