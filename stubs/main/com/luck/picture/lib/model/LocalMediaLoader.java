// Stand-in for com.luck.picture 1.x (not served by any registry): reads the pictures on the device from MediaStore.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries MediaStore on a worker thread and answers on the main thread with one folder holding
 * every picture (videos for type 2), newest first; with none found, or no access, the folder
 * list is empty.
 */
public class LocalMediaLoader {

    private static final String TAG = "LocalMediaLoader";

    private final Activity activity;
    private final int type;

    public LocalMediaLoader(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    public void loadAllImage(final LocalMediaLoadListener listener) {
        final ContentResolver resolver = activity.getContentResolver();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = new ArrayList<>();
                List<LocalMedia> images = query(resolver);
                if (!images.isEmpty()) {
                    // Everything goes into this one folder; the library's own loader also sorts
                    // the pictures into folders by their parent directory.
                    folders.add(new LocalMediaFolder(images));
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.loadComplete(folders);
                        }
                    }
                });
            }
        }, "local-media-loader").start();
    }

    private List<LocalMedia> query(ContentResolver resolver) {
        List<LocalMedia> images = new ArrayList<>();
        Uri uri = type == FunctionConfig.TYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (!TextUtils.isEmpty(path)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        images.add(media);
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }
}
