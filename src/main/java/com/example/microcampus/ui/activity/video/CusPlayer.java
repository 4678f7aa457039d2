/*
 * Wraps a system VideoView that is created anew on every start and placed under the controller
 * inside a black container. Its own state code is pushed to the controller on every change. start
 * registers with CusManager, builds the view and enters preparing; the prepared callback then
 * seeks to the saved position and plays, while the completion and error callbacks set their states
 * and notify the optional listener. restart, pause and release move between the states. Full
 * screen moves the container, not this player, into the activity's content view and back.
 */
package com.example.microcampus.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * 视频播放器：系统 VideoView 外加一层控制器，支持从指定位置开始、暂停续播与全屏。
 * 开始播放时登记到 CusManager，由它在返回键与离开页面时处理。
 */
public class CusPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_BUFFERING_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_ERROR = 6;

    /**
     * Holds the VideoView at index 0 with the controller above it; this is the view that moves for
     * full screen.
     */
    private final FrameLayout container;
    private VideoView videoView;
    private CusController controller;
    private CusPlayerStateListener stateListener;
    private String url;
    private Map<String, String> headers;
    /**
     * Applied on every prepare, so a rebuild after an error seeks to the same position again.
     */
    private long timePosition = 0;
    private int playerType;
    private int state = STATE_IDLE;
    private boolean fullScreen = false;
    /**
     * Parent and layout params of the container before full screen, used by exitFullScreen to put
     * it back.
     */
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;

    public CusPlayer(Context context) {
        this(context, null);
    }

    public CusPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 播放内核类型，只作记录（都用系统播放器）
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * Any previous controller is removed first. The new one is detached from its old parent,
     * because a view can have only one parent, and is then bound and laid over the video.
     */
    public void setController(CusController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        if (controller.getParent() != null) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStateListener(CusPlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * 开始播放时先跳到的位置（毫秒）
     */
    public void setTimePosition(long timePosition) {
        this.timePosition = timePosition;
    }

    public void start() {
        // Works only from idle and after setUp has given a URL; otherwise the call is ignored.
        if (state != STATE_IDLE || url == null) {
            return;
        }
        // Registering first releases any other player that is current.
        CusManager.instance().setCurrentPlayer(this);
        videoView = new VideoView(getContext());
        // Index 0 keeps the video below the controller, which was added earlier.
        container.addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (stateListener != null) {
                    stateListener.onVideoReady();
                }
                // The seek comes before start, so playback begins at the saved millisecond
                // position; 0 or less plays from the beginning.
                if (timePosition > 0) {
                    videoView.seekTo((int) timePosition);
                }
                videoView.start();
                setState(STATE_PLAYING);
                if (stateListener != null) {
                    stateListener.onVideoStart();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
                if (stateListener != null) {
                    stateListener.onVideoComplete();
                }
                CusPlayer.this.onCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                if (stateListener != null) {
                    stateListener.onVideoError();
                }
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and the completion callback does not follow.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url), headers);
        // Set after the URI so the controller hides the play button while loading; the prepared
        // callback then moves to playing.
        setState(STATE_PREPARING);
    }

    /**
     * 播放完成后的处理，子类可改为循环播放
     */
    protected void onCompletion() {
    }

    /**
     * Paused or completed resumes the existing view from wherever it now is, which the looping
     * subclass sets to 0. Error tears the view down and rebuilds it through start. Idle simply
     * starts. Preparing and playing are ignored.
     */
    public void restart() {
        if (videoView != null && (state == STATE_PAUSED || state == STATE_BUFFERING_PAUSED || state == STATE_COMPLETED)) {
            videoView.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_ERROR) {
            if (videoView != null) {
                videoView.stopPlayback();
                container.removeView(videoView);
                videoView = null;
            }
            // Written directly, without notifying the controller, so that start's idle check
            // passes; start's own setState then reports preparing.
            state = STATE_IDLE;
            start();
        } else if (state == STATE_IDLE) {
            start();
        }
    }

    public void pause() {
        if (videoView != null && state == STATE_PLAYING) {
            videoView.pause();
            setState(STATE_PAUSED);
        }
    }

    public void seekTo(long position) {
        if (videoView != null) {
            videoView.seekTo((int) position);
        }
    }

    public long getCurrentPosition() {
        // Zero before the first start and after release, when no VideoView exists.
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    public int getBufferPercentage() {
        return videoView == null ? 0 : videoView.getBufferPercentage();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Every state change goes through here so the controller overlay stays in step with the
     * player.
     */
    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    /**
     * 全屏：横屏并移到页面最上层
     */
    public void enterFullScreen() {
        // Needs an Activity for the orientation request and the content view; with any other
        // context it does nothing.
        if (fullScreen || !(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Captured before removeView. Only the container moves, so the player's own frame keeps
        // its place in the page.
        normalParent = (ViewGroup) container.getParent();
        normalParams = container.getLayoutParams();
        normalParent.removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    public boolean exitFullScreen() {
        // False when not in full screen, which lets the back key fall through to the page.
        if (!fullScreen) {
            return false;
        }
        // The cast holds because fullScreen is set only when the context is an Activity.
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) container.getParent()).removeView(container);
        normalParent.addView(container, normalParams);
        fullScreen = false;
        return true;
    }

    public void release() {
        // Leaves full screen first so the container is back in the page before the video is
        // removed. It ends in idle with the overlay reset, ready for another start.
        exitFullScreen();
        if (videoView != null) {
            videoView.stopPlayback();
            container.removeView(videoView);
            videoView = null;
        }
        setState(STATE_IDLE);
        if (controller != null) {
            controller.reset();
        }
    }
}
