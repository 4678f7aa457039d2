/*
 * Shows a list of LocalMedia images as fixed-size tiles, each with a delete icon. Each tile loads
 * its image from the item's path, and taps are passed to the registered listener by position: the
 * delete icon goes to onItemClick, the image to onViewPicture. The listener must be set before
 * tiles are tapped.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class LeaveImgAdapter extends RecyclerView.Adapter<LeaveImgAdapter.ViewHolder> {

    private List<LocalMedia> list;
    /**
     * Stored from the constructor but not read by any method here.
     */
    private String type;//状态
    /**
     * Captured from the parent on first view creation; nothing else here reads it.
     */
    private Context context;
    private onItemClickListener listener;

    /**
     * onItemClick is wired to the delete icon, not to the whole tile.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onViewPicture(int position);
    }

    public LeaveImgAdapter(List<LocalMedia> list, String type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped when list is null.
        if (list != null) {
            ILFactory.getLoader().loadNet(holder.iv_img, list.get(position).getPath(), new ILoader.Options(R.mipmap.head_icon));
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time; if items are removed without
                    // rebinding, later taps report the old index.
                    listener.onItemClick(position);
                }
            });
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onViewPicture(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img, iv_delete;
        public RelativeLayout rl_item;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            iv_img = (ImageView) itemView.findViewById(R.id.iv_leave_course_item_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_leave_course_item_delete);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_leave_course_item);
            // The cast holds only when rl_item is the item layout's root, since inflating with the
            // RecyclerView as parent gives the root RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rl_item.getLayoutParams();
            // Tile width is a fifth of the screen plus dp2px(10), and height a fifth plus
            // dp2px(20). For example, with a screen width of 1080 and dp2px returning 30 and 60, a
            // tile is 246 by 276.
            layoutParams.width = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(10);
            layoutParams.height = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(20);
            rl_item.setLayoutParams(layoutParams);
        }
    }
}
