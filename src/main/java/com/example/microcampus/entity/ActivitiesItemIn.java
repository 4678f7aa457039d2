/*
 * Adapts one NewsEntity into a recycler list row that uses the item_home_item layout. getView
 * builds a fresh Viewholder over the passed-in view, which binds its fields and sets the row
 * height. It then fills the image, title, date and read count from the entity and hands the same
 * view back. getLayout tells the caller which layout to inflate, and isClickAble reports the row
 * as not clickable.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.youth.banner.view.RoundImageView;

//新闻
public class ActivitiesItemIn implements RecyclerViewContent {
    private NewsEntity newsEntity;
    /**
     * Replaced on every getView call, so only the binding for the most recently filled view is
     * kept.
     */
    private ActivitiesItemIn.Viewholder holder;

    public ActivitiesItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    @Override
    public View getView(Context context, View convertView) {
        // A new holder is made on each call, so fields are re-bound and the row height and hidden
        // praise views are reset every time a view is filled, even when convertView is reused.
        holder = new ActivitiesItemIn.Viewholder(convertView);
        //加载网络图片
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // A null or empty title writes an empty string, so a reused view does not keep the text of
        // an earlier item; the date below follows the same rule.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        // The read count goes through TextUtil.getNumToK here, while ActivityItemIn shows the raw
        // number.
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(newsEntity.getScan_num()));
        return convertView;
    }

    @Override
    public int getLayout() {
        return  R.layout.item_home_item;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    public class Viewholder {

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
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView iv_item_home_item_praise_img;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;


        public Viewholder(View itemView) {
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            // The row height is one third of the screen width, e.g. a width of 1080 gives 360; the
            // cast requires the row's layout params to be RecyclerView.LayoutParams, so this
            // LinearLayout must sit directly in the RecyclerView.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(layoutParams);
            // The praise count and its icon are hidden for every row of this type.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            iv_item_home_item_praise_img.setVisibility(View.GONE);

        }
    }
}
