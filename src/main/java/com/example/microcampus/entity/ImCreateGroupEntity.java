/*
 * Collects a name and a des string for a new group through setters; both are null until set.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class ImCreateGroupEntity implements Serializable {

    private String des;
    private String name;

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
