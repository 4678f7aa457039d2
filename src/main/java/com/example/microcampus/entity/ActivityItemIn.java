/*
 * Adapts one NewsEntity into a recycler list row using the item_home_item layout. getView creates
 * a Viewholder over the given view, which binds fields, fixes the row height and hides the praise
 * views. It then loads the image, sets the title and formatted date, and writes the read count,
 * returning the same view. getLayout names the layout to inflate, and isClickAble reports the row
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

public class ActivityItemIn implements RecyclerViewContent {

    /**
     * Overwritten on each getView call; only the latest binding is held.
     */
    private ActivityItemIn.Viewholder holder;
    private NewsEntity newsEntity;

    public ActivityItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    @Override
    public View getView(Context context, View convertView) {
        // A new holder per call re-binds and re-sizes the view every time it is filled, including
        // a reused convertView.
        holder = new ActivityItemIn.Viewholder(convertView);
        //加载网络图片
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // Null or empty title and date both write an empty string, which clears text left from a
        // previous item on a reused view.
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

        // The read count is appended to an empty string, so it is shown exactly as getScan_num
        // returns it, with no abbreviation.
        holder.tvItemHomeItemRead.setText(newsEntity.getScan_num() + "");
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_item;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }


    public class Viewholder {

        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;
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
            // The row height is a third of the screen width, e.g. 1080 gives 360; the cast
            // requires RecyclerView.LayoutParams, so the row root must be this LinearLayout.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(layoutParams);
            // Praise count and icon are hidden for every row of this type.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            iv_item_home_item_praise_img.setVisibility(View.GONE);

        }
    }

}
