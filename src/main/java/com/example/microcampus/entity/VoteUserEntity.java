/*
 * Describes one entry of the kind held in a VoteEntity's vote_user list: display text, a media
 * link, a count, a float ratio and two mutable boolean flags, all through plain accessors with no
 * logic.
 */
package com.example.microcampus.entity;

public class VoteUserEntity {

    private String structure_label;
    private String uname;
    private String description;
    private String school_name;
    /**
     * The boolean flags get isIfChoose and isIfVote getters, so their bean properties are ifChoose
     * and ifVote; both start false.
     */
    private boolean ifChoose;
    private String avatar;
    /**
     * is_video is a String flag next to video_url; nothing here checks that a url is present when
     * the flag is set.
     */
    private String is_video;
    /**
     * num is text while bili is a float, and this class never derives one from the other.
     */
    private String num;
    /**
     * A float starts at 0.0f and keeps about seven significant digits, so a value such as
     * 0.333333333 is stored as roughly 0.33333334.
     */
    private float bili;
    private String id;
    private String video_url;
    private boolean ifVote;

    public String getStructure_label() {
        return structure_label;
    }

    public void setStructure_label(String structure_label) {
        this.structure_label = structure_label;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public float getBili() {
        return bili;
    }

    public void setBili(float bili) {
        this.bili = bili;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean isIfVote() {
        return ifVote;
    }

    public void setIfVote(boolean ifVote) {
        this.ifVote = ifVote;
    }
}
