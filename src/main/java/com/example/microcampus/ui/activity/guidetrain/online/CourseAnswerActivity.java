/*
 * Runs one timed online quiz: the quiz id, the time limit and an is_rand flag arrive in the
 * bundle, and the question list is then loaded from the server. Saved selections are restored, and
 * questions are shown one at a time with previous/next navigation. Each selection change is saved
 * locally under the quiz id and question id. Submission happens either when the user confirms or
 * when the countdown runs out; it sends the answers with the seconds used, and on success clears
 * the local data and returns RESULT_OK. When is_rand is not 1, the remaining time is saved on stop
 * and restored on the next start.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.db.CourseAnswerDB;
import com.example.microcampus.db.CourseAnswerTimeDB;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.AnswerCountDownView;

import java.util.ArrayList;
import java.util.List;

public class CourseAnswerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_answer_subject)
    TextView tvAnswerSubject;
    @BindView(R.id.recyclerView_course_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.tv_the_last_answer)
    TextView tvTheLastAnswer;
    @BindView(R.id.tv_the_next_answer)
    TextView tvTheNextAnswer;
    @BindView(R.id.rl_answer_assignment)
    RelativeLayout rlAnswerAssignment;
    @BindView(R.id.answerCountDownView)
    AnswerCountDownView answerCountDownView;
    @BindView(R.id.tv_answer_isMuit)
    TextView tvAnswerIsMuit;



    /**
     * Quiz id from the bundle; it is sent to both API calls and is the key for the local answer
     * store and the local time store.
     */
    private String lid="";
    /**
     * Total allotted seconds, one hour unless the bundle overrides it; the time used is computed
     * against it as answerTime minus remaining.
     */
    private int answerTime = 1 * 60 * 60;
    /**
     * Seconds the countdown starts from; when is_rand is not 1, the value read back from the local
     * time store replaces it.
     */
    private int countDownTime = 1 * 60 * 60;
    /**
     * Only when this is not 1 is the remaining time stored and restored between sessions.
     */
    private int is_rand = 1;

    private List<CourseAnswerEntity> questionsList = new ArrayList<>();
    private CourseAnswerAdapter adapter;

    /**
     * Index of the shown question; navigation keeps it between 0 and the list size minus one.
     */
    private int currentIndex = 0;
    private ReminderDialog assignmentDialog, signOutDialog;
    /**
     * isStop marks that onStop paused the countdown so onResume restarts it; isCanGoBack gates
     * back navigation; ifSubmit stops onStop from saving time after a successful submit.
     */
    private boolean isStop = false, isCanGoBack = false, ifSubmit = false;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_answer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("退出");// 退出
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));
        toolbarBack.setOnClickListener(this);
        tvToolbarRight.setOnClickListener(this);
        tvTheLastAnswer.setOnClickListener(this);
        tvTheNextAnswer.setOnClickListener(this);
        rlAnswerAssignment.setOnClickListener(this);
        assignmentDialog = new ReminderDialog(this);
        signOutDialog = new ReminderDialog(this);
        assignmentDialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                // stopCount yields the remaining seconds, e.g. answerTime 3600 and 3000 remaining
                // submit 600 seconds used; the countdown stays stopped while the request runs.
                int time = answerCountDownView.stopCount();
                LogUtil.e("所用的时间-->",(answerTime - time)+"");
                LogUtil.e("所答的题目-->",getAnswer());
                assignment(answerTime - time);
            }
        });
        signOutDialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // One-shot 5-second timer that enables back navigation even if loading has not succeeded
        // yet.
        timeCounts=new TimeCounts(5000,1000);
        timeCounts.start();
        // The time is written and then read back, so the countdown starts from whatever the store
        // holds for this quiz rather than the bundle value alone.
        if (1 != is_rand) {
            CourseAnswerTimeDB.getJsonDB(CourseAnswerActivity.this).addAnswerTime(lid, countDownTime);
            countDownTime = CourseAnswerTimeDB.getJsonDB(CourseAnswerActivity.this).getAnswerTime(lid);
        }
        // When the countdown reaches zero, the dialog's confirm button goes through the submit
        // listener above.
        answerCountDownView.setSecond(countDownTime, new AnswerCountDownView.OnCountFinishListener() {
            @Override
            public void onFinish() {
                assignmentDialog.showDialog("你的答题时间已用完，将会自动交卷", "确定");
            }
        });
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(CourseAnswerActivity.this));
        recyclerViewAnswer.setHasFixedSize(true);
        recyclerViewAnswer.setNestedScrollingEnabled(false);

        adapter = new CourseAnswerAdapter(CourseAnswerActivity.this);
        recyclerViewAnswer.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseAnswerAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only "1" is treated as multiple choice here: that toggles the tapped option, and
                // any other value clears every option and then selects the tapped one.
                List<CourseAnswerEntity.Specs> list = questionsList.get(currentIndex).getO();
                if (list != null && questionsList.get(currentIndex).getO().size() > 0) {
                    if ("1".equals(questionsList.get(currentIndex).getM())) {//多选
                        if (questionsList.get(currentIndex).getO().get(position).isChoose()) {
                            questionsList.get(currentIndex).getO().get(position).setChoose(false);
                        } else {
                            questionsList.get(currentIndex).getO().get(position).setChoose(true);
                        }
                    } else {
                        for (int i = 0; i < questionsList.get(currentIndex).getO().size(); i++) {
                            questionsList.get(currentIndex).getO().get(i).setChoose(false);
                        }
                        questionsList.get(currentIndex).getO().get(position).setChoose(true);
                    }
                }
                adapter.notifyDataSetChanged();

                // Joins the chosen option keys with commas, e.g. A and C chosen gives "A,C";
                // deselecting everything gives an empty string.
                String answer = "";
                for (int i = 0; i < questionsList.get(currentIndex).getO().size(); i++) {
                    if (questionsList.get(currentIndex).getO().get(i).isChoose()) {
                        if (TextUtils.isEmpty(answer)) {
                            answer = questionsList.get(currentIndex).getO().get(i).getS();
                        } else {
                            answer = answer + "," + questionsList.get(currentIndex).getO().get(i).getS();
                        }
                    }
                }

                // Saved on every tap so loadData can restore the selections after the screen is
                // reopened.
                CourseAnswerDB.getJsonDB(CourseAnswerActivity.this).addAnswer(lid, questionsList.get(currentIndex).getId(), answer);
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(CourseAnswerActivity.this, EducationApiPresent.GetQuestionList(lid), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {

                // Back navigation is allowed as soon as loading succeeds, without waiting for the
                // 5-second timer.
                isCanGoBack = true;
                showSuccess();
                List<CourseAnswerEntity> lists = FastJsonTo.StringToList(CourseAnswerActivity.this, str, CourseAnswerEntity.class);
                if (lists != null && lists.size() > 0) {

                    // The countdown starts only when there is at least one question.
                    answerCountDownView.startCount();
                    questionsList.clear();
                    questionsList.addAll(lists);

                    toolbarTitle.setText((currentIndex + 1) + "/" + questionsList.size());
                    // The first question is shown, so "previous" is greyed out.
                    tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black_9));

                    tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
                    // Only "0" is shown as single choice; any other value is shown as multiple
                    // choice.
                    if ("0".equals(questionsList.get(currentIndex).getM())) {
                        adapter.setIs_muit(false);
                        tvAnswerIsMuit.setText("选择");
                    } else {
                        adapter.setIs_muit(true);
                        tvAnswerIsMuit.setText("多选");
                    }

                    // Restores the saved answers: an option is marked chosen when its key S equals
                    // the key of any option in the stored entry for that question.
                    for (int i = 0; i < questionsList.size(); i++) {
                        CourseAnswerEntity entity = CourseAnswerDB.getJsonDB(CourseAnswerActivity.this).getAnswer(lid, questionsList.get(i).getId());
                        LogUtil.e("题目-->", JSON.toJSONString(entity));
                        if (entity != null && entity.getO() != null && entity.getO().size() > 0) {
                            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                                for (int k = 0; k < entity.getO().size(); k++) {
                                    if (entity.getO().get(k).getS().equals(questionsList.get(i).getO().get(j).getS())) {
                                        questionsList.get(i).getO().get(j).setChoose(true);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is handed the current question's option list itself, so toggling
                    // options in the click handler changes what the adapter shows.
                    adapter.setSpecs(questionsList.get(currentIndex).getO());
                    adapter.notifyDataSetChanged();

                } else {
                    // An empty list leaves the countdown unstarted and shows the empty state.
                    showEmpty(getString(R.string.common_empty_msg),0);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after onStop has paused the count, not on the first resume.
        if (isStop) {
            answerCountDownView.startCount();
            isStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        // Pauses the countdown and keeps the remaining seconds; they are stored unless already
        // submitted or is_rand is 1.
        int time = answerCountDownView.stopCount();
        if (!ifSubmit && 1 != is_rand) {
            CourseAnswerTimeDB.getJsonDB(CourseAnswerActivity.this).updateAnswerTime(lid, time);
        }

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            lid = bundle.getString("id");
            // Both the allotted time and the countdown start come from the same "time" extra;
            // Bundle.getInt returns 0 when the key is absent.
            answerTime = bundle.getInt("time") ;
            countDownTime = bundle.getInt("time") ;
            is_rand = bundle.getInt("is_rand");
        }
    }

    /**
     * Only onFinish matters: it unlocks back navigation once the 5 seconds pass.
     */
    class TimeCounts extends CountDownTimer {

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCanGoBack = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private  TimeCounts timeCounts;

    /**
     * 获得未做的题目数量
     */
    private int getUnAnswerQuestionNum() {
        // Counts questions with at least one chosen option; the break makes a multi-choice
        // question count once, e.g. 5 questions with 3 answered returns 2.
        int num = 0;
        for (int i = 0; i < questionsList.size(); i++) {
            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                if (questionsList.get(i).getO().get(j).isChoose()) {
                    num++;
                    break;
                }
            }
        }
        return questionsList.size() - num;
    }

    /**
     * Builds one entry per answered question as id, underscore, then comma-joined keys, e.g.
     * question 12 with A and C gives "12_A,C"; unanswered questions are left out, and the list is
     * serialized as a JSON array.
     */
    private String getAnswer() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            StringBuilder sbAnswer = new StringBuilder();
            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                if (questionsList.get(i).getO().get(j).isChoose()) {
                    if (sbAnswer.length() > 0) {
                        sbAnswer.append("," + questionsList.get(i).getO().get(j).getS());
                    } else {
                        sbAnswer.append(questionsList.get(i).getId() + "_" + questionsList.get(i).getO().get(j).getS());
                    }
                }
            }
            if (sbAnswer.length() > 0) {
                list.add(sbAnswer.toString());
            }
        }
        // If nothing at all is answered, every question is sent with an empty answer instead of an
        // empty array.
        if(getUnAnswerQuestionNum() == questionsList.size()){
            return blankAnswer();
        }else{
            return JSON.toJSONString(list);
        }
    }
    /**
     * One "id_" entry per question, e.g. ["12_","13_"].
     */
    private String blankAnswer(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            list.add(questionsList.get(i).getId() + "_");
        }
        return JSON.toJSONString(list);
    }
    /**
     * 交卷
     */
    private void assignment(int time) {
        // The server signals success with the string "1"; any other result or a failure restarts
        // the countdown so the user can keep answering.
        HttpPost.getDataDialog(CourseAnswerActivity.this, EducationApiPresent.SaveEvaluation(lid,getAnswer(),time), new SuccessListenter() {
            @Override
            public void success(String str) {
                String result = FastJsonTo.StringToObject(CourseAnswerActivity.this, str, String.class);
                if (!TextUtils.isEmpty(result) && "1".equals(result)) {
                    // Set before finish so the onStop that follows does not write the remaining
                    // time back after the stores are cleared.
                    ifSubmit = true;
                    ToastUtil.showShort(CourseAnswerActivity.this, "提交成功");
                    // Clears the stored time and answers for this quiz so a later attempt starts
                    // fresh.
                    CourseAnswerTimeDB.getJsonDB(CourseAnswerActivity.this).delete(lid);
                    CourseAnswerDB.getJsonDB(CourseAnswerActivity.this).delete(lid);
                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                    ToastUtil.showShort(CourseAnswerActivity.this, "提交失败");
                    answerCountDownView.startCount();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(CourseAnswerActivity.this, error);
                answerCountDownView.startCount();
            }
        });
    }

    /**
     * Callers only call this when currentIndex is above 0; it redraws the question, type label and
     * options for the new index.
     */
    private void lastQuestion() {
        currentIndex--;
        if (currentIndex == 0) {
            tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
        }
        tvTheNextAnswer.setTextColor(getResources().getColor(R.color.main_black));
        toolbarTitle.setText((currentIndex + 1) + "/" + questionsList.size());
        tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
        if ("0".equals(questionsList.get(currentIndex).getM())) {
            adapter.setIs_muit(false);
            tvAnswerIsMuit.setText("选择");
        } else {
            adapter.setIs_muit(true);
            tvAnswerIsMuit.setText("多选");
        }
        adapter.setSpecs(questionsList.get(currentIndex).getO());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Until loading succeeds or the 5-second timer ends, the back key does nothing; after that
        // it steps back one question, or leaves from the first.
        if (isCanGoBack) {
            if (currentIndex > 0) {
                lastQuestion();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == toolbarBack) {
            if (isCanGoBack) {
                if (currentIndex > 0) {
                    lastQuestion();
                } else {
                    finish();
                }
            }
        } else if (view == tvTheLastAnswer) {
            if (currentIndex > 0) {
                lastQuestion();
            }
        } else if (view == tvTheNextAnswer) {
            // At the last question the tap does nothing; reaching it greys out "next".
            if (currentIndex < questionsList.size() - 1) {
                currentIndex++;
                if (currentIndex == questionsList.size() - 1) {
                    tvTheNextAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                }
                tvTheLastAnswer.setTextColor(getResources().getColor(R.color.main_black));
                toolbarTitle.setText((currentIndex + 1) + "/" + questionsList.size());

                tvAnswerSubject.setText((currentIndex + 1) + "." + questionsList.get(currentIndex).getQ());
                if ("0".equals(questionsList.get(currentIndex).getM())) {
                    adapter.setIs_muit(false);
                    tvAnswerIsMuit.setText("选择");
                } else {
                    adapter.setIs_muit(true);
                    tvAnswerIsMuit.setText("多选");
                }
                adapter.setSpecs(questionsList.get(currentIndex).getO());
                adapter.notifyDataSetChanged();
            }
        } else if (view == rlAnswerAssignment) {
            // Only the prompt text differs; confirming either prompt submits through the
            // assignment listener.
            if (getUnAnswerQuestionNum() == 0) {
                assignmentDialog.showDialog("你已经答完所有题目，确认交卷吗?", "提交", "取消");
            } else {
                assignmentDialog.showDialog("你还有" + getUnAnswerQuestionNum() + "道题未做，确认交卷吗?", "提交", "取消");
            }

        } else if (view == tvToolbarRight) {
            // Leaving without submitting keeps the stored answers, and when is_rand is not 1
            // onStop also stores the remaining time.
            signOutDialog.showDialog("确定退出?", "退出", "取消");
        }
    }

}
