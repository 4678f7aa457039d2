/*
 * Lists, in a RecyclerView, the contacts a forward failed for, with one row per entry that shows
 * only the contact name. The list passed to the constructor is used as given. Each holder binds
 * its name view through ButterKnife when it is created.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发失败adapter
 **/

public class ForwardFailInfoAdapter extends RecyclerView.Adapter<ForwardFailInfoAdapter.MyViewHolder> {

    private List<ImContactsEntity> sendFailList = new ArrayList<>();
    /**
     * Stores the caller's list directly, replacing the empty default, so the item count follows
     * that list's size.
     */
    public ForwardFailInfoAdapter(List<ImContactsEntity> sendFailList) {
        this.sendFailList = sendFailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forward_fail, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the name at the bound position. Rows are recycled, so this runs each time a holder
        // shows a new entry.
        holder.tvForwardFailName.setText(sendFailList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return sendFailList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_forward_fail_name)
        TextView tvForwardFailName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
