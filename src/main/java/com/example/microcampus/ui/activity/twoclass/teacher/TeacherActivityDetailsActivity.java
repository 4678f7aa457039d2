package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 两翼活动详情（老师）："id" 为活动 id。显示活动信息，可查看报名人、签到、编辑；
 * 待审核的活动可通过或驳回，审核后以结果码 310 返回，列表据此刷新。
 */
public class TeacherActivityDetailsActivity extends BaseActivity implements View.OnClickListener, ExamineWindow.OnClickCommentListener {

    @BindView(R.id.iv_course_details_top_pic)
    ImageView ivCourseDetailsTopPic;
    @BindView(R.id.tv_course_details_limited_num)
    TextView tvCourseDetailsLimitedNum;
    @BindView(R.id.tv_course_details_learn_time)
    TextView tvCourseDetailsLearnTime;
    @BindView(R.id.rl_course_details_top)
    RelativeLayout rlCourseDetailsTop;
    @BindView(R.id.tv_course_details_title)
    TextView tvCourseDetailsTitle;
    @BindView(R.id.tv_course_details_view)
    TextView tvCourseDetailsView;
    @BindView(R.id.wb_course_details_content)
    KYWebView wbCourseDetailsContent;
    @BindView(R.id.tv_course_details_people)
    TextView tvCourseDetailsPeople;
    @BindView(R.id.pl_course_details_head)
    PileLayout plCourseDetailsHead;
    @BindView(R.id.tv_course_details_sum)
    TextView tvCourseDetailsSum;
    @BindView(R.id.sl_course_details_scrollView)
    ATListenedScrollView slCourseDetailsScrollView;
    @BindView(R.id.iv_course_details_back)
    ImageView ivCourseDetailsBack;
    @BindView(R.id.tv_course_details_top_title)
    TextView tvCourseDetailsTopTitle;
    @BindView(R.id.rl_course_details_home)
    RelativeLayout rlCourseDetailsHome;
    @BindView(R.id.tv_course_details_edit)
    TextView tvCourseDetailsEdit;
    @BindView(R.id.tv_course_details_sign)
    TextView tvCourseDetailsSign;
    @BindView(R.id.ll_course_details_bottom)
    LinearLayout llCourseDetailsBottom;
    @BindView(R.id.tv_course_details_enroll_time)
    TextView tvCourseDetailsEnrollTime;
    @BindView(R.id.ll_course_details_enroll_time)
    LinearLayout llCourseDetailsEnrollTime;
    @BindView(R.id.ll_course_details_learn_time)
    LinearLayout llCourseDetailsLearnTime;
    @BindView(R.id.iv_course_details_more)
    ImageView ivCourseDetailsMore;
    @BindView(R.id.tv_teacher_course_details_house)
    TextView tvTeacherCourseDetailsHouse;
    @BindView(R.id.tv_teacher_course_details_label)
    TextView tvTeacherCourseDetailsLabel;
    @BindView(R.id.ll_teacher_course_details_label)
    LinearLayout llTeacherCourseDetailsLabel;
    @BindView(R.id.ll_course_details_start_limited_num)
    LinearLayout llCourseDetailsStartLimitedNum;
    @BindView(R.id.tv_course_details_adopt)
    TextView tvCourseDetailsAdopt;
    @BindView(R.id.tv_course_details_no_adopt)
    TextView tvCourseDetailsNoAdopt;
    @BindView(R.id.tv_teacher_course_details_type)
    TextView tvTeacherCourseDetailsType;
    @BindView(R.id.tv_course_details_address)
    TextView tvTeacherCourseDetailsAddress;

    public static final int RESULT_CODE_AUDITED = 310;
    private String id = "";
    private TwoClassDetailsEntity entity;
    private String enrollNum = "0";
    private ExamineWindow examineWindow;
    /**
     * 从审核列表（TjcjdxActivityActivity）打开时为 true，审核类型为 "2"，否则为 "1"
     */
    private boolean isApprove;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        isApprove = extras.getInt("is_approve", 0) == 1;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_activity_details;
    }

    @Override
    protected void initViewsAndEvents() {
        ivCourseDetailsBack.setOnClickListener(this);
        tvCourseDetailsEdit.setOnClickListener(this);
        tvCourseDetailsSign.setOnClickListener(this);
        tvCourseDetailsPeople.setOnClickListener(this);
        tvCourseDetailsAdopt.setOnClickListener(this);
        tvCourseDetailsNoAdopt.setOnClickListener(this);
        ivCourseDetailsMore.setVisibility(View.GONE);
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entity = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, result, TwoClassDetailsEntity.class);
                if (entity == null) {
                    showEmpty();
                    return;
                }
                // 报名人数不在实体中，直接取自同一份数据
                JSONObject info = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, result, JSONObject.class);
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
        tvCourseDetailsTitle.setText(title);
        tvCourseDetailsTopTitle.setText(title);
        ILFactory.getLoader().loadNet(ivCourseDetailsTopPic, entity.getImg(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        tvTeacherCourseDetailsLabel.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTeacherCourseDetailsType.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTeacherCourseDetailsAddress.setText(TextUtils.isEmpty(entity.getAddress()) ? "" : entity.getAddress());
        tvTeacherCourseDetailsHouse.setText(TextUtils.isEmpty(entity.getPoint()) ? "" : entity.getPoint());
        tvCourseDetailsEnrollTime.setText(timeRange(entity.getEnroll_start(), entity.getEnroll_end()));
        tvCourseDetailsLearnTime.setText(timeRange(entity.getStart_date(), entity.getEnd_date()));
        tvCourseDetailsLimitedNum.setText(TextUtils.isEmpty(entity.getScale()) ? "" : entity.getScale());
        tvCourseDetailsView.setText(String.valueOf(entity.getScan_num()));
        tvCourseDetailsSum.setText(enrollNum);
        if (!TextUtils.isEmpty(entity.getContent())) {
            wbCourseDetailsContent.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        }
        // 从审核列表打开或 is_audit 为 0（待审核）时显示通过、驳回
        boolean pending = isApprove || entity.getIs_audit() == 0;
        tvCourseDetailsAdopt.setVisibility(pending ? View.VISIBLE : View.GONE);
        tvCourseDetailsNoAdopt.setVisibility(pending ? View.VISIBLE : View.GONE);
        tvCourseDetailsEdit.setVisibility(pending ? View.GONE : View.VISIBLE);
        tvCourseDetailsSign.setVisibility(pending ? View.GONE : View.VISIBLE);
    }

    private static String timeRange(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";
        }
        return BaseTools.GetSStoYMDTH(start) + " - " + BaseTools.GetSStoYMDTH(end);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (v == ivCourseDetailsBack) {
            finish();
        } else if (entity == null) {
            return;
        } else if (v == tvCourseDetailsEdit) {
            readyGo(TeacherActivityAddActivity.class, bundle);
        } else if (v == tvCourseDetailsSign) {
            readyGo(TeacherActivitySignActivity.class, bundle);
        } else if (v == tvCourseDetailsPeople) {
            bundle.putString("dataNum", enrollNum);
            readyGo(TeacherEnrollNumActivity.class, bundle);
        } else if (v == tvCourseDetailsAdopt) {
            audit(TwoClassApiPresent.TeaApproval(isApprove ? "2" : "1", id, ""));
        } else if (v == tvCourseDetailsNoAdopt) {
            examineWindow.showAsDropUp(0);
        }
    }

    @Override
    public void onExamine(String reason, int position) {
        audit(TwoClassApiPresent.TeaRefuse(isApprove ? "2" : "1", id, "", reason));
    }

    private void audit(com.example.microcampus.api.FunctionParams params) {
        TwoClassHttpPost.getDataDialog(this, params, new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, result, ToastEntity.class);
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交成功!");
                    setResult(RESULT_CODE_AUDITED);
                    finish();
                } else {
                    ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TeacherActivityDetailsActivity.this, msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
