/*
 * Holds a brand id and name with a selection flag, which defaults to false.
 */
package com.example.microcampus.entity;

public class BrandEntity {

    private boolean is_check;
    private String brand_id;
    private String brand_name;

    /**
     * The getter is named is_check(), not isIs_check(), so code must call it by that exact name.
     */
    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
