/*
 * Serializable holder of three review counts (good, neutral and bad), read and written only
 * through plain getters and setters.
 */
package com.example.microcampus.ui.activity.goods;

import java.io.Serializable;

/**
 * 商品评价数：g 好评，n 中评，b 差评
 */
public class CommentNum implements Serializable {

    private int g;
    private int n;
    private int b;

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }
}
