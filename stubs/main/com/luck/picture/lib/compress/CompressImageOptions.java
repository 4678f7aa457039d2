// Stand-in for com.luck.picture 1.x (not served by any registry): compresses pictures into the app's cache folder.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes each picture, scales it down and writes it as JPEG with Bitmap.compress into
 * "picture_compress" in the app's cache folder, on a worker thread. The LocalMedia objects of the
 * list are updated in place (compress path and compressed flag) and the same list goes to the
 * listener on the main thread. Entries without a path or with a web address (http...) are left
 * alone and are not an error.
 */
public class CompressImageOptions implements CompressInterface {

    private static final String DIR_NAME = "picture_compress";

    private final Context context;
    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(Context context, CompressConfig config, List<LocalMedia> images,
                                 CompressListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config != null ? config : CompressConfig.ofDefaultConfig();
        this.images = images != null ? images : new ArrayList<LocalMedia>();
        this.listener = listener;
    }

    public static CompressImageOptions compress(Context context, CompressConfig config, List<LocalMedia> images,
                                                CompressListener listener) {
        return new CompressImageOptions(context, config, images, listener);
    }

    @Override
    public void compress() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String error = compressAll();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (error == null) {
                            listener.onCompressSuccess(images);
                        } else {
                            listener.onCompressError(images, error);
                        }
                    }
                });
            }
        }, "picture-compress").start();
    }

    /**
     * @return null when every local picture was compressed, else the first failure
     */
    private String compressAll() {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return "cannot create " + dir;
        }
        String error = null;
        for (int i = 0; i < images.size(); i++) {
            LocalMedia media = images.get(i);
            if (media == null || TextUtils.isEmpty(media.getPath()) || media.getPath().startsWith("http")) {
                continue;
            }
            try {
                File out = compressOne(new File(media.getPath()), dir, i);
                media.setCompressPath(out.getAbsolutePath());
                media.setCompressed(true);
            } catch (IOException e) {
                if (error == null) {
                    error = e.getMessage();
                }
            }
        }
        return error;
    }

    private File compressOne(File source, File dir, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }

        int width = bounds.outWidth;
        int height = bounds.outHeight;
        int targetWidth = width;
        int targetHeight = height;
        if (config.isEnablePixelCompress()) {
            // The box turns with the picture: its long side bounds the picture's long side.
            int boxLong = Math.max(config.getMaxWidth(), config.getMaxHeight());
            int boxShort = Math.min(config.getMaxWidth(), config.getMaxHeight());
            int boxWidth = width >= height ? boxLong : boxShort;
            int boxHeight = width >= height ? boxShort : boxLong;
            float scale = Math.min(1f, Math.min((float) boxWidth / width, (float) boxHeight / height));
            targetWidth = Math.max(1, Math.round(width * scale));
            targetHeight = Math.max(1, Math.round(height * scale));
        }

        BitmapFactory.Options decode = new BitmapFactory.Options();
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = config.getQuality();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        if (config.isEnableQualityCompress()) {
            while (bytes.size() > config.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
        }
        bitmap.recycle();

        String name = source.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File out = new File(dir, name + "_" + System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
