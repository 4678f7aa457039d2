/*
 * Callback contract for library loading, reporting success or a failure reason.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

/**
 * 类库初始化的回调
 */

public interface InitListener {
    public void onLoadSuccess();
    public void onLoadFail(String reason);
}
