/*
 * Holds the data of one declaration form: title, content, reason, a label id and name, a list of
 * image strings, a list of FileEntity attachments and an audit list of LevelData. It has no logic.
 * Lists stay null until set and are returned as stored.
 */
package com.example.microcampus.entity;

import java.util.List;

public class DeclareInfoEntity {

    private List<String> img;
    private List<FileEntity> file;
    /**
     * The list audit and the int declare_audit are separate fields, and setting one does not
     * change the other.
     */
    private List<LevelData> audit;
    private String content;
    private String label_nm;
    private String title;
    private String declare_reason;
    /**
     * Defaults to 0 when never set.
     */
    private int declare_audit;
    private String label_id;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<FileEntity> getFile() {
        return file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public List<LevelData> getAudit() {
        return audit;
    }

    public void setAudit(List<LevelData> audit) {
        this.audit = audit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * label_nm and label_id are independent, and nothing here keeps them consistent.
     */
    public String getLabel_nm() {
        return label_nm;
    }

    public void setLabel_nm(String label_nm) {
        this.label_nm = label_nm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeclare_reason() {
        return declare_reason;
    }

    public void setDeclare_reason(String declare_reason) {
        this.declare_reason = declare_reason;
    }

    public int getDeclare_audit() {
        return declare_audit;
    }

    public void setDeclare_audit(int declare_audit) {
        this.declare_audit = declare_audit;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }
}
