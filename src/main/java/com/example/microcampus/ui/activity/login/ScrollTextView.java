/*
 * Text switcher that shows announcement titles one at a time, sliding each new title up from below
 * while the old one fades out upward. setText(float, int, int) sets the style and setTextList
 * fills the list. create() builds the two child text views and shows the first title, and
 * start()/stop() control a handler loop that advances to the next one. The style must be set
 * before create(), because makeView reads it only when views are built. A tap on either child
 * reports the index of the current title to the listener.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.microcampus.R;
import com.example.microcampus.entity.AnnouncementData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 逐条滚动显示公告标题的Marquee效果
 */
public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private float mTextSize = 16;
    private int mPadding = 5;
    private Context mContext;
    /**
     * A color resource id, not a color value; makeView resolves it through the resources.
     */
    private int textColor = R.color.main_black_666666;
    //动画时长
    private static final int DURATION = 1000;
    //文本滚动数组
    private List<AnnouncementData> textList;
    //文本索引
    private int marker;
    //停顿时间
    private int delayTime = 2000;
    private Handler handler = new Handler();
    //动画
    private AnimationSet InAnimationSet;
    private AnimationSet OutAnimationSet;
    private OnItemClickListener itemClickListener;

    public ScrollTextView(Context context) {
        super(context);
        this.mContext = context;
        textList = new ArrayList<>();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 设置文字样式
     */
    public void setText(float textSize, int padding, int color) {
        this.mTextSize = textSize;
        this.mPadding = padding;
        this.textColor = color;
    }

    /**
     * 填充数据源
     */
    public void setTextList(List<AnnouncementData> titles) {
        // Copies the titles into the view's own list. The shown text is not refreshed until
        // create() runs again.
        textList.clear();
        textList.addAll(titles);
    }

    /**
     * 设置间隔时间
     */
    public void setDelayTime(int time) {
        // Milliseconds before the first advance after start(); each later advance waits twice this
        // long.
        this.delayTime = time;
    }

    /**
     * 设置条目的监听事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 初始化并显示第一条文本
     */
    public void create() {
        // Old children are removed so setFactory can build fresh ones with the current style.
        removeAllViews();
        setFactory(this);
        // marker is the index of the title on screen. It is reset here even when the list turns
        // out to be empty.
        marker = 0;
        if (null == textList || textList.isEmpty()) {
            Log.w("TextSwitcherAnimation", "texts is null");
            return;
        }
        setText(textList.get(0).getTitle());
        createAnimation();
        setInAnimation(InAnimationSet);
        setOutAnimation(OutAnimationSet);
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Cancelling first keeps at most one advance pending, so calling start twice does not
        // double the speed.
        stop();
        handler.postDelayed(task, delayTime);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        handler.removeCallbacks(task);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Single-line, vertically centred text. Padding, size and color come from the fields at
        // the moment each view is made.
        tv.setMaxLines(1);
        tv.setPadding(mPadding, mPadding, mPadding, mPadding);
        tv.setTextColor(mContext.getResources().getColor(textColor));
        tv.setTextSize(mTextSize);
        tv.setClickable(true);
        tv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // marker is read at click time, so the position reported matches the title showing
                // then.
                if (itemClickListener != null && textList.size() > 0) {
                    itemClickListener.onItemClick(marker);
                }
            }
        });
        return tv;
    }

    /*
     * 创建显示和消失的动画
     */
    private void createAnimation() {
        int height = this.getHeight();
        // Before layout the height is still 0, so the view measures itself with unspecified specs
        // to get a slide distance.
        if (height <= 0) {
            measure(0, 0);
            height = getMeasuredHeight();
        }
        InAnimationSet = new AnimationSet(true);
        OutAnimationSet = new AnimationSet(true);
        //定义一个动画效果：显示效果。
        AlphaAnimation InAlphaAnimation = new AlphaAnimation(0, 1);
        // The incoming title moves from height pixels below into place, and the outgoing one moves
        // from its place to height pixels above. Both take DURATION, 1000 ms, with alpha going 0
        // to 1 and 1 to 0.
        TranslateAnimation InTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0.0f);
        // 组合后用于显示。
        InAnimationSet.addAnimation(InAlphaAnimation);
        InAnimationSet.addAnimation(InTranslate);
        InAnimationSet.setDuration(DURATION);
        //定义一个动画效果：划出效果。
        AlphaAnimation OutAlphaAnimation = new AlphaAnimation(1, 0);
        TranslateAnimation OutTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -height);
        // 组合后用于隐藏。
        OutAnimationSet.addAnimation(OutAlphaAnimation);
        OutAnimationSet.addAnimation(OutTranslate);
        OutAnimationSet.setDuration(DURATION);
    }

    /*
     * 更新Text值
     */
    private void nextView() {
        if (textList.isEmpty()) {
            return;
        }
        marker++;
        // Wraps around: with three titles, marker 2 becomes 3, and 3 % 3 gives 0.
        marker %= textList.size();
        setText(textList.get(marker).getTitle());
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private Runnable task = new Runnable() {
        public void run() {
            nextView();
            // Re-posts itself at twice the delay, so the loop runs until stop() removes it. With
            // the default 2000 the first title changes after 2000 ms, then every 4000 ms.
            handler.postDelayed(task, delayTime * 2);
        }
    };
}
