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
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherEnrollNumActivity;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 视频类两翼活动详情（老师）："id" 为活动 id，从审核列表打开时带 "is_approve" 为 1。
 * 播放活动视频、显示活动信息，可查看报名人与签到；待审核时可通过或驳回，审核后以 310 返回。
 */
public class TjtdxyTeacherVideoActivity extends BaseActivity implements View.OnClickListener, ExamineWindow.OnClickCommentListener {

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
    @BindView(R.id.tv_tjtdxy_video_adopt)
    TextView tvTjtdxyVideoAdopt;
    @BindView(R.id.tv_tjtdxy_video_no_adopt)
    TextView tvTjtdxyVideoNoAdopt;
    @BindView(R.id.tv_tjtdxy_video_sign)
    TextView tvTjtdxyVideoSign;
    @BindView(R.id.ll_tjtdxy_video_bottom)
    LinearLayout llTjtdxyVideoBottom;

    private String id = "";
    private boolean isApprove;
    private TwoClassDetailsEntity entity;
    private String enrollNum = "0";
    private CusController controller;
    private ExamineWindow examineWindow;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        isApprove = extras.getInt("is_approve", 0) == 1;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_teacher_video;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        tvTjtdxyVideoSign.setOnClickListener(this);
        llTjtdxyVideoPeople.setOnClickListener(this);
        tvTjtdxyVideoAdopt.setOnClickListener(this);
        tvTjtdxyVideoNoAdopt.setOnClickListener(this);
        ivTjtdxyVideoTopMore.setVisibility(View.GONE);
        controller = new CusController(this);
        cusPlayerTjtdxyVideo.setController(controller);
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, result, TwoClassDetailsEntity.class);
                if (entity == null) {
                    showEmpty();
                    return;
                }
                JSONObject info = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, result, JSONObject.class);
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
        // 从审核列表打开或 is_audit 为 0（待审核）时显示通过、驳回
        boolean pending = isApprove || entity.getIs_audit() == 0;
        tvTjtdxyVideoAdopt.setVisibility(pending ? View.VISIBLE : View.GONE);
        tvTjtdxyVideoNoAdopt.setVisibility(pending ? View.VISIBLE : View.GONE);
        tvTjtdxyVideoSign.setVisibility(pending ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (v == ivBack) {
            finish();
        } else if (entity == null) {
            return;
        } else if (v == tvTjtdxyVideoSign) {
            readyGo(TeacherActivitySignActivity.class, bundle);
        } else if (v == llTjtdxyVideoPeople) {
            bundle.putString("dataNum", enrollNum);
            readyGo(TeacherEnrollNumActivity.class, bundle);
        } else if (v == tvTjtdxyVideoAdopt) {
            audit(TwoClassApiPresent.TeaApproval(isApprove ? "2" : "1", id, ""));
        } else if (v == tvTjtdxyVideoNoAdopt) {
            examineWindow.showAsDropUp(0);
        }
    }

    @Override
    public void onExamine(String reason, int position) {
        audit(TwoClassApiPresent.TeaRefuse(isApprove ? "2" : "1", id, "", reason));
    }

    private void audit(FunctionParams params) {
        TwoClassHttpPost.getDataDialog(this, params, new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, result, ToastEntity.class);
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交成功!");
                    setResult(TeacherActivityDetailsActivity.RESULT_CODE_AUDITED);
                    finish();
                } else {
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, msg);
            }
        });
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
