/*
 * Shows courses as RecyclerView rows, one EducationEntity per row, with an enroll button that the
 * constructor's type shows or hides. The base adapter holds the entity list in data and inflates
 * getLayoutId for each holder. onBindViewHolder sets the image, name, hours, view count, remark
 * and button state. Tapping a row raises its stored view count by one, calls setClick and redraws
 * the list. Tapping the button of a course not yet added calls setAddClick. Both callbacks go to
 * the listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * des:课程列表信息
 */
public class CourseListAdapter extends SimpleRecAdapter<EducationEntity, CourseListAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;
    /**
     * Type 1 hides the enroll button and 2 shows it. Any other value leaves its visibility as the
     * reused holder had it. The button's label and style are still set for every type except 1.
     */
    private int type = 1;  //1 不显示加入按钮  2 显示加入按钮

    public CourseListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public CourseListAdapter.ViewHolder newViewHolder(View view) {
        return new CourseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseListAdapter.ViewHolder holder, final int position) {
        if (type == 1) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
        }
        ILFactory.getLoader().loadNet(holder.ivBackboneHomeItemPic, data.get(position).getImg_url(), null);
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvBackboneHomeItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvBackboneHomeItemTitle.setText("");
        }
        // The course score, followed by 学时 (class hours), goes into the time view. The hours view
        // itself stays hidden, as set in the holder.
        holder.tvBackboneHomeItemTime.setText(data.get(position).getCourse_score() + "学时");
        holder.tvBackboneHomeItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num()) + "次");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            // Leading and trailing whitespace is trimmed from the remark before it is shown.
            holder.tvBackboneHomeItemContent.setText(data.get(position).getRemark().trim());
        } else {
            holder.tvBackboneHomeItemContent.setText("");
        }
        if (type != 1) {
            // An is_selected of 0 shows the add label on a white ellipse. Any positive value shows
            // the added label in white. A negative value matches neither branch and keeps the
            // holder's previous styling.
            if (data.get(position).getIs_selected() == 0) {
                holder.tvBackboneHomeItemEnroll.setText(getString(R.string.square_home_search_add));
                holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
                holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.train_title));
            } else if (data.get(position).getIs_selected() > 0) {
                holder.tvBackboneHomeItemEnroll.setText(getString(R.string.added));
                holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.tran_20_circle);
                holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is raised before the callback, so the listener and the redraw both see
                // the new value. notifyDataSetChanged rebinds every row, not only this one.
                data.get(position).setScan_num(data.get(position).getScan_num() + 1);
                onItemClickListener.setClick(position);
                notifyDataSetChanged();
            }
        });
        holder.tvBackboneHomeItemEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Courses already added ignore button taps, so setAddClick only fires when
                // is_selected is 0.
                if (data.get(position).getIs_selected() == 0) {
                    onItemClickListener.setAddClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_backbone_home_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_backbone_home_item_pic)
        RoundedImageView ivBackboneHomeItemPic;
        @BindView(R.id.tv_backbone_home_item_hours)
        TextView tvBackboneHomeItemHours;
        @BindView(R.id.tv_backbone_home_item_title)
        TextView tvBackboneHomeItemTitle;
        @BindView(R.id.tv_backbone_home_item_content)
        TextView tvBackboneHomeItemContent;
        @BindView(R.id.tv_backbone_home_item_time)
        TextView tvBackboneHomeItemTime;
        @BindView(R.id.tv_backbone_home_item_view)
        TextView tvBackboneHomeItemView;
        @BindView(R.id.tv_backbone_home_item_enroll)
        TextView tvBackboneHomeItemEnroll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder. In this list the hours view is always hidden, and the time
            // view never shows an icon.
            tvBackboneHomeItemHours.setVisibility(View.GONE);
            tvBackboneHomeItemTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * item 的点击事件
     */
    public interface onItemClickListener {
        void setClick(int position);
        /**
         * Called for the enroll button, separately from setClick for the row itself.
         */
        void setAddClick(int position);
    }
}
