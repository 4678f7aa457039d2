/*
 * Pairs an add_date and a content string. Both stay null until set, and no format is enforced on
 * either.
 */
package com.example.microcampus.entity;

public class NoticeEntity {

    private String add_date;
    private String content;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
