/*
 * Holds one order with its goods list, status, money values, shipping details, invoice data and
 * counts. Fields are independent and accessed only through getters and setters, with no totals
 * derived here. Money appears both as doubles (goods_amount, money_paid, order_amount) and as
 * Strings (shipping_fee, goods_total), so code that combines them must convert one side.
 */
package com.example.microcampus.entity;

import java.util.ArrayList;

public class MyOrderListEntity {

    private String id;
    /**
     * Typed as the concrete ArrayList, so the setter accepts only an ArrayList and not another
     * List implementation. The reference is stored as is.
     */
    private ArrayList<GoodsEntity> list;
    /**
     * A primitive int that defaults to 0 when never set.
     */
    private int status;
    private String shipping_fee;
    /**
     * A double stores a binary approximation. For example, 0.1 + 0.2 gives 0.30000000000000004, so
     * sums of these fields need rounding before display or equality checks.
     */
    private double goods_amount;
    /**
     * Null until set. The getter returns the stored object itself.
     */
    private InvoiceData invoiceData;
    /**
     * express is a boolean that defaults to false, while is_shipping below is a String. The two
     * are separate, and nothing keeps them consistent.
     */
    private boolean express;
    private String is_shipping;
    private double money_paid;
    private double order_amount;
    private String name;
    private String goods_total;
    private String shipping_code;
    /**
     * shipping_id is an int that defaults to 0, while shipping_code, shipping_name and
     * shipping_url are Strings that default to null.
     */
    private int shipping_id;
    private String shipping_name;
    private String shipping_url;
    private String cnt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<GoodsEntity> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsEntity> list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public double getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;
    }

    public boolean isExpress() {
        return express;
    }

    public void setExpress(boolean express) {
        this.express = express;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(String is_shipping) {
        this.is_shipping = is_shipping;
    }

    public double getMoney_paid() {
        return money_paid;
    }

    public void setMoney_paid(double money_paid) {
        this.money_paid = money_paid;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public int getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(int shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_url() {
        return shipping_url;
    }

    public void setShipping_url(String shipping_url) {
        this.shipping_url = shipping_url;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }
}
