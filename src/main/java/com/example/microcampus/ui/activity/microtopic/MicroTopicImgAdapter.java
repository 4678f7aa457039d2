/*
 * Shows a topic's attached files as images in a RecyclerView, one image per SelfTopicFileEntity.
 * The view type depends only on how many items there are, and the binder uses it to size every
 * image. One item fills the width at a third of the screen height, two are squares of half the
 * width less 4dp, and three or more are squares of a third of the width less 8dp. Image taps go
 * out through onClickImgListener with the item's position.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SelfTopicFileEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicImgAdapter extends RecyclerView.Adapter<MicroTopicImgAdapter.ViewHolder> {

    private List<SelfTopicFileEntity> list = new ArrayList<>();

    private Context mContext;
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_THREE = 2;

    /**
     * The given list is used directly for both the item count and the image URLs, so it must not
     * be null.
     */
    public MicroTopicImgAdapter(Context mContext, List<SelfTopicFileEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public interface onClickImgListener {
        void onClick(int position);
    }

    public void setOnClickImgListener(onClickImgListener listener) {
        this.listener = listener;
    }

    private onClickImgListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares this one layout; only the image size differs, and that is set
        // while binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ONE) {
            LinearLayout.LayoutParams ps = null;
            ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() / 3);
            holder.ivMicrotopicItem.setLayoutParams(ps);
        } else if (viewType == TYPE_TWO) {
            // On a screen 1080 pixels wide, each side is 540 pixels minus 4dp converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth() / 2) - ScreenUtil.dp2px(4), (ScreenUtil.getScreenWidth() / 2) - ScreenUtil.dp2px(4));
            holder.ivMicrotopicItem.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth() / 3) - ScreenUtil.dp2px(8), (ScreenUtil.getScreenWidth() / 3) - ScreenUtil.dp2px(8));
            holder.ivMicrotopicItem.setLayoutParams(params);
        }
        // Each image loads from the entry's file_url with no loader options.
        ILFactory.getLoader().loadNet(holder.ivMicrotopicItem, list.get(position).getFile_url(), null);
        holder.ivMicrotopicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnClickImgListener must have been called
                // before an image is tapped.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        // The type comes from the total count, not the position, so every item in one list gets
        // the same type; for example, 5 images all get TYPE_THREE.
        if (this.getItemCount() == 1) {
            viewType = TYPE_ONE;
        } else if (this.getItemCount() == 2) {
            viewType = TYPE_TWO;
        } else {
            viewType = TYPE_THREE;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_microtopic_item)
        ImageView ivMicrotopicItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
