/*
 * Renders each TjtdxyDailyEntity as one row with a title, a sign-in date and a signed or
 * not-signed label. SimpleRecAdapter holds the data list that the activity fills through setData
 * and addData. It also inflates getLayoutId's layout and wraps it with newViewHolder.
 * onBindViewHolder reads the record at the position and writes blank text whenever a field is
 * empty or has an unexpected value. A recycled row therefore never keeps text from an earlier
 * record.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyDailyEntity;
import com.example.microcampus.utils.BaseTools;

public class TjtdxyDailyRecordAdapter extends SimpleRecAdapter<TjtdxyDailyEntity, TjtdxyDailyRecordAdapter.ViewHolder> {

    private onItemClickListener listener;

    public TjtdxyDailyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_daily_record_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Blank text is set explicitly so a reused holder does not show the previous record's
        // title.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTjtdxyDailyRecordItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTjtdxyDailyRecordItemTitle.setText("");
        }
        // A sign_in_day of empty or "0" gives a blank date; any other value goes through
        // BaseTools.GetSStoYMDSlash.
        if (!TextUtils.isEmpty(data.get(position).getSign_in_day())
                && !"0".equals(data.get(position).getSign_in_day())) {
            holder.tvTjtdxyDailyRecordItemTime.setText(BaseTools.GetSStoYMDSlash(data.get(position).getSign_in_day()));
        } else {
            holder.tvTjtdxyDailyRecordItemTime.setText("");
        }
        // An is_pass of "1" shows the signed-in label and "0" the not-signed label. Any other
        // value, such as "2", or an empty one leaves the label blank.
        if (!TextUtils.isEmpty(data.get(position).getIs_pass())) {
            if ("1".equals(data.get(position).getIs_pass())) {
                holder.tvTjtdxyDailyRecordItemSign.setText("已签到");
            } else if ("0".equals(data.get(position).getIs_pass())) {
                holder.tvTjtdxyDailyRecordItemSign.setText("未签到");
            } else {
                holder.tvTjtdxyDailyRecordItemSign.setText("");
            }
        } else {
            holder.tvTjtdxyDailyRecordItemSign.setText("");
        }

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjtdxy_daily_record_item_title)
        TextView tvTjtdxyDailyRecordItemTitle;
        @BindView(R.id.tv_tjtdxy_daily_record_item_time)
        TextView tvTjtdxyDailyRecordItemTime;
        @BindView(R.id.tv_tjtdxy_daily_record_item_sign)
        TextView tvTjtdxyDailyRecordItemSign;

        /**
         * ButterKnife.bind fills the three annotated fields through
         * TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding, so they are set before onBindViewHolder
         * uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
