/*
 * Shows a list of PanAppDetailEntity items as rows with an image, title, type, date range, price,
 * review-state label and action and delete controls. SimpleRecAdapter supplies the data list and
 * calls getLayoutId and newViewHolder. Each ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them for one position. Row taps go to the listener given to
 * setOnCloseListener. The click handler calls that listener directly, so it must be set before any
 * row is tapped.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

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
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyAppTestAdapter extends
        SimpleRecAdapter<PanAppDetailEntity, MyAppTestAdapter.ViewHolder> {

    /**
     * Kept for the color lookups that style the state and action labels in onBindViewHolder.
     */
    private Context context;

    public MyAppTestAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image is reloaded from the entity's image URL on every bind, so a recycled row gets
        // the new item's picture.
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
        // Empty or null titles are set to "" explicitly, so a recycled row does not keep the
        // previous item's text. The type label below follows the same rule.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvPartTimeJobItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }
        // When the end date is the string "0", only the add date is shown. Otherwise both dates
        // are formatted by BaseTools.GetSStoYMDSlash and joined as "start-end". A null end date is
        // not equal to "0", so it takes the range branch.
        if (!"0".equals(data.get(position).getEnd_date())) {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }
        // The raw amount string gets a yuan sign in front, so an amount of "5" shows as "￥5". An
        // empty or null amount clears the label.
        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            holder.tvPartTimeJobItemPrice.setText("￥" + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        //0待审核   1通过    2审核未通过   3已开启

        holder.tvPartTimeJobItemUnit.setVisibility(View.GONE);
        // The unit label is hidden for every row. audit_type then picks the state text, colors and
        // controls. 0 shows "waiting for review" with a "查看" (view) button and no delete. 1 shows
        // "complete, reward credited" with only delete. 2 (review failed) and 3 (task started)
        // both show delete and an "上传截图" (upload screenshot) button on the black drawable.
        // Branches 0 to 3 each set the visibility of both controls, because holders are recycled
        // between rows.
        if (data.get(position).getAudit_type() == 0) {
            holder.tvPartTimeJobItemState.setText("等待审核…");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemDelete.setVisibility(View.GONE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);//详情
            holder.tvPartTimeJobItemOperation.setText("查看");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
        } else if (data.get(position).getAudit_type() == 1) {
            holder.tvPartTimeJobItemState.setText("完成，奖励已入账");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.red_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
        } else if (data.get(position).getAudit_type() == 2) {
            holder.tvPartTimeJobItemState.setText("审核失败！");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);//上传截图
            holder.tvPartTimeJobItemOperation.setText("上传截图");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.btn_corner_black);
        } else if (data.get(position).getAudit_type() == 3) {
            holder.tvPartTimeJobItemState.setText("已开启任务");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);//上传截图
            holder.tvPartTimeJobItemOperation.setText("上传截图");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.btn_corner_black);
        } else {
            holder.tvPartTimeJobItemState.setText("");
        }
        // A new listener is attached on each bind and captures this position, so onDetails
        // receives the position the row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetails(position);
            }
        });
    }

    /**
     * Public, and also set through setOnCloseListener. It receives the tapped row's position
     * through onDetails.
     */
    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {
        void onDetails(int postion);
    }

    /**
     * The row layout id given to SimpleRecAdapter. It must contain every id the ViewHolder binds,
     * or binding throws when the holder is created.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_app_test_item;
    }


    /**
     * The fields are package-visible so the binding class can assign them. ButterKnife.bind fills
     * them from the row view when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_part_time_job_item_pic)
        RoundedImageView ivPartTimeJobItemPic;
        @BindView(R.id.tv_part_time_job_item_title)
        TextView tvPartTimeJobItemTitle;
        @BindView(R.id.tv_part_time_job_item_type)
        TextView tvPartTimeJobItemType;
        @BindView(R.id.tv_part_time_job_item_registration_deadline)
        TextView tvPartTimeJobItemRegistrationDeadline;
        @BindView(R.id.tv_part_time_job_item_price)
        TextView tvPartTimeJobItemPrice;
        @BindView(R.id.tv_part_time_job_item_unit)
        TextView tvPartTimeJobItemUnit;
        @BindView(R.id.tv_part_time_job_item_state)
        TextView tvPartTimeJobItemState;
        @BindView(R.id.tv_part_time_job_item_operation)
        TextView tvPartTimeJobItemOperation;
        @BindView(R.id.tv_part_time_job_item_delete)
        TextView tvPartTimeJobItemDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
