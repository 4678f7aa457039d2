/*
 * Shows a user's quiz result for the question set whose id arrives in the extras. loadData fetches
 * that set, parses it into a VoteEntity and fills the header: image, title, source, view count and
 * time. If is_answer is "1", it also fills the score block with score, comment, minutes and
 * seconds; otherwise it shows a no-marks message. The parsed entity is kept in a field so the
 * ranking and paper buttons can read it, and until a load succeeds those buttons do nothing. The
 * paper screen is opened with request code 990, and if it returns 992 this screen closes as well.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

/**
 * 答题成绩页面
 */
public class AnswerMarkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_voting_top_title)
    TextView tvVotingTopTitle;
    @BindView(R.id.tv_voting_top_school_name)
    TextView tvVotingTopSchoolName;
    @BindView(R.id.tv_voting_top_add_date)
    TextView tvVotingTopAddDate;
    @BindView(R.id.tv_voting_top_scan_num)
    TextView tvVotingTopScanNum;
    @BindView(R.id.iv_voting_top_pic)
    ImageView ivVotingTopPic;
    @BindView(R.id.tv_answer_mark_fraction)
    TextView tvAnswerMarkFraction;
    @BindView(R.id.tv_answer_mark_branch)
    TextView tvAnswerMarkBranch;
    @BindView(R.id.tv_answer_mark_second)
    TextView tvAnswerMarkSecond;
    @BindView(R.id.ll_answer_mark_content)
    LinearLayout llAnswerMarkContent;
    @BindView(R.id.tv_answer_mark_no_marks)
    TextView tvAnswerMarkNoMarks;
    @BindView(R.id.tv_answer_mark_see_ranking)
    TextView tvAnswerMarkSeeRanking;
    @BindView(R.id.tv_answer_mark_see_paper)
    TextView tvAnswerMarkSeePaper;
    @BindView(R.id.ll_answer_mark_bottom)
    LinearLayout llAnswerMarkBottom;
    /**
     * Starts empty, but getBundleExtras overwrites it with whatever the "id" extra holds, which
     * can be null; it is sent to GetQuestionInfo and forwarded to both follow-up screens.
     */
    private String id = "";
    /**
     * Assigned only inside the success callback; onClick checks it for null, so taps before a
     * successful load are ignored.
     */
    private VoteEntity voteEntity = null;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "id" key without a default, so a missing key leaves id null.
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_mark;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("答题成绩");
        toolbarBack.setOnClickListener(this);
        tvAnswerMarkSeeRanking.setOnClickListener(this);
        tvAnswerMarkSeePaper.setOnClickListener(this);
        // The cast requires the image's parent to be a LinearLayout, or it throws
        // ClassCastException. The height is two thirds of the screen width in integer math,
        // dividing first: a width of 1080 gives 360 * 2 = 720, and a width of 1081 also gives 720.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth() / 3 * 2;
        ivVotingTopPic.setLayoutParams(params);
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, success() fills the views and fail() shows the error
        // text.
        HttpPost.getStringData(this, ActivityApiPresent.GetQuestionInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the object under the "campusinfo" key; showSuccess has already run, so a
                // null result leaves the page shown but unfilled.
                voteEntity = FastJsonTo.StringToObject(AnswerMarkActivity.this, result, VoteEntity.class, "campusinfo");
                if (voteEntity != null) {
                    //投票主图
                    ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);
                    // Each empty field is cleared explicitly rather than left as it was.
                    if (!TextUtils.isEmpty(voteEntity.getTitle())){
                        //标题
                        tvVotingTopTitle.setText(voteEntity.getTitle());
                    }else {
                        tvVotingTopTitle.setText("");
                    }
                    // An empty source collapses the view with GONE so it takes no space in the
                    // header.
                    if (!TextUtils.isEmpty(voteEntity.getSchool_name())){
                        //来源
                        tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                    }else {
                        tvVotingTopSchoolName.setText("");
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }
                    //浏览量
                    tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                    if (!TextUtils.isEmpty(voteEntity.getTime())){
                        //时间
                        tvVotingTopAddDate.setText(voteEntity.getTime());
                    }else {
                        tvVotingTopAddDate.setText("");
                    }
                    // Only the exact string "1" counts as answered; null or any other value takes
                    // the not-answered branch.
                    if ("1".equals(voteEntity.getIs_answer())){//已答题
                        llAnswerMarkBottom.setVisibility(View.VISIBLE);
                        llAnswerMarkContent.setVisibility(View.VISIBLE);
                        // The comment text is centred here, while the no-marks message below is
                        // left-aligned.
                        tvAnswerMarkNoMarks.setGravity(Gravity.CENTER_HORIZONTAL);
                        if (!TextUtils.isEmpty(voteEntity.getAnswer_intro())){
                            tvAnswerMarkNoMarks.setText(voteEntity.getAnswer_intro());//评语
                        }else {
                            tvAnswerMarkNoMarks.setText("");
                        }
                        if (!TextUtils.isEmpty(voteEntity.getAnswer_score())){//成绩
                            tvAnswerMarkFraction.setText(voteEntity.getAnswer_score());
                        }else {
                            // A missing score is shown as "0".
                            tvAnswerMarkFraction.setText("0");
                        }
                        // Splits the time taken into minutes and seconds: 135 gives 135/60 = 2 and
                        // 135%60 = 15. Zero or negative values show 0 and 0.
                        if (voteEntity.getAnswer_second()>0){//答题用时
                            tvAnswerMarkBranch.setText(voteEntity.getAnswer_second()/60+"");
                            tvAnswerMarkSecond.setText(voteEntity.getAnswer_second()%60+"");
                        }else {
                            tvAnswerMarkBranch.setText(0+"");
                            tvAnswerMarkSecond.setText(0+"");
                        }
                    }else {//未答题
                        // Hides both the score block and the bottom buttons, so ranking and paper
                        // cannot be tapped.
                        llAnswerMarkBottom.setVisibility(View.GONE);
                        llAnswerMarkContent.setVisibility(View.GONE);
                        tvAnswerMarkNoMarks.setGravity(Gravity.LEFT);
                        tvAnswerMarkNoMarks.setText(getString(R.string.no_marks));//评语  没有成绩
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 990 is the request code used to open the paper, and 992 is what AnswerQuestionActivity
        // sets when continue-answering is tapped, so both screens close together.
        if (requestCode == 990 && resultCode == 992){//jumpCode
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack){
            finish();
        }else if (v == tvAnswerMarkSeePaper){//查看试卷
            if (voteEntity!=null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Passes answer_user_id so that the paper loads this user's answers.
                bundle.putString("userId", voteEntity.getAnswer_user_id());
                readyGoForResult(AnswerQuestionActivity.class, 990, bundle);
            }
        }else if (v == tvAnswerMarkSeeRanking){
            // Ranking needs a non-empty is_answer, which is forwarded as "type".
            if (voteEntity!=null&&!TextUtils.isEmpty(voteEntity.getIs_answer())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type",voteEntity.getIs_answer());
                readyGo(AnswerListActivity.class,bundle);
            }
        }
    }
}
