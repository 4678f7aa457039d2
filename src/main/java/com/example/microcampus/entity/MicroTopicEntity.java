/*
 * Describes one topic post with counters, dates, media, mentioned users, subjects and likers. Many
 * fields come in pairs, one with a self prefix and one without, such as content and selfContent,
 * atUsers and selfAtUsers, or comment_num and self_comment_num. The class keeps each pair
 * independent and never copies one value into the other. All counters and dates are Strings, and
 * list fields are stored and returned by reference.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields changes it, and previously serialized instances then fail to deserialize.
 */
public class MicroTopicEntity implements Serializable {

    /**
     * With ObjectOutputStream, writing an instance succeeds only if every non-null list held here
     * and each of its elements is itself serializable. Otherwise a NotSerializableException is
     * thrown at write time.
     */
    private List<PraiseListEntity> like_list;
    /**
     * selfAtUsers and atUsers use the same element type, AtUserBean. They are separate lists, so
     * filling one leaves the other null.
     */
    private List<AtUserBean> selfAtUsers;
    private String forward_id;
    /**
     * like_num, like_total_num, comment_num, forward_num, scan_total_number and the self_ counters
     * are Strings. To add or compare them, parse first and handle null.
     */
    private String like_num;
    private List<SelfSubjectsEntity> selfSubjects;
    /**
     * selfTopicfile and bigSelfTopicfile hold the same element type in two separate lists. Nothing
     * keeps their sizes or order in step.
     */
    private List<SelfTopicFileEntity> selfTopicfile;
    private String id;
    /**
     * Held as a String, not a boolean, so callers compare it with string values.
     */
    private String is_praise;
    private String selfContent;
    /**
     * add_date, hot_start_date and hot_end_date are unparsed Strings. No ordering or range check
     * between the start and end dates happens here.
     */
    private String add_date;
    private List<SelfTopicFileEntity> bigSelfTopicfile;
    /**
     * img is a list of Strings, but selfImg below is a single String. The two hold different
     * shapes despite the paired names.
     */
    private List<String> img;
    private String like_total_num;
    private String self_add_user_name;
    private List<AtUserBean> atUsers;
    private String comment_num;
    private String forward_num;
    private String add_user_id;
    /**
     * Uses the same SelfSubjectsEntity element type as selfSubjects, but is a separate list.
     */
    private List<SelfSubjectsEntity> subjects;
    private String add_user_name;
    private String school_name;
    private String self_add_user_id;
    private String self_add_user_type;
    private String add_user_type;
    private String content;
    private String avatar;
    private String hot_end_date;
    private String hot_start_date;
    private String scan_total_number;
    private String self_comment_num;
    private String self_forward_num;
    private String self_like_total_num;
    private String selfImg;

    public List<PraiseListEntity> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<PraiseListEntity> like_list) {
        this.like_list = like_list;
    }

    public List<AtUserBean> getSelfAtUsers() {
        return selfAtUsers;
    }

    public void setSelfAtUsers(List<AtUserBean> selfAtUsers) {
        this.selfAtUsers = selfAtUsers;
    }

    public String getForward_id() {
        return forward_id;
    }

    public void setForward_id(String forward_id) {
        this.forward_id = forward_id;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public List<SelfSubjectsEntity> getSelfSubjects() {
        return selfSubjects;
    }

    public void setSelfSubjects(List<SelfSubjectsEntity> selfSubjects) {
        this.selfSubjects = selfSubjects;
    }

    public List<SelfTopicFileEntity> getSelfTopicfile() {
        return selfTopicfile;
    }

    public void setSelfTopicfile(List<SelfTopicFileEntity> selfTopicfile) {
        this.selfTopicfile = selfTopicfile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getSelfContent() {
        return selfContent;
    }

    public void setSelfContent(String selfContent) {
        this.selfContent = selfContent;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public List<SelfTopicFileEntity> getBigSelfTopicfile() {
        return bigSelfTopicfile;
    }

    public void setBigSelfTopicfile(List<SelfTopicFileEntity> bigSelfTopicfile) {
        this.bigSelfTopicfile = bigSelfTopicfile;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getLike_total_num() {
        return like_total_num;
    }

    public void setLike_total_num(String like_total_num) {
        this.like_total_num = like_total_num;
    }

    public String getSelf_add_user_name() {
        return self_add_user_name;
    }

    public void setSelf_add_user_name(String self_add_user_name) {
        this.self_add_user_name = self_add_user_name;
    }

    public List<AtUserBean> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUserBean> atUsers) {
        this.atUsers = atUsers;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public List<SelfSubjectsEntity> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SelfSubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSelf_add_user_id() {
        return self_add_user_id;
    }

    public void setSelf_add_user_id(String self_add_user_id) {
        this.self_add_user_id = self_add_user_id;
    }

    public String getSelf_add_user_type() {
        return self_add_user_type;
    }

    public void setSelf_add_user_type(String self_add_user_type) {
        this.self_add_user_type = self_add_user_type;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHot_end_date() {
        return hot_end_date;
    }

    public void setHot_end_date(String hot_end_date) {
        this.hot_end_date = hot_end_date;
    }

    public String getHot_start_date() {
        return hot_start_date;
    }

    public void setHot_start_date(String hot_start_date) {
        this.hot_start_date = hot_start_date;
    }

    public String getScan_total_number() {
        return scan_total_number;
    }

    public void setScan_total_number(String scan_total_number) {
        this.scan_total_number = scan_total_number;
    }

    public String getSelf_comment_num() {
        return self_comment_num;
    }

    public void setSelf_comment_num(String self_comment_num) {
        this.self_comment_num = self_comment_num;
    }

    public String getSelf_forward_num() {
        return self_forward_num;
    }

    public void setSelf_forward_num(String self_forward_num) {
        this.self_forward_num = self_forward_num;
    }

    public String getSelf_like_total_num() {
        return self_like_total_num;
    }

    public void setSelf_like_total_num(String self_like_total_num) {
        this.self_like_total_num = self_like_total_num;
    }

    public String getSelfImg() {
        return selfImg;
    }

    public void setSelfImg(String selfImg) {
        this.selfImg = selfImg;
    }

    /**
     * A static nested class, so instances carry no reference to an enclosing MicroTopicEntity. It
     * can be created and serialized on its own, and both of its fields are Strings.
     */
    public static class AtUserBean implements Serializable {

        private String user_id;
        private String user_type;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
