/*
 * Holds one announcement's author name, content, id, publication date and title as strings, with
 * no parsing or validation.
 */
package com.example.microcampus.entity;

public class AnnouncementEntity {

    private String add_user_name;
    private String content;
    private String id;
    /**
     * The date stays a raw string, and nothing here checks or converts its format, so any date
     * handling belongs to the caller.
     */
    private String pub_date;
    private String title;

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
