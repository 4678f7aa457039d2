/*
 * Teacher variant of the video activity page. The shared base does the loading and display; this
 * class supplies the teacher layout, hands the teacher buttons to setTeacherButtons, hides the top
 * "more" icon and sets up the player. It fetches details through the teacher info request.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;

/**
 * 视频类两翼活动详情（老师）："id" 为活动 id，从审核列表打开时带 "is_approve" 为 1。
 * 播放活动视频、显示活动信息，可查看报名人与签到；待审核时可通过或驳回，审核后以 310 返回。
 */
public class TjtdxyTeacherVideoActivity extends TjtdxyVideoBaseActivity {

    @BindView(R.id.tv_tjtdxy_video_adopt)
    TextView tvTjtdxyVideoAdopt;
    @BindView(R.id.tv_tjtdxy_video_no_adopt)
    TextView tvTjtdxyVideoNoAdopt;
    @BindView(R.id.ll_tjtdxy_video_bottom)
    LinearLayout llTjtdxyVideoBottom;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_teacher_video;
    }

    @Override
    protected void initViewsAndEvents() {
        // The teacher layout has no view for the second slot, so null is passed there.
        setTeacherButtons(ivBack, null, tvTjtdxyVideoSign, llTjtdxyVideoPeople, tvTjtdxyVideoAdopt, tvTjtdxyVideoNoAdopt);
        ivTjtdxyVideoTopMore.setVisibility(View.GONE);
        initPlayer();
    }

    @Override
    protected FunctionParams infoParams() {
        // Uses the teacher endpoint, unlike TjtdxyVideoActivity's GetInfo, for the same activity
        // id.
        return TwoClassApiPresent.TeaGetInfo(id);
    }
}
