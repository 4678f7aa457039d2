/*
 * Fills the rows of the home search results from HomeSearchEntity items kept in the base adapter's
 * data list, using the item_announcement layout. Each bind writes the title, publisher and
 * formatted date into the holder's three text views. It also attaches a click handler that hands
 * the position and entity to the listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HomeSearchEntity;
import com.example.microcampus.utils.BaseTools;

/**
 * 首页搜索结果（风采与活动）：标题、发布人、时间，点击行把该条交给监听
 */
public class HomeSearchAdapter extends SimpleRecAdapter<HomeSearchEntity, HomeSearchAdapter.ViewHolder> {

    /**
     * Can stay null, in which case row clicks are ignored.
     */
    private onItemClickListener listener;

    public HomeSearchAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_announcement;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeSearchEntity entity = data.get(position);
        // A null or empty field shows as an empty string. Only a non-empty date is passed to
        // BaseTools.GetSStoMD, so that call never sees an empty date.
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        holder.tvUser.setText(TextUtils.isEmpty(entity.getAdd_user_name()) ? "" : entity.getAdd_user_name());
        holder.tvDate.setText(TextUtils.isEmpty(entity.getAdd_date()) ? "" : BaseTools.GetSStoMD(entity.getAdd_date()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position and entity passed here are the ones captured when this row was
                    // last bound.
                    listener.onItemClick(position, entity);
                }
            }
        });
    }

    /**
     * Holds the three text views so each bind skips the findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvUser;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_announcement_title);
            tvUser = itemView.findViewById(R.id.tv_item_announcement_user);
            tvDate = itemView.findViewById(R.id.tv_item_announcement_date);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, HomeSearchEntity entity);
    }
}
