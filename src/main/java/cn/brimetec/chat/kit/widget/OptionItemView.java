/*
 * Builds a settings row entirely in code as a horizontal LinearLayout. It holds a weighted title,
 * a single-line grey description and a grey arrow, in that order. Styled attributes fill the title
 * and description once in the constructor; afterwards only the description can be changed, through
 * setDesc.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * 设置页的一行：左边标题，右边说明文字和 “>”。标题和说明在布局中用 option_title、option_desc
 * 属性设置，说明也可用 setDesc 设置。
 */
public class OptionItemView extends LinearLayout {

    private TextView titleTextView;
    private TextView descTextView;

    public OptionItemView(Context context) {
        this(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only the horizontal padding is replaced with 16dp; the vertical padding keeps whatever
        // the superclass constructor applied.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        // Clickable so the row itself receives presses and click listeners, since none of its
        // child views handle touches.
        setClickable(true);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setTextColor(Color.BLACK);
        // Zero width with weight 1 lets the title take all the space left after the description
        // and arrow are measured, which pushes them to the right edge.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        descTextView = new TextView(context);
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descTextView.setTextColor(Color.GRAY);
        // One line keeps a long description from making the row taller.
        descTextView.setSingleLine();
        addView(descTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.GRAY);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // attrs is null when the one-argument constructor is used, and both texts then stay empty
        // until they are set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
            titleTextView.setText(a.getString(R.styleable.OptionItemView_option_title));
            descTextView.setText(a.getString(R.styleable.OptionItemView_option_desc));
            // The TypedArray is recycled once both strings have been read.
            a.recycle();
        }
    }

    public void setDesc(String desc) {
        descTextView.setText(desc);
    }
}
