/*
 * Callbacks raised from CusPlayer's media events; onVideoReady fires before the seek and start,
 * onVideoStart after them.
 */
package com.example.microcampus.ui.activity.video;

/**
 * 播放器状态回调
 */
public interface CusPlayerStateListener {
    void onVideoStart();

    void onVideoReady();

    void onVideoError();

    void onVideoComplete();
}
