/*
 * Student variant of the video activity page. It binds the student-only buttons and passes the
 * relevant ones to setStudentButtons. It hides the re-edit, evaluation, manager and reason views
 * that the shared layout also holds, then sets up the player. Details come from the student
 * GetInfo request.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;

/**
 * 视频类两翼活动详情（学生）："id" 为活动 id。播放活动视频并显示活动信息，可报名、签到、答题、补报
 */
public class TjtdxyVideoActivity extends TjtdxyVideoBaseActivity {

    @BindView(R.id.tv_tjtdxy_video_enroll)
    TextView tvTjtdxyVideoEnroll;
    @BindView(R.id.tv_tjtdxy_video_answer)
    TextView tvTjtdxyVideoAnswer;
    @BindView(R.id.tv_tjtdxy_video_enrollSuccess)
    TextView tvTjtdxyVideoEnrollSuccess;
    @BindView(R.id.tv_tjtdxy_video_declare)
    TextView tvTjtdxyVideoDeclare;
    @BindView(R.id.tv_tjtdxy_video_reEdit)
    TextView tvTjtdxyVideoReEdit;
    @BindView(R.id.tv_tjtdxy_video_evaluation)
    TextView tvTjtdxyVideoEvaluation;
    @BindView(R.id.tv_tjtdxy_video_manager)
    TextView tvTjtdxyVideoManager;
    @BindView(R.id.tv_tjtdxy_video_reason)
    TextView tvTjtdxyVideoReason;
    @BindView(R.id.iv_tjtdxy_video_delete_reason)
    ImageView ivTjtdxyVideoDeleteReason;
    @BindView(R.id.rl_tjtdxy_video_reason)
    RelativeLayout rlTjtdxyVideoReason;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_video;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only these views go to the shared button logic; the ones hidden below are left out of
        // it.
        setStudentButtons(ivBack, tvTjtdxyVideoEnroll, tvTjtdxyVideoEnrollSuccess, tvTjtdxyVideoSign,
                tvTjtdxyVideoAnswer, tvTjtdxyVideoDeclare, llTjtdxyVideoPeople);
        // 审核、编辑、管理用的控件，学生端不显示
        ivTjtdxyVideoTopMore.setVisibility(View.GONE);
        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
        tvTjtdxyVideoManager.setVisibility(View.GONE);
        rlTjtdxyVideoReason.setVisibility(View.GONE);
        ivTjtdxyVideoDeleteReason.setVisibility(View.GONE);
        // Must run so the controller exists before showDetails uses it.
        initPlayer();
    }

    @Override
    protected FunctionParams infoParams() {
        // Student endpoint for the activity id held by the base class.
        return TwoClassApiPresent.GetInfo(id);
    }
}
