/*
 * Describes a user entry that can also hold child entries of the same type, so instances form a
 * tree through the list field. Alongside the child list it keeps a selection flag, a count and
 * several name strings, all plain fields reached by getters and setters with no logic.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassUserEntity {

    /**
     * Self-referencing list: each child can carry its own list, so code that walks the tree must
     * stop at a null or empty list.
     */
    private List<TwoClassUserEntity> list;
    private boolean is_choose;
    private int num;
    private String sn;
    private String class_name;
    private String departments_name;
    private String departments_name2;
    private String name;
    private String avatar;

    public List<TwoClassUserEntity> getList() {
        return list;
    }

    public void setList(List<TwoClassUserEntity> list) {
        this.list = list;
    }

    /**
     * The boolean getter adds the is prefix to the field name is_choose, so the bean property it
     * exposes is named is_choose; the flag starts false.
     */
    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
