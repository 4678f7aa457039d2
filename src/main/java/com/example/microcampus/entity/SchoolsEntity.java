/*
 * Holds a school's id, name and is_school text. It is Serializable, so the whole object can be
 * passed on.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SchoolsEntity implements Serializable {

    private String id;
    private String name;
    private String is_school;

    public SchoolsEntity() {
    }

    /**
     * Takes name first and id second, the reverse of the field order, and leaves is_school null.
     */
    public SchoolsEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_school() {
        return is_school;
    }

    public void setIs_school(String is_school) {
        this.is_school = is_school;
    }
}
