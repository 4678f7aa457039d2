/*
 * Holds one product review: the reviewer's id, name, type and avatar, the text, a score with its
 * score_setting, and a list of img strings. It also holds the reviewed item's id, name, price,
 * rank and image. It has no logic, so every getter returns what its setter stored, and references
 * stay null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class CommentsMallEntity {

    /**
     * img is a list while img_url is a single string, so callers must check img for null before
     * iterating.
     */
    private List<String> img;
    private String add_date;
    private String add_user_name;
    private String content;
    /**
     * score and goods_price are strings, so numeric use needs parsing plus handling of null or
     * non-numeric text.
     */
    private String score;
    /**
     * The field is spelled add_user_avtar, and its accessors follow that spelling as
     * getAdd_user_avtar and setAdd_user_avtar.
     */
    private String add_user_avtar;
    private String add_user_id;
    private String add_user_type;
    private String goods_name;
    private String goods_price;
    /**
     * goods_rank is the only int field and defaults to 0 when unset.
     */
    private int goods_rank;
    private String goods_id;
    private String img_url;
    private String score_setting;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdd_user_avtar() {
        return add_user_avtar;
    }

    public void setAdd_user_avtar(String add_user_avtar) {
        this.add_user_avtar = add_user_avtar;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_rank() {
        return goods_rank;
    }

    public void setGoods_rank(int goods_rank) {
        this.goods_rank = goods_rank;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getScore_setting() {
        return score_setting;
    }

    public void setScore_setting(String score_setting) {
        this.score_setting = score_setting;
    }
}
