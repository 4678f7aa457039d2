/*
 * Shows one leave-school class entry as a white, full-width popup over an anchor view, with the
 * activity dimmed. The constructor inflates the layout, finds the check icon, the class text and
 * the row, and builds the inner PopupWindow that is displayed. showAsDropDown fills the icon and a
 * multi-line class path from the entity, records the list position and shows the popup. A tap on
 * the row dismisses it, and onDismiss restores opacity and reports the position to the listener,
 * if one is set.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;

public class LeaveSchoolFilterBlackShowWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    /**
     * The window actually shown; it calls back into onDismiss whenever it closes.
     */
    private PopupWindow popupWindow;
    private LeaveSchoolFilterBlackShowWindow.OnClickListener listener;
    /**
     * Last position given to showAsDropDown, returned through onClose; it is 0 before any show.
     */
    private int postion = 0;

    ImageView ivIfChoose;
    TextView tvClassName;
    LinearLayout llItemHomeItem;

    public interface OnClickListener{
        void onClose(int positon);
    }

    View view;

    public LeaveSchoolFilterBlackShowWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_leave_school_blackshow, null);
        ivIfChoose = (ImageView) view.findViewById(R.id.iv_dialog_leave_school_filter_ifChoose);
        tvClassName = (TextView) view.findViewById(R.id.tv_dialog_leave_school_filter_className);
        // Tapping this row is the in-popup way to close it.
        llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_dialog_leave_school_blackshow);
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // An opaque white background, plus focusability, makes an outside tap or back press
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        // Restores full opacity first, then reports the recorded position only when a listener is
        // present.
        backgroundAlpha(1f);
        if(listener != null){
            listener.onClose(postion);
        }
    }

    public void showAsDropDown(View targetView, final LeaveSchoolListEntity leaveSchoolListEntity, int postion) {
        this.postion=postion;

        // A chosen entry gets the black choose icon and an unchosen one the no-choose icon.
        ivIfChoose.setImageResource(leaveSchoolListEntity.isIfChoose() ?
                R.mipmap.icon_choose_black :  R.mipmap.icon_nochoose);

        // When the second department is null or "", the text has three lines (school, department,
        // class); otherwise that department sits on its own line between them, for four lines. Any
        // other null part shows as "null" because of string concatenation.
        if(TextUtils.isEmpty(leaveSchoolListEntity.getDepartments_name2())){
            tvClassName.setText(leaveSchoolListEntity.getSchool_name()+"\n"+
                    leaveSchoolListEntity.getDepartments_name()+"\n"+
                    leaveSchoolListEntity.getClass_name());
        }else {
            tvClassName.setText(leaveSchoolListEntity.getSchool_name()+"\n"+
                    leaveSchoolListEntity.getDepartments_name()+"\n"+
                    leaveSchoolListEntity.getDepartments_name2()+"\n"+
                    leaveSchoolListEntity.getClass_name());
        }

        // Offsetting by minus the anchor's height makes the popup start at the anchor's top and
        // cover it.
        popupWindow.showAsDropDown(targetView, 0, 0 - targetView.getHeight());
        popupWindow.update();
        // Dims the activity to 0.3 after the popup has been shown.
        backgroundAlpha(0.3f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {

        // Sets the alpha on the activity's window, so the content behind the popup fades; 1f
        // undoes it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    public void setOnClickListener(LeaveSchoolFilterBlackShowWindow.OnClickListener listener) {
        this.listener = listener;
    }
}
