/*
 * Shows announcements as rows of title, publisher and publish date, using the item_announcement
 * layout and the base adapter's data list. Tapping a row passes its position and entity to the
 * listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.Announcement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.AnnouncementEntity;

/**
 * 公告列表：标题、发布人、发布时间，点击行把该公告交给监听
 */
public class AnnouncementItemAdapter extends SimpleRecAdapter<AnnouncementEntity, AnnouncementItemAdapter.ViewHolder> {

    /**
     * May stay null; taps are then ignored.
     */
    private onItemClickListener listener;

    public AnnouncementItemAdapter(Context context) {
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
        // position indexes the base adapter's data list, so it must be in range for the current
        // data.
        final AnnouncementEntity item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvUser.setText(item.getAdd_user_name());
        holder.tvDate.setText(item.getPub_date());
        // The click listener is replaced on every bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvUser;
        TextView tvDate;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_announcement_title);
            tvUser = itemView.findViewById(R.id.tv_item_announcement_user);
            tvDate = itemView.findViewById(R.id.tv_item_announcement_date);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, AnnouncementEntity item);
    }
}
