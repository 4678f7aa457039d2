/*
 * Sizes a panel to the soft keyboard's height. While the view is attached, a global-layout
 * listener compares the root view's height with the bottom of the window's visible frame. Any
 * covered strip above the threshold that differs from the stored value is written to the shared
 * preferences file and triggers a relayout. onMeasure then forces that stored height as an exact
 * height and passes the width spec through unchanged. The preferences file is shared by every
 * instance, so a height learned on one screen also sizes panels elsewhere.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 代替软键盘显示的面板（表情、扩展功能）：高度与最近一次弹出的软键盘相同，切换时输入区不跳动。
 * The keyboard height is measured from the window's visible area whenever the keyboard is up and
 * kept in SharedPreferences; until one has been seen the panel is 240dp tall.
 */
public class KeyboardHeightFrameLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String PREFS = "chat_keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";

    private final SharedPreferences preferences;
    /**
     * Reused on every layout callback; getWindowVisibleDisplayFrame overwrites it in place.
     */
    private final Rect visibleRect = new Rect();

    public KeyboardHeightFrameLayout(Context context) {
        this(context, null);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private int keyboardHeight() {
        // The default is recomputed in pixels on each call, e.g. density 3 gives 720px, and is
        // used only while nothing is stored.
        int defaultHeight = (int) (240 * getResources().getDisplayMetrics().density);
        return preferences.getInt(KEY_HEIGHT, defaultHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so a detached panel stops receiving layout
        // callbacks.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visibleRect);
        // Example: root height 2340 and visible bottom 1500 give 840px hidden.
        int hidden = root.getHeight() - visibleRect.bottom;
        // 被遮住的高度超过 150dp 认为是软键盘
        if (hidden > 150 * getResources().getDisplayMetrics().density && hidden != keyboardHeight()) {
            // A write happens only for a new value, so repeated layout passes with the same
            // keyboard neither rewrite preferences nor loop on requestLayout. The stored value is
            // never cleared when the keyboard hides.
            preferences.edit().putInt(KEY_HEIGHT, hidden).apply();
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so the panel is always exactly the stored or
        // default height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(keyboardHeight(), MeasureSpec.EXACTLY));
    }
}
