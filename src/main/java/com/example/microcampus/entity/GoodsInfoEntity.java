/*
 * Pairs one GoodsEntity held in info with a list of GoodsEntity held in data; both stay null until
 * their setters run.
 */
package com.example.microcampus.entity;

import java.util.List;

public class GoodsInfoEntity {

    private GoodsEntity info;
    private List<GoodsEntity> data;

    public GoodsEntity getInfo() {
        return info;
    }

    public void setInfo(GoodsEntity info) {
        this.info = info;
    }

    public List<GoodsEntity> getData() {
        return data;
    }

    public void setData(List<GoodsEntity> data) {
        this.data = data;
    }
}
