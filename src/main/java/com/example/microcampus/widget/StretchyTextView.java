/*
 * Shows text cut to at most three lines, with a toggle row beneath it when the text is longer.
 * setContent first lays the text out with no line limit, and a posted check then reads the real
 * line count before it reveals the toggle. Toggle clicks flip expanded, and applyState sets the
 * line limit and the toggle label together, so the two always agree.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 可展开收起的文字：超过 3 行时先显示 3 行，下方的“展开”/“收起”切换全部显示。
 */
public class StretchyTextView extends LinearLayout {

    private static final int MAX_LINES = 3;

    private TextView contentText;
    private TextView operateText;
    /**
     * Reset to false by every setContent, so new text always starts collapsed.
     */
    private boolean expanded = false;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(getResources().getColor(R.color.main_black_666666));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        operateText = new TextView(context);
        operateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        operateText.setTextColor(getResources().getColor(R.color.blue));
        operateText.setGravity(Gravity.END);
        operateText.setVisibility(GONE);
        addView(operateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        operateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    public void setContent(String content) {
        expanded = false;
        // Lifting the limit lets getLineCount report every line; with a leftover limit of 3, text
        // of 5 lines would count as 3 and the toggle would never appear.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(content);
        operateText.setVisibility(GONE);
        // 行数要在排版后才能得到
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // Text of exactly three lines stays fully shown with no toggle; four or more lines
                // collapse to three behind the expand label.
                if (contentText.getLineCount() > MAX_LINES) {
                    operateText.setVisibility(VISIBLE);
                    applyState();
                }
            }
        });
    }

    private void applyState() {
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        operateText.setText(expanded ? "收起" : "展开");
    }
}
