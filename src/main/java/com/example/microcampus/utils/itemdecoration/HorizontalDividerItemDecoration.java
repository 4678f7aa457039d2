/*
 * The Builder holds the defaults (1 px, light grey, no margins) and resolves a colour resource
 * through its context. getItemOffsets reserves size pixels below each row except the last, and
 * onDraw paints a rectangle into exactly that gap, so both rely on isLast to agree. The paint is
 * made once in the constructor and reused on every draw.
 */
package com.example.microcampus.utils.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour between the rows of a vertical list, inset by the left
 * and right margins. No line follows the last row.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint;

    private HorizontalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        this.marginLeft = builder.marginLeft;
        this.marginRight = builder.marginRight;
        this.paint = new Paint();
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Also true when there is no adapter or the view has no adapter position, as while it is being
     * removed, so such views get neither space nor a line.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // In a list 1080 px wide with no padding and margins of 30 and 30, the line runs from x 30
        // to 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation makes the line move with rows while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    /**
     * Anything not set keeps its default, and build can be called more than once.
     */
    public static class Builder {
        private final Context context;
        private int size = 1;
        private int marginLeft = 0;
        private int marginRight = 0;
        private int color = Color.LTGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Line height in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Insets of the line from the left and right edges, in pixels.
         */
        public Builder margin(int left, int right) {
            this.marginLeft = left;
            this.marginRight = right;
            return this;
        }

        /**
         * Takes a colour resource id, not a colour value, and resolves it once here.
         */
        public Builder colorResId(int colorId) {
            this.color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
