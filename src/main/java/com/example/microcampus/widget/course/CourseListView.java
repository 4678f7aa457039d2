/*
 * Lays a seven-column GridView over the timetable so that an empty cell can be picked for adding a
 * course. setNumChild takes the row count and the pixel size to fill, then builds the selection
 * flags, the grid and its adapter, giving each cell an equal share. A first tap highlights a cell,
 * and a second tap on the same cell clears it and passes its position to the listener set by
 * setOnItemAddListener. Taps do nothing while Constants.IDENTITY is not 0.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.example.microcampus.config.Constants;

public class CourseListView extends RelativeLayout {
    /**
     * One flag per grid cell (rows × 7), shared with the adapter; true shows that cell's
     * highlight.
     */
    private boolean[] visibilities;//判断选中
    private int markerWidth;
    private int markerHeight;
    /**
     * Counts taps since the last reset: 1 after a first tap, back to 0 once the same cell is
     * tapped twice.
     */
    private int clickNums = 0;
    private int lastPosition;//点击的条目
    private GridView addCourseGV;
    private AddCourseGvAdapter addGridAdapter;
    /**
     * Row count from setNumChild; clearVisibility uses it to bound its loop.
     */
    private int numTotal = 0;

    private Context context;

    public CourseListView(Context context) {
        super(context);
        this.context = context;
    }

    public CourseListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CourseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * num must be positive, because updateGridViewLayout divides the height by it.
     */
    public void setNumChild(final int num, final int allWidth, final int allHeight) {
        numTotal = num;
        visibilities = new boolean[num * 7];
        for (int i = 0; i < num * 7; i++) {
            visibilities[i] = false;//true可见
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addCourseGV = new GridView(context);
        addCourseGV.setGravity(Gravity.CENTER);//设置控件内容的对齐方式

        addCourseGV.setNumColumns(7);
        this.addView(addCourseGV, layoutParams);
        addCourseGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Constants.IDENTITY != 0) {
                    return;
                }
                // Leaves only the tapped cell highlighted.
                for (int i = 0; i < num * 7; i++) {
                    if (i != position) {
                        visibilities[i] = false;
                    } else {
                        visibilities[position] = true;
                    }
                }

                addGridAdapter.setBgVisibale(visibilities);
                clickNums++;
                if (clickNums == 1) {//第一次点击，记录点击位置
                    lastPosition = position;
                } else if (clickNums == 2) {//第二次点击
                    // For example, tapping 9 then 9 calls onItemAddClick(9), while tapping 9 then
                    // 12 keeps 12 as the new first tap.
                    if (lastPosition == position) {

                        clickNums = 0;
                        visibilities[position] = false;
                        addGridAdapter.setBgVisibale(visibilities);
                        goActivity(position);//通知添加课程
                    } else {//和上次点击不同，初始化，位置作为点击的位置
                        clickNums = 1;
                        lastPosition = position;
                    }

                }
            }
        });
        updateGridViewLayout(visibilities, num, allWidth, allHeight);
    }

    /**
     * Requires setNumChild to have run first, since that call creates the flags and the adapter.
     */
    public void clearVisibility() {
        for (int i = 0; i < numTotal * 7; i++) {
            visibilities[i] = false;
        }
        addGridAdapter.setBgVisibale(visibilities);
    }

    private void goActivity(int position) {
        // Position is a row-major index into the seven-column grid, so row = position / 7 and
        // column = position % 7.
        mListener.onItemAddClick(position);
    }

    private void updateGridViewLayout(boolean[] visibilities, int num, int measuredWidth, int measuredHeight) {

        // Integer division sizes the cells: 700 × 1200 px with 12 rows gives 100 × 100 cells, and
        // any leftover pixels stay unused.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(measuredWidth / 7, measuredHeight / num);
        addGridAdapter = new AddCourseGvAdapter(context, visibilities, layoutParams);
        addCourseGV.setAdapter(addGridAdapter);
    }

    private onItemAddListener mListener;


    public void setOnItemAddListener(onItemAddListener listener) {
        this.mListener = listener;
    }

    public interface onItemAddListener {
        void onItemAddClick(int position);
    }


}
