/*
 * Wraps java.io.File for the app's download and cache work: making directories, checking and
 * deleting files, measuring a file or a whole tree, turning a byte count into a short label, and
 * handing a file to another app to view. Every method tests for an empty path or null input first
 * and then returns quietly, or gives 0 or false, instead of throwing. getFileAllSize walks
 * directories recursively, and FormetFileSize turns its result into a label. No state is kept
 * between calls.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Local files: the app's directories, downloaded attachments and their sizes.
 */
public class FileUtil {

    /**
     * 创建目录(含上级目录)
     */
    public static void initDirectory(String path) {
        // An empty or null path does nothing; mkdirs also creates every missing parent, and a
        // failure to create is not reported.
        if (TextUtils.isEmpty(path)) return;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return new File(path).exists();
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Only plain files are removed; a directory path or a missing file is left alone without
        // notice.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除文件 (下载失败时删除未下完的文件)
     */
    public static void deleleFile(String path) {
        deleteFile(path);
    }

    /**
     * Size in bytes of a file, or of everything under a directory.
     */
    public static long getFileAllSize(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        return getSize(new File(path));
    }

    private static long getSize(File file) {
        // Sums lengths depth first; a missing path counts as 0.
        if (!file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null for an unreadable directory, which then adds 0 instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 文件大小显示, e.g. 1536 gives "1.50KB"
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * Opens a downloaded file in an app that views its type; a toast says so when there is none.
     */
    public static void openFile(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) return;
        String name = file.getName();
        // Takes the text after the last dot and lower-cases it, so "Notes.PDF" gives "pdf"; a name
        // without a dot gives an empty extension and so the wildcard type.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (TextUtils.isEmpty(type)) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the viewer start in its own task; the read grant lets it open the file's
        // uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // App relaxes the VM policy at start, so a file:// uri may leave the app.
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(activity, "没有可以打开此文件的应用");
        }
    }
}
