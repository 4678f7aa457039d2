/*
 * Holds a vote page's img and title plus a list of WorksList entries. Each entry carries its own
 * id, title, url, image, vote count, is_vote string and a mutable choose flag.
 */
package com.example.microcampus.entity;

import java.util.List;

public class NewMusicVoteEntity {

    private List<WorksList> workList;
    private String img;
    private String title;

    public List<WorksList> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorksList> workList) {
        this.workList = workList;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A static nested class, so entries can be created without an enclosing NewMusicVoteEntity.
     * Its title and url are separate from the outer title.
     */
    public static class WorksList {

        /**
         * A boolean that defaults to false. It is changed only through setChoose, and its bean
         * property is named choose.
         */
        private boolean choose;
        private String id;
        /**
         * A String, not a boolean, so it is compared as text. It is independent of choose.
         */
        private String is_vote;
        private String name;
        private String school_name;
        private String sn;
        private String title;
        private String url;
        private String img;
        /**
         * vote_num is a String, so adding one vote means parse, add, then store the text back. For
         * example, "41" becomes 41, then 42, then "42".
         */
        private String vote_num;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_vote() {
            return is_vote;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }
    }
}
