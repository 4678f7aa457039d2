/*
 * Holds one delivery address: consignee, mobile, the address line, a default marker and an id.
 * Province, city and district are each kept both as a name and as an id, and a select flag sits
 * beside them. It is Serializable, so an instance can be passed whole through Java serialization,
 * such as in a Bundle. No serialVersionUID is declared, so adding or removing fields changes the
 * serialized form.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class DeliveryAddressEntity implements Serializable {

    private String consignee;
    private String mobile;
    private String address;
    private String city;
    private String district;
    /**
     * is_default is a String, so callers compare text rather than testing a boolean.
     */
    private String is_default;
    private String province;
    private String id;
    /**
     * select defaults to false and is the only boolean field.
     */
    private boolean select;
    /**
     * Each region name has a matching id field. The setters update one field at a time and nothing
     * keeps them in step, so a caller changing a region sets both name and id.
     */
    private String city_id;
    private String district_id;
    private String province_id;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
