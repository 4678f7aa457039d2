/*
 * Carries host-check data as a serializable bean: three strings, an int and a long, with plain
 * getters and setters. toString prints every field in one line for logging or debugging.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class CheckHostEntity implements Serializable {

    private String product;
    private String gate;
    private String alibaichuan_app_key;
    /**
     * Numeric fields default to 0 when never set, and the strings default to null.
     */
    private int update;
    private long time;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getAlibaichuan_app_key() {
        return alibaichuan_app_key;
    }

    public void setAlibaichuan_app_key(String alibaichuan_app_key) {
        this.alibaichuan_app_key = alibaichuan_app_key;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null instead of throwing, so
        // toString works on a partly filled object.
        return "CheckHostEntity{" +
                "product='" + product + '\'' +
                ", gate='" + gate + '\'' +
                ", alibaichuan_app_key='" + alibaichuan_app_key + '\'' +
                ", update=" + update +
                ", time=" + time +
                '}';
    }
}
