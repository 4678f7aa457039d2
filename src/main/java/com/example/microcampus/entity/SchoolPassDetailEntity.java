/*
 * Holds the full view of one posted item: who added it and when, its topic and content, receipt
 * settings and two attachment lists. File attachments carry url, name and size in FileBean, while
 * images carry only a url in ImgBean. Code showing both must treat them as separate lists, even
 * though both expose getFile_url. The counts and flags are strings, so callers compare text rather
 * than numbers or booleans.
 */
package com.example.microcampus.entity;

import java.util.List;

public class SchoolPassDetailEntity {

    private String receipt_type;
    private String add_user_name;
    /**
     * Either list is null when not set, and the setters keep the caller's list object rather than
     * a copy.
     */
    private List<FileBean> file;
    private List<ImgBean> img;
    private String school_name;
    private String topic;
    private String add_date;
    private String avatar;
    private String content;
    /**
     * is_receipt and receipt_type are separate strings, and no code here ties one to the other.
     */
    private String is_receipt;
    /**
     * Held apart from the file list, so it need not equal file.size(), and nothing recomputes it.
     */
    private String file_num;

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getFile_num() {
        return file_num;
    }

    public void setFile_num(String file_num) {
        this.file_num = file_num;
    }

    public static class FileBean {

        private String file_url;
        private String file_name;
        /**
         * Size is kept as text and never parsed here.
         */
        private String file_size;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }

    /**
     * Image attachment with only a url. Unlike FileBean, it has no name or size.
     */
    public static class ImgBean {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
