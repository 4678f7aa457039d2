/*
 * Holds an id and name pair. It is Serializable, so it can travel whole through Java
 * serialization.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class ClassifyEntity implements Serializable {

    private String name;
    private String id;

    public ClassifyEntity() {
    }

    /**
     * The argument order is id first, then name.
     */
    public ClassifyEntity(String id, String name) {
        this.id = id;
        this.name = name;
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
