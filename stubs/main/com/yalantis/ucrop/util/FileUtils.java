// Stand-in for the com.yalantis.ucrop util used by com.luck.picture 1.x (not served by any registry): names the file a camera shot is written to.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** Type for {@link #createCameraFile(Context, int)}: a photo (.jpg). Any other type is a video (.mp4). */
    private static final int TYPE_IMAGE = 1;

    /**
     * A new, not yet existing file in the app's own pictures folder (external files
     * "Pictures", or "Pictures" under the internal files folder where there is no external
     * storage), named after the current time. The camera app writes the shot there.
     */
    public static File createCameraFile(Context context, int type) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        String name = type == TYPE_IMAGE ? "IMG_" + time + ".jpg" : "VID_" + time + ".mp4";
        return new File(dir, name);
    }
}
