/*
 * Groups a page of DataListBean items with four ClassifyEntity lists, one each for amount, area,
 * date and type. The item list and the four classification lists are set and read independently,
 * and nothing links an item to an entry in a classification list. Getters return the stored lists
 * directly, so a caller that changes one changes this object. An unset list is null rather than
 * empty.
 */
package com.example.microcampus.entity;

import java.util.List;

public class FleaMarketListEntity {

    private List<DataListBean> data_list;
    /**
     * The four ClassifyEntity lists share one element type and differ only by field, so the
     * compiler won't notice if two setters are swapped.
     */
    private List<ClassifyEntity> amount_list;
    private List<ClassifyEntity> area_list;
    private List<ClassifyEntity> date_list;
    private List<ClassifyEntity> type_list;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public List<ClassifyEntity> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<ClassifyEntity> amount_list) {
        this.amount_list = amount_list;
    }

    public List<ClassifyEntity> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<ClassifyEntity> area_list) {
        this.area_list = area_list;
    }

    public List<ClassifyEntity> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<ClassifyEntity> date_list) {
        this.date_list = date_list;
    }

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }

    /**
     * A static nested class for one item of data_list; it can be created on its own and holds
     * strings plus one int is_attend.
     */
    public static class DataListBean {

        private String add_date;
        /**
         * amount is a string, so sorting by it would be lexical, for example "10" before "9";
         * callers must parse it before comparing numbers.
         */
        private String amount;
        private String style_type;
        private String title;
        /**
         * is_attend is the only int field; it defaults to 0 and can store any int.
         */
        private int is_attend;
        /**
         * add_date and end_date are strings, and the class never checks that one comes before the
         * other.
         */
        private String end_date;
        private String id;
        private String img;
        private String user_id;
        private String user_type;

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStyle_type() {
            return style_type;
        }

        public void setStyle_type(String style_type) {
            this.style_type = style_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_attend() {
            return is_attend;
        }

        public void setIs_attend(int is_attend) {
            this.is_attend = is_attend;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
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
    }
}
