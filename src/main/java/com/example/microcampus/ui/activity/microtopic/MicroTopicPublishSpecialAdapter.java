/*
 * Lists recommended subjects as "#name#" tags that move in and out of a chosen list when tapped. A
 * chosen tag is drawn blue, and the others black. getChooseSubject returns the chosen list object
 * itself, so the caller sees the taps without a separate callback.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SpecialEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐专题：点击选中或取消，已选专题由 getChooseSubject 取出
 */
public class MicroTopicPublishSpecialAdapter extends RecyclerView.Adapter<MicroTopicPublishSpecialAdapter.ViewHolder> {

    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<SpecialEntity> list;
    private List<SpecialEntity> chooseSubject = new ArrayList<>();

    public MicroTopicPublishSpecialAdapter(List<SpecialEntity> list) {
        this.list = list;
    }

    public List<SpecialEntity> getChooseSubject() {
        return chooseSubject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SpecialEntity entity = list.get(position);
        holder.tvName.setText("#" + entity.getName() + "#");
        // contains and remove rely on SpecialEntity.equals, so two entity objects that are equal
        // count as the same choice.
        boolean chosen = chooseSubject.contains(entity);
        holder.tvName.setTextColor(holder.itemView.getResources().getColor(chosen ? R.color.blue : R.color.main_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSubject.contains(entity)) {
                    chooseSubject.remove(entity);
                } else {
                    chooseSubject.add(entity);
                }
                // Only the tapped row is redrawn, which picks up its new color. The holder's
                // current position is used because the position from the last bind may no longer
                // be right.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_search_history);
        }
    }
}
