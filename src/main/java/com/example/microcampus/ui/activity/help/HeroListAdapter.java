/*
 * Adapter that renders ranking rows (rank, school name, active rate) from a list it holds by
 * reference, and reports row taps by position. The owning activity mutates that same list and
 * calls notifyDataSetChanged, so the adapter never copies data. Each bind writes every text view,
 * and rows are created from activity_hero_list_item.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.HeroListEntity;

import java.util.List;

public class HeroListAdapter extends RecyclerView.Adapter<HeroListAdapter.ViewHolder> {
    Context context;

    private onItemClickListener mListener;
    /**
     * The caller's list, not a copy. getItemCount reads its size directly, so the constructor must
     * receive a non-null list.
     */
    private List<HeroListEntity> list;

    public HeroListAdapter(List<HeroListEntity> list) {
        this.list = list;
    }

    @Override
    public HeroListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hero_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeroListAdapter.ViewHolder holder, final int position) {
        // Empty or null fields are written as "", so a recycled holder never keeps text from an
        // earlier row.
        if (list != null) {
            if (!TextUtils.isEmpty(list.get(position).getRank())) {
                // A rank of "3" is shown as "#3".
                holder.tv_ranking.setText("#" + list.get(position).getRank());
            } else {
                holder.tv_ranking.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getSchool_name())) {
                holder.tv_school.setText(list.get(position).getSchool_name());
            } else {
                holder.tv_school.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getActive_rate())) {
                holder.tv_percentage.setText(list.get(position).getActive_rate());
            } else {
                holder.tv_percentage.setText("");
            }
            // The listener is set on every bind and captures that bind's position.
            // setOnItemClickListener must have been called before any row is tapped, because
            // mListener is called without a null check.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position);
                }
            });
        }
    }

    //外界调用setOnItemClickListener赋值
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tv_percentage;
        public TextView tv_ranking;
        public TextView tv_school;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_percentage = view.findViewById(R.id.tv_hero_list_item_percentage);
            tv_ranking = view.findViewById(R.id.tv_hero_list_item_ranking);
            tv_school = view.findViewById(R.id.tv_hero_list_item_school);
        }
    }

    //实现OnItemClickListener接口
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
