/*
 * CusPlayer under another name, with no controller of its own. A CustomController or any other
 * controller is attached through setController.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 两翼音视频页的播放器，进度与全屏由 CustomController 控制
 */
public class CustomPlayer extends CusPlayer {

    public CustomPlayer(Context context) {
        super(context);
    }

    public CustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
