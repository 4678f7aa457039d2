/*
 * Tab item view that inflates a text label and a colored indicator view into itself, carries a
 * public index for the caller, and can be made to swallow touches with setCanClick(false).
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;

public class MyTabViewNew extends RelativeLayout {

    public int index;
    private int tipVisibility = View.VISIBLE;
    private TextView tv_indicator;
    private View tv_view;
    private Context context;
    private boolean isCanClick = true;

    public MyTabViewNew(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MyTabViewNew(Context context, int index) {
        super(context);
        this.context = context;
        initView();
        // Set after inflation, so index stays 0 when the one-argument constructor is used.
        this.index = index;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    /**
     * 设置提示信息显示状态
     *
     * @param visibility View.GONE,View.VISIBLE,View.INVISIBLE
     */
    public void setTipVisibility(int visibility) {
        this.tipVisibility = visibility;
    }

    private void initView() {
        // Attaching to this makes the returned view the layout itself, so the lookups below search
        // this view's inflated children.
        View  view = LayoutInflater.from(context).inflate(R.layout.indicatornew_layout, this, true);
        tv_indicator = view.findViewById(R.id.tv_indicator);
        tv_view = view.findViewById(R.id.tv_view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When clicks are disabled, every touch is reported as handled without reaching
        // RelativeLayout, so no press state or click listener fires.
        return isCanClick ? super.onTouchEvent(event) : true;
    }

    public void setText(String str) {
        if (tv_indicator != null) {
            tv_indicator.setText(str);
        }
    }
    public void setViewBg(int color) {
        if (tv_view != null) {
            tv_view.setBackgroundColor(color);
        }
    }
}
