/*
 * Lets the user choose between express delivery and self-pickup in a bottom popup, marking the
 * chosen row with a black check icon and the other with a gray one. showAsDropDown decides which
 * rows appear from isReceive, writes the freight label and preselects a row from distributionmode
 * before showing the popup. Tapping a row calls the listener with that row's text and the pos
 * given to showAsDropDown, then dismisses. Every dismissal, including those after a tap or the
 * close button, ends in onDis. All showing goes through an inner PopupWindow, and the activity
 * window is dimmed while it is open.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

import java.text.DecimalFormat;

/**
 * 选择配送方式弹窗
 */

public class DistributionModeWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Gives at least one integer digit: "0.5" formats as "0.50" and "12" as "12.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    //变量  内容的view
    private Activity context;
    private PopupWindow popupWindow;
    private View view;
    private TextView tvClose;

    private RelativeLayout rlExpress;                   //快递的布局相对布局
    private TextView tvExpress;                         //快递的文本
    private ImageView ivExpress;                        //快递的实现按钮
    private RelativeLayout rlGet;                       //自提的布局相对布局
    private TextView tvGet;                             //自提的文本
    private ImageView ivGet;                            //自提的实现按钮
    private View viewLine;                              //快递与自提中间的分割线
    /**
     * Set only by showAsDropDown and read only when it is handed back in onItemClick.
     */
    private int pos;                                    //回传给监听的条目位置

    //点击确定监听
    private OnItemClickListener listener;

    public DistributionModeWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_distribution_mode, null);
        rlExpress = (RelativeLayout) view.findViewById(R.id.rl_express);
        tvExpress = (TextView) view.findViewById(R.id.tv_express);
        ivExpress = (ImageView) view.findViewById(R.id.iv_express);
        rlGet = (RelativeLayout) view.findViewById(R.id.rl_get);
        tvGet = (TextView) view.findViewById(R.id.tv_get);
        ivGet = (ImageView) view.findViewById(R.id.iv_get);
        viewLine = (View) view.findViewById(R.id.view_line);
        tvClose = (TextView) view.findViewById(R.id.tv_distributton_mode_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks isShowing, so a close tap while the popup is not open does nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        rlExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExpress.setImageResource(R.mipmap.ic_order_check_black);
                ivGet.setImageResource(R.mipmap.ic_order_check_gray);
                if(listener != null){
                    // Passes the express row's text, which showAsDropDown set either to the
                    // freight label or to "包邮".
                    listener.onItemClick(tvExpress.getText().toString(),pos);
                }
                // Dismissal comes after the callback, so onItemClick fires before onDis.
                popupWindow.dismiss();
            }
        });
        rlGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivExpress.setImageResource(R.mipmap.ic_order_check_gray);
                ivGet.setImageResource(R.mipmap.ic_order_check_black);
                if(listener != null){
                    listener.onItemClick(tvGet.getText().toString(),pos);
                }
                popupWindow.dismiss();
            }
        });
        //创建Popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // With the background drawable set above, taps outside the popup close it.
        popupWindow.setOutsideTouchable(true);//设置可以点击
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDismiss() {
        // Restores the activity window's alpha before telling the listener, so onDis runs with the
        // window undimmed.
        backgroundAlpha(1);
        if (listener != null) {
            listener.onDis();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View parent, String isReceive, String freight, String distributionmode, int pos) {
        this.pos = pos;
        // isReceive picks the rows: "0" shows only pickup, "1" shows only express, and any other
        // value shows both plus the divider.
        if ("0".equals(isReceive)) {//表示是自提类型
            rlExpress.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            rlGet.setVisibility(View.VISIBLE);
            // The check icons set in these branches are set again by the distributionmode test
            // below, which decides their final state.
            ivGet.setImageResource(R.mipmap.ic_order_check_black);
        } else if ("1".equals(isReceive)) {//表示是配送类型
            rlExpress.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            rlGet.setVisibility(View.GONE);
            ivExpress.setImageResource(R.mipmap.ic_order_check_black);
        } else {//表示是两者都有
            rlExpress.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            rlGet.setVisibility(View.VISIBLE);
        }
        // freight must be a parseable number. A value such as "8.5" shows express with the price
        // 8.50, while 0 or less shows free shipping.
        if (Double.valueOf(freight) > 0) {//表示邮费为大于0
            tvExpress.setText("快递  ￥" + decimalFormat.format(Double.parseDouble(freight)));
        } else {
            tvExpress.setText("包邮");
        }
        // distributionmode must be non-null. If it contains the pickup text, that row is checked;
        // otherwise express is.
        if (distributionmode.contains("自提")) {
            ivExpress.setImageResource(R.mipmap.ic_order_check_gray);
            ivGet.setImageResource(R.mipmap.ic_order_check_black);
        } else {
            ivExpress.setImageResource(R.mipmap.ic_order_check_black);
            ivGet.setImageResource(R.mipmap.ic_order_check_gray);
        }
        // Unspecified measure specs give the natural height, and the popup is then placed so its
        // bottom meets the bottom of the screen.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int positionY = ScreenUtil.getScreenHeight() - height;
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, positionY);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; onDismiss returns it to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //接口
    public interface OnItemClickListener {
        void onItemClick(String text, int pos);

        void onDis();
    }
}
