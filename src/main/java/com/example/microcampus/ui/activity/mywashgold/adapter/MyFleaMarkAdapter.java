/*
 * Lists MyGoldListItem entries as rows with an image, title, type, price with unit and a date
 * range, using the part-time-job row layout. SimpleRecAdapter holds the data and calls getLayoutId
 * and newViewHolder. The ViewHolder binds views through ButterKnife and, once at creation, hides
 * the state label and turns the operation label into a delete button. onBindViewHolder then fills
 * the per-item content. Taps anywhere on a row call onDelete on the listener, if one is set.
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
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyFleaMarkAdapter extends
        SimpleRecAdapter<MyGoldListItem, MyFleaMarkAdapter.ViewHolder> {

    /**
     * Used to read the coin string that prefixes each price.
     */
    private Context context;

    public MyFleaMarkAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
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

        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // The price is the coin string resource followed by the raw amount. An empty or null
            // amount clears the label.
            holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }

        // The unit is shown after a slash, so a unit of "hour" gives "/hour". When empty or null,
        // the label is cleared rather than left from a recycled row.
        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            holder.tvPartTimeJobItemUnit.setText("/" + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }

        // Same rule as MyAppTestAdapter: an end date of "0" shows only the formatted add date, and
        // any other value shows "start-end".
        if (!"0".equals(data.get(position).getEnd_date())) {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }
        // The whole row acts as the delete trigger and reports the position captured at bind time.
        // With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

    }

    /**
     * Public, and also set through setOnCloseListener. It receives the tapped position through
     * onDelete.
     */
    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {
        void onDelete(int postion);
    }

    /**
     * The row layout given to SimpleRecAdapter. It must contain all eight ids bound in ViewHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_part_time_job_item;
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

        /**
         * This setup runs once per holder, not on every bind. No bind changes these views, so
         * every row, recycled or not, keeps the state label hidden and the operation label as a
         * delete button.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvPartTimeJobItemState.setVisibility(View.GONE);
            tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.bg_gray_circle);
            tvPartTimeJobItemOperation.setText(R.string.delete);
        }
    }
}
