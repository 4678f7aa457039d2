/*
 * Draws one guide step by adding a full-screen MaskView to the activity's decor view. show
 * measures the highlighted view relative to the decor view, builds a hint view per Component with
 * params placed above, below or centred, and then calls onShown. dismiss removes the layer and
 * calls onDismiss. maskView is the only mutable state: it is non-null while the step is shown,
 * blocks a second show, and tells a delayed dismiss whether its layer is still current.
 */
package com.example.microcampus.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide step on screen: the activity is dimmed except for the highlighted view, with the hints
 * beside it. A tap anywhere ends the step.
 */
public class Guide {
    private final View targetView;
    private final int alpha;
    private final int highTargetPaddingTop;
    private final boolean overlayTarget;
    private final boolean outsideTouchable;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private final List<Component> components;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.targetView = builder.targetView;
        this.alpha = builder.alpha;
        this.highTargetPaddingTop = builder.highTargetPaddingTop;
        this.overlayTarget = builder.overlayTarget;
        this.outsideTouchable = builder.outsideTouchable;
        this.listener = builder.onVisibilityChangedListener;
        // Copied, so later changes to the builder's list do not alter this step.
        this.components = new ArrayList<>(builder.components);
    }

    /**
     * True measures the highlighted view within the window, false on the whole screen; the window
     * is right unless the activity does not fill the screen from the top.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // A finishing activity or a step already on screen makes this a no-op.
        if (activity == null || activity.isFinishing() || maskView != null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Rect targetRect = null;
        // A null or not-yet-laid-out view (zero size) leaves targetRect null, which means no hole
        // and every hint centred.
        if (targetView != null && targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            int[] target = new int[2];
            int[] decor = new int[2];
            if (shouldCheckLocInWindow) {
                targetView.getLocationInWindow(target);
                decorView.getLocationInWindow(decor);
            } else {
                targetView.getLocationOnScreen(target);
                decorView.getLocationOnScreen(decor);
            }
            // Subtracting the decor's position puts the rect in the decor view's coordinates,
            // which the full-size mask shares. Example: target at (40, 300), decor at (0, 0) and
            // padding 20 give the rect top 280, left 40.
            int left = target[0] - decor[0];
            int top = target[1] - decor[1];
            targetRect = new Rect(left, top - highTargetPaddingTop,
                    left + targetView.getWidth(), top + targetView.getHeight());
        }
        maskView = new MaskView(activity, targetRect);
        // The 8dp gap between the hole and each hint, in pixels.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                activity.getResources().getDisplayMetrics());
        for (Component component : components) {
            View hint = component.createView(activity);
            maskView.addView(hint, layoutParamsFor(component, targetRect, decorView, gap));
        }
        // Added after all hints are attached, on top of the activity's content.
        decorView.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    private FrameLayout.LayoutParams layoutParamsFor(Component component, Rect targetRect, View parent, int gap) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int placement = component.getPlacement();
        if (targetRect == null || placement == Component.PLACE_CENTER) {
            params.gravity = Gravity.CENTER;
            return params;
        }
        boolean alignEnd = component.getHorizontalGravity() == Gravity.END;
        int vertical;
        if (placement == Component.PLACE_ABOVE) {
            vertical = Gravity.BOTTOM;
            // Above: anchored to the bottom edge. Example: parent height 2000, rect top 280 and
            // gap 24 give bottomMargin 1744, so the hint's bottom sits 24px above the hole.
            params.bottomMargin = parent.getHeight() - targetRect.top + gap;
        } else {
            vertical = Gravity.TOP;
            // Below is used for PLACE_BELOW and any unknown placement value.
            params.topMargin = targetRect.bottom + gap;
        }
        if (alignEnd) {
            params.gravity = vertical | Gravity.END;
            // Clamped at 0 for a target that reaches past the edge.
            params.rightMargin = Math.max(0, parent.getWidth() - targetRect.right);
        } else {
            params.gravity = vertical | Gravity.START;
            params.leftMargin = Math.max(0, targetRect.left);
        }
        return params;
    }

    public void dismiss() {
        if (maskView == null) return;
        // The parent is null if the layer was already removed elsewhere.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Cleared before the listener runs, so onDismiss may show a guide again.
        maskView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The dimmed layer with a bright hole over the highlighted view.
     */
    private class MaskView extends FrameLayout {
        private final Rect targetRect;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect targetRect) {
            super(context);
            this.targetRect = targetRect;
            // Needed because a FrameLayout normally skips onDraw.
            setWillNotDraw(false);
            setClickable(true);
            // alpha (0–255) sets how dark the black layer is.
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With even-odd filling, the inner rect cuts a clear hole in the full-screen rect;
            // overlayTarget leaves the whole screen dimmed.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (targetRect != null && !overlayTarget) {
                path.addRect(new RectF(targetRect), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The layer is removed after this touch has been handled, not while it is dispatched.
            if (outsideTouchable && event.getAction() == MotionEvent.ACTION_DOWN) {
                post(dismissRunnable);
                // Returning false on down lets the decor view offer the gesture to views
                // underneath, so the tap also reaches them.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Otherwise the mask consumes the whole gesture and ends the step on release.
                post(dismissRunnable);
            }
            return true;
        }

        private final Runnable dismissRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable does nothing if its layer was already dismissed or replaced by a
                // newer show.
                if (maskView == MaskView.this) {
                    dismiss();
                }
            }
        };
    }
}
