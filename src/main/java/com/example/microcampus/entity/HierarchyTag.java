/*
 * Describes one tag with a name, an id, a pid and a check flag, all plain fields with no
 * validation.
 */
package com.example.microcampus.entity;

public class HierarchyTag {

    /**
     * Starts false and changes only through setIs_check; its reader is is_check() rather than a
     * getX or isX name.
     */
    private boolean is_check;
    private String name;
    private String id;
    private String pid;

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
