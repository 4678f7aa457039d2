/*
 * RecyclerView adapter that shows one string per row, reusing the search-history item layout and
 * its single text view. Row count is simply the size of list.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试列表：每行一场考试的名称（考试页尚未向它交数据）
 */
public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.ViewHolder> {

    private List<String> list = new ArrayList<>();

    public ExaminationAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the text view once per holder so binding a recycled row only sets its text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_search_history);
        }
    }
}
