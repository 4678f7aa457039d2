/*
 * Describes a media item as text fields, a view counter and a list of attached files, where each
 * file is a FileBean holding only a url. FileBean is a static nested class, so it can be created
 * on its own without an outer instance. All fields are plain and start as null or 0.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassVoiceAndVideoEntity {

    /**
     * Stored and returned as the same reference; an item with no files has null here unless a
     * setter supplied an empty list.
     */
    private List<FileBean> file;
    private String content;
    private String title;
    private String point;
    private String is_major;
    private String label;
    private int scan_num;

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIs_major() {
        return is_major;
    }

    public void setIs_major(String is_major) {
        this.is_major = is_major;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public static class FileBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
