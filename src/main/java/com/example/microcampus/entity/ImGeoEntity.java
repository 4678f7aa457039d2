/*
 * Holds a latitude, a longitude and an address that are fixed at construction. There are no
 * setters, so a changed location needs a new instance.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class ImGeoEntity implements Serializable {

    private double lat;
    private double lon;
    private String address;

    public ImGeoEntity(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }
}
