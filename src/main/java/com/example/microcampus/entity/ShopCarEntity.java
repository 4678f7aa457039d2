/*
 * Groups a list of GoodsEntity under one entry with a name, an id, a free_shipping string and a
 * local is_check flag.
 */
package com.example.microcampus.entity;

import java.util.List;

public class ShopCarEntity {

    private List<GoodsEntity> list;
    private boolean is_check;
    private String free_shipping;
    private String name;
    private String id;

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    /**
     * The getter is named is_check() rather than isIs_check or getIs_check, so it does not form
     * the usual get/is naming pair with setIs_check.
     */
    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
