/*
 * Holds two lists of the same item type, unconfirmed and confirmed, plus a separate count for
 * each. The counts are plain fields set independently of the lists, so nothing here keeps
 * unConfirmNum equal to the size of unConfirmList or confirmNum equal to the size of confirmList.
 * Unlike AppConfigEntity or ConfirmOrderEntity, neither this class nor its nested item implements
 * Serializable.
 */
package com.example.microcampus.entity;

import java.util.List;

public class ConfirmAndUnConfirmEntity {

    /**
     * Counts start at 0 and lists at null until set; code reading a list must allow for null.
     */
    private int unConfirmNum;
    private int confirmNum;
    private List<UnConfirmListBean> unConfirmList;
    /**
     * confirmList reuses UnConfirmListBean as its element type, so entries in both lists carry the
     * same fields.
     */
    private List<UnConfirmListBean> confirmList;

    public int getUnConfirmNum() {
        return unConfirmNum;
    }

    public void setUnConfirmNum(int unConfirmNum) {
        this.unConfirmNum = unConfirmNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public List<UnConfirmListBean> getUnConfirmList() {
        return unConfirmList;
    }

    public void setUnConfirmList(List<UnConfirmListBean> unConfirmList) {
        this.unConfirmList = unConfirmList;
    }

    public List<UnConfirmListBean> getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(List<UnConfirmListBean> confirmList) {
        this.confirmList = confirmList;
    }

    /**
     * One entry in either list: id, avatar, content, add date, and the adding user's name, id and
     * type, all kept as strings, including the id and the type.
     */
    public static class UnConfirmListBean {
        private String id;
        private String avatar;
        private String content;
        /**
         * The date stays a raw string; no parsing or formatting happens in this class.
         */
        private String add_date;
        private String add_user_name;
        private String add_user_id;
        private String add_user_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getAdd_user_name() {
            return add_user_name;
        }

        public void setAdd_user_name(String add_user_name) {
            this.add_user_name = add_user_name;
        }

        public String getAdd_user_id() {
            return add_user_id;
        }

        public void setAdd_user_id(String add_user_id) {
            this.add_user_id = add_user_id;
        }

        public String getAdd_user_type() {
            return add_user_type;
        }

        public void setAdd_user_type(String add_user_type) {
            this.add_user_type = add_user_type;
        }
    }
}
