/*
 * Pairs a login_type number with a nested UserInfoBean that carries one user's profile,
 * organisational ids and names, and a token. The outer object only holds a reference to the bean,
 * so reading profile data goes through getUser_info and then the bean's own getters, and throws
 * NullPointerException if user_info was never set. Both classes are plain mutable beans with no
 * validation, copying or equals override, so two instances holding the same values are still
 * unequal under equals.
 */
package com.example.microcampus.entity;

import java.util.List;

public class UserEntity {

    /**
     * Stored and returned by reference; changes made to the bean after getUser_info are visible
     * through this UserEntity.
     */
    private UserInfoBean user_info;
    /**
     * Primitive int that reads 0 when unset; no value is interpreted in this class.
     */
    private int login_type;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    /**
     * Static nested class, so it can be built and used without any UserEntity instance.
     */
    public static class UserInfoBean {

        private String apay_id;
        private String avatar;
        private String bgImg;
        /**
         * Ids and their matching names for class, committee and departments are separate fields;
         * nothing here keeps an id in step with its name.
         */
        private String class_id;
        private String class_name;
        private String code;
        private String committee_id;
        private String committee_name;
        /**
         * departments_id with departments_name and departments_id2 with departments_name2 form two
         * parallel id-name pairs held side by side.
         */
        private String departments_id;
        private String departments_id2;
        private String departments_name;
        private String departments_name2;
        private String group_codes;
        private String id;
        /**
         * The only collection field; it is null until setLabel runs, and getLabel hands back the
         * same list, not a copy.
         */
        private List<String> label;
        private String level;
        private String mobile;
        private String name;
        private String new_student;
        private String nickname;
        private String school_id;
        private String school_name;
        private String sex;
        private String signature;
        /**
         * sn and id are distinct string fields, both kept alongside code; the class does not
         * relate them.
         */
        private String sn;
        /**
         * Kept as an ordinary String with a public getter, so anything holding this bean can read
         * it; where it is stored or logged is decided by the callers.
         */
        private String token;

        public String getApay_id() {
            return apay_id;
        }

        public void setApay_id(String apay_id) {
            this.apay_id = apay_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCommittee_id() {
            return committee_id;
        }

        public void setCommittee_id(String committee_id) {
            this.committee_id = committee_id;
        }

        public String getCommittee_name() {
            return committee_name;
        }

        public void setCommittee_name(String committee_name) {
            this.committee_name = committee_name;
        }

        public String getDepartments_id() {
            return departments_id;
        }

        public void setDepartments_id(String departments_id) {
            this.departments_id = departments_id;
        }

        public String getDepartments_id2() {
            return departments_id2;
        }

        public void setDepartments_id2(String departments_id2) {
            this.departments_id2 = departments_id2;
        }

        public String getDepartments_name() {
            return departments_name;
        }

        public void setDepartments_name(String departments_name) {
            this.departments_name = departments_name;
        }

        public String getDepartments_name2() {
            return departments_name2;
        }

        public void setDepartments_name2(String departments_name2) {
            this.departments_name2 = departments_name2;
        }

        public String getGroup_codes() {
            return group_codes;
        }

        public void setGroup_codes(String group_codes) {
            this.group_codes = group_codes;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNew_student() {
            return new_student;
        }

        public void setNew_student(String new_student) {
            this.new_student = new_student;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
