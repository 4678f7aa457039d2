// Stand-in for cn.droidlover.basic (not served by any registry): frame that switches between content, loading, empty and error views.
package cn.droidlover.basic.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The children declared in the layout are the content. The state views handed to
 * {@link #loadingView(View)}, {@link #emptyView(View)} and {@link #errorView(View)} are added on
 * top of it, and exactly one of content, loading, empty or error is visible at a time.
 */
public class QTContentLayout extends FrameLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private int state = STATE_CONTENT;

    public QTContentLayout(Context context) {
        super(context);
    }

    public QTContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QTContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadingView(View view) {
        View old = loadingView;
        loadingView = view;
        swap(old, view);
    }

    public void emptyView(View view) {
        View old = emptyView;
        emptyView = view;
        swap(old, view);
    }

    public void errorView(View view) {
        View old = errorView;
        errorView = view;
        swap(old, view);
    }

    public View getErrorView() {
        return errorView;
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    private void swap(View old, View view) {
        if (old != null && old != view) {
            removeView(old);
        }
        if (view != null && view.getParent() != this) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // a state view set while another state shows is hidden or shown right away
        applyState();
    }

    private void show(int newState) {
        state = newState;
        applyState();
    }

    private void applyState() {
        View target = null;
        if (state == STATE_LOADING) {
            target = loadingView;
        } else if (state == STATE_EMPTY) {
            target = emptyView;
        } else if (state == STATE_ERROR) {
            target = errorView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean stateView = child == loadingView || child == emptyView || child == errorView;
            boolean visible = stateView ? child == target : target == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
