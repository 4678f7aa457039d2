/*
 * Shows an answered paper for the "id" and "userId" extras. loadData fetches the question list
 * with SeeAnswerQuestionLists and gives it to AnswerQuestionAdapter in a vertical list. The
 * continue-answering button appears only when is_end is "0". Tapping it returns 992, closes the
 * screen and posts an AnswerEventBus event carrying "1".
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 试卷
 */

public class AnswerQuestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_answer_question_list)
    RecyclerView rvAnswerQuestionList;
    @BindView(R.id.tv_answer_question_again_answer)
    TextView tvAnswerQuestionAgainAnswer;
    private AnswerQuestionAdapter adapter;
    private String id = "";
    private String uid = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        // "userId" matches the key AnswerMarkActivity puts in the bundle.
        uid = extras.getString("userId");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_question;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("试卷");
        toolbarBack.setOnClickListener(this);
        tvAnswerQuestionAgainAnswer.setOnClickListener(this);
        rvAnswerQuestionList.setLayoutManager(new LinearLayoutManager(AnswerQuestionActivity.this,LinearLayoutManager.VERTICAL,false));
        rvAnswerQuestionList.setHasFixedSize(true);
        rvAnswerQuestionList.setNestedScrollingEnabled(false);
        // The adapter is created here, before loadData, so the success callback can hand it data.
        adapter = new AnswerQuestionAdapter(AnswerQuestionActivity.this);
        rvAnswerQuestionList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v==tvAnswerQuestionAgainAnswer){//继续答题
            // setResult must come before finish for 992 to be delivered; the event post that
            // follows still runs, because finish does not end the method.
            setResult(992);
            finish();
            //通知刷新
            EventBus.getDefault().post(new AnswerEventBus("1"));
        }else if (v == toolbarBack){
            finish();
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.SeeAnswerQuestionLists(id,uid), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Unlike the mark screen, this parses without a key name.
                VoteEntity voteEntity = FastJsonTo.StringToObject(AnswerQuestionActivity.this,result,VoteEntity.class);
                if (voteEntity!=null) {
                    // A null or empty question list shows "试卷为空", and the button visibility below
                    // is still applied.
                    if (voteEntity.getQuestions() != null && voteEntity.getQuestions().size()>0){
                        adapter.setData(voteEntity.getQuestions());
                    }else {
                        showEmpty("试卷为空", 0);
                    }
                    // Only the string "0" shows the button; "1", null or any other value hides it.
                    if ("0".equals(voteEntity.getIs_end())){//1结束答题0未结束答题
                        tvAnswerQuestionAgainAnswer.setVisibility(View.VISIBLE);
                    }else {
                        tvAnswerQuestionAgainAnswer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
