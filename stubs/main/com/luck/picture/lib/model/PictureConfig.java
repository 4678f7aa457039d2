// Stand-in for com.luck.picture 1.x (not served by any registry): opens the system picture picker and previews pictures.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link #init(FunctionConfig)} stores the settings for every later {@link #openPhoto}. Picking
 * goes through the system picker (ACTION_GET_CONTENT, or ACTION_PICK where nothing answers
 * that); its answer comes back to a small fragment this class adds to the activity, so the
 * activity's own onActivityResult does not see it.
 */
public class PictureConfig {

    private static final String TAG = "PictureConfig";
    private static final String COPY_DIR_NAME = "picture_selector";

    private static PictureConfig pictureConfig;
    private static FunctionConfig functionConfig;

    private OnSelectResultCallback resultCallback;

    private PictureConfig() {
    }

    public static void init(FunctionConfig config) {
        functionConfig = config;
    }

    public static PictureConfig getPictureConfig() {
        if (pictureConfig == null) {
            pictureConfig = new PictureConfig();
        }
        return pictureConfig;
    }

    public interface OnSelectResultCallback {
        /**
         * Called on the main thread with the pictures chosen before (the config's select media)
         * followed by the new picks, at most maxSelectNum in all: where there are too many, new
         * picks win over earlier ones. Content from other apps is copied into the app's cache
         * folder first, so every path is a file path. With compress on, the new picks are
         * compressed before the call.
         */
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        this.resultCallback = callback;
        FunctionConfig config = config();
        boolean video = config.getType() == FunctionConfig.TYPE_VIDEO;
        String mimeType = video ? "video/*" : "image/*";

        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.setType(mimeType);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent pick = new Intent(Intent.ACTION_PICK, video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (config.getMaxSelectNum() > 1) {
            getContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // The library starts its own album screen here, while this stub hands both system intents
        // to a fragment.
        PictureRequestFragment.pick(activity, getContent, pick);
    }

    /**
     * Shows the pictures full screen, one a page, starting at position. A tap closes it.
     */
    public void externalPicturePreview(Activity activity, int position, List<LocalMedia> medias) {
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        // The library opens its own external preview activity here, while this stub shows a dialog
        // over the calling activity.
        new PicturePreviewDialog(activity, medias, position).show();
    }

    private static FunctionConfig config() {
        if (functionConfig == null) {
            functionConfig = new FunctionConfig();
        }
        return functionConfig;
    }

    /**
     * The picker's answer, from {@link PictureRequestFragment}.
     */
    void onPickResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || context == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return;
        }

        FunctionConfig config = config();
        int max = Math.max(1, config.getMaxSelectNum());
        final List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < uris.size() && picked.size() < max; i++) {
            String path = toFilePath(context, uris.get(i), i);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                picked.add(media);
            }
        }
        if (picked.isEmpty()) {
            return;
        }

        final List<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> earlier = config.getSelectMedia();
        int room = max - picked.size();
        if (earlier != null && room > 0) {
            int from = Math.max(0, earlier.size() - room);
            result.addAll(earlier.subList(from, earlier.size()));
        }
        result.addAll(picked);

        final OnSelectResultCallback callback = resultCallback;
        if (config.isCompress()) {
            CompressConfig compressConfig = CompressConfig.ofDefaultConfig()
                    .enablePixelCompress(config.isEnablePixelCompress())
                    .enableQualityCompress(config.isEnableQualityCompress())
                    .maxPixel(config.getCompressW(), config.getCompressH())
                    .startQuality(config.getCompressQuality());
            CompressImageOptions.compress(context, compressConfig, picked, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    deliver(callback, result);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    Log.w(TAG, "compression failed: " + msg);
                    deliver(callback, result);
                }
            }).compress();
        } else {
            deliver(callback, result);
        }
    }

    private static void deliver(OnSelectResultCallback callback, List<LocalMedia> result) {
        if (callback != null) {
            callback.onSelectSuccess(result);
        }
    }

    /**
     * A file path for the picked content: the file itself for a file: URI, else a copy in
     * "picture_selector" in the app's cache folder. Null where the content cannot be read.
     */
    private static String toFilePath(Context context, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), COPY_DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "_" + displayName(resolver, uri));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "picture";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.indexOf('.') < 0) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = name + "." + (TextUtils.isEmpty(extension) ? "jpg" : extension);
        }
        return name;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
