/*
 * Carries a list of works plus page-level values, all with plain getters and setters and no logic
 * of their own. The outer object holds the workList entries together with status text (flag,
 * flag_msg), method, qiniu_pre, token, video_url, chart, title, img and a sum count. Each entry in
 * workList is a workListData holding one work's own id, title, img, url, audit_type, add_date and
 * vote_num. Every field keeps Java's default until its setter runs: null for each String and the
 * list, 0 for sum.
 */
package com.example.microcampus.entity;

import java.util.List;

public class NewMusicWorksListEntity {

    /**
     * getWorkList returns this same list object rather than a copy, so adding or removing entries
     * through it changes the list held here. It stays null until setWorkList is called.
     */
    private List<workListData> workList;
    private String flag;
    private String flag_msg;
    private String method;
    private String qiniu_pre;
    /**
     * Nothing here ties sum to workList.size(). The two are set independently, so code reading one
     * must not assume the other matches.
     */
    private int sum;
    private String token;
    private String video_url;
    private String chart;
    private String title;
    private String img;

    public List<workListData> getWorkList() {
        return workList;
    }

    public void setWorkList(List<workListData> workList) {
        this.workList = workList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag_msg() {
        return flag_msg;
    }

    public void setFlag_msg(String flag_msg) {
        this.flag_msg = flag_msg;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getQiniu_pre() {
        return qiniu_pre;
    }

    public void setQiniu_pre(String qiniu_pre) {
        this.qiniu_pre = qiniu_pre;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getChart() {
        return chart;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Static nested type, so entries can be built without an outer instance. Its title and img are
     * separate from the outer object's fields of the same names.
     */
    public static class workListData {

        private String audit_type;
        private String add_date;
        private String title;
        private String id;
        private String img;
        private String url;
        /**
         * vote_num is held as a String, so any arithmetic on it needs parsing first.
         */
        private String vote_num;

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }
    }
}
