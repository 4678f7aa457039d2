// Stand-in for com.lzy.okserver (not served by any registry): downloads files to a folder, keyed by task.
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each task sends its request and writes the reply body to the target folder under the task's
 * file name. Progress, completion and errors reach the task's current listener on the main
 * thread. A failed HTTP status is an error.
 */
public class DownloadManager {

    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * Tasks are kept only in this map for as long as the process lives; the okserver library also
     * saves its tasks to a database, so they come back after a restart.
     */
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    private volatile String targetFolder;

    DownloadManager() {
    }

    public void setTargetFolder(String folder) {
        targetFolder = folder;
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        return tasks.get(taskKey);
    }

    /**
     * Starts downloading request's reply to fileName in the target folder. A task that is
     * already waiting or running under taskKey is left as it is.
     */
    public void addTask(String fileName, String taskKey, BaseRequest request, DownloadListener listener) {
        DownloadInfo info;
        synchronized (this) {
            info = tasks.get(taskKey);
            if (info != null && (info.getState() == DownloadInfo.WAITING || info.getState() == DownloadInfo.DOWNLOADING)) {
                if (listener != null) {
                    info.setListener(listener);
                }
                return;
            }
            if (info == null) {
                info = new DownloadInfo(taskKey);
                tasks.put(taskKey, info);
            }
        }
        String folder = targetFolder != null ? targetFolder
                : new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();
        String name = fileName != null && !fileName.isEmpty() ? fileName : nameFromUrl(taskKey);
        info.setFile(name, new File(folder, name).getAbsolutePath());
        info.setState(DownloadInfo.WAITING);
        info.setProgress(0);
        if (listener != null) {
            info.setListener(listener);
        }
        start(info, request);
    }

    /** Cancels and forgets the task; with isDeleteFile its file is deleted too. */
    public void removeTask(String taskKey, boolean isDeleteFile) {
        DownloadInfo info;
        synchronized (this) {
            info = tasks.remove(taskKey);
        }
        if (info == null) {
            return;
        }
        Call call = info.call;
        if (call != null) {
            call.cancel();
        }
        if (isDeleteFile && info.getTargetPath() != null) {
            new File(info.getTargetPath()).delete();
        }
    }

    /** Cancels and forgets every task; finished files stay. */
    public void removeAllTask() {
        List<String> keys;
        synchronized (this) {
            keys = new ArrayList<>(tasks.keySet());
        }
        for (String key : keys) {
            removeTask(key, false);
        }
    }

    private void start(final DownloadInfo info, BaseRequest request) {
        final Call call;
        try {
            call = request.getCall();
        } catch (RuntimeException e) {
            fail(info, e);
            return;
        }
        info.call = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!call.isCanceled()) {
                    fail(info, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(info, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    write(info, call, response.body());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void write(DownloadInfo info, Call call, ResponseBody body) {
        File file = new File(info.getTargetPath());
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        long total = body != null ? body.contentLength() : -1;
        long done = 0;
        long lastReport = 0;
        info.setState(DownloadInfo.DOWNLOADING);
        report(info);
        try (InputStream in = body != null ? body.byteStream() : null;
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                if (call.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    info.setProgress(Math.min(1f, done / (float) total));
                }
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(info);
                }
            }
        } catch (IOException e) {
            if (call.isCanceled()) {
                // an unfinished file of a removed task is not a download
                file.delete();
            } else {
                fail(info, e);
            }
            return;
        }
        info.setProgress(1f);
        info.setState(DownloadInfo.FINISH);
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onProgress(info);
                    listener.onFinish(info);
                }
            }
        });
    }

    private void report(final DownloadInfo info) {
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onProgress(info);
                }
            }
        });
    }

    private void fail(final DownloadInfo info, final Exception e) {
        info.setState(DownloadInfo.ERROR);
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.getListener();
                if (listener != null) {
                    listener.onProgress(info);
                    listener.onError(info, e.getMessage(), e);
                }
            }
        });
    }

    private static String nameFromUrl(String url) {
        String path = url == null ? "" : url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }
}
