/*
 * Mutable item record with an int status, a boolean choice flag and String file, time, id, name
 * and reason, all passed through accessors unchanged. The boolean starts false and the Strings
 * start null, so a fresh instance reads as unchosen with no data.
 */
package com.example.microcampus.entity;

public class TermLabelEntity {

    private int status;
    private boolean is_choose;
    private String file;
    /**
     * Held as text; nothing here parses or validates it.
     */
    private String time;
    private String id;
    private String name;
    private String reason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
