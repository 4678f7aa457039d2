/*
 * Supplies the equal-sized blank cells of a timetable grid, one TextView per entry in a boolean
 * array. A true entry shows a "+" on a gray background. setBgVisibale swaps in a new array and
 * refreshes the grid so a different cell can be marked.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 课表空白格子的适配器：每个格子大小相同，被点中的格子显示灰底和 “+”，提示再点一次添加课程。
 */
public class AddCourseGvAdapter extends BaseAdapter {

    private Context context;
    /**
     * One flag per grid cell. Its length is the number of cells the grid shows.
     */
    private boolean[] visibilities;
    /**
     * The same LayoutParams object is given to every cell, which keeps all cells the same size.
     */
    private AbsListView.LayoutParams layoutParams;

    public AddCourseGvAdapter(Context context, boolean[] visibilities, AbsListView.LayoutParams layoutParams) {
        this.context = context;
        this.visibilities = visibilities;
        this.layoutParams = layoutParams;
    }

    /**
     * 更新每个格子是否显示 “+”
     */
    public void setBgVisibale(boolean[] visibilities) {
        this.visibilities = visibilities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid instead of an error.
        return visibilities == null ? 0 : visibilities.length;
    }

    @Override
    public Object getItem(int position) {
        return visibilities[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        // Styling is applied only when a cell is first created. Recycled cells keep their font
        // size, gravity and text color.
        if (convertView == null) {
            cell = new TextView(context);
            cell.setLayoutParams(layoutParams);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            cell.setTextColor(Color.WHITE);
        } else {
            cell = (TextView) convertView;
        }
        // Both text and background are set on every bind, because a recycled cell may still show
        // the "+" from another position.
        if (visibilities[position]) {
            cell.setText("+");
            cell.setBackgroundColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
        } else {
            cell.setText("");
            cell.setBackgroundColor(Color.TRANSPARENT);
        }
        return cell;
    }
}
