/*
 * Row of text tabs built from a title list. selectPosition restyles every tab so only one is large
 * and bold. A tab click selects that tab and then tells every listener the previous and new
 * positions. The selected index is the only shared state and resets to -1 whenever the titles are
 * replaced.
 */
package com.example.microcampus.ui.activity.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签：选中的标签字号放大并加粗，点击标签通知监听（上一位置、当前位置）
 */
public class ScaleTabLayout extends LinearLayout {

    private static final float NORMAL_SIZE = 15f;
    private static final float SELECTED_SIZE = 20f;

    private final List<TextView> tabs = new ArrayList<>();
    private final List<OnScaleTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected, so the first click reports -1 as the last position.
     */
    private int selected = -1;

    public ScaleTabLayout(Context context) {
        this(context, null);
    }

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTitleList(List<String> titles) {
        // Rebuilding drops the old tabs and the selection, but registered listeners stay.
        removeAllViews();
        tabs.clear();
        selected = -1;
        for (int i = 0; i < titles.size(); i++) {
            // Captured per tab so each click listener reports its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Padding here is in pixels, not dp.
            tab.setPadding(20, 0, 20, 0);
            tab.setTextColor(getResources().getColor(R.color.main_black));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_SIZE);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before selectPosition overwrites it. With tab 2 selected, clicking tab
                    // 0 reports (2, 0); clicking tab 2 again reports (2, 2) and still notifies.
                    int last = selected;
                    selectPosition(position);
                    for (OnScaleTabSelectedListener listener : listeners) {
                        listener.onScaleTabSelected(last, position);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setDefaultSelectPosition(int position) {
        selectPosition(position);
    }

    /**
     * 只改变显示，不通知监听
     */
    public void selectPosition(int position) {
        // Out-of-range positions, including any position on an empty list, are ignored and leave
        // the selection unchanged.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            boolean isSelected = i == position;
            tabs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? SELECTED_SIZE : NORMAL_SIZE);
            tabs.get(i).setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        selected = position;
    }

    public void addOnScaleTabSelectedListener(OnScaleTabSelectedListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice.
        listeners.add(listener);
    }

    public interface OnScaleTabSelectedListener {
        void onScaleTabSelected(int lastPosition, int currentPosition);
    }
}
