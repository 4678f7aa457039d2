/*
 * Lets the user pick an enrollment start and end time and toggle an audit flag, then returns them
 * to TActivityAddTwoActivity. The starting values arrive through getBundleExtras and are shown in
 * the two time fields. One DateSelectWindow serves both fields, and is_enroll_star, set by
 * whichever field was tapped, decides where the picked time goes. Each picked time is checked
 * against the other field with BaseTools.TimeCompare. The right title button reads both fields,
 * requires that neither is empty, and hands them back with RESULT_CODE_Time before finishing.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * @desc 报名时间
 */
public class TEnrollTimeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_t_enroll_time_title)
    TextView tvTEnrollTimeTitle;
    @BindView(R.id.tv_t_enroll_time_enroll_star)
    TextView tvTEnrollTimeEnrollStar;
    @BindView(R.id.tv_t_enroll_time_enroll_end)
    TextView tvTEnrollTimeEnrollEnd;
    /**
     * Is true while the start field is being picked and false for the end field; the picker
     * callback reads it.
     */
    private boolean is_enroll_star = true;
    /**
     * Holds 0 or 1, is toggled by tapping the title, and is returned as it is.
     */
    private int is_audit = 0;
    private String enroll_star = "";
    private String enroll_end = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title) , 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setOnClickListener(this);
        tvTEnrollTimeEnrollStar.setOnClickListener(this);
        tvTEnrollTimeEnrollEnd.setOnClickListener(this);
        tvTEnrollTimeTitle.setOnClickListener(this);
        enrollWindow = new DateSelectWindow(this);
        enrollWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                // A start time is kept only when TimeCompare(time, current end) returns true, and
                // with no end set any start is accepted. For example, if an end is set and
                // TimeCompare returns false, a toast is shown and the start field keeps its old
                // text.
                if (is_enroll_star) {
                    if (!TextUtils.isEmpty(tvTEnrollTimeEnrollEnd.getText().toString())) {
                        boolean flag = BaseTools.TimeCompare(time, tvTEnrollTimeEnrollEnd.getText().toString());
                        if (flag) {
                            tvTEnrollTimeEnrollStar.setText(time);
                        } else {
                            ToastUtil.showShort(TEnrollTimeActivity.this, "开始时间不能大于结束时间");
                        }
                    } else {
                        tvTEnrollTimeEnrollStar.setText(time);
                    }
                } else {
                    // Mirrors the start case: an end time is kept only when TimeCompare(current
                    // start, time) returns true.
                    if (!TextUtils.isEmpty(tvTEnrollTimeEnrollStar.getText().toString())) {
                        boolean flag = BaseTools.TimeCompare(tvTEnrollTimeEnrollStar.getText().toString(), time);
                        if (flag) {
                            tvTEnrollTimeEnrollEnd.setText(time);
                        } else {
                            ToastUtil.showShort(TEnrollTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTEnrollTimeEnrollEnd.setText(time);
                    }
                }
            }
        });
        // The first audit icon shows the value received in the bundle.
        if (is_audit == 0) {
            tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nochoose), null, null, null);
        } else {
            tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose), null, null, null);
        }
        tvTEnrollTimeEnrollEnd.setText(enroll_end);
        tvTEnrollTimeEnrollStar.setText(enroll_star);
    }

    /**
     * Shared by both time fields; it is created in initViewsAndEvents and created again in onClick
     * only if it is null.
     */
    DateSelectWindow enrollWindow;

    @Override
    public void onClick(View v) {
        if (v == tvTEnrollTimeTitle) {
            if (is_audit == 0) {
                is_audit = 1;
            } else {
                is_audit = 0;
            }
            if (is_audit == 0) {
                tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nochoose), null, null, null);
            } else {
                tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose), null, null, null);
            }
        } else if (v == tvTwoClassRight) {
            // The returned times are read from the text views, so values that came from the bundle
            // and were never changed go back unchanged.
            enroll_star = tvTEnrollTimeEnrollStar.getText().toString();
            enroll_end = tvTEnrollTimeEnrollEnd.getText().toString();
            if (TextUtils.isEmpty(enroll_star)){
                ToastUtil.showShort(this,"请选择报名开始时间");
                return;
            }
            if (TextUtils.isEmpty(enroll_end)){
                ToastUtil.showShort(this,"请选择报名结束时间");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("enroll_star", enroll_star);
            bundle.putString("enroll_end", enroll_end);
            bundle.putInt("is_audit", is_audit);
            // TActivityAddTwoActivity matches RESULT_CODE_Time to apply these extras, so these
            // keys must match the ones it reads.
            readyGoBackResult(TActivityAddTwoActivity.RESULT_CODE_Time, bundle);
            finish();
        } else if (v == tvTEnrollTimeEnrollStar) {
            // The flag must be set before the window opens, because the callback reads it when a
            // time is confirmed.
            is_enroll_star = true;
            if (enrollWindow == null)
                enrollWindow = new DateSelectWindow(this);
            enrollWindow.showAsDropDown(v);
        } else if (v == tvTEnrollTimeEnrollEnd) {
            is_enroll_star = false;
            if (enrollWindow == null)
                enrollWindow = new DateSelectWindow(this);
            enrollWindow.showAsDropDown(v);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tenroll_time;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "is_audit" key gives 0.
        is_audit = extras.getInt("is_audit");
        enroll_star = extras.getString("enroll_star");
        enroll_end = extras.getString("enroll_end");
    }
}
