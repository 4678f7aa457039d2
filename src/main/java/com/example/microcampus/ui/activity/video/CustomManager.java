/*
 * Hands the pages that use CustomPlayer the same single CusManager, so they share one current
 * player with every other page.
 */
package com.example.microcampus.ui.activity.video;

/**
 * 两翼音视频页使用的播放器管理，与 CusManager 为同一个
 */
public class CustomManager {

    private CustomManager() {
    }

    public static CusManager instance() {
        return CusManager.instance();
    }
}
