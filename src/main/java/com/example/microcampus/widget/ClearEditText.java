/*
 * Turns the right compound drawable on and off to act as a clear button, and leaves the left, top
 * and bottom drawables untouched. Visibility is worked out again on every focus change and every
 * text change, from hasFocus and the text length. A tap released inside the right drawable's
 * column empties the text.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 * The right compound drawable from the layout is used as the icon; without one the
 * platform's clear icon is used.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable mClearDrawable;
    /**
     * Last focus state seen in onFocusChanged; onTextChanged reads it.
     */
    private boolean hasFocus;
    private onAfterChangeListener mAfterChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; it is read before setClearIconVisible(false) removes it
        // from the view.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // 图标按文字大小显示
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawables uses the bounds as given, so they must be set here; e.g. 40-pixel
        // text gives a 48-pixel square icon.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking that the icon is present lets taps made while it is hidden fall through to
        // normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 抬起的位置落在清除图标范围内时清空输入
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            // Only x is tested: it must fall between the total right padding, which includes the
            // drawable, and the plain right padding, i.e. inside the icon's column at any height.
            if (touchable) {
                // Clearing runs onTextChanged, which hides the icon, and afterTextChanged, which
                // reports an empty string.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This signature also overrides TextView.onTextChanged, so it can run during the super
        // constructor, before init sets mClearDrawable; the null check covers that.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mAfterChangeListener != null) {
            mAfterChangeListener.AfterChange(s.toString());
        }
    }

    /**
     * 左右晃动提示输入有误
     */
    public void setShakeAnimation() {
        // CycleInterpolator(5) makes the 10-pixel shift swing back and forth five times over the
        // 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(5));
        translateAnimation.setDuration(1000);
        startAnimation(translateAnimation);
    }

    public void setonAfterChangeListener(onAfterChangeListener listener) {
        this.mAfterChangeListener = listener;
    }

    /**
     * 输入内容变化后回调当前的全部内容
     */
    public interface onAfterChangeListener {
        void AfterChange(String s);
    }
}
