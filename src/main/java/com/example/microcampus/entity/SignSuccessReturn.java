/*
 * Serializable result of a successful sign-in: the sign-in date string, an int score, and a list
 * of banner Advertisement entries.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.io.Serializable;
import java.util.List;

/**
 * 签到成功的返回数据
 */
public class SignSuccessReturn implements Serializable {

    private String sign_in_date;

    /**
     * Primitive int, so it reads 0 when the result never set it.
     */
    private int score;

    private List<Advertisement> ad;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Advertisement> getAd() {
        return ad;
    }

    public void setAd(List<Advertisement> ad) {
        this.ad = ad;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }
}
