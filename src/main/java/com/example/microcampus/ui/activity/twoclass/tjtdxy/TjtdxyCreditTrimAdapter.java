/*
 * Renders adjustment records, one row per TjtdxyCreditTrimEntity, showing label name, name, update
 * time, signed score and an optional description. The list starts empty and shows data only once
 * setList hands over a list. Each bind reads that row's entity from the list by position, and the
 * row count is the list's size. Rows are inflated from item_tjtdxy_credit_trim, and MyViewHolder
 * binds its five TextViews through ButterKnife.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyCreditTrimEntity;
import com.example.microcampus.utils.BaseTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package:com.example.microcampus.ui.activity.twoclass.tjtdxy
 * @ClassName: TjtdxyCreditTrimAdapter
 * @Description: 调整记录
 */
public class TjtdxyCreditTrimAdapter extends RecyclerView.Adapter<TjtdxyCreditTrimAdapter.MyViewHolder> {
    private List<TjtdxyCreditTrimEntity> list = new ArrayList<>();
    /**
     * Always two decimal places, so a score of 1.5 renders as "1.50" and 3 as "3.00".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    /**
     * Keeps the caller's list by reference and redraws the rows from it.
     */
    public void setList(List<TjtdxyCreditTrimEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tjtdxy_credit_trim, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Empty text fields are set to "" instead of being skipped, so a recycled row never keeps
        // text from a previous record.
        if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
            holder.tvTjtdxyCreditTrimTitle.setText(list.get(position).getLabel_name());
        } else {
            holder.tvTjtdxyCreditTrimTitle.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvTjtdxyCreditTrimName.setText(list.get(position).getName());
        } else {
            holder.tvTjtdxyCreditTrimName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getUpd_date())) {
            // The raw upd_date string goes through BaseTools.GetSStoYMDTHSlash for display. Only a
            // non-empty value is passed to it.
            holder.tvTjtdxyCreditTrimTime.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getUpd_date()));
        } else {
            holder.tvTjtdxyCreditTrimTime.setText("");
        }

        // Only positive scores get a "+" prefix. Negatives keep the formatter's minus sign and
        // zero shows plainly: 2 shows "+2.00", -0.5 shows "-0.50", and 0 shows "0.00".
        if (list.get(position).getScore() > 0) {
            holder.tvTjtdxyCreditTrimScore.setText("+" + format.format(list.get(position).getScore()));
        } else {
            holder.tvTjtdxyCreditTrimScore.setText(""+ format.format(list.get(position).getScore()));
        }

        // The description is the only field that hides itself. GONE removes it from the row's
        // layout when there is no text, and VISIBLE is set again when a recycled row gets text.
        if (!TextUtils.isEmpty(list.get(position).getDesc())) {
            holder.tvTjtdxyCreditTrimDesc.setVisibility(View.VISIBLE);
            holder.tvTjtdxyCreditTrimDesc.setText(list.get(position).getDesc());
        } else {
            holder.tvTjtdxyCreditTrimDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's five views. They are bound once per holder, not once per bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjtdxy_credit_trim_title)
        TextView tvTjtdxyCreditTrimTitle;
        @BindView(R.id.tv_tjtdxy_credit_trim_name)
        TextView tvTjtdxyCreditTrimName;
        @BindView(R.id.tv_tjtdxy_credit_trim_time)
        TextView tvTjtdxyCreditTrimTime;
        @BindView(R.id.tv_tjtdxy_credit_trim_score)
        TextView tvTjtdxyCreditTrimScore;
        @BindView(R.id.tv_tjtdxy_credit_trim_desc)
        TextView tvTjtdxyCreditTrimDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
