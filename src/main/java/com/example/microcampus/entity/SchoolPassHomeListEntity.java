/*
 * Holds one row of a list of posted items, mixing data as received with a local choose flag.
 * Unlike SchoolPassDetailEntity, the image here is a single img string, not a list. Similar flags
 * have different types: is_publisher is an int, while is_read, is_attachment and is_receipt are
 * strings, so checks on them must use matching comparisons.
 */
package com.example.microcampus.entity;

public class SchoolPassHomeListEntity {

    private String topic;
    /**
     * The only boolean here. It defaults to false and changes only through setChoose, so it can
     * mark a row as selected without touching the other fields.
     */
    private boolean choose;
    private String add_date;
    private String add_user_name;
    private String id;
    private String school_name;
    /**
     * An int, so it reads as 0 when never set, whereas the is_ strings read as null.
     */
    private int is_publisher;
    private String is_read;
    private String receipt_type;
    private String is_attachment;
    private String is_receipt;
    private String img;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(int is_publisher) {
        this.is_publisher = is_publisher;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    public String getIs_attachment() {
        return is_attachment;
    }

    public void setIs_attachment(String is_attachment) {
        this.is_attachment = is_attachment;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
