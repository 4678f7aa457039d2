/*
 * Fills each row of a part-time job list from a PartTimeJobEntity (picture, title, type, price
 * with unit, a date range and an action button) and reports row taps to a listener. newViewHolder
 * wraps the row view built from getLayoutId in a ViewHolder, and ButterKnife.bind fills its
 * fields. onBindViewHolder then reads the entry at that position from the inherited data list. The
 * button's look depends on the shared Constants.USER_ID and Constants.IDENTITY and on the entry's
 * attendance flag. The click handler calls listener without a null check, so set it with
 * setOnCloseListener before rows can be tapped.
 */
package com.example.microcampus.ui.activity.washgold;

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
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PartTimeJobAdapter extends SimpleRecAdapter<PartTimeJobEntity, PartTimeJobAdapter.ViewHolder> {
    private Context context;

    public PartTimeJobAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //头图
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
        //标题
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            // Clearing, rather than skipping, is needed because a recycled holder would otherwise
            // keep the previous entry's text; every else branch below does the same.
            holder.tvPartTimeJobItemTitle.setText("");
        }
        //类型
        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }
        //状态
        holder.tvPartTimeJobItemState.setVisibility(View.GONE);
        //按钮
        if (Constants.USER_ID.equals(data.get(position).getUser_id()) && String.valueOf(Constants.IDENTITY).equals(data.get(position).getUser_type())) {
            // An entry whose user id equals Constants.USER_ID and whose user type equals
            // String.valueOf(Constants.IDENTITY) gets the gray view-details button. For example,
            // an IDENTITY of 2 is compared against the string "2".
            holder.tvPartTimeJobItemOperation.setText(getString(R.string.view_details));
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
        } else {
            // Otherwise, only an is_attend of exactly 1 shows the gray already-enrolled button;
            // any other value shows the yellow enroll button.
            if (1 == data.get(position).getIs_attend()) {
                holder.tvPartTimeJobItemOperation.setText(getString(R.string.already_enroll));
                holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
            } else {
                holder.tvPartTimeJobItemOperation.setText(getString(R.string.enroll));
                holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_yellow);
            }
        }
        //价格
        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // The R.string.yuan_sign text is prepended to the amount, and the unit below gets the
            // R.string.slash text prepended in the same way.
            holder.tvPartTimeJobItemPrice.setText(getString(R.string.yuan_sign) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        //单位
        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            holder.tvPartTimeJobItemUnit.setText(getString(R.string.slash) + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }
        //报名截至时间
        if (!"0".equals(data.get(position).getEnd_date())) {
            // The range is shown for any end date other than the string "0", including null: the
            // add date and end date, each passed through BaseTools.GetSStoYMDSlash and joined by
            // "-". For "0", only the add date is shown.
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }
        //详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, so the listener receives
                // the index from the row's last bind.
                listener.onDetails(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for every row; its ids must match the @BindView fields below.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; a missing id fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row taps; it is public, so it can also be assigned without the setter.
     */
    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that takes the tapped row's position in the data list.
     */
    public interface onCloseListener {
        void onDetails(int position);
    }
}
