/*
 * Shows a bottom popup list for picking one entry from the given ListItemEntity list and dims the
 * activity while it shows. Tapping a row stores its index in pos and passes it to the adapter. The
 * OK button reports pos to the listener and dismisses. onDismiss, registered on the inner
 * PopupWindow, restores the activity's full opacity whenever the popup closes, whether by OK or by
 * an outside tap.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.ui.activity.mywashgold.ResumeAddressAdapter;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class ResumeAddressWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    View view;
    private PopupWindow popupWindow;
    private ListView expandableListView;
    ResumeAddressAdapter addressAdapter;
    private TextView tv_Ok;

    String address = "";
    /**
     * Starts at 0, so pressing OK without tapping a row reports the first row. The value is kept
     * across later shows of the same instance.
     */
    private int pos = 0;

    public ResumeAddressWindow(Activity context, List<ListItemEntity> provinces) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_resume_address, null);
        expandableListView = view.findViewById(R.id.ex_list);


        addressAdapter = new ResumeAddressAdapter(context,provinces);
        expandableListView.setAdapter(addressAdapter);
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addressAdapter.setPos(position);
                pos = position;
            }
        });

        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A null listener is allowed; OK then only dismisses.
               if (listener!=null){
                   listener.onClickOKPop(pos);
               }
               popupWindow.dismiss();
            }
        });

        // Full width, with the height wrapped to the content.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //当popupWindow消失的时候 实现背景从半透编程原来
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public interface OnItemClickListener {
        void onClickOKPop(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With NO_GRAVITY, y is measured from the top of the screen. y = screen height minus the
     * popup's natural height puts its bottom edge at the screen bottom. For example, 1920 - 600
     * gives y = 1320.
     */
    public void showAsDropDown(View parent) {
        view.measure(0,0);
        int measuredHeight = view.getMeasuredHeight();

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - measuredHeight);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dimming is applied after showing; onDismiss undoes it with 1f.
        backgroundAlpha(0.6f); //透明度
    }

    /**
     * Sets the alpha of the whole activity window, where 1f is fully opaque, and adds
     * FLAG_DIM_BEHIND on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }
}
