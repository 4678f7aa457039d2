/*
 * Holds one search result as plain properties: id, title, add_user_name, add_date, ad_link and
 * four int flags (is_attend, is_vote, is_raffle, is_answer). It has only getters and setters;
 * unset strings stay null and unset flags stay 0, so a missing flag reads the same as an explicit
 * 0.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class HomeSearchEntity implements Serializable {
    private String id;
    private String title;
    private String add_user_name;
    /**
     * add_date is kept as a string; no parsing or format check happens here.
     */
    private String add_date;
    /**
     * The flags are ints, not booleans, and nothing here limits them to 0 or 1.
     */
    private int is_attend;
    private int is_vote;
    private int is_raffle;
    private int is_answer;
    private String ad_link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public int getIs_raffle() {
        return is_raffle;
    }

    public void setIs_raffle(int is_raffle) {
        this.is_raffle = is_raffle;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
