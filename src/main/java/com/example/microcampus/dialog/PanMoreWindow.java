/*
 * Shows a small bubble menu with two entries next to an anchor view and dims the host activity
 * while it is open. The constructor builds an inner PopupWindow around the inflated layout, and
 * showAsDropDown displays it. Each entry dismisses the window and reports its position, 0 or 1, to
 * the listener, and dismissal restores the host's opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.paopao.BubbleLinearLayout;

public class PanMoreWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity context;
    private PopupWindow popupWindow;
    private View view;
    private BubbleLinearLayout bubble_layout;
    private TextView tvBeginner, tvMywashgold;
    private onClickListener mListener;

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    public PanMoreWindow(Activity context) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.window_pan_more, null);
        bubble_layout = view.findViewById(R.id.bubble_window_activity);
        tvBeginner = view.findViewById(R.id.tv_window_beginner);
        tvMywashgold = view.findViewById(R.id.tv_window_my_washgold);

        tvBeginner.setOnClickListener(this);
        tvMywashgold.setOnClickListener(this);

        //设置气泡箭头的偏移量
        bubble_layout.setArrowOffset(view.getWidth() - 50);

        //创建PopupWindow,设置宽和高都是包裹布局
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        // Resets the host window to full opacity so it starts undimmed.
        backgroundAlpha(1f);
    }

    public void showAsDropDown(View parent) {
        // Before Android N the framework anchors the popup under parent. From N on, the position
        // is computed by hand: just below parent's bottom on screen and right-aligned with a 10 px
        // gap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //showAsDropDown方法的参数为:哪一个控件的下方
            popupWindow.showAsDropDown(parent);
        } else {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int y = location[1];
            // UNSPECIFIED specs give the content's natural width; for example, a 1080 px screen
            // and a 300 px menu put x at 770.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, (ScreenUtil.getScreenWidth() - view.getMeasuredWidth() - 10), y + parent.getHeight());
        }
        //设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // These are set after showing, so update() applies them to the visible window; a tap
        // outside then dismisses it, and onDismiss undoes the 0.6 dim.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        //设置背景色半透明
        backgroundAlpha(0.6f);

    }

    /**
     * 背景半透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v == tvBeginner) {
            // Each entry dismisses before notifying, so the host is undimmed before the listener
            // acts; tvBeginner reports 0 and tvMywashgold reports 1.
            popupWindow.dismiss();
            //新手区
            if (mListener != null) {
                mListener.onClick(0);
            }
        } else if (v == tvMywashgold) {
            popupWindow.dismiss();
            //我的洗金
            if (mListener != null) {
                mListener.onClick(1);
            }
        }
    }

    public interface onClickListener {
        void onClick(int position);
    }
}
