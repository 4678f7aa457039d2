/*
 * Builds a popup anchored to the bottom, entirely in code, with two text rows split by a 1-pixel
 * line, and dims the host Activity window while it is shown. showPopupWindow displays it and sets
 * the window alpha to 0.6. onDismiss, registered as the dismiss listener, restores alpha to 1
 * however the popup closes. The save row dismisses first and then starts a background download and
 * gallery insert, whose outcome is reported as a toast on the UI thread.
 */
package com.example.microcampus.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 长按图片时从底部弹出的菜单：“保存图片”把网络图片下载后存入系统相册，“取消”关闭菜单。
 */
public class BottomPopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Must be an Activity, not a plain Context, for its window (anchor and dimming) and for
     * runOnUiThread.
     */
    private final Activity context;
    private final String imgUrl;
    private PopupWindow popupWindow;

    public BottomPopupWindow(Activity context, String imgUrl) {
        this.context = context;
        this.imgUrl = imgUrl;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView tvSave = createItem("保存图片");
        TextView tvCancel = createItem(context.getString(R.string.cancel));
        content.addView(tvSave);
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.main_gray_D6D6D6));
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(tvCancel);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned later in the constructor, but clicks can only happen
                // after showPopupWindow, so it is set by then.
                popupWindow.dismiss();
                saveImage();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full width, content height; the background plus outside touch lets a tap outside dismiss
        // it, and focusable lets the back key do so, both reaching onDismiss.
        popupWindow = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(context.getResources().getColor(R.color.main_black));
        // Each row is full width and 50 dp high, with 16 sp text.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(50)));
        return tv;
    }

    public void showPopupWindow() {
        // Anchored to the decor view at the bottom with no offset, so the Activity's window must
        // already exist.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * Changes the alpha of the whole Activity window, not of a separate overlay.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 在后台线程下载图片并写入相册，结果在主线程提示
     */
    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uri = null;
                try {
                    // The blocking get() waits for Glide on this worker thread, which is why this
                    // work never runs on the main thread; any exception leaves uri null.
                    Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).submit().get();
                    // insertImage returns the new item's URI string, or null when the insert
                    // fails; both a null return and an exception count as failure.
                    uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = uri != null;
                // Toasts are shown on the UI thread; the outcome is copied into a final local so
                // the inner class can read it.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(context, success ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
