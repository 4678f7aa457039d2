/*
 * Holds one ranking row: name, school_name, sn, avatar and vote_num, all Strings with plain
 * accessors.
 */
package com.example.microcampus.entity;

public class NewMusicRankingEntity {

    private String name;
    private String school_name;
    private String sn;
    private String avatar;
    /**
     * vote_num is a String. Sorting by it without parsing puts "10" before "9", because text
     * compares character by character.
     */
    private String vote_num;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVote_num() {
        return vote_num;
    }

    public void setVote_num(String vote_num) {
        this.vote_num = vote_num;
    }
}
