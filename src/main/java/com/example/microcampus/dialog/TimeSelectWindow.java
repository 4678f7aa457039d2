/*
 * Bottom popup with two wheels that pick a range from the lists Utitle.getHoursLeft and
 * Utitle.getHoursRight, keeping the left index no greater than the right one. The constructor
 * inflates the layout, fills both wheels, starts them at index 72 and builds the inner
 * popupWindow, which is the window actually shown. onItemSelected updates left and right, pulls
 * the other wheel along when needed and writes the chosen pair into the title. The OK button hands
 * both strings to the listener and dismisses, and onDismiss restores the activity's full opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

public class TimeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener,WheelPicker.OnItemSelectedListener {
    private OnItemClickListener listener;
    private Activity context;
    private PopupWindow popupWindow;
    TextView tv_Title;    //顶部标题
    View view;
    WheelPicker wheelLft;    // 左滚轮控件
    WheelPicker wheelRight;//右滚轮控件
    List<String> leftList;
    List<String> rightList;
    /**
     * Selected indices into leftList and rightList; they start at 72 to match the wheels' initial
     * positions, so pressing OK without scrolling reads index 72 of each list.
     */
    private  int  left=72;
    private  int  right=72;

    public TimeSelectWindow(Activity context, String title) {
        this.context = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.dialog_time_select, null);
        wheelLft = (WheelPicker) view.findViewById(R.id.main_wheel_left);
        leftList =  Utitle.getHoursLeft();
        rightList = Utitle.getHoursRight();
        wheelLft.setData(leftList);
        wheelLft.setOnItemSelectedListener(this);

        wheelRight = (WheelPicker) view.findViewById(R.id.main_wheel_right);
        wheelRight.setData(rightList);
        wheelRight.setOnItemSelectedListener(this);

        wheelLft.setIndicator(true);
        wheelRight.setIndicator(true);
        //给个初始位置
        wheelLft.setSelectedItemPosition(72);
        wheelRight.setSelectedItemPosition(72);

        // 顶部标题
        tv_Title = (TextView) view.findViewById(R.id.tv_pop_title);
        if (!TextUtils.isEmpty(title)) {
            tv_Title.setText(title);
        } else {
            tv_Title.setText("");
        }

        //确定按钮
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title="";
                title =  leftList.get(left)+"-"+rightList.get(right) ;
                tv_Title.setText(title);

                // setOnItemClickListener has to be called before the user taps OK, since the
                // listener is used here directly.
                listener.onClickOKPop(leftList.get(left),rightList.get(right));
                // Dismissing the inner window fires onDismiss, which undims the activity.
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }
    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Keeps left <= right: moving the left wheel past the right one pushes the right wheel up
        // to the same index, and moving the right wheel to or below the left one pulls the left
        // wheel down. Example: with both at 72, scrolling the right wheel to 70 sets right to 70
        // and, since 70 <= 72, left to 70; scrolling the left wheel to 80 then sets left to 80 and
        // right to 80.
        if (picker== wheelLft) {
            left=position;

            if (right<position){
                right=position;
                wheelRight.setSelectedItemPosition(right);
            }
        } else if (picker == wheelRight) {
            right = position;
            if (right<=left){
                left=position;
                wheelLft.setSelectedItemPosition(left);
            }

        }
        // The title is rebuilt only when both indices fall inside their lists.
        if (leftList.size()>left&&rightList.size()>right) {
            String title="";
            title =  leftList.get(left)+"-"+rightList.get(right) ;
            tv_Title.setText(title);

        }

    }

    TextView tv_Ok;


    //对外公布设置监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //确定按钮的回调接口
    public interface OnItemClickListener {
        void onClickOKPop(String hStart,String hEnd);//点击确定
    }


    public void showAsDropDown(View v) {
        // measure(0, 0) passes UNSPECIFIED specs to get the content's natural height before
        // layout; the popup's top is then placed at screen height minus that height, so for a 1920
        // px screen and 600 px of content it is drawn at y = 1320, flush with the bottom edge.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        // 显示窗口
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() -height);
        popupWindow.setFocusable(true);//设置窗口获得焦点
        popupWindow.setOutsideTouchable(true);//设置能够通过单击外部关闭窗口
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the host activity to 0.6 while the popup is shown and sets it back to 1 in
        // onDismiss; FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = bgAlpha;//0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(attributes);

    }
}
