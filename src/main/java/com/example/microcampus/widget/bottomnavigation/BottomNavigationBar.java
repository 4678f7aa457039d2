/*
 * Bottom tab bar built from BottomNavigationItem entries. addItem only collects items, and
 * initialise turns each into a tab view with icon, title and optional badge, laid out at equal
 * width. initialise then selects firstSelectedPosition without notifying anyone, and later taps go
 * through selectTab, which restyles every tab and notifies the listener. items and tabViews are
 * index-aligned, so an item added after initialise appears only after another initialise.
 */
package com.example.microcampus.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：addItem 添加标签，initialise 后按等宽排列；选中的标签显示选中图标和选中颜色的文字。
 * Selecting a tab through a tap calls OnTabSelectedListener; initialise itself selects the first
 * position without calling the listener.
 */
public class BottomNavigationBar extends FrameLayout {

    private final List<BottomNavigationItem> items = new ArrayList<>();
    /**
     * Same order as items; selectTab reads both by the same index.
     */
    private final List<View> tabViews = new ArrayList<>();
    private LinearLayout container;
    private OnTabSelectedListener tabSelectedListener;
    private int mode;
    private int backgroundStyle;
    private int activeColor = Color.BLACK;
    private int inActiveColor = Color.GRAY;
    private int barBackgroundColor = Color.WHITE;
    private int firstSelectedPosition = 0;
    /**
     * -1 means nothing is selected yet, so the next selectTab always restyles.
     */
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(56)));
    }

    /**
     * 标签显示方式，本应用使用 1：所有标签等宽并显示文字
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 背景方式，本应用使用 1：固定使用 setBarBackgroundColor 的颜色
     */
    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    /**
     * 选中颜色，如 "#3F9BF7"
     */
    public void setActiveColor(String activeColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.activeColor = Color.parseColor(activeColor);
    }

    /**
     * 未选中颜色（颜色资源 id）
     */
    public void setInActiveColor(int colorResource) {
        this.inActiveColor = getResources().getColor(colorResource);
    }

    /**
     * 背景颜色（颜色资源 id）
     */
    public void setBarBackgroundColor(int colorResource) {
        this.barBackgroundColor = getResources().getColor(colorResource);
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        this.firstSelectedPosition = position;
        return this;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /**
     * 去掉全部标签
     */
    public void clearAll() {
        items.clear();
        tabViews.clear();
        container.removeAllViews();
        selectedPosition = -1;
    }

    /**
     * 按已添加的标签生成导航栏
     */
    public void initialise() {
        container.removeAllViews();
        tabViews.clear();
        container.setBackgroundColor(barBackgroundColor);
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            FrameLayout tab = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            // selectTab finds the icon and title again by these tags, so both places must use the
            // same strings.
            icon.setTag("icon");
            content.addView(icon, new LinearLayout.LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24)));
            TextView title = new TextView(context);
            title.setTag("title");
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tab.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            BadgeItem badgeItem = item.getBadgeItem();
            if (badgeItem != null) {
                View badge = new View(context);
                // A zero or negative size from the BadgeItem falls back to 10 dp.
                LayoutParams badgeParams = new LayoutParams(
                        badgeItem.getWidth() > 0 ? badgeItem.getWidth() : ScreenUtil.dp2px(10),
                        badgeItem.getHeight() > 0 ? badgeItem.getHeight() : ScreenUtil.dp2px(10),
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // With top/centre gravity these margins put the badge's centre 14 dp right of the
                // tab's centre and its top 4 dp below the tab's top.
                badgeParams.leftMargin = ScreenUtil.dp2px(14);
                badgeParams.topMargin = ScreenUtil.dp2px(4);
                tab.addView(badge, badgeParams);
                // Binding applies any show or hide called before initialise.
                badgeItem.bindView(badge);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, true);
                }
            });
            // Width 0 with weight 1 splits the bar evenly: four tabs on a 360 dp wide bar get 90
            // dp each.
            container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        // Cleared so the selectTab below never takes the reselect branch and always styles the
        // tabs.
        selectedPosition = -1;
        if (!items.isEmpty()) {
            // Clamped into range: with three items a first position of 5 becomes 2 and -1 becomes
            // 0. Passing false keeps the listener silent.
            selectTab(Math.max(0, Math.min(firstSelectedPosition, items.size() - 1)), false);
        }
    }

    private void selectTab(int position, boolean callListener) {
        int oldPosition = selectedPosition;
        // Tapping the tab that is already selected only reports a reselection; styles and badge
        // stay as they are.
        if (oldPosition == position) {
            if (callListener && tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(position);
            }
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            boolean active = i == position;
            BottomNavigationItem item = items.get(i);
            ImageView icon = tabViews.get(i).findViewWithTag("icon");
            TextView title = tabViews.get(i).findViewWithTag("title");
            // Every tab is restyled, not just the old and the new one.
            icon.setImageDrawable(active ? item.getActiveIcon() : item.getInactiveIcon());
            title.setTextColor(active ? activeColor : inActiveColor);
        }
        if (items.get(position).getBadgeItem() != null) {
            // Runs even for the silent first selection, so a hide-on-select badge on the starting
            // tab hides at once.
            items.get(position).getBadgeItem().onTabSelected();
        }
        if (callListener && tabSelectedListener != null) {
            // The old tab is reported before the new one. After initialise, oldPosition is the
            // silently selected tab, so the first tap on another tab reports that tab as
            // unselected.
            if (oldPosition >= 0) {
                tabSelectedListener.onTabUnselected(oldPosition);
            }
            tabSelectedListener.onTabSelected(position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
