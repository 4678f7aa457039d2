/*
 * Holds one application's details: an ApplyDataBean in apply_data and two lists of ApproverEntity,
 * cc_data and check_data. The nested ApplyDataBean carries the apply user's id, identity, name and
 * avatar, the dates, day_num, a description, an image list and two check markers. Every list and
 * nested object is null until set, so reading apply_data.getImages() requires testing both
 * apply_data and the list.
 */
package com.example.microcampus.entity;

import java.util.List;

public class LeaveDetailsEntity {

    private ApplyDataBean apply_data;
    /**
     * cc_data and check_data hold the same element type but are kept as separate lists. The
     * setters store the lists passed in, not copies.
     */
    private List<ApproverEntity> cc_data;
    private List<ApproverEntity> check_data;

    public ApplyDataBean getApply_data() {
        return apply_data;
    }

    public void setApply_data(ApplyDataBean apply_data) {
        this.apply_data = apply_data;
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
     * The type is static nested, so instances exist without an outer LeaveDetailsEntity.
     */
    public static class ApplyDataBean {

        private String agree_name;
        private String agree_type;
        private String apply_id;
        private String apply_type;
        private String apply_user_id;
        /**
         * apply_user_identity is an int and reads 0 when unset, while apply_user_id beside it is a
         * String.
         */
        private int apply_user_identity;
        private String avatar;
        /**
         * day_num is text and is not derived from start_date and end_date here. A range from the
         * 1st to the 3rd could arrive with any day_num, and nothing checks that the values agree.
         */
        private String day_num;
        private String description;
        private String end_date;
        /**
         * images is stored as given and may be null rather than empty, so loops over it need a
         * null check.
         */
        private List<String> images;
        /**
         * is_my_do_check and is_people_check are Strings, not booleans, so tests on them compare
         * text values.
         */
        private String is_my_do_check;
        private String is_people_check;
        private String name;
        /**
         * start_date and end_date are kept as raw Strings with no parsing or order check, so an
         * end before the start is stored unchanged.
         */
        private String start_date;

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

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }

        public String getApply_user_id() {
            return apply_user_id;
        }

        public void setApply_user_id(String apply_user_id) {
            this.apply_user_id = apply_user_id;
        }

        public int getApply_user_identity() {
            return apply_user_identity;
        }

        public void setApply_user_identity(int apply_user_identity) {
            this.apply_user_identity = apply_user_identity;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDay_num() {
            return day_num;
        }

        public void setDay_num(String day_num) {
            this.day_num = day_num;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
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

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
