/*
 * Hosts two approval lists in one container and chooses between them by school. A state of 0
 * selects TeacherApproveDeclareFragment and a state of 1 selects TeacherApproveCourseFragment.
 * setTitleState styles the two tabs. changeFragment hides every fragment already created, then
 * adds or shows the chosen one, so each fragment is built once and kept afterwards.
 * Constants.SCHOOL_ID sets the page title, the tab texts, whether the tab bar is visible and the
 * starting state; the tab clicks change the state after that.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

public class TeacherApproveActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_teacher_approve_declare)
    TextView tvTeacherApproveDeclare;
    @BindView(R.id.tv_teacher_approve_activity)
    TextView tvTeacherApproveActivity;
    @BindView(R.id.ll_teacher_approve_title)
    LinearLayout llTeacherApproveTitle;
    @BindView(R.id.teacher_approve_container)
    FrameLayout container;


    private TeacherApproveCourseFragment courseFragment;//课程
    private TeacherApproveDeclareFragment declareFragment;//申报组件

    /**
     * Selected list: 0 for the declare fragment, 1 for the course fragment. Schools not matched
     * below keep 0.
     */
    private int state = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_approve;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // School "31000" gets the title "待我审核"; every other school gets "待我审批".
        setTwoClassWhiteTitleShow(Constants.SCHOOL_ID.equals("31000") ? "待我审核" : "待我审批");
        tvTeacherApproveActivity.setOnClickListener(this);
        tvTeacherApproveDeclare.setOnClickListener(this);
        // The tab bar uses the same theme colour as the status bar set in setOtherStatusBar.
        llTeacherApproveTitle.setBackgroundResource(TwoClassUtil.wordColor());
        // For "43000", the tab bar is visible, both tabs are relabelled, and the page starts on
        // the declare list.
        if (Constants.SCHOOL_ID.equals("43000")) {
            state = 0;
            llTeacherApproveTitle.setVisibility(View.VISIBLE);
            tvTeacherApproveActivity.setText("学习活动");
            tvTeacherApproveDeclare.setText("创新成果");
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvTeacherApproveActivity.setText("报名审批");
            state = 1;
            llTeacherApproveTitle.setVisibility(View.GONE);
        } else if (Constants.SCHOOL_ID.equals("6000")) {

            state = 0;
            llTeacherApproveTitle.setVisibility(View.GONE);
            tvTeacherApproveDeclare.setText("创新成果");

        }
        setTitleState(state);
        changeFragment(state);


    }

    /**
     * The selected tab gets a white rounded background with theme-coloured text, and the other tab
     * gets the transparent style with white text. For example, state 1 highlights the activity
     * tab. A value other than 0 or 1 leaves both tabs unselected.
     */
    private void setTitleState(int state) {
        tvTeacherApproveActivity.setTextColor(state == 1 ? this.getResources().getColor(TwoClassUtil.wordColor()) : this.getResources().getColor(R.color.main_white));
        tvTeacherApproveDeclare.setTextColor(state == 0 ? this.getResources().getColor(TwoClassUtil.wordColor()) : this.getResources().getColor(R.color.main_white));
        tvTeacherApproveActivity.setBackgroundResource(state == 1 ? R.drawable.border_corner_white : R.drawable.border_corner_tran_white);
        tvTeacherApproveDeclare.setBackgroundResource(state == 0 ? R.drawable.border_corner_white : R.drawable.border_corner_tran_white);
    }

    @Override
    protected void loadData() {

    }


    /**
     * 切换fragment
     *
     */
    private void changeFragment(int flag) {
        //开启事务
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏掉所有Fragment
        hideFragment(beginTransaction);
        // Each fragment is created and added on its first selection and only shown after that, so
        // its contents survive switching. A flag other than 0 or 1 leaves both fragments hidden.
        switch (flag) {
            case 0:
                if (declareFragment == null) {
                    declareFragment = new TeacherApproveDeclareFragment();
                    beginTransaction.add(R.id.teacher_approve_container, declareFragment);
                } else {
                    beginTransaction.show(declareFragment);
                }
                break;
            case 1:

                if (courseFragment == null) {
                    courseFragment = new TeacherApproveCourseFragment();
                    beginTransaction.add(R.id.teacher_approve_container, courseFragment);
                } else {
                    beginTransaction.show(courseFragment);
                }
                break;
        }
        // commitAllowingStateLoss still commits after the activity's state has been saved, but
        // such a change can be lost if the activity is re-created.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist are hidden; one not yet created needs no hiding.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (declareFragment != null) {
            transaction.hide(declareFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already active repeats the same styling and show, which changes
        // nothing on screen.
        if (v == tvTeacherApproveActivity) {
            state = 1;
            setTitleState(state);
            changeFragment(state);
        } else if (v == tvTeacherApproveDeclare) {
            state = 0;
            setTitleState(state);
            changeFragment(state);
        }
    }

}
