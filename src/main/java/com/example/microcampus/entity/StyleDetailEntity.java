/*
 * Serializable detail record for one style post. It holds identity, image, date, title and body,
 * and view and like counts. It also has permission flags for forwarding, collecting, liking and
 * commenting, the current user's like and collect state, and publisher and organisation names. It
 * only stores values, and no method checks or converts them. Counters and the per-user flags are
 * ints, and every other value is a string. A missing int therefore reads 0 and a missing string
 * reads null.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class StyleDetailEntity implements Serializable {

    private String id;  // 风采ID号

    private String img; // 图

    private String add_date;// 日期

    /**
     * Primitive int, so an instance that was never set reads 0, the same as a real zero count.
     */
    private int scan_num;// 阅读次数

    private String topic;// 标题

    private String content;// 内容

    /**
     * Like scan_num, it defaults to 0 rather than null.
     */
    private int like_num;// 点赞次数

    /**
     * The four permission flags are strings, so test each with "1".equals(...). Null, and any text
     * other than "1", fails that test.
     */
    private String is_can_forward;// 是否可以转发 0 表示不可以 1 表示可以

    private String is_can_collect;// 是否可以收藏 0 表示不可以 1 表示可以

    private String is_can_like;// 是否可以点赞 0 表示不可以 1 表示可以

    private String is_can_comment;// 是否可以评论 0 表示不可以 1 表示可以

    /**
     * Unlike the permission flags, the two per-user flags are ints. Compare them numerically; they
     * default to 0, which their comments give as not liked and not collected.
     */
    private int is_user_zan;// 当前用户是否点过赞 0 表示没有、1 表示点过赞

    private int is_user_collect;// 当前用户是否收藏 0 表示没有、1 表示收藏

    private String avatar;// 头像路径

    /**
     * The field name is capitalized, yet the accessors are still getPublisher and setPublisher.
     */
    private String Publisher;// 真实姓名

    private String committee_name;// 学校社团名称，

    private String school_name;// 学校名称, 总的显示,用短横杠连接

    private String departments_name;// 二级学院名称，

    /**
     * A separate string from departments_name, with its own getter and setter.
     */
    private String departments_name2;// 二级学院名称，

    private String class_name;// 班级名称，

    private String add_user_name;// 昵称

    /**
     * Free text, not a flag, returned exactly as it was set.
     */
    private String stepText;// 是不是原创

    public String getStepText() {
        return stepText;
    }

    public void setStepText(String stepText) {
        this.stepText = stepText;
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

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getIs_can_forward() {
        return is_can_forward;
    }

    public void setIs_can_forward(String is_can_forward) {
        this.is_can_forward = is_can_forward;
    }

    public String getIs_can_collect() {
        return is_can_collect;
    }

    public void setIs_can_collect(String is_can_collect) {
        this.is_can_collect = is_can_collect;
    }

    public String getIs_can_like() {
        return is_can_like;
    }

    public void setIs_can_like(String is_can_like) {
        this.is_can_like = is_can_like;
    }

    public String getIs_can_comment() {
        return is_can_comment;
    }

    public void setIs_can_comment(String is_can_comment) {
        this.is_can_comment = is_can_comment;
    }

    public int getIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(int is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public int getIs_user_collect() {
        return is_user_collect;
    }

    public void setIs_user_collect(int is_user_collect) {
        this.is_user_collect = is_user_collect;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPublisher() {
        return Publisher;
    }

    /**
     * The capitalized field name differs from the lowercase parameter, so nothing is shadowed and
     * no this. is needed.
     */
    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getCommittee_name() {
        return committee_name;
    }

    public void setCommittee_name(String committee_name) {
        this.committee_name = committee_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }
}
