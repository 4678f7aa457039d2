/*
 * Holds five item strings (content, id, pic, title and type), each with a getter and setter. No
 * field is required and all start null. itemType is text, not an enum, so any string is accepted
 * and callers must match its values themselves.
 */
package com.example.microcampus.entity;

public class ForwardEntity {

    private String itemContent;
    private String itemId;
    private String itemPic;
    private String itemTitle;
    private String itemType;

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
