/*
 * Groups three lists of GoodsEntity under ad, data and top. Each setter stores the given list
 * reference as is, and each list stays null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class MallEntity {

    private List<GoodsEntity> ad;
    private List<GoodsEntity> data;
    private List<GoodsEntity> top;

    public List<GoodsEntity> getAd() {
        return ad;
    }

    public void setAd(List<GoodsEntity> ad) {
        this.ad = ad;
    }

    public List<GoodsEntity> getData() {
        return data;
    }

    public void setData(List<GoodsEntity> data) {
        this.data = data;
    }

    public List<GoodsEntity> getTop() {
        return top;
    }

    public void setTop(List<GoodsEntity> top) {
        this.top = top;
    }
}
