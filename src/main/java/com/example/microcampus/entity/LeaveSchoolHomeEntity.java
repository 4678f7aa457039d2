/*
 * Holds two parts. info is an InfoBean with a message and a list of ListBean entries (id, int
 * status, pro_name). banner is a list of BannerBean entries with obj_id and obj_url. All nested
 * types are static, so each can be created on its own, and every list or object is null until set,
 * so reading info.getList() needs a null check on info first.
 */
package com.example.microcampus.entity;

import java.util.List;

public class LeaveSchoolHomeEntity {

    private InfoBean info;
    private List<BannerBean> banner;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Each banner entry pairs an obj_id with an obj_url, both Strings, with no check that either
     * one is present.
     */
    public static class BannerBean {

        private String obj_id;
        private String obj_url;

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_url() {
            return obj_url;
        }

        public void setObj_url(String obj_url) {
            this.obj_url = obj_url;
        }
    }

    public static class InfoBean {

        private String message;
        private List<ListBean> list;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The type is nested two levels deep as LeaveSchoolHomeEntity.InfoBean.ListBean, and its
         * status is an int that reads 0 when unset.
         */
        public static class ListBean {

            private String id;
            private int status;
            private String pro_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPro_name() {
                return pro_name;
            }

            public void setPro_name(String pro_name) {
                this.pro_name = pro_name;
            }
        }
    }
}
