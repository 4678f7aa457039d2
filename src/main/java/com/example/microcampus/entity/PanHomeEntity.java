/*
 * Holds a home page's content as lists. Four lists hold Advertisement objects (ad_gp and one per
 * suffix), and three hold PanAppDetailEntity records (app_test, market, part_time). A help_url
 * string completes it. Lists and ad lists share suffixes such as app_test, but nothing in the
 * class links one list to another. Each is null until set.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

public class PanHomeEntity {

    /**
     * Each ad list is stored and returned as the same object, so changes made by a caller show up
     * here.
     */
    private List<Advertisement> ad_gp_app_test;
    private List<Advertisement> ad_gp_market;
    private List<Advertisement> ad_gp_part_time;
    private List<PanAppDetailEntity> app_test;
    private List<PanAppDetailEntity> market;
    private List<PanAppDetailEntity> part_time;
    private List<Advertisement> ad_gp;
    /**
     * help_url is a plain string with no format check, and it is null until set.
     */
    private String help_url;

    public List<Advertisement> getAd_gp_app_test() {
        return ad_gp_app_test;
    }

    public void setAd_gp_app_test(List<Advertisement> ad_gp_app_test) {
        this.ad_gp_app_test = ad_gp_app_test;
    }

    public List<Advertisement> getAd_gp_market() {
        return ad_gp_market;
    }

    public void setAd_gp_market(List<Advertisement> ad_gp_market) {
        this.ad_gp_market = ad_gp_market;
    }

    public List<Advertisement> getAd_gp_part_time() {
        return ad_gp_part_time;
    }

    public void setAd_gp_part_time(List<Advertisement> ad_gp_part_time) {
        this.ad_gp_part_time = ad_gp_part_time;
    }

    public List<PanAppDetailEntity> getApp_test() {
        return app_test;
    }

    public void setApp_test(List<PanAppDetailEntity> app_test) {
        this.app_test = app_test;
    }

    public List<PanAppDetailEntity> getMarket() {
        return market;
    }

    public void setMarket(List<PanAppDetailEntity> market) {
        this.market = market;
    }

    public List<PanAppDetailEntity> getPart_time() {
        return part_time;
    }

    public void setPart_time(List<PanAppDetailEntity> part_time) {
        this.part_time = part_time;
    }

    public List<Advertisement> getAd_gp() {
        return ad_gp;
    }

    public void setAd_gp(List<Advertisement> ad_gp) {
        this.ad_gp = ad_gp;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }
}
