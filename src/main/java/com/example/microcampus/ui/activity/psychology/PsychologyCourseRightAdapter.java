/*
 * Lists course groups, with each row holding its own vertical RecyclerView. That list is filled by
 * a new PsychologyCourseItemAdapter, which receives the row's whole data item. Clicks in the inner
 * list pass up through this adapter's listener as the outer position plus the inner adapter's
 * value. The inner list's layout manager and scrolling settings are applied once, when the holder
 * is built, while its adapter and data are replaced on every bind.
 */
package com.example.microcampus.ui.activity.psychology;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;

import java.util.List;

public class PsychologyCourseRightAdapter extends SimpleRecAdapter<List<List<PsychologyCourseEntity>>, PsychologyCourseRightAdapter.ViewHolder> {

    private onItemClickListener mListener;
    Activity context;

    public PsychologyCourseRightAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final PsychologyCourseRightAdapter.ViewHolder holder, final int position) {
        // 课程列表
        PsychologyCourseItemAdapter adapter = new PsychologyCourseItemAdapter(context);
        holder.recyclerViewCourse.setAdapter(adapter);
        adapter.setData(data.get(position));
        // Example: a click that reports p = 2 inside the row at position 1 reaches the listener as
        // onItemClick(1, 2); position is the value captured at bind time.
        adapter.setOnItemClickListener(new PsychologyCourseItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int p) {
                // With no listener set, inner clicks are dropped.
                if (mListener != null) {
                    mListener.onItemClick(position, p);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView_course)
        RecyclerView recyclerViewCourse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerViewCourse.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            recyclerViewCourse.setNestedScrollingEnabled(false);
            recyclerViewCourse.setHasFixedSize(true);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, int p);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_right;
    }
}
