/*
 * Holds one notification item: its text, link, date, ids and read state, plus the primitive fields
 * needDetail, openCode and check. It implements Serializable, so an instance can be passed whole
 * through Java serialization, for example in an Android Intent extra or Bundle.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form follows the class shape, and adding or
 * removing fields changes it.
 */
public class BellEntity implements Serializable {

    private String item_id;
    private String msg_classify;
    private String msg_type;
    /**
     * is_see is a String, not a boolean, so callers compare its text; it is null until set.
     */
    private String is_see;
    private String link;
    private boolean needDetail;
    private String add_date;
    private String content;
    private String id;
    /**
     * The primitive fields openCode, needDetail and check default to 0 and false when never set.
     */
    private int openCode;
    private boolean check;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getMsg_classify() {
        return msg_classify;
    }

    public void setMsg_classify(String msg_classify) {
        this.msg_classify = msg_classify;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getIs_see() {
        return is_see;
    }

    public void setIs_see(String is_see) {
        this.is_see = is_see;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isNeedDetail() {
        return needDetail;
    }

    public void setNeedDetail(boolean needDetail) {
        this.needDetail = needDetail;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenCode() {
        return openCode;
    }

    public void setOpenCode(int openCode) {
        this.openCode = openCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
