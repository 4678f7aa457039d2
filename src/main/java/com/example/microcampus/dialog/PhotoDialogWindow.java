/*
 * Bottom sheet offering take photo, choose from album, or cancel. The constructor inflates the
 * layout and wires the buttons: photograph reports type 0 and album reports type 1 to the
 * OnClickListener before dismissing, while cancel only dismisses. showAsDropDown dims the host
 * activity and pins the sheet to the screen bottom, and onDismiss restores full brightness on
 * every close, including back presses and outside taps.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class PhotoDialogWindow implements PopupWindow.OnDismissListener {
    private TextView tv_photograph;
    private TextView tv_choose_album;
    private TextView tv_cancel;
    private PopupWindow popupWindow;
    private Activity context;
    private View view;
    /**
     * Must be set before the photo or album button is tapped, because those handlers call it
     * without a null check.
     */
    private OnClickListener listener;


    @Override
    public void onDismiss() {
        backgroundAlpha(1.f);
    }

    public PhotoDialogWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        tv_cancel = view.findViewById(R.id.tv_dialog_photo_cancel);
        tv_choose_album = view.findViewById(R.id.tv_dialog_photo_choose_album);
        tv_photograph = view.findViewById(R.id.tv_dialog_photo_photograph);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(1);
                popupWindow.dismiss();
            }
        });
        tv_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(0);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent window background, so only the layout's own drawing is visible. With outside
        // touch enabled, a tap outside closes the sheet.
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * measure(0, 0) gets the natural content height before showing, and y is screen height minus
     * that height, e.g. 1920 - 400 = 1520, which puts the sheet flush with the bottom.
     */
    public void showAsDropDown(View parent) {
        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - popupHeight);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * Applies the alpha to the whole host activity window and adds FLAG_DIM_BEHIND each time
     * without clearing it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * type is 0 for the photograph button and 1 for the album button.
     */
    public interface OnClickListener {
        void onClose(int type);
    }

}
