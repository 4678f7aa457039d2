/*
 * Renders each CardWallEntity as a card showing author name, avatar, school, formatted time,
 * content and a header that depends on gender. It also routes taps out of the row. The list is the
 * activity's own wallEntities instance, so the adapter copies no data and depends on the activity
 * calling notifyDataSetChanged. An avatar tap starts DynamicStateActivity directly with the
 * author's id and type, using the context captured in onCreateViewHolder. A report tap is passed
 * to the registered onItemClickListener with the row position.
 */
package com.example.microcampus.ui.activity.callwall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.CardWallEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class CardWallAdapter extends RecyclerView.Adapter<CardWallAdapter.ViewHolder> {


    /**
     * Same instance as the caller's list; getItemCount reads its size directly.
     */
    private List<CardWallEntity> list;
    /**
     * Taken from the parent in onCreateViewHolder and used to start activities on avatar clicks,
     * so it stays null until the first holder is created.
     */
    Context context;
    public CardWallAdapter(List<CardWallEntity> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_card_wall_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            // Each text field is set to an empty string when its value is empty, so a recycled
            // holder does not keep the previous row's text.
            if (!TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
                holder.tv_name.setText(list.get(position).getAdd_user_name());
            } else {
                holder.tv_name.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setText(list.get(position).getContent());
            } else {
                holder.tv_content.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getSchool_name())) {
                holder.tv_school.setText(list.get(position).getSchool_name());
            } else {
                holder.tv_school.setText("");
            }

            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));

            // Sex "0" selects the man background and icon, and any other non-empty value selects
            // the woman ones. An empty value sets neither, so the holder keeps the images it
            // already had.
            if (!TextUtils.isEmpty(list.get(position).getSex())) {
                if ("0".equals(list.get(position).getSex())) {
                    holder.rl_top.setBackgroundResource(R.mipmap.card_man_bg);
                    holder.iv_gender.setImageResource(R.mipmap.card_man);
                } else {
                    holder.rl_top.setBackgroundResource(R.mipmap.card_woman_bg);
                    holder.iv_gender.setImageResource(R.mipmap.card_woman);
                }
            }
            // Both listeners read the entity at the position captured when the row was bound,
            // looking it up in list at click time.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type());
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            holder.tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes on only the position; the activity resolves it against wallEntities,
                    // which is this same list.
                    onItemClickListener.setClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Callback for report taps; i is the adapter position of the tapped row.
     */
    public interface onItemClickListener {
        void setClick(int i);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the card's views once when the row is inflated, so binding does not search the view
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tv_content, tv_name, tv_time, tv_report, tv_school;
        public ImageView iv_gender;
        public CircleImageView iv_head;
        public RelativeLayout rl_top;
        public LinearLayout ll_attachment;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_content = itemView.findViewById(R.id.tv_card_wall_item_content);
            tv_name = itemView.findViewById(R.id.tv_card_wall_item_name);
            tv_time = itemView.findViewById(R.id.tv_card_wall_item_time);
            tv_report = itemView.findViewById(R.id.tv_card_wall_item_report);
            tv_school = itemView.findViewById(R.id.tv_card_wall_item_school);
            iv_gender = itemView.findViewById(R.id.iv_card_wall_item_gender);
            iv_head = itemView.findViewById(R.id.iv_card_wall_item_head);
            rl_top = itemView.findViewById(R.id.rl_card_wall_item_top);
            ll_attachment = itemView.findViewById(R.id.ll_card_wall_item_attachment);
        }
    }
}
