/*
 * Lists the teachers of one time slot by name, reusing the search-history row layout.
 */
package com.example.microcampus.ui.activity.psychology;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;

import java.util.List;

/**
 * 某时段可预约的老师
 */
public class PsychologyTeacherAdapter extends SimpleListAdapter<PsychologyCourseEntity, PsychologyTeacherAdapter.ViewHolder> {

    public PsychologyTeacherAdapter(Activity context) {
        super(context);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the
     * adapter holds.
     */
    public List<PsychologyCourseEntity> getDataSource() {
        return data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder holder, PsychologyCourseEntity item, int position) {
        // Shows only the name; other entity fields are not displayed.
        holder.tvName.setText(item.getName());
    }

    public static class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_item_search_history);
        }
    }
}
