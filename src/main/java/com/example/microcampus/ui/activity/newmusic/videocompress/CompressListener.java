/*
 * Callback contract for a compression job, reporting success with a string, failure with a reason,
 * and integer progress.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

/**
 * 压缩成功与失败的回调
 */

public interface CompressListener {
    public void onExecSuccess(final String s);
    public void onExecFail(String reason);
    public void onExecProgress(final int progress);
}
