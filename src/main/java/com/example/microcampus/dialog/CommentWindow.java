/*
 * Shows a full-screen transparent popup with a comment field and a send button, and raises the
 * soft keyboard. Sending non-blank text passes the trimmed text to OnClickCommentListener, clears
 * the field and dismisses. Tapping the surrounding content area hides the keyboard, clears the
 * field and dismisses. The listener must be set before a non-blank send.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class CommentWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    View view;
    /**
     * All showing and dismissing goes through this inner PopupWindow built in setPopConfig, not
     * through the CommentWindow instance itself.
     */
    private PopupWindow popupWindow;
    private Activity context;
    private OnClickCommentListener listener;
    private RelativeLayout relativeLayout;
    private TextView textView;
    private EditText editText;

    public CommentWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.comment_window, null);
        setPopConfig();
        relativeLayout = view.findViewById(R.id.rl_popwindow_content);
        editText = view.findViewById(R.id.et_easy_details_send);
        textView = view.findViewById(R.id.tv_easy_details_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input is rejected with a toast, and the popup stays
                // open with the field as typed.
                if (!TextUtils.isEmpty(editText.getText().toString().trim()))
                {
                    listener.onComment(editText.getText().toString().trim());
                    editText.setText("");
                    popupWindow.dismiss();
                }else {
                    ToastUtil.showShort(context, "请输入评论内容");
                }

            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.closeKeyBord(context);
                // Clearing the field here means the next show starts empty even after a cancelled
                // draft.
                editText.setText("");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the popup around the view inflated just before. The popup is full screen, so the
     * content area catches taps around the input. It is focusable and allows outside touch, so a
     * tap outside dismisses it.
     */
    private void setPopConfig() {
        //创建一个popupwindow，宽高为整个屏幕
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景也是为了点击外部消失使用
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //保持输入法状态不变
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //同时配合这个属性，使输入法弹出的时候弹出dialog在输入法之上不被遮挡
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //消失时回调方法
        popupWindow.setOnDismissListener(this);
        //获得焦点
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
    }

    public interface OnClickCommentListener {
        void onComment(String comment);
    }

    public void setOnClickCommentListener(OnClickCommentListener listener) {
        this.listener = listener;
    }

    /**
     * Schedules the keyboard first with new Handler(), which binds to the calling thread's looper,
     * so call this on a thread that has one, such as the main thread. The popup is then shown at
     * the bottom.
     */
    public void showAsDropUp(View v) {
        //弹出时就设置 弹出打开输入法
        openKeyboard(new Handler(), 150);
        //View实际出现的高度(自身的高度)
        view.measure(0, 0);
        view.getMeasuredHeight();
        //导航栏高度
        ScreenUtil.getNavigationBarHeight();
        //显示在窗口底部
        popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
        //更新界面
        popupWindow.update();

    }

    private void openKeyboard(Handler mHandler, int delayMillis) {
        // The post is delayed by 150 ms and runs after showAtLocation has returned, so the
        // keyboard request comes once the popup is on screen with focus.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //开启软键盘
                BaseTools.openKeyBord(context);
            }
        }, delayMillis);
    }

    @Override
    public void onDismiss() {

    }
}
