/*
 * Shows one two-wing activity's details to a teacher. It follows the same base-class pattern as
 * the student screen: it supplies the layout, hands its edit, sign-in, enrollment and
 * approve/reject views to setTeacherButtons, requests TeaGetInfo, and fills the views from the
 * inherited entity in showDetails. The top-right more icon is hidden, so this screen has no record
 * menu.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.ui.activity.twoclass.TwoClassDetailsBaseActivity;
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 两翼活动详情（老师）："id" 为活动 id。显示活动信息，可查看报名人、签到、编辑；
 * 待审核的活动可通过或驳回，审核后以结果码 310 返回，列表据此刷新。
 */
public class TeacherActivityDetailsActivity extends TwoClassDetailsBaseActivity {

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

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_activity_details;
    }

    @Override
    protected void initViewsAndEvents() {
        // No click listeners are set on these views here, so their handling is decided by the
        // inherited setTeacherButtons. The argument order must follow its parameters.
        setTeacherButtons(ivCourseDetailsBack, tvCourseDetailsEdit, tvCourseDetailsSign, tvCourseDetailsPeople,
                tvCourseDetailsAdopt, tvCourseDetailsNoAdopt);
        ivCourseDetailsMore.setVisibility(View.GONE);
    }

    @Override
    protected FunctionParams infoParams() {
        // The teacher variant of the detail request for the same inherited id.
        return TwoClassApiPresent.TeaGetInfo(id);
    }

    @Override
    protected void showDetails() {
        // Null or empty titles become "". Both the body title and the top bar show this value.
        String title = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        tvCourseDetailsTitle.setText(title);
        tvCourseDetailsTopTitle.setText(title);
        ILFactory.getLoader().loadNet(ivCourseDetailsTopPic, entity.getImg(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        tvTeacherCourseDetailsLabel.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        // The type view also shows getLabel_name, the same as the label view.
        tvTeacherCourseDetailsType.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTeacherCourseDetailsAddress.setText(TextUtils.isEmpty(entity.getAddress()) ? "" : entity.getAddress());
        // The view named House is filled with getPoint.
        tvTeacherCourseDetailsHouse.setText(TextUtils.isEmpty(entity.getPoint()) ? "" : entity.getPoint());
        // Enrollment start/end go to the enroll time view, and start/end dates go to the learn
        // time view. Both are formatted by timeRange.
        tvCourseDetailsEnrollTime.setText(timeRange(entity.getEnroll_start(), entity.getEnroll_end()));
        tvCourseDetailsLearnTime.setText(timeRange(entity.getStart_date(), entity.getEnd_date()));
        tvCourseDetailsLimitedNum.setText(TextUtils.isEmpty(entity.getScale()) ? "" : entity.getScale());
        // String.valueOf makes sure a String reaches setText, not a numeric value that could be
        // taken as a resource id.
        tvCourseDetailsView.setText(String.valueOf(entity.getScan_num()));
        tvCourseDetailsSum.setText(enrollNum);
        // The web view is only loaded when there is content, and the HTML has no base URL.
        if (!TextUtils.isEmpty(entity.getContent())) {
            wbCourseDetailsContent.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        }
    }
}
