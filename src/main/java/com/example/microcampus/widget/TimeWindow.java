/*
 * Drop-down list of filter options shown under a filter button. The constructor fills a ListView
 * from list and wraps it in an inner PopupWindow. Picking row pos hands list.get(pos) to the
 * OnItemClickListener and closes the popup. showAsDropDown turns titleView red, and onDismiss
 * restores the color saved at construction after a pick or an outside touch.
 */
package com.example.microcampus.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.activity.goods.ListViewAdapter;

import java.util.List;

/**
 * 列表筛选条件的下拉选择框：在筛选按钮下方列出条件，选中后回调并关闭。
 * 弹出期间筛选按钮的文字显示为红色，关闭后恢复。
 */
public class TimeWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private View view;
    private TextView titleView;
    private int titleColor;
    private OnItemClickListener listener;

    public TimeWindow(Activity context, final List<ClassifyEntity> list, TextView titleView) {
        this.titleView = titleView;
        // Captured once here, so every dismissal restores the color the title had when this window
        // was built.
        this.titleColor = titleView.getCurrentTextColor();
        view = LayoutInflater.from(context).inflate(R.layout.window_time, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_window_list);
        ListViewAdapter adapter = new ListViewAdapter(context, -1);
        listView.setAdapter(adapter);
        adapter.setData(list);
        adapter.setOnCloseListener(new ListViewAdapter.onCloseListener() {
            @Override
            public void onDetails(int pos) {
                if (listener != null) {
                    listener.onClickOKPop(list.get(pos));
                }
                // Dismissing runs onDismiss, so the title color is also restored after each pick.
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        // With a background drawable set, a focusable, outside-touchable popup closes on a touch
        // outside it or on back, and onDismiss runs either way.
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onDismiss() {
        titleView.setTextColor(titleColor);
    }

    public interface OnItemClickListener {
        void onClickOKPop(ClassifyEntity classifyEntity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 在筛选按钮下方显示
     */
    @Override
    public void showAsDropDown(View parent) {
        titleView.setTextColor(parent.getResources().getColor(R.color.red));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // On Android N and later the position is computed by hand: a button whose top is at
            // 200 px on screen and which is 48 px tall puts the popup's top edge at 248 px,
            // starting at x 0.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent);
        }
        popupWindow.update();
    }
}
