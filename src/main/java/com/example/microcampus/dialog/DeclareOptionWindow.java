/*
 * Shows a list of StyleItemLabelEntity options in a popup below an anchor view and reports the
 * index of the tapped row to a listener. The popup is two fifths of the screen tall, for example
 * 768 px on a 1920 px screen. The list is passed in on each showAsDropDown call, and the last
 * tapped index is kept in mPosition so the adapter highlights it the next time. All showing goes
 * through an inner PopupWindow, and the activity window is dimmed while it is open and restored on
 * dismiss.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.activity.twoclass.teacher.DeclareOptionAdapter;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择申报选项弹窗
 */

public class DeclareOptionWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    //变量  内容的view
    private Activity context;
    private PopupWindow popupWindow;
    View view;
    ListView lvList;
    LinearLayout llItemHomeItem;
    private DeclareOptionAdapter adapter;
    /**
     * Survives dismissals, so the last chosen row stays marked on the next show; 0 marks the first
     * row before any tap.
     */
    private int mPosition=0;
    //点击确定监听
    private OnClickListener listener;
    private List<StyleItemLabelEntity> list = new ArrayList<>();

    public DeclareOptionWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_declare_option, null);
        lvList = (ListView) view.findViewById(R.id.lv_declare_option_list);
        llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
        adapter=new DeclareOptionAdapter(context);
        lvList.setAdapter(adapter);
        //创建Popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() * 2 / 5);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //点击面板以外的地方，面板消失
        popupWindow.setTouchable(true);
        // Being focusable lets the popup take back-key presses, which dismiss it and run
        // onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }


    @Override
    public void onDismiss() {
        backgroundAlpha(1);
    }

    //显示方式
    public void showAsDropDown(View parent, List<StyleItemLabelEntity> list) {
        this.list = list;
        // The highlight is set before the new list, so the first redraw already marks the
        // remembered row.
        adapter.setChoosePos(mPosition);
        adapter.setList(list);
        // The click handler is replaced on each show. It updates the highlight, passes the index
        // to the listener and closes the popup, in that order.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition=position;
                adapter.setChoosePos(position);
                adapter.notifyDataSetChanged();
                listener.onClose(position);
                popupWindow.dismiss();
            }
        });
        // Opens 10 dp below the anchor, converted to pixels for the offset.
        popupWindow.showAsDropDown(parent, 0, ScreenUtil.dp2px(10));
        popupWindow.update();
        // Dims more strongly than 0.6; onDismiss sets the alpha back to 1.
        backgroundAlpha(0.3f);
    }

    //暴露点击事件
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //接口
    public interface OnClickListener {
        void onClose(int pos);
    }
}
