/*
 * Embedded player that installs the cover-and-play-button controller itself. It can loop: with
 * loop set, completion seeks to 0 and restart resumes from the completed state.
 */
package com.example.microcampus.ui.activity.videojc;

import android.content.Context;
import android.util.AttributeSet;

import com.example.microcampus.ui.activity.video.CusController;

/**
 * 带封面与播放键的内嵌播放器；loop 为 true 时播完从头再放
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public boolean loop = false;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setController(new CusController(context));
    }

    /**
     * @param screen 显示方式（0 为页面内）与 title 标题不影响播放
     */
    public void setUp(String url, int screen, String title) {
        // No request headers are sent, and screen and title are dropped.
        setUp(url, null);
    }

    @Override
    protected void onCompletion() {
        if (loop) {
            seekTo(0);
            restart();
        }
    }
}
