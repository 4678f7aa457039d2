/*
 * Holds a name, an int icon and an int num; only num can change after construction.
 */
package com.example.microcampus.entity;

public class TeacherHomeEntity {

    private int num;
    private String name;
    private int icon;

    /**
     * Takes name, num, icon; swapping the two ints still compiles.
     */
    public TeacherHomeEntity(String name, int num, int icon) {
        this.name = name;
        this.num = num;
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
