/*
 * Describes one entry with an id, name, avatar, sn, a sel_level string and an int s_kbn. It can be
 * created empty or partly filled through the three-argument constructor.
 */
package com.example.microcampus.entity;

public class LevelData {

    private String avatar;
    private String id;
    private String name;
    private String sel_level;
    private int s_kbn;
    private String sn;

    /**
     * Declaring any constructor removes Java's implicit no-argument one. This explicit empty
     * constructor keeps it available for code that creates instances first and fills them with
     * setters.
     */
    public LevelData() {
    }

    /**
     * Sets only id, sel_level and s_kbn. avatar, name and sn stay null until their setters are
     * called.
     */
    public LevelData(String id, String sel_level, int s_kbn) {
        this.id = id;
        this.sel_level = sel_level;
        this.s_kbn = s_kbn;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSel_level() {
        return sel_level;
    }

    public void setSel_level(String sel_level) {
        this.sel_level = sel_level;
    }

    public int getS_kbn() {
        return s_kbn;
    }

    public void setS_kbn(int s_kbn) {
        this.s_kbn = s_kbn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
