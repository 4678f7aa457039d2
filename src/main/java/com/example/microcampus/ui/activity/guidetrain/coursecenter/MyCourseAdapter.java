/*
 * Renders EducationEntity items as course rows for a RecyclerView through SimpleRecAdapter,
 * reading from the inherited data list. Each bind fills the image, name, score, hours and remark.
 * It then shows either a completion tick or a state label. A row tap reports its position to the
 * listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 我的课程列表适配器
 */

public class MyCourseAdapter extends SimpleRecAdapter<EducationEntity, MyCourseAdapter.ViewHolder> {
    private MyCourseAdapter.onItemClickListener onItemClickListener;

    public MyCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivMyCourseItemImg, data.get(position).getImg_url(), null);//图片
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvMyCourseItemTitel.setText(data.get(position).getCourse_name());//课程名称
        } else {
            // Empty or null text is cleared explicitly, so a recycled row never keeps the previous
            // item's name.
            holder.tvMyCourseItemTitel.setText("");
        }

        // Concatenating with "" always passes a String to setText, whatever type the score has.
        holder.tvMyCourseItemNum.setText("" + data.get(position).getNow_score());//课程考试成绩、
        // For example, a course score of 2 is shown as "2学时".
        holder.tvMyCourseItemHouse.setText(data.get(position).getCourse_score() + "学时");//课程学时
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvMyCourseItemContent.setText(data.get(position).getRemark());//课程简介
        } else {
            holder.tvMyCourseItemContent.setText("");
        }
        // A finish date of exactly "0" means unfinished: the tick is hidden and the state text is
        // shown. Any other value, such as "5", shows the tick and hides the state text.
        if ((!data.get(position).getFinish_date().equals("0"))) {
            holder.ivMyCourseItemComplete.setVisibility(View.VISIBLE);//完成勾勾
            holder.tvMyCourseItemState.setVisibility(View.GONE);
        } else {
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);//完成勾勾
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);
        }

        // position is captured as final, so the listener receives the index this row had when it
        // was bound. setOnItemClickListener must have been called before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setClick(position);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_my_course_item_img)
        RoundedImageView ivMyCourseItemImg;//图片
        @BindView(R.id.tv_my_course_item_titel)
        TextView tvMyCourseItemTitel;//课程名称
        @BindView(R.id.tv_my_course_item_content)
        TextView tvMyCourseItemContent;//课程简介
        @BindView(R.id.tv_my_course_item_house)
        TextView tvMyCourseItemHouse;//课程学时
        @BindView(R.id.tv_my_course_item_num)
        TextView tvMyCourseItemNum;//课程考试成绩
        @BindView(R.id.tv_my_course_item_state)
        TextView tvMyCourseItemState;//课程状态
        @BindView(R.id.iv_my_course_item_complete)
        ImageView ivMyCourseItemComplete;//是否完成的勾勾

        public ViewHolder(View root) {
            super(root);
            // Binding runs once per holder, when it is created, and not on every onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_item;
    }

    public void setOnItemClickListener(MyCourseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }
}
