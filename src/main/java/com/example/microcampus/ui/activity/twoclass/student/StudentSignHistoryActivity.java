/*
 * Shows whether the student has signed in for the event whose id arrives in the "id" extra.
 * loadData posts a request with that id. before() shows loading, and both success and fail end it,
 * then fill the time text and show or hide the tick panel. initViewsAndEvents sets the background,
 * the back button and a colour scheme chosen by SCHOOL_ID.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class StudentSignHistoryActivity extends BaseActivity {

    @BindView(R.id.rl_check_in_top)
    RelativeLayout rlCheckInTop;
    @BindView(R.id.tv_student_sign_history_back)
    TextView tvStudentSignHistoryBack;
    @BindView(R.id.tv_student_sign_history_time)
    TextView tvStudentSignHistoryTime;
    @BindView(R.id.iv_check_in_bgPic)
    ImageView ivCheckInBgPic;
    /**
     * Set in getBundleExtras and sent by loadData, so the extras must be read before data loads.
     */
    private String cid = "";
    @BindView(R.id.tv_student_sign_success)
    TextView tvStudentSignSuccess;
    @BindView(R.id.ll_student_sign_history)
    LinearLayout llStudentSignHistory;
    @BindView(R.id.iv_student_sign_tick)
    ImageView ivStudentSignTick;
    @BindView(R.id.tv_student_sign_history_time_2)
    TextView tvStudentSignHistoryTime2;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_student_sign_history;
    }

    @Override
    protected void loadData() {

        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSignHistory(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // The entity is parsed from the "info" part of the response.
                SignInfoEntity signInfoEntity = FastJsonTo.StringToObject(StudentSignHistoryActivity.this, json, SignInfoEntity.class, "info");
                if (signInfoEntity != null) {
                    // Only "1" counts as signed in. Any other value, or a null entity, hides the
                    // panel and shows the no-history text.
                    if ("1".equals(signInfoEntity.getIs_sign_in())) {
                        // When the student is signed in but the date is empty, neither branch runs
                        // and the views keep their layout state.
                        if (!TextUtils.isEmpty(signInfoEntity.getSign_in_date())) {
                            llStudentSignHistory.setVisibility(View.VISIBLE);
                            tvStudentSignHistoryTime.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_date()));
                            // A second time appears only for SCHOOL_ID "6000" when sign_in_date2
                            // is non-empty and not "0". Otherwise that line is hidden.
                            if (Constants.SCHOOL_ID.equals("6000")&&!TextUtils.isEmpty(signInfoEntity.getSign_in_date2())&&!signInfoEntity.getSign_in_date2().equals("0")) {
                                tvStudentSignHistoryTime2.setVisibility(View.VISIBLE);
                                tvStudentSignHistoryTime2.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_date2()));
                            }else {
                                tvStudentSignHistoryTime2.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // INVISIBLE keeps the panel's space, so the layout does not shift.
                        llStudentSignHistory.setVisibility(View.INVISIBLE);
                        tvStudentSignHistoryTime.setText("还没有签到历史");
                    }
                } else {
                    llStudentSignHistory.setVisibility(View.INVISIBLE);
                    tvStudentSignHistoryTime.setText("还没有签到历史");
                }
            }

            @Override
            public void fail(String info) {
                // Loading ends here too, so the failure message and the cleared text replace the
                // loading view.
                showSuccess();
                ToastUtil.showShort(StudentSignHistoryActivity.this, info);
                llStudentSignHistory.setVisibility(View.INVISIBLE);
                tvStudentSignHistoryTime.setText("");
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // getString gives null when the key is absent, and that null replaces the "" default.
            cid = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the status bar transparent over the top bar so the background image shows beneath
        // it.
        StatusBarUtil.setTransparentForImageView(StudentSignHistoryActivity.this, rlCheckInTop);
        ivCheckInBgPic.setImageResource(TwoClassUtil.bgPicSign());
        // The back text just closes this activity.
        tvStudentSignHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Schools "43000", "31000" and "6000" get their own text colour, tick and panel
        // background. Any other id keeps the layout defaults.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.two_class_orange));
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_two_orange_round);
            ivStudentSignTick.setImageResource(R.mipmap.ic_two_orange_tick);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjtdxy_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjtdxy_blue_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjtdxy_blue_round);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjcjdx_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjcjdx_purple_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjcjdx_purple_round);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
