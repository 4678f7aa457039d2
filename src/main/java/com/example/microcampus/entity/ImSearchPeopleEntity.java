package com.example.microcampus.entity;

import java.io.Serializable;

public class ImSearchPeopleEntity implements Serializable {

    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
