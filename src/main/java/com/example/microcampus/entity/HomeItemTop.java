/*
 * Binds one HomeListEntity to R.layout.item_home as a picture with an optional title. The is_one
 * value drives both steps: Viewholder sizes the picture from it and getView decides from it
 * whether the title shows, so the entity must be non-null before getView runs.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class HomeItemTop implements RecyclerViewContent {


    private HomeListEntity homeListEntity;

    private Viewholder holder;

    public HomeItemTop(HomeListEntity homeListEntity) {
        this.homeListEntity = homeListEntity;
    }

    @Override
    public Object getData() {
        return homeListEntity;
    }

    @Override
    public View getView(Context context, View convertView) {

        holder = new Viewholder(convertView);

        ILFactory.getLoader().loadNet(holder.ivItemHomePic,
                homeListEntity.getUrl(),
                new ILoader.Options(R.drawable.ic_default_pic_rectangle));

        // When is_one is 0 the title shows ad_name, falls back to title, and hides when both are
        // empty; any other is_one hides the title.
        if (homeListEntity.getIs_one() == 0) {
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(homeListEntity.getAd_name())) {
                if (TextUtils.isEmpty(homeListEntity.getTitle())) {
                    holder.ivItemHomeTitle.setText("");
                    holder.ivItemHomeTitle.setVisibility(View.GONE);
                } else {
                    holder.ivItemHomeTitle.setText(homeListEntity.getTitle());
                    holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivItemHomeTitle.setText(homeListEntity.getAd_name());
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivItemHomeTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home;
    }

    public class Viewholder {
        ImageView ivItemHomePic;
        TextView ivItemHomeTitle;

        public Viewholder(View Vholder) {
            ButterKnife.bind(this, Vholder);

            ivItemHomePic = (ImageView) Vholder.findViewById(R.id.iv_item_home_pic);
            ivItemHomeTitle = (TextView) Vholder.findViewById(R.id.iv_item_home_title);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivItemHomePic.getLayoutParams();
            // Integer math runs left to right: on a 1080-pixel-wide screen is_one 0 gives 1080/9*4
            // = 480 and any other value gives 1080/18*5 = 300; the division truncates first, so a
            // 1000-pixel screen gives 111*4 = 444.
            if (homeListEntity.getIs_one() == 0) {
                params.height = ScreenUtil.getScreenWidth() / 9 * 4;
            } else {
                params.height = ScreenUtil.getScreenWidth() / 18 * 5;
            }

            ivItemHomePic.setLayoutParams(params);
        }

    }

}
