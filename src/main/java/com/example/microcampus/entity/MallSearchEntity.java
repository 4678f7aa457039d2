/*
 * Bundles a search result: goods in list, plus brand and cat lists. The three lists are
 * independent references, null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

public class MallSearchEntity {

    private List<GoodsEntity> list;
    private List<BrandEntity> brand;
    private List<CatEntity> cat;

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    public List<BrandEntity> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandEntity> brand) {
        this.brand = brand;
    }

    public List<CatEntity> getCat() {
        return cat;
    }

    public void setCat(List<CatEntity> cat) {
        this.cat = cat;
    }
}
