/*
 * Order payload made of a top-level address and total plus a list of per-line DataBean entries,
 * each carrying invoice, shipping, goods, count and supplier fields. Everything is plain mutable
 * state; no total is computed from the lines, so total_score_money holds only whatever value was
 * set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class SubmitOrderEntity {

    private String address;
    /**
     * Money is held as a String, so any arithmetic needs the caller to parse it, and a null or
     * non-numeric value will not parse.
     */
    private String total_score_money;
    private List<DataBean> data;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotal_score_money() {
        return total_score_money;
    }

    public void setTotal_score_money(String total_score_money) {
        this.total_score_money = total_score_money;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getData; the list is null until this runs.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing SubmitOrderEntity.
     */
    public static class DataBean {

        private String invoice_code;
        private String invoice_name;
        private int invoice_type;
        private int ship;
        private String shipping_fee;
        private String goods;
        /**
         * Kept as a String, unlike the int invoice_type and ship, so it must be parsed before any
         * arithmetic.
         */
        private String num;
        private String supplier_id;

        public String getInvoice_code() {
            return invoice_code;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public String getInvoice_name() {
            return invoice_name;
        }

        public void setInvoice_name(String invoice_name) {
            this.invoice_name = invoice_name;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(int invoice_type) {
            this.invoice_type = invoice_type;
        }

        public int getShip() {
            return ship;
        }

        public void setShip(int ship) {
            this.ship = ship;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }
    }
}
