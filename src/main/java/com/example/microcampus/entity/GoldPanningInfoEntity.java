/*
 * A flat holder for the details of one listing: text fields, an image list, a comment list, a
 * destination coordinate pair and several int counters and flags. Every field has a plain getter
 * and setter and nothing is derived, so related values such as the comment list and the comment
 * count can disagree if set separately. Getters return the stored collections themselves. Unset
 * objects are null and unset numbers are zero.
 */
package com.example.microcampus.entity;

import java.util.ArrayList;
import java.util.List;

public class GoldPanningInfoEntity {

    /**
     * Declared as ArrayList rather than List, so setImg only accepts an ArrayList or a subclass of
     * it; a List from elsewhere must be copied into one first.
     */
    private ArrayList<String> img;
    /**
     * amount is text, so any arithmetic on it needs parsing by the caller.
     */
    private String amount;
    private String mobile;
    /**
     * is_show and is_attend are ints rather than booleans; each reads 0 until its setter runs.
     */
    private int is_show;
    /**
     * comment_num is a separate int, never computed from comment_list.size(), so a list of 3
     * entries can sit beside a count of 0.
     */
    private List<WordsEntity> comment_list;
    private String content;
    private String title;
    private String style_type;
    private String trust;
    private String user_name;
    private String address_to;
    /**
     * unit_nm and unit are two independent strings; setting one leaves the other as it was.
     */
    private String unit_nm;
    private int comment_num;
    private String end_date;
    /**
     * add_date, end_date and apply_date are all strings, with no check on their order.
     */
    private String add_date;
    private String style_id;
    /**
     * The destination coordinates are doubles defaulting to 0.0, so an unset pair reads as the
     * point 0, 0 rather than as absent.
     */
    private double address_to_lat;
    private double address_to_lng;
    /**
     * apay_id is also a field of GoodsEntity; the two classes store it independently.
     */
    private String apay_id;
    private String user_avatar;
    /**
     * num is an int while user_num is a string; they are separate fields and neither is derived
     * from the other.
     */
    private int num;
    private String user_id;
    /**
     * user_id and user_type are strings, like the fields of the same names in
     * FleaMarketListEntity.DataListBean.
     */
    private String user_type;
    private int is_attend;
    private String apply_date;
    private String unit;
    private String area_type;
    private String user_num;

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public List<WordsEntity> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<WordsEntity> comment_list) {
        this.comment_list = comment_list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getTrust() {
        return trust;
    }

    public void setTrust(String trust) {
        this.trust = trust;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddress_to() {
        return address_to;
    }

    public void setAddress_to(String address_to) {
        this.address_to = address_to;
    }

    public String getUnit_nm() {
        return unit_nm;
    }

    public void setUnit_nm(String unit_nm) {
        this.unit_nm = unit_nm;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public double getAddress_to_lat() {
        return address_to_lat;
    }

    public void setAddress_to_lat(double address_to_lat) {
        this.address_to_lat = address_to_lat;
    }

    public double getAddress_to_lng() {
        return address_to_lng;
    }

    public void setAddress_to_lng(double address_to_lng) {
        this.address_to_lng = address_to_lng;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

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

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
