/*
 * Bundles the details of one declaration: a DeclareDataBean with the declaration itself, plus two
 * lists of ApproverEntity, cc_data and check_data, that share one person type. The nested bean
 * reuses SchoolPassDetailEntity.FileBean for its attached files, so a change to that class affects
 * this one too. There is no logic anywhere: each getter returns the object its setter stored.
 * Every list and bean is null until set, so callers check before reading.
 */
package com.example.microcampus.entity;

import java.util.List;

public class DeclareDetailsEntity {

    private DeclareDataBean declare_data;
    /**
     * cc_data and check_data hold the same type, and only the field they sit in tells them apart.
     */
    private List<ApproverEntity> cc_data;
    private List<ApproverEntity> check_data;

    public DeclareDataBean getDeclare_data() {
        return declare_data;
    }

    public void setDeclare_data(DeclareDataBean declare_data) {
        this.declare_data = declare_data;
    }

    public List<ApproverEntity> getCc_data() {
        return cc_data;
    }

    public void setCc_data(List<ApproverEntity> cc_data) {
        this.cc_data = cc_data;
    }

    public List<ApproverEntity> getCheck_data() {
        return check_data;
    }

    public void setCheck_data(List<ApproverEntity> check_data) {
        this.check_data = check_data;
    }

    /**
     * This is a static nested class, so it can be built on its own without a DeclareDetailsEntity.
     */
    public static class DeclareDataBean {

        private String agree_name;
        private String agree_type;
        private String avatar;
        private String content;
        private String declare_id;
        private String declare_user_id;
        /**
         * This is the only int in the bean and defaults to 0 when unset, while ApproverEntity
         * keeps identity as a String.
         */
        private int declare_user_identity;
        /**
         * Typed as the nested FileBean of SchoolPassDetailEntity, not as the FileEntity that
         * DeclareInfoEntity uses.
         */
        private List<SchoolPassDetailEntity.FileBean> files;
        private List<String> images;
        /**
         * is_my_do_check and is_people_check are Strings, not booleans, so callers compare their
         * text.
         */
        private String is_my_do_check;
        private String is_people_check;
        private String name;
        private String title;

        public String getAgree_name() {
            return agree_name;
        }

        public void setAgree_name(String agree_name) {
            this.agree_name = agree_name;
        }

        public String getAgree_type() {
            return agree_type;
        }

        public void setAgree_type(String agree_type) {
            this.agree_type = agree_type;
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

        public String getDeclare_id() {
            return declare_id;
        }

        public void setDeclare_id(String declare_id) {
            this.declare_id = declare_id;
        }

        public String getDeclare_user_id() {
            return declare_user_id;
        }

        public void setDeclare_user_id(String declare_user_id) {
            this.declare_user_id = declare_user_id;
        }

        public int getDeclare_user_identity() {
            return declare_user_identity;
        }

        public void setDeclare_user_identity(int declare_user_identity) {
            this.declare_user_identity = declare_user_identity;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean.
         */
        public List<SchoolPassDetailEntity.FileBean> getFiles() {
            return files;
        }

        public void setFiles(List<SchoolPassDetailEntity.FileBean> files) {
            this.files = files;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getIs_my_do_check() {
            return is_my_do_check;
        }

        public void setIs_my_do_check(String is_my_do_check) {
            this.is_my_do_check = is_my_do_check;
        }

        public String getIs_people_check() {
            return is_people_check;
        }

        public void setIs_people_check(String is_people_check) {
            this.is_people_check = is_people_check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
