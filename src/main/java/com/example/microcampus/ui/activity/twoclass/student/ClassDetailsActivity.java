/*
 * Shows one two-wing activity's details to a student. This subclass supplies four things to
 * TwoClassDetailsBaseActivity: the layout, the action views passed to setStudentButtons, the
 * request built by infoParams, and showDetails. showDetails copies the inherited entity, enrollNum
 * and timeRange output into the views. A top-right popup menu leads to sign-in history, answer
 * history or the declaration page, and each gets the activity id and the title currently on
 * screen. Review, edit and management views are hidden during setup and never shown again here.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.ui.activity.twoclass.TwoClassDetailsBaseActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyDetailsActivity;
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 两翼活动详情（学生）："id" 为活动 id。显示活动信息与介绍，可报名、签到、答题、补报，
 * 点报名人数查看报名名单。
 */
public class ClassDetailsActivity extends TwoClassDetailsBaseActivity {

    @BindView(R.id.iv_class_details_top_pic)
    ImageView ivClassDetailsTopPic;
    @BindView(R.id.tv_class_details_limited_num)
    TextView tvClassDetailsLimitedNum;
    @BindView(R.id.tv_class_details_start_stop_time)
    TextView tvClassDetailsStartStopTime;
    @BindView(R.id.tv_class_details_study_time)
    TextView tvClassDetailsStudyTime;
    @BindView(R.id.tv_class_details_title)
    TextView tvClassDetailsTitle;
    @BindView(R.id.tv_class_details_view)
    TextView tvClassDetailsView;
    @BindView(R.id.wb_class_details_showAll)
    KYWebView wbClassDetailsShowAll;
    @BindView(R.id.ll_class_details_people)
    LinearLayout llClassDetailsPeople;
    @BindView(R.id.tv_class_details_people_num)
    TextView tvClassDetailsPeopleNum;
    @BindView(R.id.pl_class_details_head)
    PileLayout plClassDetailsHead;
    @BindView(R.id.rl_class_details_top)
    RelativeLayout rlClassDetailsTop;
    @BindView(R.id.iv_class_details_back)
    ImageView ivClassDetailsBack;
    @BindView(R.id.tv_class_details_address)
    TextView tvClassDetailsAddress;
    @BindView(R.id.tv_class_details_top_title)
    TextView tvClassDetailsTopTitle;
    @BindView(R.id.rl_class_details_home)
    RelativeLayout rlClassDetails;
    @BindView(R.id.sl_class_details_scrollView)
    ATListenedScrollView slClassDetailsScrollView;
    @BindView(R.id.iv_class_details_top_more)
    ImageView ivClassDetailsTopMore;
    @BindView(R.id.tv_class_details_enroll)
    TextView tvClassDetailsEnroll;
    @BindView(R.id.tv_class_details_answer)
    TextView tvClassDetailsAnswer;
    @BindView(R.id.tv_class_details_sign)
    TextView tvClassDetailsSign;
    @BindView(R.id.tv_class_details_enrollSuccess)
    TextView tvClassDetailsEnrollSuccess;
    @BindView(R.id.tv_class_details_period)
    TextView tvClassDetailsPeriod;
    @BindView(R.id.tv_class_details_course_type)
    TextView tvClassDetailsCourseType;
    @BindView(R.id.tv_class_details_manager)
    TextView tvClassDetailsManager;
    @BindView(R.id.tv_class_details_label)
    TextView tvClassDetailsLabel;
    @BindView(R.id.tv_class_details_declare)
    TextView tvClassDetailsDeclare;
    @BindView(R.id.tv_class_details_reEdit)
    TextView tvClassDetailsReEdit;
    @BindView(R.id.rl_class_details_reason)
    RelativeLayout rlClassDetailsReason;
    @BindView(R.id.tv_class_details_reason)
    TextView tvClassDetailsReason;
    @BindView(R.id.iv_class_details_delete_reason)
    ImageView ivClassDetailsDeleteReason;
    @BindView(R.id.tv_class_details_evaluation)
    TextView tvClassDetailsEvaluation;
    @BindView(R.id.ll_class_details)
    LinearLayout llClassDetails;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void initViewsAndEvents() {
        // The action views go to the inherited setStudentButtons, and no click listener for them
        // is set in this class. Keep their order in step with that method's parameter list.
        setStudentButtons(ivClassDetailsBack, tvClassDetailsEnroll, tvClassDetailsEnrollSuccess, tvClassDetailsSign,
                tvClassDetailsAnswer, tvClassDetailsDeclare, llClassDetailsPeople);
        // 右上角：本活动的签到记录、答题记录与申报表
        ivClassDetailsTopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecords(v);
            }
        });
        // 以下为审核、编辑、管理用的控件，学生端不显示
        tvClassDetailsManager.setVisibility(View.GONE);
        tvClassDetailsReEdit.setVisibility(View.GONE);
        tvClassDetailsEvaluation.setVisibility(View.GONE);
        rlClassDetailsReason.setVisibility(View.GONE);
        ivClassDetailsDeleteReason.setVisibility(View.GONE);
    }

    /**
     * A new menu is built on every tap. The click handler matches items by title text, so renaming
     * a menu entry means changing the matching string below as well.
     */
    private void showRecords(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add("签到记录");
        menu.getMenu().add("答题记录");
        menu.getMenu().add("我的申报");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The bundle is built at click time, so "name" is whatever text showDetails last
                // put in the title view.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", tvClassDetailsTitle.getText().toString());
                // contentEquals is used because getTitle returns a CharSequence, not a String. Any
                // title that matches neither check falls through to the declaration page.
                if ("签到记录".contentEquals(item.getTitle())) {
                    readyGo(StudentSignHistoryActivity.class, bundle);
                } else if ("答题记录".contentEquals(item.getTitle())) {
                    readyGo(TwoClassAnswerHistoryListActivity.class, bundle);
                } else {
                    readyGo(TjtdxyApplyDetailsActivity.class, bundle);
                }
                // Returning true tells PopupMenu the click was handled.
                return true;
            }
        });
        menu.show();
    }

    @Override
    protected FunctionParams infoParams() {
        // The student variant of the detail request. The teacher screen uses TeaGetInfo with the
        // same id.
        return TwoClassApiPresent.GetInfo(id);
    }

    @Override
    protected void showDetails() {
        // A null or empty title becomes "". The same value fills both the body title and the top
        // bar title.
        String title = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        tvClassDetailsTitle.setText(title);
        tvClassDetailsTopTitle.setText(title);
        // The options carry the default rectangle picture for the loader to use with this image.
        ILFactory.getLoader().loadNet(ivClassDetailsTopPic, entity.getImg(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        tvClassDetailsLabel.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        // The course type view is filled from getLabel_name, the same source as the label view
        // above.
        tvClassDetailsCourseType.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvClassDetailsAddress.setText(TextUtils.isEmpty(entity.getAddress()) ? "" : entity.getAddress());
        // Activity start/end dates go to the start-stop view, and enrollment start/end go to the
        // study time view. Both are formatted by the inherited timeRange.
        tvClassDetailsStartStopTime.setText(timeRange(entity.getStart_date(), entity.getEnd_date()));
        tvClassDetailsStudyTime.setText(timeRange(entity.getEnroll_start(), entity.getEnroll_end()));
        tvClassDetailsPeriod.setText(TextUtils.isEmpty(entity.getPoint()) ? "" : entity.getPoint());
        tvClassDetailsLimitedNum.setText(TextUtils.isEmpty(entity.getScale()) ? "" : entity.getScale());
        // String.valueOf makes sure a String reaches setText. If the count were passed as an int,
        // TextView would treat it as a string resource id.
        tvClassDetailsView.setText(String.valueOf(entity.getScan_num()));
        tvClassDetailsPeopleNum.setText(enrollNum);
        // The web view is only loaded when there is content. With empty content it keeps whatever
        // it showed before, which is nothing on first display. A null base URL means the HTML has
        // no page origin for relative links.
        if (!TextUtils.isEmpty(entity.getContent())) {
            wbClassDetailsShowAll.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        }
    }
}
