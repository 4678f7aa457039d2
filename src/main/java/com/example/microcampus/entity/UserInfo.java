/*
 * Holds a user profile as a flat set of about thirty fields, mostly Strings plus one List of
 * labels, with accessor pairs and no logic. It implements Serializable, so an instance can be
 * written with Java object serialization, which covers every non-transient field including the
 * label list. No serialVersionUID is declared, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes that value, and older serialized instances then
 * fail to read back with InvalidClassException.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also needs the runtime List assigned to label to be serializable; otherwise
 * writing the object throws NotSerializableException.
 */
public class UserInfo implements Serializable {

    private String nickname;
    private String hobby;
    private String birth_date;
    private String constellation;
    private String relation;
    private String name;
    private String sex;
    /**
     * avatar and user_avatar are two separate fields with separate accessors; setting one does not
     * change the other.
     */
    private String avatar;
    private String class_name;
    private String departments_name;
    private String departments_name2;
    /**
     * Not copied on get or set, so in a live instance the list is shared with whoever passed it in
     * or read it out.
     */
    private List<String> label;
    private String nation;
    private String school_name;
    private String email;
    private String signature;
    /**
     * age is text, not a number, so arithmetic or sorting needs parsing by the caller; as Strings,
     * "10" sorts before "9".
     */
    private String age;
    private String bgImg;
    private String code;
    private String hot_num;
    private String id_card;
    private String mobile;
    private String native_place;
    /**
     * name, nickname and user_name are three independent fields; nothing here derives one from
     * another.
     */
    private String user_name;
    private String apay_id;
    /**
     * id, code and id_card are separate identifiers held as Strings with no format check.
     */
    private String id;
    private String identity;
    private String user_avatar;
    private String alias;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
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

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHot_num() {
        return hot_num;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
