/*
 * Shared base for the student and teacher video pages. It binds the views both layouts contain and
 * fills them in showDetails from the entity loaded by the parent class. Subclasses must call
 * initPlayer in initViewsAndEvents before details are shown, because showDetails loads the cover
 * into the controller's image view. Playback goes through the CusManager singleton, which releases
 * the player in onStop and gets the back key first.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.twoclass.TwoClassDetailsBaseActivity;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

/**
 * 视频类两翼活动详情（学生端 TjtdxyVideoActivity、老师端 TjtdxyTeacherVideoActivity）的共用部分：
 * 两个布局共有的控件，播放活动视频并显示活动信息；离开页面时释放播放器，全屏时返回键先退出全屏。
 */
public abstract class TjtdxyVideoBaseActivity extends TwoClassDetailsBaseActivity {

    @BindView(R.id.iv_two_class_video_and_voice_bg)
    ImageView ivTjtdxyBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tjtdxy_video_top_title)
    TextView tvTjtdxyVideoTopTitle;
    @BindView(R.id.iv_tjtdxy_video_top_more)
    ImageView ivTjtdxyVideoTopMore;
    @BindView(R.id.cp_tjtdxy_video_cusPlayer)
    CusPlayer cusPlayerTjtdxyVideo;
    @BindView(R.id.wb_tjtdxy_video)
    KYWebView wbTwoClass;
    @BindView(R.id.rl_two_class_video_and_voice)
    RelativeLayout rlVideoAndVoice;
    @BindView(R.id.tv_tjtdxy_video_time)
    TextView tvTjtdxyVideoTime;
    @BindView(R.id.tv_tjtdxy_video_course_type)
    TextView tvTjtdxyVideoCourseType;
    @BindView(R.id.tv_tjtdxy_video_label)
    TextView tvTjtdxyVideoLabel;
    @BindView(R.id.tv_tjtdxy_video_title)
    TextView tvTjtdxyVideoTitle;
    @BindView(R.id.tv_tjtdxy_video_browse)
    TextView tvTjtdxyVideoBrowse;
    @BindView(R.id.ll_tjtdxy_video_people)
    LinearLayout llTjtdxyVideoPeople;
    @BindView(R.id.tv_tjtdxy_video_people_num)
    TextView tvTjtdxyVideoPeopleNum;
    @BindView(R.id.pl_tjtdxy_video_head)
    PileLayout plTjtdxyVideoHead;
    @BindView(R.id.tv_tjtdxy_video_sign)
    TextView tvTjtdxyVideoSign;

    /**
     * Created only by initPlayer; until then showDetails would fail on controller.imageView().
     */
    private CusController controller;

    /**
     * 子类在 initViewsAndEvents 里调用，给播放器装上控制器
     */
    protected void initPlayer() {
        controller = new CusController(this);
        cusPlayerTjtdxyVideo.setController(controller);
    }

    @Override
    protected void showDetails() {
        // A missing title becomes an empty string and is shown both in the body and in the top
        // bar.
        String title = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        tvTjtdxyVideoTitle.setText(title);
        tvTjtdxyVideoTopTitle.setText(title);
        tvTjtdxyVideoLabel.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        tvTjtdxyVideoCourseType.setText(TextUtils.isEmpty(entity.getLabel_name()) ? "" : entity.getLabel_name());
        // The browse count is shown as plain digits, e.g. 42 becomes "42".
        tvTjtdxyVideoBrowse.setText(String.valueOf(entity.getScan_num()));
        tvTjtdxyVideoPeopleNum.setText(enrollNum);
        // The time range is shown only when both ends are present; otherwise the view keeps its
        // layout text.
        if (!TextUtils.isEmpty(entity.getStart_date()) && !TextUtils.isEmpty(entity.getEnd_date())) {
            tvTjtdxyVideoTime.setText(BaseTools.GetSStoYMDTH(entity.getStart_date()) + " - " + BaseTools.GetSStoYMDTH(entity.getEnd_date()));
        }
        // The cover image goes into the controller's image view, so it shows before playback
        // starts.
        ILFactory.getLoader().loadNet(controller.imageView(), entity.getImg(), null);
        // img_url is the video source handed to the player; img is only the cover.
        cusPlayerTjtdxyVideo.setUp(entity.getImg_url(), null);
        if (!TextUtils.isEmpty(entity.getContent())) {
            // The HTML content is loaded with no base URL, and only when present.
            wbTwoClass.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Released on every stop, so playback does not continue in the background or after the
        // page is left.
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager handles the key, the page stays open.
        if (CusManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }
}
