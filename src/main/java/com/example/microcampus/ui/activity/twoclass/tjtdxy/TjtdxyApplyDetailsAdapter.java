/*
 * Shows each TjtdxyTypeEntity from the inherited data list as one row with a title and a content
 * line, using the row layout from getLayoutId. The activity supplies the list through setData
 * after filtering it and filling in names. Null or empty titles and names are shown as "", which
 * also clears text left in a reused holder.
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
import com.example.microcampus.entity.TjtdxyTypeEntity;

public class TjtdxyApplyDetailsAdapter extends SimpleRecAdapter<TjtdxyTypeEntity, TjtdxyApplyDetailsAdapter.ViewHolder> {

    public TjtdxyApplyDetailsAdapter(Context context) { super(context); }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new TjtdxyApplyDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TjtdxyApplyDetailsAdapter.ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTjtdxyDetailsItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTjtdxyDetailsItemTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            // Items of cate "3" and other items both show the name as plain text here.
            if ("3".equals(data.get(position).getCate())) {
                holder.tvTjtdxyDetailsItemContent.setText(data.get(position).getName());
            } else {
                holder.tvTjtdxyDetailsItemContent.setText(data.get(position).getName());
            }
        } else {
            holder.tvTjtdxyDetailsItemContent.setText("");
        }
    }

    @Override
    public int getLayoutId() { return R.layout.activity_tjtdxy_apply_details_item; }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjtdxy_details_item_title) TextView tvTjtdxyDetailsItemTitle;
        @BindView(R.id.tv_tjtdxy_details_item_content) TextView tvTjtdxyDetailsItemContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two text view fields from itemView through the generated ViewHolder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
