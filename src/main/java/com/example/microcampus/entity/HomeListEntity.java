/*
 * Holds one home list item: ad fields (type, link, value, name), an id, a title, a name, a url and
 * open_type, plus two int fields, is_one and is_publisher. Those two ints read as 0 when the
 * source does not set them, so 0 cannot be told apart from a missing value. The remaining fields
 * are Strings and stay null when unset.
 */
package com.example.microcampus.entity;

public class HomeListEntity {

    private String ad_type;
    private String ad_link;
    private String ad_value;
    private String id;
    private String title;
    private String ad_name;
    private int is_one;
    /**
     * open_type is kept as text while is_one and is_publisher are ints, so checks on it must
     * compare strings, not numbers.
     */
    private String open_type;
    private String url;
    private int is_publisher;
    private String name;

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_value() {
        return ad_value;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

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

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public int getIs_one() {
        return is_one;
    }

    public void setIs_one(int is_one) {
        this.is_one = is_one;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(int is_publisher) {
        this.is_publisher = is_publisher;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
