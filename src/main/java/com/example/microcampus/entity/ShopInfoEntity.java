/*
 * Bundles a list of GoodsEntity, an apay_id string and a list of Advertisement objects from the
 * com.youth.banner library.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

public class ShopInfoEntity {

    private List<GoodsEntity> goods_info;
    private String apay_id;
    /**
     * Typed with the banner library's Advertisement, so this entity depends on that library being
     * on the classpath.
     */
    private List<Advertisement> show_pic;

    public List<GoodsEntity> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsEntity> goods_info) {
        this.goods_info = goods_info;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public List<Advertisement> getShow_pic() {
        return show_pic;
    }

    public void setShow_pic(List<Advertisement> show_pic) {
        this.show_pic = show_pic;
    }
}
