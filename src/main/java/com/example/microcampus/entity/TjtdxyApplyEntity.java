/*
 * Groups a ContentBean (text plus attached files and image strings) with a list of
 * TjtdxyTypeEntity items and two has_ markers. The lists in ContentBean and declare_item are
 * stored by reference and read back unchanged, so edits to a list after setting it are visible
 * through the getter.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TjtdxyApplyEntity {

    private ContentBean content;
    private List<TjtdxyTypeEntity> declare_item;
    /**
     * The has_ markers are Strings, and nothing here checks them against whether the file or img
     * lists are empty.
     */
    private String has_file;
    private String has_img;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public List<TjtdxyTypeEntity> getDeclare_item() {
        return declare_item;
    }

    public void setDeclare_item(List<TjtdxyTypeEntity> declare_item) {
        this.declare_item = declare_item;
    }

    public String getHas_file() {
        return has_file;
    }

    public void setHas_file(String has_file) {
        this.has_file = has_file;
    }

    public String getHas_img() {
        return has_img;
    }

    public void setHas_img(String has_img) {
        this.has_img = has_img;
    }

    /**
     * Static nested, so it can be built on its own.
     */
    public static class ContentBean {

        private String content;
        private List<FileEntity> file;
        private List<String> img;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<FileEntity> getFile() {
            return file;
        }

        public void setFile(List<FileEntity> file) {
            this.file = file;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
