/*
 * Runs a timed quiz for one activity. The extras give an activity id and a time in minutes, which
 * is converted to seconds and stored in AnswerTimeDB; the value read back from that store seeds
 * the countdown view. loadData fetches the questions, marks choices already saved in AnswerDB,
 * shows the question at currentIndex and starts the countdown. Option taps change the choices of
 * the current question and save them at once, while the navigation buttons move currentIndex and
 * rebind the adapter. Submitting, by the user or when time runs out, stops the countdown and posts
 * getAnswer() with the seconds used; on "success" both local stores are cleared and the mark
 * screen opens.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.db.AnswerDB;
import com.example.microcampus.db.AnswerTimeDB;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.QuestionCountDownView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.questionCountDownView)
    QuestionCountDownView questionCountDownView;   //计时器
    @BindView(R.id.recyclerView_activities_questions)
    RecyclerView recyclerViewQuestions;
    @BindView(R.id.tv_questions_subject)
    TextView tvQuestionsSubjec;   //题目
    @BindView(R.id.tv_the_last_question)
    TextView tvLastQuestion;
    @BindView(R.id.tv_the_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.rl_questions_assignment)
    RelativeLayout rlAssignment;   //交卷
    @BindView(R.id.tv_questions_isMuit)
    TextView tvQuestionsIsMuit;

    private ActivitiesQuestionsAdapter adapter;

    /**
     * Empty until getBundleExtras fills it; it keys both local stores and both server requests.
     */
    private String activityId = "";

    private int answerTime = 0;   //要做题的总时间
    private int countDownTime = 0;   //剩余的答题时间

    private List<QuestionsEntity> questionsList = new ArrayList<>();
    private int currentIndex = 0;     //当前做到哪个题目下标

    /**
     * Set in onStop so that onResume restarts the countdown only after a stop; on the first resume
     * loadData starts it instead.
     */
    private boolean isStop = false;
    private TimeCounts timeCounts;
    /**
     * Gates the hardware back key and the toolbar back button; it turns true when TimeCounts ends
     * after 5 s or when the question list loads.
     */
    private boolean isCanGoBack = false;
    /**
     * Once true, onStop no longer writes the remaining time back to AnswerTimeDB.
     */
    private boolean ifSubmit = false;  //是否交卷

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            activityId = extras.getString("id");
            // Minutes become seconds and both counters start equal, e.g. "30" gives 1800; a
            // non-numeric or missing "time" makes parseInt throw.
            answerTime = countDownTime = Integer.parseInt(extras.getString("time")) * 60;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_questions;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarBack.setOnClickListener(this);
        tvLastQuestion.setOnClickListener(this);
        tvNextQuestion.setOnClickListener(this);
        rlAssignment.setOnClickListener(this);

        // A 5 s one-shot timer whose only effect is to allow back navigation when it finishes.
        timeCounts = new TimeCounts(5000, 1000);
        timeCounts.start();
        //保存开始时间
        AnswerTimeDB.getJsonDB(this).addAnswerTime(activityId, countDownTime);
        // The countdown is seeded from the stored value, not from the extras, so countDownTime
        // holds whatever AnswerTimeDB returns for this activity.
        int time = AnswerTimeDB.getJsonDB(this).getAnswerTime(activityId);
        countDownTime = time;
        questionCountDownView.setSecond(time, new QuestionCountDownView.OnCountFinishListener() {
            @Override
            public void onFinish() {
                //计时器结束
                AlertDialog.Builder builder = new AlertDialog.Builder(QuestionsActivity.this);
                builder.setCancelable(false);
                builder.setTitle("温馨提示");
                builder.setMessage("你的答题时间已用完，将会自动交卷");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Seconds used are answerTime minus the value stopCount returns, e.g. 1800
                        // − 0 = 1800 when the time ran out.
                        int time = questionCountDownView.stopCount();
                        LogUtil.e("所用的时间-->", "" + (answerTime - time));
                        LogUtil.e("所答的题目-->", getAnswer());
                        assignment(answerTime - time);
                    }
                });
                // The dialog is shown only while the activity is alive, because the countdown can
                // finish after the user has left the screen.
                if (!isDestroyed() && !isFinishing()) {
                    builder.show();
                }
            }
        });


        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewQuestions.setHasFixedSize(true);
        recyclerViewQuestions.setNestedScrollingEnabled(false);
        adapter = new ActivitiesQuestionsAdapter();
        recyclerViewQuestions.setAdapter(adapter);

        adapter.setOnItemClickListener(new ActivitiesQuestionsAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Type "1" toggles the tapped option so several can be chosen; any other type
                // clears all options first, so exactly one stays chosen.
                if (questionsList.get(currentIndex).getSpecs() != null && questionsList.get(currentIndex).getSpecs().size() > 0) {
                    if ("1".equals(questionsList.get(currentIndex).getType())) {  //多选
                        if (questionsList.get(currentIndex).getSpecs().get(position).isChoose()) {
                            questionsList.get(currentIndex).getSpecs().get(position).setChoose(false);
                        } else {
                            questionsList.get(currentIndex).getSpecs().get(position).setChoose(true);
                        }
                    } else {   //单选
                        for (int i = 0; i < questionsList.get(currentIndex).getSpecs().size(); i++) {
                            questionsList.get(currentIndex).getSpecs().get(i).setChoose(false);
                        }
                        questionsList.get(currentIndex).getSpecs().get(position).setChoose(true);
                    }
                }
                adapter.notifyDataSetChanged();
                // The chosen option ids are joined with commas in list order, e.g. options a, b, c
                // with a and c chosen give "a,c"; with none chosen an empty string is saved.
                String id_str = "";
                for (int i = 0; i < questionsList.get(currentIndex).getSpecs().size(); i++) {
                    if (questionsList.get(currentIndex).getSpecs().get(i).isChoose()) {
                        if (TextUtils.isEmpty(id_str)) {
                            id_str = questionsList.get(currentIndex).getSpecs().get(i).getId();
                        } else {
                            id_str = id_str + "," + questionsList.get(currentIndex).getSpecs().get(i).getId();
                        }
                    }
                }
                // The answer is saved on every tap, so choices survive leaving the screen and are
                // restored by loadData.
                AnswerDB.getJsonDB(QuestionsActivity.this).addAnswer(activityId, questionsList.get(currentIndex).getId(), id_str);    //保存答案
            }
        });
    }

    /**
     * Only onFinish matters; onTick is left empty because no progress is shown.
     */
    class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {   //结束时间
            isCanGoBack = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {   //时间步长
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown is restarted only if onStop ran before, which keeps the first resume from
        // starting it before the questions arrive.
        if (isStop) {
            questionCountDownView.startCount();
            isStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        // After a successful submit the stores have been deleted, so nothing is written back.
        if (!ifSubmit) {
            int time = questionCountDownView.stopCount();
            AnswerTimeDB.getJsonDB(this).updateAnswerTime(activityId, time);
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.GetQuestionLists(activityId), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // A successful load also enables back navigation, even before the 5 s timer ends.
                isCanGoBack = true;
                showSuccess();
                List<QuestionsEntity> list = FastJsonTo.StringToList(QuestionsActivity.this, json, QuestionsEntity.class, "questions");
                if (list != null && list.size() > 0) {
                    // The countdown starts only when at least one question arrives; with an empty
                    // or unparsable list the timer and the view stay idle.
                    questionCountDownView.startCount();
                    questionsList.clear();
                    questionsList.addAll(list);
                    toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
                    // The previous button is greyed because the view starts at the first question.
                    tvLastQuestion.setTextColor(getResources().getColor(R.color.main_black_9));
                    tvQuestionsSubjec.setText(currentIndex + 1 + "." + questionsList.get(currentIndex).getName());  //题目

                    // Type "0" puts the adapter in single-choice mode; every other type uses
                    // multi-choice, matching the tap handling.
                    if ("0".equals(questionsList.get(currentIndex).getType())) {  //单选
                        adapter.setIs_muit(false);
                        tvQuestionsIsMuit.setText("选择");
                    } else {
                        adapter.setIs_muit(true);
                        tvQuestionsIsMuit.setText("选择");
                    }

                    //恢复已保存的答案
                    for (int i = 0; i < questionsList.size(); i++) {
                        QuestionsEntity entity = AnswerDB.getJsonDB(QuestionsActivity.this).getAnswer(activityId, questionsList.get(i).getId());
                        if (entity != null && entity.getSpecs() != null && entity.getSpecs().size() > 0) {    //答过题
                            for (int j = 0; j < questionsList.get(i).getSpecs().size(); j++) {
                                for (int k = 0; k < entity.getSpecs().size(); k++) {
                                    if (entity.getSpecs().get(k).getId().equals(questionsList.get(i).getSpecs().get(j).getId())) {
                                        questionsList.get(i).getSpecs().get(j).setChoose(true);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter gets the current question's own option list, so taps change
                    // questionsList directly.
                    adapter.setSpecs(questionsList.get(currentIndex).getSpecs());
                    adapter.notifyDataSetChanged();

                }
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

    /**
     * A question counts as answered if any of its options is chosen; the inner loop stops at the
     * first one. Five questions with three answered give 2.
     */
    private int getUnAnswerQuestionNum() {
        int result = 0;
        for (int i = 0; i < questionsList.size(); i++) {
            for (int j = 0; j < questionsList.get(i).getSpecs().size(); j++) {
                if (questionsList.get(i).getSpecs().get(j).isChoose()) {
                    result++;
                    break;
                }
            }
        }
        return questionsList.size() - result;
    }

    /**
     * Each answered question becomes one entry "questionId_firstOption,nextOption", e.g.
     * "q1_s2,s5", and unanswered questions are left out of the list.
     */
    private String getAnswer() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < questionsList.get(i).getSpecs().size(); j++) {
                if (questionsList.get(i).getSpecs().get(j).isChoose()) {
                    if (sb.length() > 0) {
                        sb.append("," + questionsList.get(i).getSpecs().get(j).getId());
                    } else {
                        sb.append(questionsList.get(i).getId() + "_" + questionsList.get(i).getSpecs().get(j).getId());
                    }
                }
            }
            if (sb.length() > 0) {
                list.add(sb.toString());
            }
        }
        // When no question is answered at all, the list would be empty, so the blank form with one
        // "id_" entry per question is sent instead.
        if (getUnAnswerQuestionNum() == questionsList.size()) {
            return blankAnswer();
        } else {
            return JSON.toJSONString(list);
        }
    }

    //  QUESTIONID_ 为空答案
    private String blankAnswer() {
        // For questions q1 and q2 this gives ["q1_","q2_"].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            list.add(questionsList.get(i).getId() + "_");
        }
        return JSON.toJSONString(list);
    }

    //交卷
    private void assignment(int time) {
        // The answer string is rebuilt here from the current choices, and time is the seconds
        // used, passed in by the caller.
        HttpPost.getDataDialog(this, ActivityApiPresent.AddQuestionAnswer(activityId, getAnswer(), time), new SuccessListenter() {
            @Override
            public void success(String json) {
                String result = FastJsonTo.StringToObject(QuestionsActivity.this, json, String.class);
                // Only the literal result "success" counts as accepted; any other value restarts
                // the countdown that the submit dialog stopped.
                if ("success".equals(result)) {
                    ifSubmit = true;
                    ToastUtil.showShort(QuestionsActivity.this, "提交成功");
                    AnswerTimeDB.getJsonDB(QuestionsActivity.this).delete(activityId);
                    AnswerDB.getJsonDB(QuestionsActivity.this).delete(activityId);
                    // Other screens are notified through EventBus with "2"; the mark screen is
                    // then opened with the activity id.
                    EventBus.getDefault().post(new AnswerEventBus("2"));
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activityId);
                    readyGoThenKill(AnswerMarkActivity.class, bundle);
                } else {
                    ToastUtil.showShort(QuestionsActivity.this, "提交失败");
                    questionCountDownView.startCount();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(QuestionsActivity.this, msg);
                // A network or server failure also restarts the countdown, so the user can keep
                // answering and submit again.
                questionCountDownView.startCount();
            }
        });
    }

    /**
     * Callers check currentIndex > 0 first, so the index never goes below 0; reaching 0 greys the
     * previous button, and the next button is always enabled again.
     */
    private void lastQuestion() {
        currentIndex = currentIndex - 1;
        if (currentIndex == 0) {
            tvLastQuestion.setTextColor(getResources().getColor(R.color.main_black_9));
        }
        tvNextQuestion.setTextColor(getResources().getColor(R.color.main_black));
        toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
        tvQuestionsSubjec.setText(currentIndex + 1 + "." + questionsList.get(currentIndex).getName());
        if ("0".equals(questionsList.get(currentIndex).getType())) {  //单选
            adapter.setIs_muit(false);
            tvQuestionsIsMuit.setText("选择");
        } else {
            adapter.setIs_muit(true);
            tvQuestionsIsMuit.setText("选择");
        }
        adapter.setSpecs(questionsList.get(currentIndex).getSpecs());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // While isCanGoBack is false the key is ignored; after that it steps back one question and
        // closes the screen only from the first one.
        if (isCanGoBack) {
            if (currentIndex > 0) {
                lastQuestion();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            if (isCanGoBack) {
                if (currentIndex > 0) {
                    lastQuestion();
                } else {
                    finish();
                }
            }
        } else if (v == tvLastQuestion) {  //上一题
            if (currentIndex > 0) {
                lastQuestion();
            }
        } else if (v == tvNextQuestion) {   //下一题
            // Advancing stops at the last index, and reaching it greys the next button.
            if (currentIndex < questionsList.size() - 1) {
                currentIndex = currentIndex + 1;
                if (currentIndex == questionsList.size() - 1) {
                    tvNextQuestion.setTextColor(getResources().getColor(R.color.main_black_9));
                }
                tvLastQuestion.setTextColor(getResources().getColor(R.color.main_black));
                toolbarTitle.setText(currentIndex + 1 + "/" + questionsList.size());
                tvQuestionsSubjec.setText(currentIndex + 1 + "." + questionsList.get(currentIndex).getName());
                if ("0".equals(questionsList.get(currentIndex).getType())) {  //单选
                    adapter.setIs_muit(false);
                    tvQuestionsIsMuit.setText("选择");
                } else {
                    adapter.setIs_muit(true);
                    tvQuestionsIsMuit.setText("选择");
                }
                adapter.setSpecs(questionsList.get(currentIndex).getSpecs());
                adapter.notifyDataSetChanged();
            }
        } else if (v == rlAssignment) {  //交卷
            AlertDialog.Builder builder = new AlertDialog.Builder(QuestionsActivity.this);
            builder.setCancelable(false);
            builder.setTitle("温馨提示");
            // The count of unanswered questions decides the confirmation text.
            if (getUnAnswerQuestionNum() == 0) {
                builder.setMessage("你已经答完所有题目，确认交卷吗?");
            } else {
                builder.setMessage("你还有" + getUnAnswerQuestionNum() + "道题未做，确认交卷吗?");
            }
            builder.setPositiveButton("交卷", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The same steps run as for the time-out dialog: stop the countdown, then
                    // submit the seconds used.
                    int time = questionCountDownView.stopCount();
                    LogUtil.e("所用的时间-->", "" + (answerTime - time));
                    LogUtil.e("所答的题目-->", getAnswer());
                    assignment(answerTime - time);
                }
            });

            builder.setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling only closes the dialog; the countdown was never stopped, so it
                    // keeps running.
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
