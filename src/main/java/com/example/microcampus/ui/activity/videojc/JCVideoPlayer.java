/*
 * Static entry points for pages with an embedded player. The back-key and release calls go to the
 * shared CusManager, so they act on whichever player registered last, not on a particular
 * instance.
 */
package com.example.microcampus.ui.activity.videojc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;

/**
 * 列表/页面内嵌播放器的静态入口：返回键、释放全部播放与清除保存的进度
 */
public class JCVideoPlayer extends CusPlayer {

    /**
     * Name of the private preferences file whose entries are keyed by video URL.
     */
    static final String PROGRESS_PREFERENCE = "JCVD_PROGRESS";

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return true 表示返回键已用于退出全屏
     */
    public static boolean backPress() {
        // True only when a player was in full screen and has left it; the caller should then keep
        // the page open.
        return CusManager.instance().onBackPressd();
    }

    public static void releaseAllVideos() {
        CusManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 清除某个地址（url 为 null 时全部）保存的播放进度
     */
    public static void clearSavedProgress(Context context, String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PROGRESS_PREFERENCE, Context.MODE_PRIVATE).edit();
        // Null clears every entry in the file. apply writes in the background without blocking.
        if (url == null) {
            editor.clear();
        } else {
            editor.remove(url);
        }
        editor.apply();
    }
}
