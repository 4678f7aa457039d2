/*
 * Shows a list of EducationEntity courses as rows whose widths are sized from the screen width,
 * and passes a row tap on to a registered listener as that row's position. SimpleRecAdapter
 * supplies the data list and inflates getLayoutId() for each row; newViewHolder wraps that view.
 * onBindViewHolder fills the image, title, hours and remark from data. Callers must call
 * setOnItemClickListener before any row can be tapped, because the click handler uses the listener
 * without a null check.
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

public class RequiredCourseAdapter extends SimpleRecAdapter<EducationEntity, RequiredCourseAdapter.ViewHolder> {
    /**
     * Receives the row position on a tap; it stays null until setOnItemClickListener is called.
     */
    private onItemClickListener onItemClickListener;

    public RequiredCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.acticity_required_course_item;
    }

    /**
     * Holds one row's views and fixes their sizes once, when the holder is created, so rebinding a
     * recycled row does not repeat the layout work.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_required_course_item_pic)
        RoundedImageView ivRequiredCourseItemPic;
        @BindView(R.id.tv_required_course_item_time)
        TextView tvRequiredCourseItemTime;
        @BindView(R.id.tv_required_course_item_title)
        TextView tvRequiredCourseItemTitle;
        @BindView(R.id.tv_required_course_item_content)
        TextView tvRequiredCourseItemContent;
        @BindView(R.id.ll_required_course_item)
        LinearLayout llRequiredCourseItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the layout-param code below, which reads the bound fields.
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams) llRequiredCourseItem.getLayoutParams();
            // The row takes two fifths of the screen width less 30dp, for example (1080 - 90) * 2
            // / 5 = 396 px on a 1080 px screen where 30dp is 90 px. The cast assumes the row is a
            // direct child of the RecyclerView.
            params1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30)) * 2 / 5;
            llRequiredCourseItem.setLayoutParams(params1);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRequiredCourseItemPic.getLayoutParams();
            params.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30)) * 2 / 5;
            // Keeps a 3:2 picture ratio using integer math: 396 * 2 / 3 = 264 px.
            params.height = params.width * 2 / 3;
            ivRequiredCourseItemPic.setLayoutParams(params);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
        ILFactory.getLoader().loadNet(holder.ivRequiredCourseItemPic, data.get(position).getImg_url(), null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
        // An empty or null name still sets text, so a recycled row never keeps the previous
        // course's title.
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvRequiredCourseItemTitle.setText(data.get(position).getCourse_name());
        }else {
            holder.tvRequiredCourseItemTitle.setText("");
        }
        // The score goes through string concatenation, so a null score appears as the text null
        // followed by the fixed suffix.
        holder.tvRequiredCourseItemTime.setText(data.get(position).getCourse_score()+"学时");
        // As with the title, a null or empty remark clears the text so a recycled row does not
        // show stale content.
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvRequiredCourseItemContent.setText(data.get(position).getRemark());
        }else {
            holder.tvRequiredCourseItemContent.setText("");
        }
    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Replaces any listener set earlier; rows bound before this call also reach the new listener,
     * because the click handler reads the field when it is tapped.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
