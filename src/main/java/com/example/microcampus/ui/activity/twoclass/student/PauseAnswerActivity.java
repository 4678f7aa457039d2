/*
 * Shows a pause screen during answering, with two choices. Continue returns RESULT_OK to the
 * caller and closes the screen. Sign out also closes TwoClassAnswerActivity through the app
 * manager, then closes this screen. The toolbar shows whatever title holds when initViewsAndEvents
 * runs: that is the "title" extra if getBundleExtras has already stored it, and the empty default
 * otherwise. The two button images are swapped by school id.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.base.BaseActivity;

public class PauseAnswerActivity extends BaseActivity {
    @BindView(R.id.ll_pause_answer_continue)
    LinearLayout llPauseAnswerContinue;
    @BindView(R.id.ll_pause_answer_signout)
    LinearLayout llPauseAnswerSignout;
    @BindView(R.id.iv_pause_answer_continue)
    ImageView ivPauseAnswerContinue;
    @BindView(R.id.iv_pause_answer_quit)
    ImageView ivPauseAnswerQuit;
    private String title="";
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        toolbarTitle.setText(title);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

        //按学校设置按钮图片
        if(Constants.SCHOOL_ID.equals("43000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_two_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_two_answer_quit);
        }else if(Constants.SCHOOL_ID.equals("31000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_tjtdxy_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_tjtdxy_answer_quit);
        }else if(Constants.SCHOOL_ID.equals("6000")){
            ivPauseAnswerContinue.setImageResource(R.mipmap.ic_tjcjdx_answer_continue);
            ivPauseAnswerQuit.setImageResource(R.mipmap.ic_tjcjdx_answer_quit);
        }
        llPauseAnswerContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK tells the activity that started this screen that the user chose to
                // continue.
                setResult(RESULT_OK);
                finish();
            }
        });
        llPauseAnswerSignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the answer activity as tracked by the app manager before closing this
                // screen, so signing out leaves both.
                BaseAppManager.getAppManager().finishActivity(TwoClassAnswerActivity.class);
                finish();
            }
        });
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Replaces the empty default. getString returns null when the key is absent.
        title=extras.getString("title");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pause_answer;
    }
}
