// Stand-in for com.lzy.okserver (not served by any registry): receives a download's progress on the main thread.
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/** Called on the main thread; the user tag carries whatever the caller attaches (a row holder). */
public abstract class DownloadListener {

    private Object userTag;

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
