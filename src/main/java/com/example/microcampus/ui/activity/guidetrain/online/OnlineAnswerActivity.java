/*
 * Shows the details of one lecture and lets the user start its answer session or open past
 * answers. getBundleExtras reads id, type and is_enroll, and loadData fetches the lecture by id
 * and type. It then fills the views, sets the answer button and the right toolbar text from the
 * status field, and stores the time limit and random-question flag used when starting. The answer
 * button opens CourseAnswerActivity for a result only when is_enroll is positive. A RESULT_OK
 * return reloads the lecture and sets this activity's own result to 36.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class OnlineAnswerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_answer_details_img)
    RoundedImageView ivAnswerDetailsImg;
    @BindView(R.id.tv_answer_details_title)
    TextView tvAnswerDetailsTitle;
    @BindView(R.id.tv_answer_details_house)
    TextView tvAnswerDetailsHouse;
    @BindView(R.id.tv_answer_details_view)
    TextView tvAnswerDetailsView;
    @BindView(R.id.iv_answer_details_complete)
    ImageView ivAnswerDetailsComplete;
    @BindView(R.id.wv_answer_details_content)
    MyWebView wvAnswerDetailsContent;
    @BindView(R.id.tv_answer_details_answer)
    TextView tvAnswerDetailsAnswer;

    /**
     * Taken from extras and never changed here; onClick only allows answering when it is above
     * zero.
     */
    private int is_enroll = 0;//是否加入(添加)
    private int type = 0;//类型
    private String lid = "";
    /**
     * Placeholder defaults that loadData replaces with the lecture's limit_time and is_rand
     * values.
     */
    private int time = 3600;//限时考试秒数
    private int is_rand = 1;//是否随机题目

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_online_answer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null. A missing "id" gives null, and missing ints give 0.
        lid = extras.getString("id");
        type = extras.getInt("type");
        is_enroll = extras.getInt("is_enroll");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);

        toolbarTitle.setText(getString(R.string.course_learning));

        tvToolbarRight.setOnClickListener(this);
        tvToolbarRight.setText("历史");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));

        // The cast requires the image's parent to be a LinearLayout. Height is width * 10 / 23 in
        // integer math, so a width of 1080 gives 469.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAnswerDetailsImg.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = layoutParams.width * 10 / 23;
        ivAnswerDetailsImg.setLayoutParams(layoutParams);

        tvAnswerDetailsAnswer.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable. The button stays
        // disabled until a load reports status 1.
        tvAnswerDetailsAnswer.setClickable(false);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                LectureEntity entity = FastJsonTo.StringToObject(OnlineAnswerActivity.this, data, LectureEntity.class);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvAnswerDetailsTitle.setText(entity.getTitle());
                    } else {
                        tvAnswerDetailsTitle.setText("");
                    }
                    Utils.showWebView(wvAnswerDetailsContent, entity.getContent());
                    tvAnswerDetailsHouse.setText(entity.getScore() + "学时");
                    tvAnswerDetailsView.setText(entity.getScan_num() + "次");
                    ILFactory.getLoader().loadNet(ivAnswerDetailsImg, entity.getBanner_pic(), null);
                    // Status 0 and 9 show a grey, non-clickable button, and only 1 makes it
                    // clickable. The toolbar text is shown only for 9, and any other value leaves
                    // the previous button and toolbar state unchanged.
                    if (entity.getStatues() == 0) {//未考试
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText("未开始");
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_train_gray);
                        tvAnswerDetailsAnswer.setClickable(false);
                        tvToolbarRight.setVisibility(View.GONE);
                    } else if (1 == entity.getStatues()) {//未考试
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText(getString(R.string.start_answer));
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_online_answer);
                        tvAnswerDetailsAnswer.setClickable(true);
                        tvToolbarRight.setVisibility(View.GONE);
                    } else if (9 == entity.getStatues()) {//已答题
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText("已答题");
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_train_gray);
                        tvAnswerDetailsAnswer.setClickable(false);
                        tvAnswerDetailsAnswer.setVisibility(View.VISIBLE);
                        tvToolbarRight.setVisibility(View.VISIBLE);
                    }

                    // Stored after every successful load, so a later start uses the newest limit
                    // and flag.
                    time = entity.getLimit_time();
                    is_rand = entity.getIs_rand();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvAnswerDetailsAnswer) {
            if (is_enroll > 0) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", lid);
                bundle2.putInt("time", time);
                bundle2.putInt("is_rand", is_rand);
                // Request code 111 is matched in onActivityResult.
                readyGoForResult(CourseAnswerActivity.class, 111, bundle2);
            } else {
                ToastUtil.showShort(this, "该课程未添加，不允许答题");
            }
        } else if (v == tvToolbarRight) {
            // The history screen receives only the lecture id.
            Bundle bundle = new Bundle();
            bundle.putString("id", lid);
            readyGo(CourseAnswerHistoryActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloading refreshes the status-driven button after answering. The 36 result is passed on
        // to whoever started this activity.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadData();
            setResult(36);
        }
    }
}
