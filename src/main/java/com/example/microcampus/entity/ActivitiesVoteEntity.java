/*
 * Holds one voting activity as plain data: text fields, an image, counters and the list of voters
 * as VoteUserEntity items. It has no logic, and every getter returns exactly what its setter
 * stored. Unset references stay null, so callers must check vote_by_user and checkedSpec before
 * iterating. Field and accessor names keep the snake_case spelling, as in getVote_by_user, so
 * renaming a field means renaming its pair of accessors too.
 */
package com.example.microcampus.entity;

import java.util.List;

public class ActivitiesVoteEntity {

    private List<VoteUserEntity> vote_by_user;
    /**
     * Unlike the other fields, this one is camelCase. Nothing here fills it, so it is null until
     * setCheckedSpec is called.
     */
    private List<String> checkedSpec;
    private String content;
    private String add_date;
    /**
     * Flags such as is_can_click and is_vote_muit are ints, not booleans, so callers compare
     * numbers; each is 0 until set.
     */
    private int is_can_click;
    private String school_name;
    private String title;
    private String vote_item_title;
    private String vote_rule;
    private String button_name;
    private String img;
    private int is_vote_muit;
    /**
     * Defaults to 0 when never set.
     */
    private int scan_num;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this entity.
     */
    public List<VoteUserEntity> getVote_by_user() {
        return vote_by_user;
    }

    public void setVote_by_user(List<VoteUserEntity> vote_by_user) {
        this.vote_by_user = vote_by_user;
    }

    public List<String> getCheckedSpec() {
        return checkedSpec;
    }

    public void setCheckedSpec(List<String> checkedSpec) {
        this.checkedSpec = checkedSpec;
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

    public int getIs_can_click() {
        return is_can_click;
    }

    public void setIs_can_click(int is_can_click) {
        this.is_can_click = is_can_click;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVote_item_title() {
        return vote_item_title;
    }

    public void setVote_item_title(String vote_item_title) {
        this.vote_item_title = vote_item_title;
    }

    public String getVote_rule() {
        return vote_rule;
    }

    public void setVote_rule(String vote_rule) {
        this.vote_rule = vote_rule;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_vote_muit() {
        return is_vote_muit;
    }

    public void setIs_vote_muit(int is_vote_muit) {
        this.is_vote_muit = is_vote_muit;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }
}
