/*
 * Takes the page beneath from BaseAppManager, draws its window's decor view into a bitmap of the
 * same size and inserts it into the media store, then reports success or failure with a toast.
 * Every path ends in finish, so the activity never stays open.
 */
package com.example.microcampus.utils.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.utils.ToastUtil;

/**
 * 截屏: saves a picture of the page that opened it to the gallery, then closes. It has no view of
 * its own (a translucent theme), so the page stays in sight.
 */
public class ScreenShotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This page does not join the app manager, so the current page there is the one below.
        Activity page = BaseAppManager.getAppManager().currentActivity();
        if (page == null || page == this) {
            ToastUtil.showShort(this, "截图失败");
            finish();
            return;
        }
        View view = page.getWindow().getDecorView();
        // A window that has not been laid out has zero size and cannot be drawn.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtil.showShort(this, "截图失败");
            finish();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String uri = null;
        try {
            // insertImage gives null when the gallery entry cannot be made, and errors are caught,
            // so both cases lead to the failure toast.
            uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                    "screenshot_" + System.currentTimeMillis(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.showShort(this, uri != null ? "截图已保存到相册" : "截图失败");
        finish();
    }
}
