/*
 * Wraps a single boolean result that reads false until setInfo is called.
 */
package com.example.microcampus.entity;

public class StyleSaveUserAppEntity {

    private boolean info;

    public boolean isInfo() {
        return info;
    }

    public void setInfo(boolean info) {
        this.info = info;
    }
}
