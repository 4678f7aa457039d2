/*
 * Shows a list of EducationEntity courses in a RecyclerView, one row per entry of the data list
 * held by SimpleRecAdapter. The base adapter inflates the layout from getLayoutId and wraps each
 * row through newViewHolder. onBindViewHolder then fills the image, title, remark and hours, plus
 * a status area whose look depends on getSelfStatus. A row tap passes the row index to the
 * listener given to setOnItemClickListener, so that listener has to be set before rows can be
 * tapped.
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

public class MyCourseLineAdapter extends SimpleRecAdapter<EducationEntity, MyCourseLineAdapter.ViewHolder> {

    public MyCourseLineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_item;
    }

    @Override
    public ViewHolder newViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The cover image comes from the entry's image URL through the loader that ILFactory
        // supplies.
        ILFactory.getLoader().loadNet(holder.ivMyCourseItemImg, data.get(position).getImg_url(), null);
        // Empty values set an empty string instead of skipping the call. Row views are recycled,
        // and a skipped call would leave the previous entry's text in place.
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvMyCourseItemTitel.setText(data.get(position).getCourse_name());
        } else {
            holder.tvMyCourseItemTitel.setText("");
        }
        // The course score is followed by the hours unit, so a score of 2 renders as "2学时".
        holder.tvMyCourseItemHouse.setText(data.get(position).getCourse_score() + "学时");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvMyCourseItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvMyCourseItemContent.setText("");
        }
        // Statuses 0, 1, 2 and 3 show the text label taken from getBtnName instead of the
        // completion badge, and fix the earned count at "0".
        if (data.get(position).getSelfStatus() == 0 || 2 == data.get(position).getSelfStatus() || 1 == data.get(position).getSelfStatus() || 3 == data.get(position).getSelfStatus()) {
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(data.get(position).getBtnName())) {
                holder.tvMyCourseItemState.setText(data.get(position).getBtnName());
            } else {
                holder.tvMyCourseItemState.setText("");
            }
            holder.tvMyCourseItemNum.setText("0");
        } else if (9 == data.get(position).getSelfStatus()) {
            // status 9: course completed
            holder.ivMyCourseItemComplete.setVisibility(View.VISIBLE);
            holder.tvMyCourseItemState.setVisibility(View.GONE);
            // A completed course shows its full score as the earned count; for example, a score of
            // 2 shows "2".
            holder.tvMyCourseItemNum.setText(data.get(position).getCourse_score() + "");
        } else {
            // Any other status only sets visibility here; the label text and the count are not
            // touched.
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);
        }
        // The handler captures the position passed at bind time and reports that index, not the
        // item, to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setClick(position);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_course_item_img)
        RoundedImageView ivMyCourseItemImg;
        @BindView(R.id.tv_my_course_item_titel)
        TextView tvMyCourseItemTitel;
        @BindView(R.id.tv_my_course_item_content)
        TextView tvMyCourseItemContent;
        @BindView(R.id.tv_my_course_item_house)
        TextView tvMyCourseItemHouse;
        @BindView(R.id.tv_my_course_item_num)
        TextView tvMyCourseItemNum;
        @BindView(R.id.tv_my_course_item_state)
        TextView tvMyCourseItemState;
        @BindView(R.id.iv_my_course_item_complete)
        ImageView ivMyCourseItemComplete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; there is only one listener per adapter.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Callback that receives the index of the tapped row; each row's click handler calls setClick.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

}
