/*
 * RecyclerView adapter that draws one approval step per ApproverEntity: an avatar, a name, a date,
 * a quoted comment and a status text. The entity's type code picks the status icon and the text
 * colours. A connector line links each row to the next and is hidden on the last row. Each text is
 * set on every bind, even when empty, so recycled holders never show the previous row's values.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;

import java.util.List;

public class LeaveAuditorAdapter extends RecyclerView.Adapter<LeaveAuditorAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; the caller must call a notify method after changing
     * it.
     */
    private List<ApproverEntity> list;
    /**
     * Captured in onCreateViewHolder and used for colour lookups in onBindViewHolder, which
     * RecyclerView only calls on a holder it has already created.
     */
    private Context context;


    public LeaveAuditorAdapter(List<ApproverEntity> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_state_icon, iv_head;
        public TextView tv_name, tv_state, tv_time, tv_content;
        public View v_line;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_state_icon = (ImageView) view.findViewById(R.id.iv_leave_auditor_item_state_icon);
            iv_head = (ImageView) view.findViewById(R.id.iv_leave_auditor_item_head);
            tv_name = (TextView) view.findViewById(R.id.tv_leave_auditor_item_name);
            tv_state = (TextView) view.findViewById(R.id.tv_leave_auditor_item_state);
            tv_time = (TextView) view.findViewById(R.id.tv_leave_auditor_item_time);
            tv_content = (TextView) view.findViewById(R.id.tv_leave_auditor_item_content);
            v_line = view.findViewById(R.id.v_leave_item_auditor_line);
        }
    }

    @Override
    public LeaveAuditorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_auditor_item, parent, false);

        return new LeaveAuditorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaveAuditorAdapter.ViewHolder holder, int position) {
        if (list != null) {
            // The head_icon mipmap is passed as the loader option for this avatar load.
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(),
                    new ILoader.Options(R.mipmap.head_icon));

            if (TextUtils.isEmpty(list.get(position).getUser_name())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(list.get(position).getUser_name());
            }
            if (TextUtils.isEmpty(list.get(position).getDate())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText(list.get(position).getDate());
            }
            // An empty comment hides the view completely; otherwise it is wrapped in curly quotes,
            // so a comment "ok" shows as “ok”.
            if (TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_content.setText("");
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText("“" + list.get(position).getContent() + "”");
            }
            if (TextUtils.isEmpty(list.get(position).getValue())) {
                holder.tv_state.setText("");
            } else {
                holder.tv_state.setText(list.get(position).getValue());
            }

            // The last row hides its connector; with 3 items only position 2 does. INVISIBLE keeps
            // the space so row heights stay equal.
            if (position == list.size() - 1) {
                holder.v_line.setVisibility(View.INVISIBLE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }

            // Each case sets the icon and both text colours. "1" and "3" both get the success icon
            // with a grey time and a green status, "2" gets the deliver icon in the same colours,
            // "4" gets the red reject icon with both texts grey, and "5" gets the audit icon with
            // both texts orange. Any other code changes nothing, so the icon and colours left from
            // the holder's last bind stay in place.
            switch (list.get(position).getType()) {
                case "1":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_success);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "2":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_deliver_to);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));

                    break;
                case "3":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_success);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));

                    break;
                case "4":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_reiect_red);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    break;
                case "5":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_audit);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.orange_text));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.orange_text));
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count is read straight from the list. Unlike onBindViewHolder, it has no null check.
        return list.size();
    }
}
