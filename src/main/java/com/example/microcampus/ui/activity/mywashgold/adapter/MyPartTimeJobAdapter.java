/*
 * Shows a RecyclerView list of PartTimeJobEntity items through SimpleRecAdapter, using the
 * activity_part_time_job_item layout. The ViewHolder constructor fixes the operation view's text
 * and background once. On every bind, onBindViewHolder rewrites each data-driven view from
 * data.get(position): image, title, type, date range, price and unit, plus a fixed state literal.
 * A tap anywhere on the row reaches the registered onCloseListener as onDetails with the bound
 * position, so a listener must be set before rows are tapped.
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
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

//我已报名的兼职
public class MyPartTimeJobAdapter extends SimpleRecAdapter<PartTimeJobEntity, MyPartTimeJobAdapter.ViewHolder> {
    private Context context;

    public MyPartTimeJobAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Requested on every bind with the item's img; how the picture is fetched is up to the
        // loader that ILFactory returns.
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);

        // Each text field is set in both branches, and the empty branch clears text that a
        // recycled holder may still carry from another item. TextUtils.isEmpty treats null and ""
        // alike.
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

        // Any end date other than "0" shows both values, each passed through
        // BaseTools.GetSStoYMDSlash and joined by a hyphen: add and end converted to A and B give
        // "A-B". "0" shows only the converted add date. A null end date is not equal to "0", so it
        // takes the two-date branch.
        if (!"0".equals(data.get(position).getEnd_date())){
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date())+"-"+BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        }else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }

        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // Price text is the R.string.coin prefix followed by the raw amount string, with no
            // number formatting.
            holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            // The unit gets a slash prefix, so unit "day" shows as "/day".
            holder.tvPartTimeJobItemUnit.setText("/" + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }

        // The state text is the same literal for every row, whatever the item data.
        holder.tvPartTimeJobItemState.setText("已报名");

        // Only itemView gets a listener in this adapter. It reports the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetails(position);//查看详情
            }
        });
    }

    public interface onCloseListener {
        void onDetails(int position);

    }

    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // onBindViewHolder never changes this text or background, so setting them once per
            // holder keeps them for every item the holder later shows.
            tvPartTimeJobItemOperation.setText(R.string.cancle_sign_up);
            tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.bg_gray_circle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_time_job_item;
    }
}
