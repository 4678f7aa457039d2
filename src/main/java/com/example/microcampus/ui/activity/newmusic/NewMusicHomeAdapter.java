/*
 * Shows the list rows of the new-music home screen. Each row gets an image, a topic, a formatted
 * view count and a date from a StyleListEntity, and a tap reports the row's position to a single
 * listener. The activity owns the list and passes it in with setHomeList, so the adapter renders
 * whatever that list holds at the last notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicHomeAdapter extends RecyclerView.Adapter<NewMusicHomeAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setHomeList is called.
     */
    private List<StyleListEntity> homeList = new ArrayList<>();
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setHomeList(List<StyleListEntity> homeList) {
        // Keeps the reference rather than a copy, so the caller must call notifyDataSetChanged
        // after changing the list.
        this.homeList = homeList;
    }

    @Override
    public NewMusicHomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the row XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_home, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //图片
        ILFactory.getLoader().loadNet(holder.ivItemPic, homeList.get(position).getImg(), null);

        //标题
        if (TextUtils.isEmpty(homeList.get(position).getTopic())) {
            holder.tvItemTitle.setText("");
        } else {
            holder.tvItemTitle.setText(homeList.get(position).getTopic());
        }

        //浏览量
        holder.tvItemBrowseNum.setText(TextUtil.getNumToK(homeList.get(position).getScan_num()));

        //上传日期
        if (homeList.get(position).getAdd_date() != null && !TextUtils.isEmpty(homeList.get(position).getAdd_date())) {
            // Null and empty dates both clear the text, so a recycled row never keeps an old date.
            holder.tvItemDate.setText(BaseTools.GetSStoMD(homeList.get(position).getAdd_date()));
        } else {
            holder.tvItemDate.setText("");
        }

        // A fresh listener is set on each bind, and a tap does nothing if no listener was
        // registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_newmusic_home_pic)
        ImageView ivItemPic;
        @BindView(R.id.tv_item_newmusic_home_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_newmusic_home_date)
        TextView tvItemDate;
        @BindView(R.id.tv_item_newmusic_home_browse_num)
        TextView tvItemBrowseNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //调整图片
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivItemPic.getLayoutParams();
            // The image height is a third of the screen width, e.g. 360 px on a 1080 px screen;
            // the cast requires the image's parent in item_newmusic_home to be a RelativeLayout.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            ivItemPic.setLayoutParams(layoutParams);
        }
    }
}
