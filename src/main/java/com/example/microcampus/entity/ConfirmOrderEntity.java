/*
 * Holds the figures and lists for confirming an order as a serializable bean: two double totals,
 * an int score, order items as MyOrderListEntity and delivery addresses, each with a getter and
 * setter.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderEntity implements Serializable {
    private double order_total;
    private double total_score_money;
    /**
     * total_score is an int while the two totals are doubles; unset, each reads 0.
     */
    private int total_score;
    private List<MyOrderListEntity> info;
    /**
     * Addresses come as a list, so callers choose which entry to use; it is null until set.
     */
    private List<DeliveryAddressEntity> address;

    public double getOrder_total() {
        return order_total;
    }

    public void setOrder_total(double order_total) {
        this.order_total = order_total;
    }

    public double getTotal_score_money() {
        return total_score_money;
    }

    public void setTotal_score_money(double total_score_money) {
        this.total_score_money = total_score_money;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public List<MyOrderListEntity> getInfo() {
        return info;
    }

    public void setInfo(List<MyOrderListEntity> info) {
        this.info = info;
    }

    public List<DeliveryAddressEntity> getAddress() {
        return address;
    }

    public void setAddress(List<DeliveryAddressEntity> address) {
        this.address = address;
    }
}
