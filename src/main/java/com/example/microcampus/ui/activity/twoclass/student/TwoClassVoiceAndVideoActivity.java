/*
 * Shows one course item that either plays a video or plays an audio file, with its labels and an
 * HTML description below. getBundleExtras sets id and isVideo first. loadData then fetches the
 * course and passes the first file URL to setVideo or setVoice. It also fills the label row and,
 * when there is content, stores it as JSON in mags and loads a bundled page that reads it back
 * through JsInteration. isVideo also decides how onStop, onDestroy and onBackPressed behave, and
 * onClick routes taps to either the video controller or the audio player helpers.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.TwoClassVoiceAndVideoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.activity.video.CustomController;
import com.example.microcampus.ui.activity.video.CustomManager;
import com.example.microcampus.ui.activity.video.CustomPlayer;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.SpectrumView;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;
import com.xiao.nicevideoplayer.NiceUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The header holds both a video control row and an audio control row; only the one matching
 * isVideo is made visible once data arrives.
 */
public class TwoClassVoiceAndVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_two_class_video_and_voice)
    RelativeLayout rlVideoAndVoice;
    @BindView(R.id.iv_two_class_video_and_voice_bg)
    ImageView ivBg;
    //视频
    @BindView(R.id.iv_two_class_video_switch)
    ImageView ivTwoClassVideoSwitch;
    @BindView(R.id.tv_two_class_video_time)
    TextView tvTwoClassVideoTime;
    @BindView(R.id.seekbar_two_class_video)
    SeekBar seekBarTwoClassVideo;
    @BindView(R.id.iv_two_class_video_fullScreen)
    ImageView ivTwoClassVideoFullScreen;
    @BindView(R.id.ll_two_class_video_head)
    LinearLayout llTwoClassVideoHead;
    @BindView(R.id.customPlayer_two_class_video)
    CustomPlayer customPlayerTwoClassVideo;

    //音频
    @BindView(R.id.rl_two_class_voice_head)
    RelativeLayout rlTwoClassVoiceHead;
    @BindView(R.id.tv_two_class_voice_speed)
    TextView tvTwoClassVoiceSpeed;
    @BindView(R.id.tv_two_class_voice_speed1)
    TextView tvTwoClassVoiceSpeed1;
    @BindView(R.id.tv_two_class_voice_speed2)
    TextView tvTwoClassVoiceSpeed2;
    @BindView(R.id.tv_two_class_voice_speed3)
    TextView tvTwoClassVoiceSpeed3;
    @BindView(R.id.ll_two_class_voice_speed)
    LinearLayout llTwoClassVoiceSpeed;
    @BindView(R.id.iv_two_class_voice_switch)
    ImageView ivTwoClassVoiceSwitch;
    @BindView(R.id.tv_two_class_voice_setSpeed)
    TextView tvTwoClassVoiceSetSpeed;
    @BindView(R.id.tv_two_class_voice_time)
    TextView tvTwoClassVoiceTime;
    @BindView(R.id.spectrumView)
    SpectrumView spectrumView;

    //底部
    @BindView(R.id.tv_two_class_voice_and_video_time)
    TextView tvTwoClassTime;
    @BindView(R.id.tv_two_class_voice_and_video_course_type)
    TextView tvTwoClassCourseType;
    @BindView(R.id.tv_two_class_voice_and_video_label)
    TextView tvTwoClassLabel;
    @BindView(R.id.tv_two_class_voice_title)
    TextView tvTwoClassTitle;
    @BindView(R.id.tv_two_class_voice_browse)
    TextView tvTwoClassBrowse;
    @BindView(R.id.wb_two_class_voice)
    KYWebView wbTwoClass;

    /**
     * Created only in setVideo, so it stays null in audio mode; onClick checks it before use.
     */
    private CustomController customController;


    /**
     * The first tap on the video switch must reveal and start the player; every later tap goes
     * through restartPause instead.
     */
    private boolean isFirstInVideo = true;
    /**
     * Counts audio progress callbacks between time-text refreshes; shared with the callback in
     * setVoice and reset there.
     */
    private int progressCount = 0;
    /**
     * Tracks whether startPlayer has run, since the playback thread must be started exactly once
     * and later starts only resume.
     */
    private boolean isFirstInVoice = true;
    /**
     * Audio pause state used to flip the switch between pausePlayer and restartPlayer;
     * setSpeedPlayer resets it because changing speed always resumes playback.
     */
    private boolean isPause = false;
    /**
     * Blocks the speed-button toggle while the panel animation runs; the animators clear it in
     * onAnimationEnd.
     */
    private boolean isAnimating = false;
    /**
     * Natural width of the speed panel from measureView, used as the open target and close start
     * of the width animation.
     */
    private int viewWidth = 0;
    /**
     * Null until setVoice builds it without an IOException, and again after stopPlayer; every
     * helper checks for null.
     */
    private SoundStreamAudioPlayer player;

    /**
     * Course id from the extras, sent with the request in loadData.
     */
    private String id = "";
    /**
     * With extras present, false only when type is "1"; any other or missing type means video.
     * With no extras at all it stays false.
     */
    private boolean isVideo = false;
    /**
     * JSON of the course content, returned to the web page through JsInteration.callAndroid.
     */
    private String mags = "";


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_voice_and_video;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the back button is wired here; the play controls get their listeners in setVideo or
        // setVoice once the media type and URL are known.
        StatusBarUtil.setTransparentForImageView(this,rlVideoAndVoice);
        ivBack.setOnClickListener(this);

    }

    private void setVideo(String url) {
        // The background image depends on the school id; any other id keeps whatever the layout
        // already shows.
        if (Constants.SCHOOL_ID.equals("43000")){
            ivBg.setImageResource(R.mipmap.ic_two_video_bg);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            ivBg.setImageResource(R.mipmap.ic_tjtdxy_video_bg);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            ivBg.setImageResource(R.mipmap.ic_tjcjdx_video_bg);
        }
        llTwoClassVideoHead.setVisibility(View.VISIBLE);
        rlTwoClassVoiceHead.setVisibility(View.GONE);

        ivTwoClassVideoSwitch.setOnClickListener(this);
        ivTwoClassVideoFullScreen.setOnClickListener(this);

        customPlayerTwoClassVideo.setPlayerType(111);
        // A fresh controller is attached and kept in the field so onClick can pause, resume and go
        // full screen through it.
        customController = new CustomController(this);
        customPlayerTwoClassVideo.setController(customController);
        customPlayerTwoClassVideo.setUp(url, null);
        // These callbacks only keep the switch icon in step with the player; on completion the
        // seek bar is forced to 100 so it ends full even if the last progress update fell short.
        customPlayerTwoClassVideo.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoStart() {
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
            }

            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoComplete() {
                seekBarTwoClassVideo.setProgress(100);
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
            }

            @Override
            public void onVideoError() {
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
            }
        });

        seekBarTwoClassVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A paused, buffering-paused or finished player is restarted first, so the seek
                // lands in a running player and matches the pause icon set below.
                if (customPlayerTwoClassVideo.isBufferingPaused() || customPlayerTwoClassVideo.isPaused()
                        || customPlayerTwoClassVideo.isCompleted()) {
                    customPlayerTwoClassVideo.restart();
                }
                // The bar runs 0 to 100, so the target is that share of the duration; e.g.
                // duration 240000 with progress 25 gives 240000 * 25 / 100f = 60000.
                long position = (long) (customPlayerTwoClassVideo.getDuration() * seekBar.getProgress() / 100f);
                customPlayerTwoClassVideo.seekTo(position);
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
            }
        });

        // The controller reports playback progress here so the activity's own seek bar and time
        // text follow the player.
        customController.setOnSeekListener(new CustomController.onSeekListener() {
            @Override
            public void onReset() {
                seekBarTwoClassVideo.setProgress(0);
            }

            @Override
            public void onUupdateProgress(int bufferPercentage, int progress, long position) {
                seekBarTwoClassVideo.setProgress(progress);
                tvTwoClassVideoTime.setText(NiceUtil.formatTime(position));

            }

            @Override
            public void showChangePosition(int newPositionProgress) {
                seekBarTwoClassVideo.setProgress(newPositionProgress);
            }

            // paused true means playback stopped, so the icon offers start; false shows the pause
            // icon.
            @Override
            public void onPause(boolean paused) {
                if (paused) {
                    ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
                } else {
                    ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                }
            }
        });

    }

    private void setVoice(String url) {
        ivBg.setImageResource(R.mipmap.ic_two_audio_bg);
        llTwoClassVideoHead.setVisibility(View.GONE);
        rlTwoClassVoiceHead.setVisibility(View.VISIBLE);
        ivTwoClassVoiceSwitch.setOnClickListener(this);
        tvTwoClassVoiceSetSpeed.setOnClickListener(this);
        tvTwoClassVoiceSpeed1.setOnClickListener(this);
        tvTwoClassVoiceSpeed2.setOnClickListener(this);
        tvTwoClassVoiceSpeed3.setOnClickListener(this);
        tvTwoClassVoiceSpeed.setOnClickListener(this);

        // Each bar is 1dp wide with 5dp spacing, so the count is the width left after 20dp divided
        // by 6dp; at one pixel per dp on a 360px screen that is (360 - 20) / 6 = 56 bars.
        spectrumView.setSpacing(ScreenUtil.dp2px(5));
        spectrumView.setMaxLevel(ScreenUtil.dp2px(20));
        spectrumView.setMinLevel(ScreenUtil.dp2px(1));
        spectrumView.setItemWidth(ScreenUtil.dp2px(1));
        spectrumView.setItemUnitHeight(ScreenUtil.dp2px(1));
        spectrumView.setItemCount((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / ScreenUtil.dp2px(6));
        // The panel may still be GONE and unlaid-out, so it is measured by hand to get the width
        // the open animation needs.
        measureView(llTwoClassVoiceSpeed);
        viewWidth = llTwoClassVoiceSpeed.getMeasuredWidth();


        try {
            // If this throws, player stays null and all audio controls silently do nothing because
            // the helpers check for null.
            player = new SoundStreamAudioPlayer(0, url, 1f, 1f);
            // Shows the full length before playback; the progress callback below later replaces it
            // with the remaining time.
            tvTwoClassVoiceTime.setText(NiceUtil.formatTime(player.getDuration() / 1000));
            player.setOnProgressChangedListener(new SoundStreamFileWriter.FileWritingListener() {
                @Override
                public void onFinishedWriting(boolean success) {

                }

                @Override
                public void onProgressChanged(int track, double seconds, long millis) {
                    // only refresh the remaining time every 38 callbacks
                    progressCount++;
                    // The counter is reset to 0 at 38, so the first refresh happens on the 38th
                    // callback. The remaining time is (duration - millis) / 1000; e.g. 180000 and
                    // 60000 give 120.
                    if (progressCount == 38) {
                        progressCount = 0;
                        tvTwoClassVoiceTime.setText(NiceUtil.formatTime((player.getDuration() - millis) / 1000));
                    }
                }

                @Override
                public void onTrackEnd(int track) {

                }

                @Override
                public void onGetData(Short value) {
                    // value / 2000 is integer division before the dp conversion, so a sample of
                    // 5000 gives 2dp and anything under 2000 gives 0.
                    spectrumView.updateBackward(ScreenUtil.dp2px(value / 2000));
                }

                @Override
                public void onExceptionThrown(String message) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the video player is released on stop; audio keeps its player until onDestroy.
        if (isVideo) {
            CustomManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onBackPressed() {

        // In video mode CustomManager gets the key first and the screen finishes only if it
        // declines; in audio mode web view history is walked back before finishing.
        if (isVideo) {
            if (CustomManager.instance().onBackPressd()) return;
            finish();
        } else {
            if (wbTwoClass.canGoBack()) {
                wbTwoClass.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Video cleanup already happened in onStop, so only the audio player is stopped here.
        if (!isVideo) {
            stopPlayer();
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state; success either fills the screen and calls showSuccess,
        // or calls showEmpty when parsing yields null.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomCourse(id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                TwoClassVoiceAndVideoEntity entity = FastJsonTo.StringToObject(TwoClassVoiceAndVideoActivity.this, json, TwoClassVoiceAndVideoEntity.class);
                if (entity != null) {
                    // Only the first file is used; a missing or empty list leaves the header
                    // without a player or control listeners.
                    if (entity.getFile() != null && entity.getFile().size()>0) {
                        if (isVideo) {
                            setVideo(entity.getFile().get(0).getUrl());

                        } else {
                            setVoice(entity.getFile().get(0).getUrl());
                        }
                    }

                    // Study points are hidden when empty or "0"; otherwise the text is the value
                    // followed by the unit label.
                    if (!TextUtils.isEmpty(entity.getPoint()) && !"0".equals(entity.getPoint())) {
                        TwoClassUtil.setPointIsShow(tvTwoClassTime);
                        TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassTime);
                        tvTwoClassTime.setText(entity.getPoint() + "学时");
                    } else {
                        tvTwoClassTime.setVisibility(View.GONE);
                    }

                    // "0" selects the first course-type label; any other non-empty value selects
                    // the second; empty hides the view.
                    if (!TextUtils.isEmpty(entity.getIs_major())) {
                        TwoClassUtil.setCourseInfoIsShow(tvTwoClassCourseType);
                        TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassCourseType);
                        if ("0".equals(entity.getIs_major())) {
                            tvTwoClassCourseType.setText("选修");
                        } else {
                            tvTwoClassCourseType.setText("必修");
                        }
                    } else {
                        tvTwoClassCourseType.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.getLabel())) {
                        TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassLabel);
                        tvTwoClassLabel.setText(entity.getLabel());
                    } else {
                        tvTwoClassLabel.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvTwoClassTitle.setText(entity.getTitle());
                    } else {
                        tvTwoClassTitle.setText("");
                    }

                    tvTwoClassBrowse.setText(TextUtil.getNumToK(entity.getScan_num()));


                    // mags is filled before the page is loaded so it is ready whenever the page
                    // asks for it; with no content the web view is hidden and never set up.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        NoticeEntity noticeEntity = new NoticeEntity();
                        noticeEntity.setContent(entity.getContent());
                        mags = JSON.toJSONString(noticeEntity);
                        initWebViewSettings();
                    } else {
                        wbTwoClass.setVisibility(View.GONE);
                    }
                    showSuccess();
                }else{
                    showEmpty("", 0);
                }
            }

            @Override
            public void fail(String error) {
                // The loading state is cleared with showSuccess even on failure, leaving the
                // partly empty screen plus a toast with the error.
                showSuccess();
                ToastUtil.showShort(TwoClassVoiceAndVideoActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
            if ("1".equals(extras.getString("type"))) {
                isVideo = false;
            } else {
                isVideo = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            // Unlike onBackPressed, this path ignores isVideo and CustomManager and only checks
            // the web view history.
            if (wbTwoClass.canGoBack()) {
                wbTwoClass.goBack();
            } else {
                finish();
            }
        } else if (view == ivTwoClassVideoSwitch) {
            // The player stays hidden until this first tap, which shows it and starts it unless it
            // is already playing.
            if (isFirstInVideo) {
                customPlayerTwoClassVideo.setVisibility(View.VISIBLE);
                if (!customPlayerTwoClassVideo.isPlaying()) {
                    customPlayerTwoClassVideo.start();
                }
                isFirstInVideo = false;
            } else {
                if (customController != null) {
                    customController.restartPause();
                }
            }
        } else if (view == ivTwoClassVideoFullScreen) {
            if (customController != null) {
                customController.fullScreen();
            }
        } else if (view == ivTwoClassVoiceSwitch) {
            // The first tap starts the playback thread; after that, taps alternate between
            // pausePlayer and restartPlayer using isPause.
            if (isFirstInVoice) {
                startPlayer();

                ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                isFirstInVoice = false;
            } else {
                if (!isPause) {
                    pausePlayer();
                    isPause = true;
                    ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_start);
                } else {
                    restartPlayer();
                    isPause = false;
                    ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                }
            }

        } else if (view == tvTwoClassVoiceSetSpeed) {
            // Taps during an animation are dropped; otherwise a GONE panel opens and a visible one
            // closes, and the animator's end listener clears the flag.
            if (isAnimating) {
                return;
            }
            isAnimating = true;
            if (llTwoClassVoiceSpeed.getVisibility() == View.GONE) {
                animateOpen(llTwoClassVoiceSpeed);
            } else {
                animateClose(llTwoClassVoiceSpeed);
            }
        } else if (view == tvTwoClassVoiceSpeed1) {
            // Each speed option sets the tempo, copies its own label onto the speed button and
            // closes the panel.
            setSpeedPlayer(1.25f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed1.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (view == tvTwoClassVoiceSpeed2) {
            setSpeedPlayer(1.5f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed2.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (view == tvTwoClassVoiceSpeed3) {
            setSpeedPlayer(2f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed3.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (view == tvTwoClassVoiceSpeed) {
            setSpeedPlayer(1f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        }
    }

    /**
     * Picking a speed always leaves audio playing: it starts the player if it never ran, otherwise
     * resumes it, and sets the icon and isPause to match.
     */
    private void setSpeedPlayer(float change) {
        ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
        if (player!=null){
            player.setTempo(change);
        }

        if (isFirstInVoice) {
            startPlayer();
            isFirstInVoice = false;
        } else {
            restartPlayer();
        }
        isPause = false;
    }

    private void startPlayer() {
        if (player == null) {
            return;
        }
        // The player runs on its own thread, and start() then begins output; callers use
        // isFirstInVoice so this thread is created only once.
        new Thread(player).start();
        player.start();
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    private void restartPlayer() {
        if (player != null) {
            player.start();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.stop();
            // Nulling the field turns every later helper call into a no-op.
            player = null;
        }
    }

    /**
     * Measures a view that may not be laid out yet. The width comes from its layout width against
     * an unspecified parent, so wrap content gives its natural width. The height is exact when a
     * positive height is set, otherwise unspecified.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void animateOpen(final LinearLayout view) {
        // The view is made visible before growing so each width step is drawn; the width goes from
        // 0 to viewWidth over 500 ms.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, viewWidth);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(final LinearLayout view) {
        // GONE is set only when the animation ends, so the visibility check in onClick sees the
        // panel as open until it has fully shrunk.
        ValueAnimator animator = createDropAnimator(view, viewWidth, 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Animates only the width; the height is pinned to the measured height so the row keeps its
     * height even at width 0.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                layoutParams.height = view.getMeasuredHeight();
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void initWebViewSettings() {
        wbTwoClass.enablecrossdomain41();
        wbTwoClass.getSettings().setAllowFileAccess(true);
        wbTwoClass.getSettings().setJavaScriptEnabled(true);
        wbTwoClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // The two setters are reached by reflection and passed false; any lookup or call
            // failure is only printed, and setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wbTwoClass.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (m != null) {
                    m.invoke(wbTwoClass.getSettings(), false);
                }
                Method f = wbTwoClass.getSettings().getClass().getMethod("setAllowFileAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (f != null) {
                    f.invoke(wbTwoClass.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // LOAD_NO_CACHE makes the page load from the network rather than the cache.
        wbTwoClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTwoClass.getSettings().setAppCacheEnabled(true);
        wbTwoClass.getSettings().setDomStorageEnabled(true);
        wbTwoClass.getSettings().setDatabaseEnabled(true);
        wbTwoClass.getSettings().setBuiltInZoomControls(true);

        // Links are loaded inside this same WebView instead of handing them off, which is why back
        // navigation checks canGoBack.
        wbTwoClass.setWebViewClient(new HelloWebViewClient());
        // Exposed to page script under the name android, so the page can call callAndroid to read
        // mags.
        wbTwoClass.addJavascriptInterface(new JsInteration(), "android");
        wbTwoClass.loadUrl("file:///android_asset/meditor/index.html");
    }

    /**
     * Returning true after loading the URL itself keeps every navigation in this view.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Gives the page the JSON built in loadData; it holds the content only after loadData has run,
     * since it starts as an empty string.
     */
    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

}
