/*
 * Holds one entry with a title, image, id, a gp_type string and the last added date. All are plain
 * strings that stay null until set.
 */
package com.example.microcampus.entity;

public class CommentsGoldEntity {

    /**
     * gp_type is an unchecked string, so any value a caller stores is kept as is.
     */
    private String gp_type;
    private String last_add_date;
    private String title;
    private String id;
    private String img;

    public String getGp_type() {
        return gp_type;
    }

    public void setGp_type(String gp_type) {
        this.gp_type = gp_type;
    }

    public String getLast_add_date() {
        return last_add_date;
    }

    public void setLast_add_date(String last_add_date) {
        this.last_add_date = last_add_date;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
