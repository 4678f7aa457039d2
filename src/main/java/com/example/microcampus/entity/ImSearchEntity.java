/*
 * Wraps a list of ImSearchPeopleEntity under the userinfos property, with a toString that prints
 * the list through the list's own toString.
 */
package com.example.microcampus.entity;

import java.util.List;

public class ImSearchEntity {

    private List<ImSearchPeopleEntity> userinfos;

    public List<ImSearchPeopleEntity> getUserinfos() {
        return userinfos;
    }

    public void setUserinfos(List<ImSearchPeopleEntity> userinfos) {
        this.userinfos = userinfos;
    }

    @Override
    public String toString() {
        return "ImSearchEntity{" +
                "userinfos=" + userinfos +
                '}';
    }
}
