/*
 * Supplies the rows of the search-result list. Each row shows a course name, and taps are reported
 * by position to the single listener set through `setOnItemClickListener`. The course list lives
 * in the base adapter's `data` field.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseEntity;

/**
 * 蹭课 search列表适配器
 */
public class RubLessonSearchItemAdapter extends SimpleRecAdapter<CourseEntity, RubLessonSearchItemAdapter.ViewHolder> {

    private onItemClickListener mListener;
    Context context;

    public RubLessonSearchItemAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null course name is shown as blank text.
        CourseEntity courseEntity = data.get(position);
        if (TextUtils.isEmpty(courseEntity.getCourse_name())) {
            holder.tvTag.setText("");
        } else {
            holder.tvTag.setText(courseEntity.getCourse_name());
        }
        // Only the name view is clickable, and the listener receives the position captured when
        // the row was bound.
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Rows reuse the school-selection item layout, whose `tv_schoolName` view holds the course
        // name.
        return R.layout.activity_selectschools_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_schoolName)
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }
}
