// Stand-in for com.lzy.okserver (not served by any registry): the state of one download task.
package com.lzy.okserver.download;

import com.lzy.okserver.listener.DownloadListener;

import okhttp3.Call;

/**
 * State: 0 none, 1 waiting, 2 downloading, 3 paused, 4 finished, 5 error. Progress runs from 0
 * to 1.
 */
public class DownloadInfo {

    static final int WAITING = 1;
    static final int DOWNLOADING = 2;
    static final int FINISH = 4;
    static final int ERROR = 5;

    private final String taskKey;
    private volatile String fileName;
    private volatile String targetPath;
    private volatile int state;
    private volatile float progress;
    private volatile DownloadListener listener;
    volatile Call call;

    DownloadInfo(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    DownloadListener getListener() {
        return listener;
    }

    /** The listener that receives this task's updates from now on, replacing the last one. */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    void setFile(String fileName, String targetPath) {
        this.fileName = fileName;
        this.targetPath = targetPath;
    }

    void setState(int state) {
        this.state = state;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }
}
