package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校办理环节列表：环节名称与状态（1 为未完成），点击行回调位置。行与 LeaveSchoolDetailAdapter 相同
 */
public class LeaveSchoolHomeAdapter extends RecyclerView.Adapter<LeaveSchoolDetailAdapter.ViewHolder> {

    private Context context;
    private List<LeaveSchoolHomeEntity.InfoBean.ListBean> list = new ArrayList<>();
    private onItemClickListener listener;

    public LeaveSchoolHomeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<LeaveSchoolHomeEntity.InfoBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LeaveSchoolDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveSchoolDetailAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leave_school_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveSchoolDetailAdapter.ViewHolder holder, final int position) {
        LeaveSchoolHomeEntity.InfoBean.ListBean bean = list.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getPro_name()) ? "" : bean.getPro_name());
        holder.tvContent.setText(1 == bean.getStatus() ? "未完成" : "已完成");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
