/*
 * Builds the left-hand column of section numbers for the timetable: a vertical stack of centred
 * number labels with a gray divider line beside it. The constructor reads text size, label width,
 * label height and text colour from XML attributes, and setNum then creates the labels with those
 * values.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;

/**自定义课表的左侧节数导航布局 控件
 * 默认显示从1到12节
 */

public class CourseNumersBarView extends LinearLayout {

    private Context context;
    /**
     * Vertical container for the number labels; the divider is added next to it inside this
     * horizontal view.
     */
    private LinearLayout ll;

    //初始化 字体大小，字体宽度，字体高度，字体颜色
    private float textSzie;
    private int textViewWitdh;
    private int textViewHeight;
    private int textColor;
    private int colorGray;

    /**
     * 横向布局：左侧为纵向排列的节数，右侧为分割线
     *
     * @param context
     * @param attrs
     */
    public CourseNumersBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.context = context;
        LayoutParams layoutParams;
        ll = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        this.addView(ll, layoutParams);
        // Attributes are read by index within the CourseNumbersBarView styleable: 0 is the colour,
        // 1 the height, 2 the text size and 3 the width. A missing attribute falls back to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CourseNumbersBarView);
        textSzie = typedArray.getDimension(2, 0);
        textViewWitdh = (int) typedArray.getDimension(3, 0);
        textViewHeight = (int) typedArray.getDimension(1, 0);
        textColor = typedArray.getColor(0, 0);
        //获取自定义灰色
        colorGray = getResources().getColor(R.color.main_gray_D6D6D6);
    }

    /**
     * 布局行数，不大于0时默认为12
     * @param num
     */
    public void setNum(int num) {
        if (num <= 0){
            num = 12;
        }

        LayoutParams layoutParams;
        // A single params object, shared by every label, gives each label the configured width and
        // height.
        layoutParams = new LayoutParams(textViewWitdh, textViewHeight);
        LayoutParams layoutParams_sp;
        layoutParams_sp = new LayoutParams(textViewWitdh, 2);
        // Labels read 1 to num; a num of 0 or less yields 1 to 12.
        for (int i = 0; i < num; i++) {
            TextView textView = new TextView(context);
            //设置大小颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSzie);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setText((i + 1) + "");
            ll.addView(textView, layoutParams);
        }
        /*添加分割线*/
        View view = new View(context);
        view.setBackgroundColor(colorGray);
        // The divider is 3px wide and as tall as this view.
        this.addView(view, new LayoutParams(3, LayoutParams.MATCH_PARENT));

    }

}
