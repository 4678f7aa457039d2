// Stand-in for com.lzy.okserver (not served by any registry): gives access to the app-wide download manager.
package com.lzy.okserver.download;

public class DownloadService {

    private static final DownloadManager MANAGER = new DownloadManager();

    private DownloadService() {
    }

    public static DownloadManager getDownloadManager() {
        return MANAGER;
    }
}
