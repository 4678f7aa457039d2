/*
 * Presents a menu page whose title depends on the school id and which shows a total score. On
 * create it wires five entry TextViews to a shared click handler that opens the matching screen:
 * activities taken part in, semester scores, daily records, adjustment records or ranking.
 * loadData asks searchScore for the total score and writes it into the score TextView. It shows
 * "0" when the value is missing or the request fails.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.MyPartakeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

public class TjtdxyDailyManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_daily_manage_daily)
    TextView tvDailyManageDaily;
    @BindView(R.id.tv_daily_manage_partake)
    TextView tvDailyManagePartake;
    @BindView(R.id.tv_daily_manage_transcript)
    TextView tvDailyManageTranscript;
    @BindView(R.id.tv_daily_manage_trim)
    TextView tvDailyManageTrim;
    /**
     * Display only: it gets no click listener, and only loadData writes to it.
     */
    @BindView(R.id.tv_daily_manage_score)
    TextView tvDailyManageScore;
    @BindView(R.id.tv_daily_manage_my_ranking)
    TextView tvDailyManageMyRanking;


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_daily_manage;
    }

    @Override
    protected void initViewsAndEvents() {
        // School id "31000" gets the title 我的, and every other id gets 日常管理.
        setTwoClassBlackTitleShow(Constants.SCHOOL_ID.equals("31000")?"我的":"日常管理");
        tvDailyManagePartake.setOnClickListener(this);
        tvDailyManageTranscript.setOnClickListener(this);
        tvDailyManageDaily.setOnClickListener(this);
        tvDailyManageTrim.setOnClickListener(this);
        tvDailyManageMyRanking.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        // Compares view references, so each branch matches only the exact bound TextView it names.
        // Clicks on any other view do nothing.
        if (v == tvDailyManagePartake) {
            //参与的活动
            readyGo(MyPartakeActivity.class);
        } else if (v == tvDailyManageTranscript) {
            //学期成绩
            readyGo(TjtdxyReportActivity.class);
        } else if (v == tvDailyManageDaily) {
            //日常表现
            readyGo(TjtdxyDailyRecordActivity.class);
        } else if (v == tvDailyManageTrim) {
            //调整记录
            readyGo(TjtdxyCreditTrimActivity.class);
        } else if (v == tvDailyManageMyRanking) {
            //我的排名
            readyGo(TjtdxyMyRankingActivity.class);
        }
    }

    @Override
    protected void loadData() {
        //学期成绩
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore("", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                TjtdxyReportEntity tjtdxyReportEntity = FastJsonTo.StringToObject(TjtdxyDailyManageActivity.this, data, TjtdxyReportEntity.class);

                // The total is shown exactly as the server's string. A missing entity or empty
                // total falls back to "0".
                if (tjtdxyReportEntity != null && !TextUtils.isEmpty(tjtdxyReportEntity.getTotal_score())) {
                    tvDailyManageScore.setText( tjtdxyReportEntity.getTotal_score());
                } else {
                    tvDailyManageScore.setText( "0");
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(TjtdxyDailyManageActivity.this, data);
                // On failure the message is toasted and the score is reset to "0" instead of
                // keeping earlier text.
                tvDailyManageScore.setText( "0");
            }

            // Left empty, so no loading state is shown while the score is fetched.
            @Override
            public void before() {

            }
        });
    }
}
