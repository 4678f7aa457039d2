/*
 * Controller for pages that draw their own progress and pause state. While the player is playing,
 * a task posted on the main thread reports buffer, percent and position to the seek listener every
 * second. Each state change cancels that task and restarts it only for playing. It also offers
 * play/pause and full-screen toggles for outside buttons.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 两翼音视频页的控制器：播放时每秒报告进度，可续播/暂停切换与全屏
 */
public class CustomController extends CusController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private onSeekListener seekListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Reporting waits until the duration is known, but the task still reschedules itself.
            if (player != null && seekListener != null && player.getDuration() > 0) {
                long position = player.getCurrentPosition();
                // Float math keeps the ratio from truncating to zero. For example, 30000 ms of
                // 120000 ms gives 25.
                int progress = (int) (100f * position / player.getDuration());
                seekListener.onUupdateProgress(player.getBufferPercentage(), progress, position);
            }
            // Keeps repeating until onPlayStateChanged or reset removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public CustomController(Context context) {
        super(context);
    }

    public void setOnSeekListener(onSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * 在播放与暂停之间切换
     */
    public void restartPause() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.restart();
        }
    }

    public void fullScreen() {
        if (player != null) {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        // Removed first so repeated playing states never stack two progress loops.
        handler.removeCallbacks(progressTask);
        if (state == CusPlayer.STATE_PLAYING) {
            handler.post(progressTask);
        }
        if (seekListener != null) {
            // Playing reports false and paused reports true. Completed pins progress at 100 and
            // reports paused; other states tell the listener nothing.
            if (state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_PAUSED) {
                seekListener.onPause(state == CusPlayer.STATE_PAUSED);
            } else if (state == CusPlayer.STATE_COMPLETED) {
                seekListener.showChangePosition(100);
                seekListener.onPause(true);
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();
        handler.removeCallbacks(progressTask);
        if (seekListener != null) {
            seekListener.onReset();
        }
    }

    public interface onSeekListener {
        void onReset();

        void onUupdateProgress(int bufferPercentage, int progress, long position);

        void showChangePosition(int newPositionProgress);

        void onPause(boolean paused);
    }
}
