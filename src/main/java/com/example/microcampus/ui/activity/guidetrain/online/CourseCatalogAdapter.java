/*
 * Shows the lectures of a course as a numbered list of RecyclerView rows, one LectureEntity per
 * row. The base adapter holds the entity list in data and inflates the row layout from
 * getLayoutId, which newViewHolder then wraps. onBindViewHolder sets every view of a row from its
 * entity. Locked rows are dimmed by an overlay and ignore taps. Unlocked rows pass their position
 * to the listener from setOnItemClickListener, which is called without a null check, so it must be
 * set before such a row is tapped.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * des:课程目录信息
 */
public class CourseCatalogAdapter extends SimpleRecAdapter<LectureEntity, CourseCatalogAdapter.ViewHolder> {

    /**
     * Receives the position of each tapped unlocked row.
     */
    private onItemClickListener onItemClickListener;

    public CourseCatalogAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // is_lock 0 means the lecture is open, so the overlay and lock icon hide and the view
        // count shows. A value other than 0 or 1 matches neither branch and leaves the visibility
        // as this reused holder last had it.
        if (data.get(position).getIs_lock() == 0) {
            holder.vCourseCatalogItemLayer.setVisibility(View.GONE);
            holder.ivCourseCatalogItemLock.setVisibility(View.GONE);
            holder.tvCourseCatalogItemView.setVisibility(View.VISIBLE);
            // A lecture_status of 9 shows the completion image. It is only checked for open rows.
            if (9 == data.get(position).getLecture_status()) {
                holder.ivCourseCatalogItemComplete.setVisibility(View.VISIBLE);
            } else {
                holder.ivCourseCatalogItemComplete.setVisibility(View.GONE);
            }
        } else if (1 == data.get(position).getIs_lock()) {
            holder.vCourseCatalogItemLayer.setVisibility(View.VISIBLE);
            holder.ivCourseCatalogItemLock.setVisibility(View.VISIBLE);
            holder.tvCourseCatalogItemView.setVisibility(View.GONE);
            holder.ivCourseCatalogItemComplete.setVisibility(View.GONE);
        }

        ILFactory.getLoader().loadNet(holder.ivCourseCatalogItemPic, data.get(position).getImg_url(), null);
        // Empty titles and remarks are set to an empty string on purpose. Holders are reused, so
        // skipping the call would leave the previous row's text on screen.
        if (!TextUtils.isEmpty(data.get(position).getLectureTitle())) {
            holder.tvCourseCatalogItemTitle.setText(data.get(position).getLectureTitle());
        } else {
            holder.tvCourseCatalogItemTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvCourseCatalogItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvCourseCatalogItemContent.setText("");
        }
        // The view count is formatted by TextUtil and followed by 次 (times). The hours view shows
        // the lecture score followed by 学时 (class hours).
        holder.tvCourseCatalogItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num()) + "次");
        holder.tvCourseCatalogItemHouse.setText(data.get(position).getLectureScore() + "学时");
        // The first nine rows get a leading zero. Position 0 shows 01 in yellow, position 4 shows
        // 05 in white, and position 9 shows 10 in white.
        if ((position + 1) < 10) {
            if (position == 0) {
                holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.train_yellow_E1DD11));
            } else {
                holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.main_white));
            }
            holder.tvCourseCatalogItemSort.setText("0" + (position + 1));
        } else {
            holder.tvCourseCatalogItemSort.setText("" + (position + 1));
            holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.main_white));
        }

        //课程类型 10：视频 20：图文 30： 答题
        if (10 == data.get(position).getLecture_type()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.train_video);
            holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (20 == data.get(position).getLecture_type()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.train_image);
            holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (30 == data.get(position).getLecture_type()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.train_answer);
            holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            // Any other lecture type clears the left icon, so a reused holder does not keep the
            // icon of its previous row.
            holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The handler keeps the position it was bound with and checks is_lock again at tap time,
        // so a row that is locked does nothing when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.get(position).getIs_lock() == 0) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        // Row layout that the base adapter inflates before newViewHolder wraps it.
        return R.layout.activity_course_catalog_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_catalog_item_pic)
        RoundedImageView ivCourseCatalogItemPic;
        @BindView(R.id.tv_course_catalog_item_sort)
        TextView tvCourseCatalogItemSort;
        @BindView(R.id.tv_course_catalog_item_title)
        TextView tvCourseCatalogItemTitle;
        @BindView(R.id.tv_course_catalog_item_content)
        TextView tvCourseCatalogItemContent;
        @BindView(R.id.tv_course_catalog_item_house)
        TextView tvCourseCatalogItemHouse;
        @BindView(R.id.tv_course_catalog_item_view)
        TextView tvCourseCatalogItemView;
        @BindView(R.id.iv_course_catalog_item_complete)
        ImageView ivCourseCatalogItemComplete;
        @BindView(R.id.iv_course_catalog_item_lock)
        ImageView ivCourseCatalogItemLock;
        @BindView(R.id.v_course_catalog_item_layer)
        View vCourseCatalogItemLayer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view. onBindViewHolder expects all nine to
            // be present.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item 的点击事件
     */
    public interface onItemClickListener {
        void setClick(int position);
    }
}
