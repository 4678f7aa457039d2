/*
 * Runs a timed quiz screen: loadData fetches the questions for cid, builds one
 * TwoClassAnswerFragment page per question and starts a countdown from the server's time limit.
 * Option taps from the pages come back through onClick(pos, pose) and change the choose flags in
 * questionsList. getAnswer later reads those flags to build the submitted answer. The countdown
 * drives the seek bar and curSecond, which also sets the used time sent by assignment. It stops on
 * pause or onStop and restarts from curSecond. One ClassReminderDialog serves the submit and
 * time-out prompts, and its listeners pick the action from the button labels.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.entity.TwoClassAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 两课两堂答题
 */
public class TwoClassAnswerActivity extends BaseActivity implements View.OnClickListener, TwoClassAnswerFragment.onClickPosListener {

    @BindView(R.id.seekbar_two_class_answer)
    SeekBar seekBarTwoClassAnswer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewpager_two_class_answer)
    ViewPager viewPagerTwoClassAnswer;
    @BindView(R.id.tv_two_class_answer_surplus)
    TextView tvTwoClassAnswerSurplus;
    @BindView(R.id.tv_two_class_answer_pause)
    TextView tvTwoClassAnswerPause;
    @BindView(R.id.tv_two_class_answer_submit)
    TextView tvTwoClassAnswerSubmit;

    /**
     * One fragment per question, in questionsList order, handed to the pager adapter once the data
     * has loaded.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TwoClassAnswerVPAdapter vpAdapter;
    /**
     * Shared answer model: the fragments' taps mutate the options' choose flags here, and the
     * unanswered count and answer string are both computed from it.
     */
    private List<CourseAnswerEntity> questionsList = new ArrayList<>();
    private String cid = "";
    private String title = "";
    /**
     * Remaining whole seconds as of the last timer tick; used both to restart the countdown and to
     * derive used time as countTime - curSecond.
     */
    private int curSecond = 0;
    /**
     * Total time limit in seconds, replaced by the server's limit_time on load.
     */
    private int countTime = 60;

    /**
     * Record id returned with the exam and sent back on submission.
     */
    private int rid = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        // 初始化暂停按钮和交卷按钮为不可点击，数据加载成功后再开放
        tvTwoClassAnswerPause.setClickable(false);
        tvTwoClassAnswerSubmit.setClickable(false);
        tvTwoClassAnswerPause.setOnClickListener(this);
        tvTwoClassAnswerSubmit.setOnClickListener(this);

        // Three school IDs get their own seek bar drawables and text colours; any other ID keeps
        // the layout's defaults.
        if (Constants.SCHOOL_ID.equals("43000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.red));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.red));
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_blue_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_blue_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.tjtdxy_title));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.tjtdxy_title));
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            seekBarTwoClassAnswer.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_purple_layer));
            seekBarTwoClassAnswer.setThumb(getResources().getDrawable(R.drawable.seekbar_purple_ball));
            tvTwoClassAnswerSurplus.setTextColor(getResources().getColor(R.color.tjcjdx_title));
            tvTwoClassAnswerSubmit.setTextColor(getResources().getColor(R.color.tjcjdx_title));
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekBarTwoClassAnswer.getLayoutParams();
        // Seek bar takes two thirds of the screen width, e.g. 1080 px wide gives 720 px.
        layoutParams.width = ScreenUtil.getScreenWidth() * 2 / 3;
        seekBarTwoClassAnswer.setLayoutParams(layoutParams);
        // Consuming every touch stops the user dragging the bar, so only the timer moves its
        // progress.
        seekBarTwoClassAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        vpAdapter = new TwoClassAnswerVPAdapter(getSupportFragmentManager());
        viewPagerTwoClassAnswer.setAdapter(vpAdapter);
        viewPagerTwoClassAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows how many questions come after the current page: with 10 questions, page 0
                // shows 9 and the last page shows 0.
                tvTwoClassAnswerSurplus.setText("" + (questionsList.size() - (i + 1)));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        seekBarTwoClassAnswer.setProgress(0);
        // A single dialog serves every prompt, so the listeners below decide what to do from the
        // button labels currently shown.
        assignmentDialog = new ClassReminderDialog(this);
        assignmentDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // The "continue answering" label appears only in the unanswered-questions prompt,
                // where confirm just closes. Otherwise, in the all-answered or time-out prompt, it
                // submits the used seconds, e.g. limit 600 and 420 left gives 180.
                if (assignmentDialog.getEnsureInfo().equals("继续答题")) {
                    return;
                }
                assignment(countTime - curSecond);
            }
        });
        assignmentDialog.setCancelClickListener(new ClassReminderDialog.CancelListener() {
            @Override
            public void onCancelClick() {
                // Cancel submits only when it carries the "yes" label, which happens in the
                // unanswered-questions prompt.
                if (assignmentDialog.getCancelInfo().equals("是")) {
                    assignment(countTime - curSecond);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a real onStop, so the first resume does not try to start a timer.
        if (isStop) {
            restartTime();
            isStop = false;
        }
    }

    private boolean isStop = false;

    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick/onFinish from touching the seek bar and dialog after the
        // screen is gone.
        if (timeCounts != null) {
            timeCounts.cancel();
        }
    }

    @Override
    protected void loadData() {
        // Pause and submit stay unclickable until this request succeeds.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.examIndex(cid), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String o) {
                // 网络请求成功获取到添加点击事件
                tvTwoClassAnswerPause.setClickable(true);
                tvTwoClassAnswerSubmit.setClickable(true);
                TwoClassAnswerEntity answerEntity = FastJsonTo.StringToObject(TwoClassAnswerActivity.this, o, TwoClassAnswerEntity.class);
                if (answerEntity != null) {
                    if (answerEntity.getQs() != null && answerEntity.getQs().size() > 0) {
                        questionsList.clear();
                        questionsList.addAll(answerEntity.getQs());
                        // Keeping every page offscreen-alive means no question fragment is
                        // destroyed and recreated while paging.
                        viewPagerTwoClassAnswer.setOffscreenPageLimit(questionsList.size());
                        // Initial remaining count for page 0, which onPageSelected does not
                        // report.
                        tvTwoClassAnswerSurplus.setText("" + (questionsList.size() - 1));
                        for (int i = 0; i < questionsList.size(); i++) {
                            TwoClassAnswerFragment fragment = new TwoClassAnswerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", i);
                            // Each page receives its index and its question as JSON, and passes
                            // that index back as pos in onClick(pos, pose).
                            bundle.putString("entity", JSON.toJSONString(questionsList.get(i)));
                            fragment.setArguments(bundle);
                            fragmentList.add(fragment);
                        }
                        vpAdapter.setFragmentList(fragmentList);
                    }
                    // The countdown starts whenever the response parses, even with no questions;
                    // limit seconds become milliseconds with a one-second tick.
                    countTime = answerEntity.getLimit_time();
                    timeCounts = new TimeCounts(countTime * 1000, 1000);
                    timeCounts.start();
                    rid = answerEntity.getRid();
                }
            }

            @Override
            public void fail(String e) {

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cid = extras.getString("id");
            title = extras.getString("title");
        }
    }

    /**
     * 获取未作答题数
     */
    private int getUnAnswerQuestionNum() {
        // Counts questions with at least one chosen option; the break keeps a multi-choice
        // question from counting twice. With 5 questions, 3 of them answered, it returns 2.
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
     * Each answered question contributes "id_s1,s2" for its chosen options in order, e.g. question
     * 7 with A and C gives "7_A,C". Unanswered questions are left out, and the list is sent as a
     * JSON array.
     */
    private String getAnswer() {
        List<String> answerList = new ArrayList<>();
        for (int i = 0; i < questionsList.size(); i++) {
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < questionsList.get(i).getO().size(); j++) {
                if (questionsList.get(i).getO().get(j).isChoose()) {
                    if (builder.length() > 0) {
                        builder.append("," + questionsList.get(i).getO().get(j).getS());
                    } else {
                        builder.append(questionsList.get(i).getId() + "_" + questionsList.get(i).getO().get(j).getS());
                    }
                }
            }
            if (builder.length() > 0) {
                answerList.add(builder.toString());
            }
        }
        // If nothing at all was chosen, a placeholder entry for every question is sent instead of
        // an empty array.
        if (getUnAnswerQuestionNum() == questionsList.size()) {
            return blankAnswer();
        }
        return JSON.toJSONString(answerList);
    }

    /**
     * 创建空答案
     */
    private String blankAnswer() {
        List<String> blankAnswer = new ArrayList<>();
        for (int k = 0; k < questionsList.size(); k++) {
            // Gives "id_" with nothing after the underscore for each question.
            blankAnswer.add(questionsList.get(k).getId() + "_");
        }
        return JSON.toJSONString(blankAnswer);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            this.finish();
            return;
        }
        if (v == tvTwoClassAnswerPause) {
            stopTime();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            readyGoForResult(PauseAnswerActivity.class, REQUESTCODE_PAUSE, bundle);
            return;
        }
        if (v == tvTwoClassAnswerSubmit) {
            // All answered: confirm ("yes") submits and cancel ("no") closes. Otherwise confirm
            // ("continue answering") closes and cancel ("yes") submits.
            if (getUnAnswerQuestionNum() == 0) {
                assignmentDialog.showDialog("你已经答完所有题目，确认交卷吗?", "是", "否");
            } else {
                assignmentDialog.showDialog("你还有" + getUnAnswerQuestionNum() + "道题未做，确认交卷吗?", "继续答题", "是");
            }
            return;
        }
    }

    /**
     * usedtime is in seconds. Submission counts as successful only when the response parses to the
     * string "1"; then RESULT_OK is returned and the screen closes, otherwise it stays open for
     * another try.
     */
    private void assignment(int usedtime) {
        TwoClassHttpPost.getDataDialog(this,
                TwoClassApiPresent.Submit(rid, getAnswer(), usedtime),
                new SuccessListenter() {
                    @Override
                    public void success(String result) {
                        String index = FastJsonTo.StringToObject(TwoClassAnswerActivity.this, result, String.class);
                        if (!TextUtils.isEmpty(index) && "1".equals(index)) {
                            ToastUtil.showShort(TwoClassAnswerActivity.this, "提交成功");
                            setResult(RESULT_OK);
                            TwoClassAnswerActivity.this.finish();
                        } else {
                            ToastUtil.showShort(TwoClassAnswerActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(TwoClassAnswerActivity.this, error);
                    }
                }
        );
    }

    /**
     * Request code that ties the pause screen's result back to onActivityResult.
     */
    public static final int REQUESTCODE_PAUSE = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The countdown resumes only when the pause screen reports RESULT_OK.
        if (requestCode == REQUESTCODE_PAUSE && resultCode == RESULT_OK) {
            restartTime();
        }
    }

    @Override
    public void onClick(int pos, int pose) {
        if (questionsList != null && questionsList.size() > 0) {
            if ("0".equals(questionsList.get(pos).getM())) {
                for (int i = 0; i < questionsList.get(pos).getO().size(); i++) {
                    questionsList.get(pos).getO().get(i).setChoose(false);
                }
                questionsList.get(pos).getO().get(pose).setChoose(true);
            } else {
                if (questionsList.get(pos).getO().get(pose).isChoose()) {
                    questionsList.get(pos).getO().get(pose).setChoose(false);
                } else {
                    questionsList.get(pos).getO().get(pose).setChoose(true);
                }
            }
        }
    }

    private ClassReminderDialog assignmentDialog;
    private TimeCounts timeCounts;

    private void stopTime() {
        if (timeCounts != null) {
            timeCounts.cancel();
        }
    }

    /**
     * Starts a new timer from the last recorded remaining seconds. Before the first load there is
     * no timer, so this does nothing.
     */
    private void restartTime() {
        if (timeCounts != null) {
            timeCounts.cancel();
            timeCounts = null;
            timeCounts = new TimeCounts(curSecond * 1000, 1000);
            timeCounts.start();
        }
    }

    /**
     * Counts down the remaining answer time, updating curSecond and the seek bar every second.
     */
    class TimeCounts extends CountDownTimer {

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The empty cancel label and the "OK" confirm label route the confirm click to
            // submission with the full used time.
            assignmentDialog.showDialog("你的答题时间已用完，将会自动交卷", "确定", "");
            seekBarTwoClassAnswer.setProgress(100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, so 59,800 ms left gives 59.
            curSecond = (int) (millisUntilFinished / 1000F);
            LogUtil.e("倒计时--->", "" + curSecond);
            // Progress is the percentage of time used: a limit of 600 s with 450 s left gives 25.
            seekBarTwoClassAnswer.setProgress((int) (100 - (((float) curSecond / (float) countTime) * 100)));
        }
    }
}
