package com.example.microcampus.ui.activity.leaveschool;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校环节的办理记录：环节名称与备注
 */
public class LeaveSchoolDetailAdapter extends RecyclerView.Adapter<LeaveSchoolDetailAdapter.ViewHolder> {

    private List<LeaveSchoolDetailEntity> list = new ArrayList<>();

    public LeaveSchoolDetailAdapter() {
    }

    public void setList(List<LeaveSchoolDetailEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveSchoolDetailEntity entity = list.get(position);
        holder.tvName.setText(TextUtils.isEmpty(entity.getPro_name()) ? "" : entity.getPro_name());
        holder.tvContent.setText(TextUtils.isEmpty(entity.getPre_remark()) ? "" : entity.getPre_remark());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_leave_school_row_name);
            tvContent = itemView.findViewById(R.id.tv_item_leave_school_row_content);
        }
    }
}
