/*
 * Holds a group's long id and name, which only the two-argument constructor sets, plus a solid
 * flag that can change later.
 */
package com.example.microcampus.entity;

public class ImGroupListEntity {

    private long id;
    private boolean solid;
    private String name;

    /**
     * Leaves id at 0 and name null, and neither can be changed afterwards.
     */
    public ImGroupListEntity() {
    }

    public ImGroupListEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public String getName() {
        return name;
    }
}
