/*
 * Lists MyGoldListItem entries through SimpleRecAdapter with the item_release_service_item layout.
 * Each row shows the item's picture, title, type badge, price, unit and date range, plus a set of
 * controls chosen by is_show. The ViewHolder hides the label and the registration deadline view
 * once when it is created. onBindViewHolder sets each text on every bind and clears it when the
 * item has no value. Taps go to the onCloseListener: the operation view calls onEdite and the rest
 * of the row calls onDetail, both with the bound position, so setOnCloseListener must be called
 * before the list is used.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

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
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyReleaseServiceAdapter extends SimpleRecAdapter<MyGoldListItem, MyReleaseServiceAdapter.ViewHolder> {
    private Context context;

    public MyReleaseServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);

        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvPartTimeJobItemTitle.setText("");
        }
        // The badge background depends on gp_type: "1" picks icon_job_g, and any other value, null
        // included, picks icon_job_y.
        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            if ("1".equals(data.get(position).getGp_type())) {
                holder.tvPartTimeJobItemType.setBackgroundResource(R.mipmap.icon_job_g);
            } else {
                holder.tvPartTimeJobItemType.setBackgroundResource(R.mipmap.icon_job_y);
            }

            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        // The unit is shown as "/" plus its value only when it is non-empty and TextUtil.isNumeric
        // returns false for it; otherwise the unit view is cleared. So a unit string that
        // TextUtil.isNumeric accepts is not shown after the price.
        if (!TextUtils.isEmpty(data.get(position).getUnit()) && !TextUtil.isNumeric(data.get(position).getUnit())) {
            holder.tvPartTimeJobItemUnit.setText("/" + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }

        // Any end date other than "0", null included, shows both dates converted by
        // BaseTools.GetSStoYMDSlash and joined by a hyphen. "0" shows only the converted add date.
        // The text goes to tvPartTimeJobItemEndDate, because the registration deadline view stays
        // hidden from the holder constructor.
        if (!"0".equals(data.get(position).getEnd_date())) {
            holder.tvPartTimeJobItemEndDate.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemEndDate.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }

        // Each branch sets all four views, because holders are reused across items. For example,
        // is_show 1 hides delete and edit and shows the undercarriage view, while 0 shows the
        // state literal, delete and edit. Any value other than 1 or 0 falls into the last branch,
        // which leaves only delete visible.
        if (data.get(position).getIs_show() == 1) {//1上架    0 下架    2正在审核中
            holder.tvPartTimeJobItemState.setText("");
            holder.tvPartTimeJobItemDelete.setVisibility(View.GONE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
            holder.tvPartTimeJobItemUndercarriage.setVisibility(View.VISIBLE);
        } else if (data.get(position).getIs_show() == 0) {
            holder.tvPartTimeJobItemState.setText("已下架");
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemUndercarriage.setVisibility(View.GONE);
        } else {
            holder.tvPartTimeJobItemState.setText("");
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
            holder.tvPartTimeJobItemUndercarriage.setVisibility(View.GONE);
        }


        // The listener is attached on every bind, even when the view is hidden, and it reports the
        // position captured at bind time.
        holder.tvPartTimeJobItemOperation.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                listener.onEdite(position);
            }
        });

        // A row tap reports onDetail for the same captured position. Taps on the operation view go
        // to onEdite instead, because that view has its own listener and consumes the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetail(position);//查看详情
            }
        });
    }

    /**
     * Implementers receive the row index for both the detail and the edit callback.
     */
    public interface onCloseListener {
        void onDetail(int position);

        void onEdite(int position);
    }

    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_part_time_job_item_lable)
        ImageView tvPartTimeJobItemLable;
        @BindView(R.id.iv_part_time_job_item_pic)
        RoundedImageView ivPartTimeJobItemPic;
        @BindView(R.id.tv_part_time_job_item_title)
        TextView tvPartTimeJobItemTitle;
        @BindView(R.id.tv_part_time_job_item_type)
        TextView tvPartTimeJobItemType;
        @BindView(R.id.tv_part_time_job_item_price)
        TextView tvPartTimeJobItemPrice;
        @BindView(R.id.tv_part_time_job_item_unit)
        TextView tvPartTimeJobItemUnit;
        @BindView(R.id.tv_part_time_job_item_registration_deadline)
        TextView tvPartTimeJobItemRegistrationDeadline;
        @BindView(R.id.tv_part_time_job_item_state)
        TextView tvPartTimeJobItemState;
        @BindView(R.id.tv_part_time_job_item_delete)
        TextView tvPartTimeJobItemDelete;
        @BindView(R.id.tv_part_time_job_item_operation)
        TextView tvPartTimeJobItemOperation;
        @BindView(R.id.tv_part_time_job_item_undercarriage)
        TextView tvPartTimeJobItemUndercarriage;
        @BindView(R.id.tv_part_time_job_item_end_date)
        TextView tvPartTimeJobItemEndDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // onBindViewHolder never touches these two views, so hiding them once per holder keeps
            // them hidden for every item the holder later shows.
            tvPartTimeJobItemLable.setVisibility(View.GONE);
            tvPartTimeJobItemRegistrationDeadline.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // Row layout resource reported to SimpleRecAdapter for this list.
        return R.layout.item_release_service_item;
    }
}
