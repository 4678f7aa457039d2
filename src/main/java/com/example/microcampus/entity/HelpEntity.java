/*
 * Carries a content string and a url string with plain getters and setters; both are null until
 * set.
 */
package com.example.microcampus.entity;

public class HelpEntity {

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
