/*
 * Bottom popup offering photograph, album and cancel actions, reporting the outcome through one
 * onClose(int) callback. The button handlers report 0 (photograph), 1 (album) or 2 (cancel), set
 * flag and dismiss. onDismiss undims the activity and, when flag is unset, reports 3, so a
 * dismissal not caused by a button, such as an outside tap or back, still yields a result. Every
 * path calls the listener, so setOnClickListener has to be called before the popup is shown.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class WebPhotoDialogWindow implements PopupWindow.OnDismissListener {
    private View view;
    private Activity context;
    private OnClickListener listener;
    private PopupWindow popupWindow;
    /**
     * True only between a button tap and the onDismiss that follows it; onDismiss clears it, so
     * the next showing starts false.
     */
    private boolean flag = false;

    public WebPhotoDialogWindow(Activity context) {
        this.context = context;

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.dialog_photo, null);
        tv_cancel = (TextView) view.findViewById(R.id.tv_dialog_photo_cancel);
        tv_choose_album = (TextView) view.findViewById(R.id.tv_dialog_photo_choose_album);
        tv_photograph = (TextView) view.findViewById(R.id.tv_dialog_photo_photograph);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(2);
                // flag is set before dismiss because the dismissal is what triggers onDismiss,
                // which reads it.
                flag = true;
                popupWindow.dismiss();
            }
        });

        tv_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(1);
                flag = true;
                popupWindow.dismiss();
            }
        });

        tv_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(0);
                flag = true;
                popupWindow.dismiss();
            }
        });


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        // Example: an outside tap leaves flag false and produces onClose(3); tapping album
        // produces onClose(1), and onDismiss then only resets flag.
        if (!flag) {
            listener.onClose(3);
        } else {
            flag = false;
        }
    }

    TextView tv_cancel;
    TextView tv_choose_album;
    TextView tv_photograph;


    public interface OnClickListener {
        void onClose(int type);
    }

    //对外公布设置监听的方法
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View v) {
        // The measured natural height places the popup's top at screen height minus that height,
        // flush with the bottom edge.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        // 显示窗口
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = bgAlpha;//0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(attributes);
    }
}
