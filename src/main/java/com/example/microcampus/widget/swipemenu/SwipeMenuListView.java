/*
 * Turns each row of any ListAdapter into a MenuRow: a frame with the adapter's view on top and,
 * under its right edge, a strip of buttons built by the SwipeMenuCreator. Each gesture starts on
 * DOWN, which records the row under the finger. If a row is open and the touch falls anywhere
 * else, that row closes and the rest of the gesture is swallowed. A mostly horizontal MOVE past
 * the touch slop starts a swipe that slides the content left by changing the row's offset. On UP
 * the row animates open or shut, and openRow tracks the one open row. MenuAdapter recycles rows
 * and closes a row at once when it is rebound to a different position.
 */
package com.example.microcampus.widget.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑出菜单的 ListView：每行的菜单按钮由 SwipeMenuCreator 创建，向左拖动一行露出菜单，
 * 松手时超过一半宽度就打开；点击菜单按钮回调 OnMenuItemClickListener，返回 false 时收起菜单。
 * 同一时间只打开一行；适配器是 BaseSwipListAdapter 时按 getSwipEnableByPosition 决定该行能否侧滑。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * The row under the current gesture's DOWN, or null when the touch missed a MenuRow; it is
     * reset on every DOWN.
     */
    private MenuRow touchRow;
    /**
     * The row left open by the last swipe. It can still point at a row that has since closed,
     * which is why callers also check isOpen().
     */
    private MenuRow openRow;
    private boolean swiping = false;
    /**
     * 本次触摸只用于收起已打开的菜单
     */
    private boolean closingTouch = false;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance a horizontal drag must exceed before it counts as a swipe rather than a tap
        // or a vertical scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The ListView holds the wrapper, so getAdapter() returns a MenuAdapter; the caller's
        // adapter is reached through getWrappedAdapter(). A null adapter is passed on unwrapped.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    private MenuRow rowAt(float x, float y) {
        // Maps the point to an adapter position, then to a child index by subtracting the first
        // visible position. Header or footer views, and points between rows, give null.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts from clean state, so a swipe or closing flag from the
                // previous gesture cannot leak into this one.
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                swiping = false;
                closingTouch = false;
                touchRow = rowAt(ev.getX(), ev.getY());
                if (openRow != null && openRow.isOpen()) {
                    // 点在已打开行的菜单上时交给菜单按钮处理，其余情况先收起菜单并吃掉这次触摸
                    boolean onMenu = touchRow == openRow && ev.getX() >= openRow.getWidth() - openRow.getOffset();
                    if (!onMenu) {
                        openRow.smoothClose();
                        openRow = null;
                        closingTouch = true;
                        // Returning true takes this gesture away from the row's children, so
                        // nothing inside the list is clicked while a menu closes.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting once a swipe starts sends the row's children a CANCEL and routes
                // later MOVE events to onTouchEvent.
                if (startSwipeIfNeeded(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startSwipeIfNeeded(MotionEvent ev) {
        // Once swiping, it keeps returning true without rechecking. With no row, or a row that
        // cannot swipe, it returns false and never starts a swipe.
        if (swiping || touchRow == null || !touchRow.canSwipe()) {
            return swiping;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // The drag must pass the slop and be more horizontal than vertical. For example, with a
        // slop of 16, dx −20 and dy 5 start a swipe, while dx −20 and dy 30 leave the list
        // scrolling.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            lastX = ev.getX();
            // Stops an enclosing scrolling parent from taking the drag once the row owns it.
            getParent().requestDisallowInterceptTouchEvent(true);
            // 开始侧滑时取消 ListView 对这次触摸的长按与按下状态
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture that only closed an open menu is consumed up to its end; the next DOWN clears
        // the flag.
        if (closingTouch) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startSwipeIfNeeded(ev)) {
                    // Moving left raises the offset by the distance since the last event. For
                    // example, lastX 500 and x 480 add 20 px; setOffset clamps the result to the
                    // menu width.
                    touchRow.setOffset(touchRow.getOffset() + (int) (lastX - ev.getX()));
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // The menu opens only past half its width. For a 300 px menu, an offset of 151
                    // opens it and 150 closes it.
                    if (touchRow.getOffset() > touchRow.getMenuWidth() / 2) {
                        touchRow.smoothOpen();
                        openRow = touchRow;
                    } else {
                        touchRow.smoothClose();
                    }
                    // 取消 ListView 自己对这次触摸的处理（如点击）
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        // Gestures that never became swipes get normal ListView handling, such as scrolling and
        // item clicks.
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * @param position 行的位置
         * @param menu     该行的菜单
         * @param index    菜单按钮的序号
         * @return false 时收起菜单
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行：上层是适配器给出的内容，下层右侧是菜单按钮
     */
    private class MenuRow extends FrameLayout {

        private View contentView;
        private final LinearLayout menuLayout;
        private SwipeMenu menu;
        private int position;
        /**
         * Refreshed on every getView from the wrapped adapter, so a recycled row takes the rule of
         * its new position.
         */
        private boolean swipeEnabled = true;
        /**
         * Pixels the content is shifted left, kept between 0 and the menu width; any value above 0
         * counts as open.
         */
        private int offset = 0;
        private ValueAnimator animator;

        MenuRow(Context context, View contentView) {
            super(context);
            menuLayout = new LinearLayout(context);
            menuLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            setContentView(contentView);
            // ListView children need AbsListView layout params; the row fills the list width and
            // wraps its content's height.
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Replaces the content view, keeping an explicit positive height from the adapter's view
         * and otherwise wrapping. The offset resets to 0 because the new view starts unshifted.
         */
        void setContentView(View view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            offset = 0;
        }

        /**
         * Always starts from a new SwipeMenu and an empty strip. Without a creator the row ends
         * with no buttons, so canSwipe() is false.
         */
        void buildMenu() {
            menu = new SwipeMenu();
            menuLayout.removeAllViews();
            if (mMenuCreator == null) {
                return;
            }
            mMenuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                // Each listener captures its own button index, while position is read when the
                // click happens, so it matches the row's current binding.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu stays open only when a listener exists and returns true; with
                        // no listener a click just closes it.
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            smoothClose();
                        }
                    }
                });
                menuLayout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        boolean canSwipe() {
            return swipeEnabled && menuLayout.getChildCount() > 0;
        }

        int getMenuWidth() {
            // The strip's laid-out width, which is 0 before the first layout, so any offset clamps
            // to 0 until then.
            return menuLayout.getWidth();
        }

        int getOffset() {
            return offset;
        }

        boolean isOpen() {
            return offset > 0;
        }

        /**
         * Clamps the value, then moves the content by the change. For example, going from 100 to
         * 160 calls offsetLeftAndRight(−60), which moves the content 60 px further left.
         */
        void setOffset(int value) {
            value = Math.max(0, Math.min(getMenuWidth(), value));
            contentView.offsetLeftAndRight(offset - value);
            offset = value;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // 布局后保持内容的偏移
            contentView.offsetLeftAndRight(-offset);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 菜单与内容同高
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            int height = contentView.getMeasuredHeight();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The strip's width may be at most the row's width, so the buttons' fixed pixel widths
            // decide how wide it is.
            menuLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row takes its full width from the spec size and its height from the content
            // alone.
            setMeasuredDimension(width, height);
        }

        void smoothOpen() {
            animateTo(getMenuWidth());
        }

        void smoothClose() {
            animateTo(0);
        }

        /**
         * Cancels any running animation first; otherwise its next frame could move the content
         * back after the reset.
         */
        void closeNow() {
            if (animator != null) {
                animator.cancel();
            }
            setOffset(0);
        }

        /**
         * Starts from the current offset and cancels any earlier animator, so an open and a close
         * never fight. Each frame goes through setOffset and its clamping.
         */
        private void animateTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * 把适配器的每行包进 MenuRow，其余方法原样转给原适配器
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        /**
         * A recycled MenuRow hands its old content view to the wrapped adapter as convertView. The
         * row swaps in a new view only when the adapter returns a different one.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                View content = mAdapter.getView(position, row.contentView, parent);
                if (content != row.contentView) {
                    row.setContentView(content);
                }
                // A row rebound to another position closes without animation, and openRow is
                // cleared if it pointed here, so an open menu never shows on unrelated data.
                if (row.position != position) {
                    row.closeNow();
                    if (openRow == row) {
                        openRow = null;
                    }
                }
            } else {
                row = new MenuRow(parent.getContext(), mAdapter.getView(position, null, parent));
            }
            // The menu is built once per row. It is rebuilt only when the row has no menu yet, or
            // has an empty one and a creator has since been set.
            if (row.menu == null || (row.menu.getMenuItems().isEmpty() && mMenuCreator != null)) {
                row.buildMenu();
            }
            row.position = position;
            // Rows from an adapter that is not a BaseSwipListAdapter can always swipe.
            row.swipeEnabled = !(mAdapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers sit on the wrapped adapter, so its notifyDataSetChanged reaches the
            // ListView directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Forwarding view types means a recycled row only ever holds content of the type the
            // wrapped adapter expects for that position.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
