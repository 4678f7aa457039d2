/*
 * Shows NewsEntity items as rows built from the item_home_item layout: a picture, a title, a date
 * and a read count. The overrides give the SimpleRecAdapter base its layout id and a way to build
 * holders, and the base supplies the data list used when binding. Each holder fixes its row height
 * from the screen width and hides the praise views once. A tap on a row passes that row's position
 * to the listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.youth.banner.view.RoundImageView;

public class ActivitiesItemAdapter extends SimpleRecAdapter<NewsEntity,ActivitiesItemAdapter.ViewHolder> {
    Context context;
    public ActivitiesItemAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data comes from the SimpleRecAdapter base, and position indexes straight into it.
        NewsEntity entity = data.get(position);

        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic,entity.getImg(),null);
        // A null or empty title becomes "", so a recycled row never keeps the previous item's
        // title.
        if (TextUtils.isEmpty(entity.getTitle())){
            holder.tvItemHomeItemTitle.setText("");
        }else {
            holder.tvItemHomeItemTitle.setText(entity.getTitle());
        }
        if (TextUtils.isEmpty(entity.getAdd_date())){
            holder.tvItemHomeItemTime.setText("");
        }else {
            // A non-empty add date is shown only after conversion by BaseTools.GetSStoMD, not as
            // the raw value.
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(entity.getAdd_date()));
        }
        // The read count is formatted by TextUtil.getNumToK on every bind, with no empty check.
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(entity.getScan_num()));

        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, and mListener is read only when the
                // tap happens, so a listener set after binding still receives it.
                mListener.onItemClick(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_home_item_pic)
        RoundImageView ivItemHomeItemPic;
        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;
        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;
        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;
        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row is one third of the screen width tall, for example 360 px on a 1080 px wide
            // screen. The cast needs llItemHomeItem's layout params to be
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            layoutParams.height=ScreenUtil.getScreenWidth()/3;
            llItemHomeItem.setLayoutParams(layoutParams);

            // The praise count and icon are hidden once per holder, and onBindViewHolder never
            // shows them again.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);
        }
    }

    private onItemClickListener mListener;
    public void setOnItemClickListener(onItemClickListener listener){
        this.mListener=listener;
    }
    /**
     * Implemented by the screen that uses this adapter to react to a tapped row by its index in
     * data.
     */
    public interface onItemClickListener{
       void onItemClick(int position);
    }
}
