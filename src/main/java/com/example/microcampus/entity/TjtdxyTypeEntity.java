/*
 * Mutable record of title, name, cate and a next list of Strings.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TjtdxyTypeEntity {

    private String title;
    private String name;
    private String cate;
    /**
     * Stored by reference, so the caller's list and getNext share one instance; it is null until
     * set.
     */
    private List<String> next;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public List<String> getNext() {
        return next;
    }

    public void setNext(List<String> next) {
        this.next = next;
    }
}
