/*
 * Shows one lecture video and submits how long it was watched. loadData fetches the lecture by lid
 * and type, fills the title, study hours, view count and web-rendered remark, and stores a resume
 * position before handing the URL to the player. It also sets the quit button's look from the
 * lecture status. When the video completes with status 1, the button text switches to the submit
 * string. A tap then opens a reminder dialog, and its confirm posts the watched and total seconds;
 * a successful submit returns result code 35 and closes the screen. lectureEntity stays null until
 * the load succeeds, and both the click handler and the completion callback read it.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.xiao.nicevideoplayer.NiceUtil;

/**
 * 视频
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cp_video_details_cusPlayer)
    CusPlayer cpVideoDetailsCusPlayer;
    @BindView(R.id.tv_video_details_title)
    TextView tvVideoDetailsTitle;
    @BindView(R.id.tv_video_details_house)
    TextView tvVideoDetailsHouse;
    @BindView(R.id.tv_video_details_view)
    TextView tvVideoDetailsView;
    @BindView(R.id.iv_video_details_complete)
    ImageView ivVideoDetailsComplete;
    @BindView(R.id.wv_video_details_content)
    MyWebView wvVideoDetailsContent;
    @BindView(R.id.tv_video_details_quit)
    TextView tvVideoDetailsQuit;
    private LectureEntity lectureEntity;
    /**
     * Sent with lid to GetLecture; Bundle.getInt gives 0 when the extra is absent.
     */
    private int type = 0;
    /**
     * Only a value above 0 lets the quit button open the submit dialog; otherwise it just closes
     * the screen.
     */
    private int is_enroll = 0;//是否报名
    /**
     * Lecture id from the "id" extra, used by both the load and the submit request;
     * Bundle.getString gives null when the extra is absent.
     */
    private String lid = "";
    private CusController cusController;
    /**
     * Built once in initViewsAndEvents; whatever message is shown, confirming it runs setSubmit.
     */
    private ReminderDialog dialog;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        lid = bundle.getString("id");
        type = bundle.getInt("type");
        is_enroll = bundle.getInt("is_enroll");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.course_learning));
        tvVideoDetailsQuit.setOnClickListener(this);
        cpVideoDetailsCusPlayer.setPlayerType(222);
        cusController = new CusController(this);
        // The same controller is attached again in loadData after its cover image is loaded.
        cpVideoDetailsCusPlayer.setController(cusController);
        cpVideoDetailsCusPlayer.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoComplete() {
                // Only status 1 turns the button into submit, and onClick compares against exactly
                // this text to pick the message. Status 9 keeps the quit text, so a finished
                // lecture never prompts a second submit.
                if (1==lectureEntity.getStatues())
                tvVideoDetailsQuit.setText(getString(R.string.setting_modify_submit));
            }

            @Override
            public void onVideoError() {
                ToastUtil.showShort(VideoDetailsActivity.this, "视频播放错误");
            }
        });

        dialog = new ReminderDialog(this);
        dialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                // Pausing first keeps the position from moving on, so the seconds read in
                // setSubmit match where playback stood at confirm.
                cpVideoDetailsCusPlayer.pause();

                setSubmit();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == tvVideoDetailsQuit) {
            // Positions are in milliseconds, so 999 ms gives 0 s and closes at once, while 1500 ms
            // gives 1 s and opens the dialog. An empty video URL also skips the dialog.
            if (is_enroll > 0 && !TextUtils.isEmpty(lectureEntity.getVideoUrl()) && cpVideoDetailsCusPlayer.getCurrentPosition() / 1000L > 0L) {
                // The text equals the submit string only after onVideoComplete changed it, so a
                // partly watched video shows the resume message instead.
                if (tvVideoDetailsQuit.getText().equals(getString(R.string.setting_modify_submit))) {
                    dialog.showDialog("视频已看完，提交以后可获得学时！");
                } else {
                    dialog.showDialog("视频没有看完，退出以后再次进来按当前时间继续学习！");
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 提交数据
     */
    private void setSubmit() {
        // Blocks repeated taps while the request runs; success and failure make the button
        // clickable again.
        tvVideoDetailsQuit.setClickable(false);
        // Both values are converted from milliseconds to whole seconds, e.g. a position of 125400
        // ms is sent as 125 and a 300900 ms duration as 300.
        HttpPost.getDataDialog(this, EducationApiPresent.SubmitVideoLecture(lid, cpVideoDetailsCusPlayer.getCurrentPosition() / 1000L, cpVideoDetailsCusPlayer.getDuration() / 1000L), new SuccessListenter() {
            @Override
            public void success(String data) {
                tvVideoDetailsQuit.setClickable(true);
                // If parsing yields null, nothing else happens beyond re-enabling the button.
                ToastEntity entity = FastJsonTo.StringToObject(VideoDetailsActivity.this, data, ToastEntity.class);
                if (entity != null) {
                    // Only the exact string "true" counts as success; any other result leaves the
                    // screen open with no message.
                    if (entity.getResult().equals("true")) {
                        ToastUtil.showShort(VideoDetailsActivity.this, "提交成功");
                        // The completed look is applied just before the screen closes, so it is
                        // seen only briefly.
                        if (entity.getIs_finish().equals("true")) {
                            tvVideoDetailsQuit.setText(getString(R.string.quit));
                            tvVideoDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                            tvVideoDetailsQuit.setClickable(false);
                            ivVideoDetailsComplete.setVisibility(View.VISIBLE);
                        }
                        // Code 35 is returned whether or not the server marked the lecture
                        // finished.
                        setResult(35);
                        finish();

                    }
                }
            }

            @Override
            public void fail(String error) {
                tvVideoDetailsQuit.setClickable(true);
                ToastUtil.showShort(VideoDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        // before shows the loading state, success shows content or an empty page when parsing
        // fails, and fail shows the empty page.
        HttpPost.getStringData(this, EducationApiPresent.GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                lectureEntity = FastJsonTo.StringToObject(VideoDetailsActivity.this, data, LectureEntity.class);
                if (lectureEntity != null) {
                    if (!TextUtils.isEmpty(lectureEntity.getVideo_name())) {
                        tvVideoDetailsTitle.setText(lectureEntity.getVideo_name());
                    } else {
                        tvVideoDetailsTitle.setText("");
                    }

                    ILFactory.getLoader().loadNet(cusController.imageView(), lectureEntity.getBanner_pic(), new ILoader.Options(R.mipmap.train_video_bg, 0));
                    cpVideoDetailsCusPlayer.setController(cusController);
                    // The server's video_time is in seconds, so 90 becomes 90000 ms.
                    cpVideoDetailsCusPlayer.setTimePosition(lectureEntity.getVideo_time() * 1000);
                    // The position is stored under the video URL before setUp below, so the player
                    // can pick it up when it starts.
                    if (9 == lectureEntity.getStatues()) {
                        //已经完成则从0开始，进行重复观看。
                        NiceUtil.savePlayPosition(VideoDetailsActivity.this, lectureEntity.getVideoUrl(), 0L);
                    } else {
                        //其他情况，继续播放
                        NiceUtil.savePlayPosition(VideoDetailsActivity.this, lectureEntity.getVideoUrl(), lectureEntity.getVideo_time() * 1000);
                    }
                    cpVideoDetailsCusPlayer.setUp(lectureEntity.getVideoUrl(), null);
                    Utils.showWebView(wvVideoDetailsContent, (lectureEntity.getRemark()));
                    tvVideoDetailsHouse.setText(lectureEntity.getVideo_score() + "学时");
                    tvVideoDetailsView.setText(lectureEntity.getScan_num() + "次");
                    // Status 0 shows a faded, disabled button, 1 an enabled one, and 9 a disabled
                    // one plus the complete mark. Any other status leaves the button and mark as
                    // the layout set them.
                    if (lectureEntity.getStatues() == 0) {
                        ivVideoDetailsComplete.setVisibility(View.GONE);
                        tvVideoDetailsQuit.setText(getString(R.string.quit));
                        tvVideoDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvVideoDetailsQuit.setClickable(false);
                    } else if (1 == lectureEntity.getStatues()) {
                        ivVideoDetailsComplete.setVisibility(View.GONE);
                        tvVideoDetailsQuit.setText(getString(R.string.quit));
                        tvVideoDetailsQuit.setBackgroundResource(R.drawable.bg_train_title_ellipse);
                        tvVideoDetailsQuit.setClickable(true);
                    } else if (9 == lectureEntity.getStatues()) {
                        tvVideoDetailsQuit.setText(getString(R.string.quit));
                        tvVideoDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvVideoDetailsQuit.setClickable(false);
                        ivVideoDetailsComplete.setVisibility(View.VISIBLE);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by CusManager whenever the activity leaves the screen.
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When CusManager reports the back press as handled, the activity stays open.
        if (CusManager.instance().onBackPressd()) return;
        finish();
    }
}
