/*
 * Shows EducationEntity rows in BackboneHomeActivity's list, filling each row from the item at its
 * position. Clicks go to an onItemClickListener that the activity sets. The enroll button's text,
 * background and color follow getSelfStatus. Only status 1 sends button taps to setEnrollClick,
 * and every other visible status sends them to setClick, the same as a row tap. ViewHolder gets
 * its views through ButterKnife.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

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
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class BackboneHomeAdapter extends SimpleRecAdapter<EducationEntity, BackboneHomeAdapter.ViewHolder> {

    /**
     * Must be set before any row or button can be tapped, because both click handlers call it
     * without a null check.
     */
    private onItemClickListener onItemClickListener;

    public BackboneHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row image comes from the item's img_url.
        ILFactory.getLoader().loadNet(holder.ivBackboneHomeItemPic, data.get(position).getImg_url(), null);
        // The listener is replaced on every bind and captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setClick(position);
            }
        });

        // Empty or null values are written as "" so a recycled row never keeps the previous item's
        // text. The same applies to the remark below.
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvBackboneHomeItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvBackboneHomeItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvBackboneHomeItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvBackboneHomeItemContent.setText("");
        }

        // The view count is formatted by TextUtil.getNumToK before its suffix. The hours label is
        // course_score followed by a suffix.
        holder.tvBackboneHomeItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num()) + "次");
        holder.tvBackboneHomeItemHours.setText(data.get(position).getCourse_score() + "学时");

        // The time is cleared only when both dates are empty. If just one is empty, both still go
        // through GetSStoMDSlash joined by "-".
        if (TextUtils.isEmpty(data.get(position).getBegin_apply_date()) && TextUtils.isEmpty(data.get(position).getEnd_apply_date())) {
            holder.tvBackboneHomeItemTime.setText("");
        } else {
            holder.tvBackboneHomeItemTime.setText(BaseTools.GetSStoMDSlash(data.get(position).getBegin_apply_date()) + "-" + BaseTools.GetSStoMDSlash(data.get(position).getEnd_apply_date()));
        }

        // Statuses 0, 2 and 9 show the server's button name in white. Status 1 shows the enroll
        // string, status 3 a fixed green label, and any other status hides the button. Each branch
        // sets visibility, so a recycled row never keeps the last row's button state.
        if (data.get(position).getSelfStatus() == 0 || 2 == data.get(position).getSelfStatus() || 9 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setText(data.get(position).getBtnName());
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.tran_20_circle);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
        } else if (1 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setText(getString(R.string.enroll));
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (3 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setText("课程结业");
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.train_green_20_circle);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
        } else {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.GONE);
        }

        // The status is read again at tap time, so the route follows the item currently at that
        // position.
        holder.tvBackboneHomeItemEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == data.get(position).getSelfStatus()) {
                    onItemClickListener.setEnrollClick(position);
                } else {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(BackboneHomeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        // Row layout for each item. It must contain every id the ViewHolder binds.
        return R.layout.acticity_backbone_home_item;
    }

    /**
     * Implemented by BackboneHomeActivity. Both methods receive the adapter position of the tapped
     * row.
     */
    public interface onItemClickListener {
        void setClick(int pos);

        void setEnrollClick(int pos);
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

        public ViewHolder(View view) {
            super(view);
            // Hands the row view to BackboneHomeAdapter$ViewHolder_ViewBinding, which fills the
            // seven annotated fields and throws if any id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
