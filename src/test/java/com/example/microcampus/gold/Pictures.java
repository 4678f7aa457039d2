/*
 * Adds one picture to a screen's picture grid the way a user does and hands the result straight to
 * the picker library's request fragment. The main looper is idled after each click so that the
 * popup, and then the picker fragment, exist before the next step looks for them.
 */
package com.example.microcampus.gold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.example.microcampus.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Adds a picture to a screen's picture grid the way a person does: the add cell, the album, a picked file. */
final class Pictures {

    /**
     * Only static helpers; never instantiated.
     */
    private Pictures() {
    }

    /**
     * grid is the id of a GridView on activity whose last cell is the add cell.
     */
    static void pickInto(Activity activity, int grid) throws IOException {
        GridView pictures = activity.findViewById(grid);
        // Taps the last child because the add cell always comes after the pictures already chosen.
        pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.item_grida_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album option lives in the photo-source popup, the latest popup window the
        // application has shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_dialog_photo_choose_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Writes a real 8×8 PNG into the cache directory so the returned URI points at a readable
        // image file.
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment picker = activity.getFragmentManager().findFragmentByTag("com.luck.picture.lib.model.PictureRequestFragment");
        // Delivers an OK result carrying the file URI directly to the picker fragment found by its
        // tag, as the album screen would after a pick.
        picker.onActivityResult(0x5043, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
