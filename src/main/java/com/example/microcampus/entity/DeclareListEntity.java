/*
 * Holds one row of declaration data: title, label name, image, date, id and an int audit value,
 * with plain accessors.
 */
package com.example.microcampus.entity;

public class DeclareListEntity {

    /**
     * audit is an int that defaults to 0 when unset, while DeclareInfoEntity uses the same name
     * for a list.
     */
    private int audit;
    private String add_date;
    /**
     * img is a single string here, not a list as in DeclareInfoEntity.
     */
    private String img;
    private String label_name;
    private String title;
    private String id;

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
