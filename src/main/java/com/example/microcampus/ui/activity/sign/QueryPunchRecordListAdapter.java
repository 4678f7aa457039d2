/*
 * Renders punch records as rows showing an avatar, name, door number, time and an in-or-out icon.
 * The list it draws is whatever setListData last handed it; the adapter itself never reloads it.
 * The owner must call notifyDataSetChanged after changing that list. Each row holder binds its
 * views when created, and onBindViewHolder fills them from the record at that position.
 */
package com.example.microcampus.ui.activity.sign;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.PunchRecordPeopleEntity;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QueryPunchRecordListAdapter extends RecyclerView.Adapter<QueryPunchRecordListAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up once the owner
     * notifies the adapter.
     */
    public void setListData(List<PunchRecordPeopleEntity> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public QueryPunchRecordListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_punchrecord_list, null);
        return new QueryPunchRecordListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QueryPunchRecordListAdapter.MyViewHolder holder, int position) {
        // The avatar loads from the network with head_icon as the placeholder.
        ILFactory.getLoader().loadNet(holder.iv_punchrecord_head,listData.get(position).getAvatar(),new ILoader.Options(R.mipmap.head_icon));
        // Empty values are written as empty text explicitly, because recycled holders would
        // otherwise keep the previous row's text.
        if(TextUtils.isEmpty(listData.get(position).getName())){
            holder.tv_punchrecord_name.setText("");
        }else {
            holder.tv_punchrecord_name.setText(listData.get(position).getName());
        }
        if(TextUtils.isEmpty(listData.get(position).getDoor_num())){
            holder.tv_punchrecord_num.setText("");
        }else {
            holder.tv_punchrecord_num.setText(listData.get(position).getDoor_num());
        }
        if(TextUtils.isEmpty(listData.get(position).getTime())){
            holder.tv_punchrecord_time.setText("");
        }else {
            holder.tv_punchrecord_time.setText(listData.get(position).getTime());
        }
        // An empty type hides the icon. Type "0" shows the out icon, and any other value, such as
        // "1", shows the in icon.
        if(TextUtils.isEmpty(listData.get(position).getType())){
            holder.iv_punchrecord_state.setVisibility(View.GONE);
        }else {
            holder.iv_punchrecord_state.setVisibility(View.VISIBLE);
            if(listData.get(position).getType().equals("0")){
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_out);
            }else {
                holder.iv_punchrecord_state.setImageResource(R.mipmap.icon_in);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Declared as an inner class, so each holder also holds a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_punchrecord_head)
        RoundedImageView iv_punchrecord_head;
        @BindView(R.id.tv_punchrecord_name)
        TextView tv_punchrecord_name;
        @BindView(R.id.tv_punchrecord_num)
        TextView tv_punchrecord_num;
        @BindView(R.id.tv_punchrecord_time)
        TextView tv_punchrecord_time;
        @BindView(R.id.iv_punchrecord_state)
        ImageView iv_punchrecord_state;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here, once per holder, means onBindViewHolder only sets values on views
            // already found.
            ButterKnife.bind(this, itemView);
        }
    }
}
