/*
 * Renders MyLeaveActivity's leave records, one LeaveEntity per row, in the layout from
 * getLayoutId. onBindViewHolder formats the leave span and the update time through BaseTools. It
 * also maps audit_status to a label and a text color, and shows the category.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.utils.BaseTools;

public class MyLeaveAdapter extends SimpleRecAdapter<LeaveEntity, MyLeaveAdapter.ViewHolder> {

    public MyLeaveAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_leave_item;
    }

    @Override
    public ViewHolder newViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Begin and end time are each turned into a string, formatted by GetSStoYMDSlash and
        // joined with "-". The update time goes through GetSStoYMDHS instead.
        holder.tvMyLeaveItemDuration.setText(BaseTools.GetSStoYMDSlash(data.get(position).getBegin_time() + "") + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_time() + ""));
        holder.tvMyLeaveItemTime.setText(BaseTools.GetSStoYMDHS(data.get(position).getUpd_date() + ""));
        // Statuses 0 and 2 share the orange color, and status 1 uses the title color. Only these
        // three values set the label.
        if (data.get(position).getAudit_status() == 0) {
            holder.tvMyLeaveItemState.setText("未审核");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_orange));
        } else if (data.get(position).getAudit_status() == 1) {
            holder.tvMyLeaveItemState.setText("已审核");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (data.get(position).getAudit_status() == 2) {
            holder.tvMyLeaveItemState.setText("未通过");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_orange));
        }
        // An empty category clears the field, so a recycled row does not keep the old text.
        if (!TextUtils.isEmpty(data.get(position).getCategory())) {
            holder.tvMyLeaveItemType.setText(data.get(position).getCategory());
        } else {
            holder.tvMyLeaveItemType.setText("");
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_leave_item_time)
        TextView tvMyLeaveItemTime;
        @BindView(R.id.tv_my_leave_item_type)
        TextView tvMyLeaveItemType;
        @BindView(R.id.tv_my_leave_item_duration)
        TextView tvMyLeaveItemDuration;
        @BindView(R.id.tv_my_leave_item_state)
        TextView tvMyLeaveItemState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
