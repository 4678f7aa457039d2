/*
 * Shows past search terms one per row, using the base adapter's data list and a fixed row layout,
 * and reports the tapped row to an optional listener by index. The listener is read at click time,
 * so it may be set or replaced after binding.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;

/**
 * 搜索历史：每行一条搜索词，点击行把位置交给监听
 */
public class SearchHistoryAdapter extends SimpleRecAdapter<String, SearchHistoryAdapter.ViewHolder> {

    private onItemClickListener listener;

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the base adapter's string list, and each row shows its term as stored.
        holder.tvContent.setText(data.get(position));
        // Clicks made before a listener is set are dropped; the reported index is the one captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_item_search_history);
        }
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
