/*
 * Carries a single url string, stored and returned unchanged.
 */
package com.example.microcampus.entity;

public class QRScanDataData {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
