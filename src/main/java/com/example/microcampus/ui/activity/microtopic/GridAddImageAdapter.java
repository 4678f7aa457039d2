/*
 * Shows the pictures chosen for a post as grid cells, each with a delete button. While the count
 * is below the limit set by setPublish, a trailing add cell follows them. Taps on the add cell and
 * on the delete buttons go to the listener. The adapter never changes the list itself, so the
 * caller must update the list and then refresh the adapter.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布时已选图片：每张可删除，未达上限时末尾一格为添加（发布话题最多 9 张，其他 1 张）
 */
public class GridAddImageAdapter extends RecyclerView.Adapter<GridAddImageAdapter.ViewHolder> {

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Stays 1 until setPublish is called.
     */
    private int selectMax = 1;
    private onAddPicClickListener listener;

    public GridAddImageAdapter() {
    }

    public void setList(List<LocalMedia> list) {
        // Kept by reference. It must not be null, because getItemCount and isAddCell call size on
        // it.
        this.list = list;
    }

    public void setPublish(boolean publish) {
        selectMax = publish ? 9 : 1;
    }

    public void setOnAddPicClickListener(onAddPicClickListener listener) {
        this.listener = listener;
    }

    private boolean isAddCell(int position) {
        // The add cell is the index just past the last picture. That index exists only while
        // list.size() is below selectMax.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells and nine pictures give nine cells with
        // no add cell. With selectMax 1, an empty list gives only the add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.ivImg.setImageResource(R.mipmap.icon_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPicClick();
                    }
                }
            });
        } else {
            LocalMedia media = list.get(position);
            // Shows the compressed file once compression has run, and the original path otherwise.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            ILFactory.getLoader().loadNet(holder.ivImg, path, new ILoader.Options(R.drawable.ic_default_pic_rectangle));
            holder.ivDelete.setVisibility(View.VISIBLE);
            // Holders are recycled, so a holder that last showed the add cell would otherwise
            // still call onAddPicClick when tapped.
            holder.ivImg.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a delete reports the row's current
                    // index. NO_POSITION, which a row being removed returns, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onDeletePicClick(pos);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_leave_course_item_img);
            ivDelete = itemView.findViewById(R.id.iv_leave_course_item_delete);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePicClick(int position);
    }
}
