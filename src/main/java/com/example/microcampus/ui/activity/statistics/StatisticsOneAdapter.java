/*
 * RecyclerView adapter for one level of statistics rows, reusing the item_leave_school_row layout
 * for a title and a rate. Each bound row gets a click listener that starts StatisticsTwoActivity
 * with the row's id, name and level as extras, so that screen can load the next level for the
 * tapped entry.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StatisticsOneEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一级的统计项：名称与比率，点击打开该级的统计详情
 */
public class StatisticsOneAdapter extends RecyclerView.Adapter<StatisticsOneAdapter.ViewHolder> {

    private List<StatisticsOneEntity> list = new ArrayList<>();

    public StatisticsOneAdapter() {
    }

    /**
     * Stores the list without notifying; callers refresh the adapter after setting it.
     */
    public void setList(List<StatisticsOneEntity> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener sends the entity bound at this position; rebinding a
        // recycled holder replaces the listener.
        final StatisticsOneEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvRate.setText(entity.getRate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), StatisticsTwoActivity.class);
                intent.putExtra("Statistics_Id", entity.getId());
                intent.putExtra("Statistics_Name", entity.getName());
                intent.putExtra("Statistics_Level", entity.getLevel());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the two text views found once at creation, so they are not looked up again on each
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_leave_school_row_name);
            tvRate = itemView.findViewById(R.id.tv_item_leave_school_row_content);
        }
    }
}
