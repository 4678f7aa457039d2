package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.ClassSignActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumActivity;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 视频类两翼活动详情（学生）："id" 为活动 id。播放活动视频并显示活动信息，可报名、签到、答题、补报
 */
public class TjtdxyVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_two_class_video_and_voice_bg)
    ImageView ivTjtdxyBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tjtdxy_video_top_title)
    TextView tvTjtdxyVideoTopTitle;
    @BindView(R.id.iv_tjtdxy_video_top_more)
    ImageView ivTjtdxyVideoTopMore;
    @BindView(R.id.cp_tjtdxy_video_cusPlayer)
    CusPlayer cusPlayerTjtdxyVideo;
    @BindView(R.id.wb_tjtdxy_video)
    KYWebView wbTwoClass;
    @BindView(R.id.rl_two_class_video_and_voice)
    RelativeLayout rlVideoAndVoice;
    @BindView(R.id.tv_tjtdxy_video_time)
    TextView tvTjtdxyVideoTime;
    @BindView(R.id.tv_tjtdxy_video_course_type)
    TextView tvTjtdxyVideoCourseType;
    @BindView(R.id.tv_tjtdxy_video_label)
    TextView tvTjtdxyVideoLabel;
    @BindView(R.id.tv_tjtdxy_video_title)
    TextView tvTjtdxyVideoTitle;
    @BindView(R.id.tv_tjtdxy_video_browse)
    TextView tvTjtdxyVideoBrowse;
    @BindView(R.id.ll_tjtdxy_video_people)
    LinearLayout llTjtdxyVideoPeople;
    @BindView(R.id.tv_tjtdxy_video_people_num)
    TextView tvTjtdxyVideoPeopleNum;
    @BindView(R.id.pl_tjtdxy_video_head)
    PileLayout plTjtdxyVideoHead;
    @BindView(R.id.tv_tjtdxy_video_enroll)
    TextView tvTjtdxyVideoEnroll;
    @BindView(R.id.tv_tjtdxy_video_answer)
    TextView tvTjtdxyVideoAnswer;
    @BindView(R.id.tv_tjtdxy_video_sign)
    TextView tvTjtdxyVideoSign;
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

    private String id = "";
    private TwoClassDetailsEntity entity;
    private String enrollNum = "0";
    private CusController controller;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_video;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        tvTjtdxyVideoEnroll.setOnClickListener(this);
        tvTjtdxyVideoSign.setOnClickListener(this);
        tvTjtdxyVideoAnswer.setOnClickListener(this);
        tvTjtdxyVideoDeclare.setOnClickListener(this);
        llTjtdxyVideoPeople.setOnClickListener(this);
        // 审核、编辑、管理用的控件，学生端不显示
        ivTjtdxyVideoTopMore.setVisibility(View.GONE);
        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
        tvTjtdxyVideoManager.setVisibility(View.GONE);
        rlTjtdxyVideoReason.setVisibility(View.GONE);
        ivTjtdxyVideoDeleteReason.setVisibility(View.GONE);
        controller = new CusController(this);
        cusPlayerTjtdxyVideo.setController(controller);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entity = FastJsonTo.StringToObject(TjtdxyVideoActivity.this, result, TwoClassDetailsEntity.class);
                if (entity == null) {
                    showEmpty();
                    return;
                }
                JSONObject info = FastJsonTo.StringToObject(TjtdxyVideoActivity.this, result, JSONObject.class);
                enrollNum = info == null || info.getString("enroll_num") == null ? "0" : info.getString("enroll_num");
                showDetails();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void showDetails() {
        String title = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        tvTjtdxyVideoTitle.setText(title);
        tvTjtdxyVideoTopTitle.setText(title);
        tvTjtdxyVideoLabel.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTjtdxyVideoCourseType.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTjtdxyVideoBrowse.setText(String.valueOf(entity.getScan_num()));
        tvTjtdxyVideoPeopleNum.setText(enrollNum);
        if (!TextUtils.isEmpty(entity.getStart_date()) && !TextUtils.isEmpty(entity.getEnd_date())) {
            tvTjtdxyVideoTime.setText(BaseTools.GetSStoYMDTH(entity.getStart_date()) + " - " + BaseTools.GetSStoYMDTH(entity.getEnd_date()));
        }
        ILFactory.getLoader().loadNet(controller.imageView(), entity.getImg(), null);
        cusPlayerTjtdxyVideo.setUp(entity.getImg_url(), null);
        if (!TextUtils.isEmpty(entity.getContent())) {
            wbTwoClass.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        }
        boolean enrolled = entity.getIs_enroll() == 1;
        tvTjtdxyVideoEnroll.setVisibility(enrolled ? View.GONE : View.VISIBLE);
        tvTjtdxyVideoEnrollSuccess.setVisibility(enrolled ? View.VISIBLE : View.GONE);
        tvTjtdxyVideoSign.setVisibility(enrolled ? View.VISIBLE : View.GONE);
        tvTjtdxyVideoAnswer.setVisibility(enrolled ? View.VISIBLE : View.GONE);
        tvTjtdxyVideoDeclare.setVisibility(enrolled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (v == ivBack) {
            finish();
        } else if (entity == null) {
            return;
        } else if (v == tvTjtdxyVideoEnroll) {
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Enroll(id, ""), new SuccessListenter() {
                @Override
                public void success(String result) {
                    if (FastJsonTo.StringToTrue(TjtdxyVideoActivity.this, result)) {
                        ToastUtil.showShort(TjtdxyVideoActivity.this, getString(R.string.two_class_enroll_success));
                        loadData();
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(TjtdxyVideoActivity.this, msg);
                }
            });
        } else if (v == tvTjtdxyVideoSign) {
            bundle.putInt("info", entity.getSign_type());
            readyGo(ClassSignActivity.class, bundle);
        } else if (v == tvTjtdxyVideoAnswer) {
            bundle.putString("title", entity.getTitle());
            readyGo(TwoClassAnswerActivity.class, bundle);
        } else if (v == tvTjtdxyVideoDeclare) {
            readyGo(DeclareSupplyActivity.class, bundle);
        } else if (v == llTjtdxyVideoPeople) {
            bundle.putString("dataNum", enrollNum);
            readyGo(TwoClassEnrollNumActivity.class, bundle);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        if (CusManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
