/*
 * Backs a RecyclerView list of MyGoldListItem rows on top of SimpleRecAdapter, using the
 * item_order_service_item layout. ButterKnife locates each row's views when a ViewHolder is built.
 * Binding a row only attaches a click handler to its operation view, and that handler reports the
 * row index to the registered onCloseListener. setOnCloseListener has to be called before any
 * operation view is clicked.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyOrderServiceAdapter extends SimpleRecAdapter<MyGoldListItem, MyOrderServiceAdapter.ViewHolder> {
    private Context context;

    public MyOrderServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvPartTimeJobItemOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetails(position);//查看详情
            }
        });
    }

    /**
     * Callback through which an operation click leaves the adapter; it declares only onDetails,
     * which receives the row index.
     */
    public interface onCloseListener {
        void onDetails(int position);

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
        @BindView(R.id.tv_part_time_job_item_operation)
        TextView tvPartTimeJobItemOperation;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind builds the matching ViewHolder_ViewBinding, which fills the
            // annotated fields. It must run before any field is used, and it throws if the row
            // view lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        // Row layout resource reported to SimpleRecAdapter for this list.
        return R.layout.item_order_service_item;
    }
}
