/*
 * A holder of four strings with a getter and setter for each. obj_url and url are separate fields,
 * so setting one never changes the other, and all four stay null until set.
 */
package com.example.microcampus.entity;

public class EducationAdEntity {

    private String obj_url;
    private String object_id;
    private String object_type;
    private String url;

    public String getObj_url() {
        return obj_url;
    }

    public void setObj_url(String obj_url) {
        this.obj_url = obj_url;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
