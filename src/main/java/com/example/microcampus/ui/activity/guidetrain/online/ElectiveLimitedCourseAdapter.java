/*
 * Adapter for rows of limited-hour elective courses. Each row shows the course image, name, hour
 * count and remark, plus an add button whose label and style follow the course's is_selected flag.
 * Row taps and add taps are forwarded by position to a single onItemClickListener set from
 * outside, and an add tap is forwarded only while the course is still unselected. The ViewHolder
 * sizes each row from the screen width when it is created.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 有限课时课程
 */
public class ElectiveLimitedCourseAdapter extends SimpleRecAdapter<EducationEntity, ElectiveLimitedCourseAdapter.ViewHolder> {
    /**
     * Set through setOnItemClickListener and called without a null check, so it must be set before
     * any row or add button is tapped.
     */
    private onItemClickListener onItemClickListener;

    public ElectiveLimitedCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_limited_course_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivLimitedCourseItemPic, data.get(position).getImg_url(), null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElectiveLimitedCourseAdapter.this.onItemClickListener.setClick(position);
            }
        });

        // Empty or null names and remarks are set to "" explicitly, so a recycled holder never
        // keeps the previous course's text.
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvLimitedCourseItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvLimitedCourseItemTitle.setText("");
        }
        // The hours label is the course_score value followed by "学时", so a score of 2 shows "2学时".
        holder.tvLimitedCourseItemTime.setText(data.get(position).getCourse_score() + "学时");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvLimitedCourseItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvLimitedCourseItemContent.setText("");
        }

        // A flag of 0 means not added and shows the add style, and a positive flag shows the added
        // style. A negative flag changes nothing, so a recycled holder keeps whatever style it
        // last had.
        if (data.get(position).getIs_selected() == 0) {
            holder.tvLimitedCourseItemAdd.setText(getString(R.string.square_home_search_add));
            holder.tvLimitedCourseItemAdd.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
            holder.tvLimitedCourseItemAdd.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (data.get(position).getIs_selected() > 0) {
            holder.tvLimitedCourseItemAdd.setText(getString(R.string.added));
            holder.tvLimitedCourseItemAdd.setBackgroundResource(R.drawable.tran_20_circle);
            holder.tvLimitedCourseItemAdd.setTextColor(context.getResources().getColor(R.color.main_white));
        }
        holder.tvLimitedCourseItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at click time, so once it has been set above 0, further
                // taps on this button do nothing, even before the row is rebound.
                if (ElectiveLimitedCourseAdapter.this.data.get(position).getIs_selected() == 0 ) {
                    ElectiveLimitedCourseAdapter.this.onItemClickListener.setClickAdd(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_limited_course_item_pic)
        RoundedImageView ivLimitedCourseItemPic;
        @BindView(R.id.tv_limited_course_item_time)
        TextView tvLimitedCourseItemTime;
        @BindView(R.id.tv_limited_course_item_title)
        TextView tvLimitedCourseItemTitle;
        @BindView(R.id.tv_limited_course_item_content)
        TextView tvLimitedCourseItemContent;
        @BindView(R.id.tv_limited_course_item_add)
        TextView tvLimitedCourseItemAdd;
        @BindView(R.id.ll_limited_course_item)
        LinearLayout llLimitedCourseItem;
        @BindView(R.id.rl_limited_course_item_relativeLayout)
        RelativeLayout rlLimitedCourseItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) llLimitedCourseItem.getLayoutParams();
            // All sizes derive from the screen width minus dp2px(20). If that is 1080 - 60 = 1020
            // px, the row is 1020*5/6 = 850 px wide and 340 px tall, and the image and its
            // container are each 340 px wide, with the image square.
            linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) * 5 / 6;
            linearParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLimitedCourseItemPic.getLayoutParams();
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            ivLimitedCourseItemPic.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlLimitedCourseItem.getLayoutParams();
            layoutParams1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            rlLimitedCourseItem.setLayoutParams(layoutParams1);
        }
    }

    public void setOnItemClickListener(ElectiveLimitedCourseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound; setClickAdd
     * fires only for unselected courses.
     */
    public interface onItemClickListener {
        void setClick(int position);

        void setClickAdd(int position);
    }
}
