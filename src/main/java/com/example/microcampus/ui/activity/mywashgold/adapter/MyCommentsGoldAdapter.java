/*
 * Shows CommentsGoldEntity items as rows with an image, a title and a month-day time, using the
 * home-item layout. The list passed to the constructor is used directly. onCreateViewHolder
 * inflates a row and records the parent's context. Each ViewHolder finds its views, sets the row
 * height to a third of the screen width and hides the praise and read controls. Row taps are
 * reported to the listener given to setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsGoldEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class MyCommentsGoldAdapter extends RecyclerView.Adapter<MyCommentsGoldAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to it appear
     * after a RecyclerView notify call.
     */
    private List<CommentsGoldEntity> list = null;

    /**
     * Set from the parent view in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    private Context context;

    public MyCommentsGoldAdapter(List<CommentsGoldEntity> mList) {
        this.list = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the root RecyclerView layout
        // params without adding it. RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_home_item, viewGroup, false);
        context = viewGroup.getContext();
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // When the list is null, the bind leaves the row's views as they are.
        if (list != null) {
            ILFactory.getLoader().loadNet(holder.iv_pic, list.get(position).getImg(), null);
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                holder.tv_title.setText(list.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            // The last add date is formatted by BaseTools.GetSStoMD. An empty or null date clears
            // the label, so recycled rows never keep an old time.
            if (!TextUtils.isEmpty(list.get(position).getLast_add_date())) {
                holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getLast_add_date()));
            } else {
                holder.tv_time.setText("");
            }


            //整体
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time. The listener is called without a
                    // check, so it must be set before the first tap.
                    onItemClickListener.setClick(position);
                }
            });

        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_pic;//圖片
        public TextView tv_title;//title
        public TextView tv_time;//时间
        public ImageView iv_praise_img;//点赞图片
        public TextView tv_praise;//点赞
        public ImageView iv_read_img;//阅读图片
        public TextView tv_read;//阅读
        public LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_pic = view.findViewById(R.id.iv_item_home_item_pic);
            tv_title = view.findViewById(R.id.tv_item_home_item_title);
            tv_time = view.findViewById(R.id.tv_item_home_item_time);
            iv_praise_img = view.findViewById(R.id.iv_item_home_item_praise_img);
            tv_praise = view.findViewById(R.id.tv_item_home_item_praise);
            iv_read_img = view.findViewById(R.id.iv_item_home_item_read_img);
            tv_read = view.findViewById(R.id.tv_item_home_item_read);
            ll_item = view.findViewById(R.id.ll_item_home_item);
            // The cast needs ll_item's params to be RecyclerView.LayoutParams, which holds when
            // ll_item is the row root inflated against the RecyclerView.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            // Integer division: a 1080 px wide screen gives a 360 px row, and 1081 px also gives
            // 360 px.
            params.height = ScreenUtil.getScreenWidth() / 3;
            ll_item.setLayoutParams(params);
            //列表界面没有点赞阅读
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);
            tv_read.setVisibility(View.GONE);
            iv_read_img.setVisibility(View.GONE);
        }
    }

}
