/*
 * Holds one list entry: identifiers (id, pre_id, self_id, code), display data (avatar, name, info,
 * label, mobile, firstChar), int kinds (t_kbn, s_kbn, user_type) and mutable UI state (check,
 * is_click, sel_level, level). Only check, level and is_click get explicit starting values; the
 * other fields start as null or 0. Entries order by name alone via compareTo, so sorting a list of
 * them arranges it by name and ignores every other field.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class Hierarchy implements Serializable, Comparable<Hierarchy> {

    private String id;
    private String pre_id;
    private String avatar;
    private String name;
    private String info;
    /**
     * check is an int, not a boolean, and starts at 0; nothing here limits which values it takes.
     */
    private int check = 0;
    private String sel_level;
    private String label;
    private int t_kbn;
    private int s_kbn;
    private int level = 0;
    private String mobile;
    private String code;
    /**
     * The getter is named is_click() rather than isIs_click(), so tools that find bean properties
     * by getter name will not pair it with setIs_click.
     */
    private boolean is_click = false;
    private String self_id;
    private String firstChar;

    private int user_type;

    public Hierarchy() {
    }

    /**
     * Sets only the three given fields; id, label and the rest must be filled through setters.
     */
    public Hierarchy(String avatar, String name, String info) {
        this.avatar = avatar;
        this.name = name;
        this.info = info;
    }

    public Hierarchy(String avatar, String name, String info, String label) {
        this.avatar = avatar;
        this.name = name;
        this.info = info;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPre_id() {
        return pre_id;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getT_kbn() {
        return t_kbn;
    }

    public void setT_kbn(int t_kbn) {
        this.t_kbn = t_kbn;
    }

    public int getS_kbn() {
        return s_kbn;
    }

    public void setS_kbn(int s_kbn) {
        this.s_kbn = s_kbn;
    }

    public String getSel_level() {
        return sel_level;
    }

    public void setSel_level(String sel_level) {
        this.sel_level = sel_level;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public boolean is_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSelf_id() {
        return self_id;
    }

    public void setSelf_id(String self_id) {
        this.self_id = self_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    /**
     * Uses String.compareTo on name, which compares UTF-16 code units, so case matters: "Bob"
     * sorts before "alice" because 'B' is 66 and 'a' is 97. Both names must be non-null or the
     * call throws NullPointerException, and entries with equal names compare as 0 even when their
     * ids differ.
     */
    @Override
    public int compareTo(Hierarchy mData) {

        return this.name.compareTo(mData.name);
    }
}
