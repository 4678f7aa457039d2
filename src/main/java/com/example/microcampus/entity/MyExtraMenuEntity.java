/*
 * Holds one extra menu item's icon, name and url as Strings, with plain accessors and no
 * validation.
 */
package com.example.microcampus.entity;

public class MyExtraMenuEntity {

    private String icon;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
