/*
 * Pairs a list of NewsEntity items with a list of Advertisement objects from the banner library.
 * Either list stays null until its setter runs.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

public class StudyAbroadEntity {

    private List<NewsEntity> list;
    private List<Advertisement> ad;

    public List<NewsEntity> getList() {
        return list;
    }

    public void setList(List<NewsEntity> list) {
        this.list = list;
    }

    public List<Advertisement> getAd() {
        return ad;
    }

    public void setAd(List<Advertisement> ad) {
        this.ad = ad;
    }
}
