/*
 * Shows a mixed list in a RecyclerView where each RecyclerViewContent item names its own layout
 * and also fills the inflated view itself. The layout id doubles as the view type, so
 * onCreateViewHolder inflates whatever layout an item reports and onBindViewHolder hands the
 * reused view back to that item. Row clicks are passed by index to an optional listener.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.entity.RecyclerViewContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每一行由 RecyclerViewContent 自己提供布局并填充视图，
 * 同一列表中可混合广告行与内容行
 */
public class HomeViewAdapter extends RecyclerView.Adapter<HomeViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount is 0 before any setData call; after setData it is the caller's
     * own list.
     */
    private List<RecyclerViewContent> data = new ArrayList<>();
    private onItemClickListener listener;

    public HomeViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 保存调用方的列表本身，之后 addData 追加到同一列表
     */
    public void setData(List<RecyclerViewContent> data) {
        this.data = data == null ? new ArrayList<RecyclerViewContent>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<RecyclerViewContent> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        // Notifies even when null is passed. addData appends into the list given to setData, so
        // that caller's list grows too.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<RecyclerViewContent> getDataSource() {
        return data;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // 以行布局作为类型，同一布局的行才复用视图
        return data.get(position).getLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, as returned by getItemViewType.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        data.get(position).getView(context, holder.itemView);
        // The index given to the listener is the one at bind time; each bind of a reused holder
        // replaces the previous click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
