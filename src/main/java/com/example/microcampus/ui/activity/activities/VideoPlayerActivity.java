/*
 * Shows a video screen whose address comes from the "videoUrl" extra, with two player views side
 * by side: a CusPlayer driven by a CusController and a state listener, and a JCVideoPlayerStandard
 * that receives the URL and loops. The shown listener only logs when playback starts and
 * completes. Lifecycle callbacks tear the players down: onPause releases all JC players and clears
 * their saved progress, and onStop releases through the shared CusManager instance. Back presses
 * are offered to each player manager before the activity itself handles them.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayer;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayerStandard;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.cusPlayer)
    CusPlayer cusPlayer;
    @BindView(R.id.cusPlayer1)
    JCVideoPlayerStandard cusPlayer1;
    private CusController cusController;
    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When no extras arrive, url stays null, and that null is what setUp receives later.
        if (extras != null) {
            url = extras.getString("videoUrl");
            LogUtil.e("视频播放地址-->", url);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_videoplayer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("视频播放");

        cusPlayer.setPlayerType(111);
        cusController = new CusController(this);
        cusPlayer.setController(cusController);
        // Only start and completion are logged; the ready and error callbacks are left empty.
        cusPlayer.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoStart() {
                //视频播放开始
                LogUtil.e("视频播放开始-->", "-----");

            }

            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {
                //视频播放结束
                LogUtil.e("视频播放结束-->", "-----");
            }
        });

        // The URL from the extras goes to the second player only, and looping is switched on
        // through its public field rather than a setter.
        cusPlayer1.setUp(url, 0, "");
        cusPlayer1.loop = true;//是否循环播放
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by CusManager's shared instance each time the activity stops.
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // CusManager is asked first, then JCVideoPlayer; each returns true when it handled the
        // press, and only when both return false does the activity take its default back action.
        if (CusManager.instance().onBackPressd()) {
            return;
        }
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases every JC player and then clears saved progress, passing null as the
        // second argument.
        JCVideoPlayer.releaseAllVideos();
        JCVideoPlayer.clearSavedProgress(this, null);
    }
}
