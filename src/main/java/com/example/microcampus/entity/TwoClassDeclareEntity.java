/*
 * Mutable declaration record: title, content, author name and avatar, dates, ids and an audit
 * marker as Strings, plus an img list of Strings and a file list of FileEntity. Accessors pass
 * values through unchanged; both lists are stored by reference and are null until set, so callers
 * must null-check them before iterating.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TwoClassDeclareEntity {

    private List<String> img;
    private String title;
    private String add_date;
    private List<FileEntity> file;
    private String id;
    private String content;
    /**
     * A single file_url String exists alongside the file list; nothing here keeps the two
     * consistent.
     */
    private String file_url;
    private String label_nm;
    private String name;
    private String avatar;
    /**
     * Held as text, so it is compared by string value.
     */
    private String declare_audit;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public List<FileEntity> getFile() {
        return file;
    }

    /**
     * Keeps the caller's list instance; later edits to that list show through getFile.
     */
    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getLabel_nm() {
        return label_nm;
    }

    public void setLabel_nm(String label_nm) {
        this.label_nm = label_nm;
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

    public String getDeclare_audit() {
        return declare_audit;
    }

    public void setDeclare_audit(String declare_audit) {
        this.declare_audit = declare_audit;
    }
}
