/*
 * Sort-order picker shown as a full-width dropdown: the constructor fills a list with six fixed
 * entries, and the adapter's close callback hands the tapped ClassifyEntity to the registered
 * OnItemClickListener and dismisses the window. Although the class extends PopupWindow, all
 * showing and dismissing goes through the inner popupWindow built in setPopConfig around the
 * inflated view. backgroundAlpha dims the host activity separately.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.ui.activity.goods.ListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MallRankWindow extends PopupWindow implements
        PopupWindow.OnDismissListener {

    private Activity context;
    private OnItemClickListener listener;
    private PopupWindow popupWindow;
    private View view;
    private int position = 0;
    ListView rl_price_range_tran;
    private ListViewAdapter adapter;

    /***
     * 构造器
     * @param context
     */
    public MallRankWindow(final Activity context) {
        // Final so the adapter callback can look up the chosen entry by position; ids and labels
        // reach the listener unchanged.
        final List<ClassifyEntity> classifyEntities = new ArrayList<>();
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.window_time, null);
        rl_price_range_tran = (ListView) view.findViewById(R.id.lv_window_list);
        classifyEntities.add(new ClassifyEntity("0", "综合排序"));
        classifyEntities.add(new ClassifyEntity("4", "价格由低到高"));
        classifyEntities.add(new ClassifyEntity("5", "价格由高到低"));
        classifyEntities.add(new ClassifyEntity("1", "最新"));
        classifyEntities.add(new ClassifyEntity("2", "精品"));
        classifyEntities.add(new ClassifyEntity("3", "推荐"));
        adapter = new ListViewAdapter(context, position);
        rl_price_range_tran.setAdapter(adapter);
        adapter.setData(classifyEntities);
        rl_price_range_tran.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        adapter.setOnCloseListener(new ListViewAdapter.onCloseListener() {
            @Override
            public void onDetails(int pos) {
                // pos is an adapter position, so it must index classifyEntities; with no listener
                // set, the window still closes.
                position = pos;
                if (listener != null)
                    listener.onClickOKPop(classifyEntities.get(pos));
                popupWindow.dismiss();
            }
        });
        // Runs after inflation because the inner window is built around the view found above.
        setPopConfig();
    }

    /***
     * 设置窗口属性
     */
    private void setPopConfig() {
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets taps outside the window
        // dismiss it, and focusable lets the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissing the inner window calls onDismiss on this object.
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * 销毁弹出框
     */
    @Override
    public void onDismiss() {
        popupWindow.dismiss();
    }

    /***
     * 监听
     */
    public interface OnItemClickListener {
        void onClickOKPop(ClassifyEntity classifyEntity);
    }

    /***
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 在布局最下方显示
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        // From Android N on, the window is placed by absolute screen coordinates: with the
        // anchor's top at y 200 and its height 100, the window's top edge goes to y 300 at x 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0,
                    location[1] + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent);
        }
        popupWindow.update();
    }

    /**
     * 透明度设置
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Only the host activity's window changes; passing 1.0f makes it fully opaque again, but
        // the dim flag added below stays set.
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
