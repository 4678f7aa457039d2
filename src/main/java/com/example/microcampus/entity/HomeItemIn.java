/*
 * Binds one row of R.layout.item_home_list from an optional HomeListEntity, shown as a top
 * picture, and a NewsEntity, shown as a news block. getView builds a Viewholder over the given
 * view; when the HomeListEntity is present it records a display event in ShowAdsDB, loads its
 * picture and wires a click that records an event in ClickAdsDB and then opens a screen through
 * FromAdToActivity. The news block then gets picture, title, recommend mark, date and read count.
 * Viewholder reads homeListEntity from the enclosing item, so the top-picture views are looked up
 * only when it is non-null.
 */
package com.example.microcampus.entity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.Utils;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.view.RoundImageView;

public class HomeItemIn implements RecyclerViewContent {


    private Context mContext;
    private NewsEntity newsEntity;
    private HomeListEntity homeListEntity;

    /**
     * mContext serves the database helpers and is cast to Activity on a top-picture click, so it
     * must be an Activity whenever homeListEntity is non-null; getView's own context argument goes
     * unused.
     */
    public HomeItemIn(Context mContext, NewsEntity newsEntity, HomeListEntity homeListEntity) {
        this.mContext = mContext;
        this.newsEntity = newsEntity;
        this.homeListEntity = homeListEntity;
    }

    private Viewholder holder;

    @Override
    public View getView(Context context, View convertView) {
        holder = new Viewholder(convertView);

        // Without a HomeListEntity the top block is hidden and no display event is recorded.
        if (homeListEntity == null) {
            holder.layoutTop.setVisibility(View.GONE);
        }else{

            // Display and click events are stored only when the id is non-empty; navigation on
            // click still happens without one.
            if (!TextUtils.isEmpty(homeListEntity.getId())) {
                //保存展示广告
                ShowAdsDB showAdsDB = ShowAdsDB.getShowAdsDB(mContext);
                // Display time is formatted by UIUtils.setDataSimple2, whereas the click record
                // below stores epoch seconds as a string.
                showAdsDB.addShowAdData(Constants.USER_ID,  Constants.IDENTITY + "", homeListEntity.getId(), UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
            }


            holder.layoutTop.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(holder.ivItemHomePic,
                    homeListEntity.getUrl(),
                    new ILoader.Options(R.drawable.ic_default_pic_rectangle));

            holder.ivItemHomeTitle.setVisibility(View.GONE);

            holder.ivItemHomePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(homeListEntity.getId())) {
                        //保存点击广告
                        ClickAdsDB clickAdsDB = ClickAdsDB.getClickAdsDB(mContext);
                        clickAdsDB.addClickAdData(Constants.USER_ID,  Constants.IDENTITY + "", homeListEntity.getId(), System.currentTimeMillis() / 1000 + "");
                    }
                    FromAdToActivity.goToHomeActivity(homeListEntity, (Activity) mContext);

                }
            });

        }

        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic,
                newsEntity.getImg(), null);

        // Title falls back to topic, then to an empty string, so a reused view never keeps an
        // earlier row's text.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            if (TextUtils.isEmpty(newsEntity.getTopic())) {
                holder.tvItemHomeItemTitle.setText("");
            }else {
                holder.tvItemHomeItemTitle.setText(newsEntity.getTopic());
            }
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }

        // The recommend mark hides for an empty value or "0" and shows for any other string.
        if(TextUtils.isEmpty(newsEntity.getIs_recommend()) || "0".equals(newsEntity.getIs_recommend())){
            holder.ivRecommend.setVisibility(View.GONE);
        }else{
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(newsEntity.getScan_num()));

        return convertView;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_list;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    /**
     * Inner class so its constructor can read homeListEntity and mContext from the enclosing item.
     */
    public class Viewholder {
        LinearLayout layoutTop;
        RoundImageView ivItemHomeItemPic;
        TextView tvItemHomeItemTitle;
        TextView tvItemHomeItemTime;
        TextView tvItemHomeItemPraise;
        TextView tvItemHomeItemRead;
        LinearLayout llItemHomeItem;
        ImageView ivItemHomeItemPraiseImg;
        ImageView ivRecommend;
        ImageView ivMask;
        LinearLayout llStyleTemporary;

        RoundImageView ivItemHomePic;
        TextView ivItemHomeTitle;

        public Viewholder(View Vholder) {

            layoutTop = (LinearLayout) Vholder.findViewById(R.id.layout_item_home_top);

            ivItemHomeItemPic = (RoundImageView) Vholder.findViewById(R.id.iv_item_home_item_pic);
            tvItemHomeItemTitle = (TextView) Vholder.findViewById(R.id.tv_item_home_item_title);
            tvItemHomeItemTime = (TextView) Vholder.findViewById(R.id.tv_item_home_item_time);
            tvItemHomeItemPraise = (TextView) Vholder.findViewById(R.id.tv_item_home_item_praise);
            tvItemHomeItemRead = (TextView) Vholder.findViewById(R.id.tv_item_home_item_read);
            llItemHomeItem = (LinearLayout) Vholder.findViewById(R.id.ll_item_home_item);
            ivItemHomeItemPraiseImg = (ImageView) Vholder.findViewById(R.id.iv_item_home_item_praise_img);
            ivRecommend = (ImageView) Vholder.findViewById(R.id.iv_recommend);
            ivMask = (ImageView) Vholder.findViewById(R.id.iv_mask);
            llStyleTemporary = (LinearLayout)Vholder.findViewById(R.id.ll_style_temporary);

            // Sets the news block's height to a third of the screen width, e.g. 360 for a
            // 1080-pixel screen; the cast needs the block's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llItemHomeItem.getLayoutParams();
            params.height = ScreenUtil.getScreenWidth() / 3;

            llItemHomeItem.setLayoutParams(params);
            // The praise icon and count are always hidden in this row.
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);
            tvItemHomeItemPraise.setVisibility(View.GONE);

            // The top-picture views stay null when homeListEntity is null; getView touches them
            // only in its non-null branch.
            if (homeListEntity != null) {
                ivItemHomePic = (RoundImageView) Vholder.findViewById(R.id.iv_item_home_pic);
                ivItemHomeTitle = (TextView) Vholder.findViewById(R.id.iv_item_home_title);
                Utils.setTextViewTheme(mContext, ivItemHomeTitle);
            }

        }
    }

}
