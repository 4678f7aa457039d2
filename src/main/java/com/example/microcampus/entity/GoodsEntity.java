/*
 * A Serializable holder for one goods record: prices, names, image fields, flags, ratings and
 * supplier data, plus a list of LocalMedia from the uCrop library and a boolean is_check. Every
 * member is a plain getter or setter with no validation or derivation, so values such as
 * goods_price and market_price are only as consistent as whoever set them. Collections are
 * returned as stored, not copied, and unset reference fields are null.
 */
package com.example.microcampus.entity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, including mediaList and img, so it succeeds only if those
 * lists and their elements are serializable at run time.
 */
public class GoodsEntity implements Serializable {

    private String score;
    /**
     * goods_price and market_price are strings, so comparing or adding them needs parsing first,
     * since string order puts "100" before "20".
     */
    private String goods_price;
    private String goods_name;
    /**
     * goods_num and store are independent ints, and nothing here stops goods_num from exceeding
     * store.
     */
    private int goods_num;
    /**
     * Set separately from img and img_url; having a media list does not fill either image field.
     */
    private List<LocalMedia> mediaList;
    private String prom_type;
    private String goods_id;
    private int store;
    private String img_url;
    private String market_price;
    private String score_setting;
    /**
     * is_best, is_hot, is_new and is_collection are strings, not booleans, so callers compare
     * their text, while is_check below is a real boolean.
     */
    private String is_best;
    private String is_hot;
    private String is_new;
    /**
     * img is a list, while img_url and image_url are two further single strings; the class keeps
     * all three apart.
     */
    private List<String> img;
    private String is_collection;
    private String apay_id;
    private String image_url;
    private String supplier_name;
    private String buy_count;
    private String favorable_rate;
    private String prom_name;
    /**
     * shipping_fee is an int while the prices are strings, so combining them into a total needs a
     * conversion step.
     */
    private int shipping_fee;
    private String comment;
    /**
     * star is an int with no range check; any value, including a negative one, is stored as given.
     */
    private int star;
    private String supplier_id;
    private boolean is_check;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getProm_type() {
        return prom_type;
    }

    public void setProm_type(String prom_type) {
        this.prom_type = prom_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getScore_setting() {
        return score_setting;
    }

    public void setScore_setting(String score_setting) {
        this.score_setting = score_setting;
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getFavorable_rate() {
        return favorable_rate;
    }

    public void setFavorable_rate(String favorable_rate) {
        this.favorable_rate = favorable_rate;
    }

    public String getProm_name() {
        return prom_name;
    }

    public void setProm_name(String prom_name) {
        this.prom_name = prom_name;
    }

    public int getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(int shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * A boolean accessor named is_check() rather than getIs_check(), paired with setIs_check; it
     * reads false until set.
     */
    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}
