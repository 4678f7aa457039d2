/*
 * Shows a list of Advertisement items as image-and-title cards, logging an impression record when
 * a card is bound and a click record before opening the ad's target through FromAdToActivity. Both
 * records are tagged with the current Constants.USER_ID and IDENTITY and are written only for ads
 * with a non-empty id. Card sizes are derived from the screen width in the ViewHolder constructor.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;

import java.util.List;

public class AdGalleryAdapter extends RecyclerView.Adapter<AdGalleryAdapter.ViewHolder> {
    private List<Advertisement> advertisementList;
    private Context context;

    public AdGalleryAdapter(List<Advertisement> databackBeanList, Context context) {
        this.advertisementList = databackBeanList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_grallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An impression is written on each bind, so a card scrolled off and back on is recorded
        // again.
        if (advertisementList != null) {
            if (!TextUtils.isEmpty(advertisementList.get(position).getId())) {
                ShowAdsDB.getShowAdsDB(context).addShowAdData(Constants.USER_ID, "" + Constants.IDENTITY, advertisementList.get(position).getId(), UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
            }
            ILFactory.getLoader().loadNet(holder.iv_pic, advertisementList.get(position).getUrl(), null);
            if (!TextUtils.isEmpty(advertisementList.get(position).getTitle())) {
                holder.tv_title.setText(advertisementList.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            // The listener captures the position passed to this bind and reads the list entry at
            // that index when clicked.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(advertisementList.get(position).getId())){
                        // Click time is stored in whole seconds: 1700000000123 ms becomes
                        // "1700000000".
                        ClickAdsDB.getClickAdsDB(context).addClickAdData(Constants.USER_ID, "" + Constants.IDENTITY, advertisementList.get(position).getId(), "" + System.currentTimeMillis()/1000);
                    }
                    if (advertisementList.get(position) != null) {
                        FromAdToActivity.goToActivity(advertisementList.get(position), (Activity) context);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly
        // here.
        return advertisementList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public RelativeLayout rl_ad_grallery_item;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            rl_ad_grallery_item = (RelativeLayout) view.findViewById(R.id.rl_ad_grallery_item);
            iv_pic = (ImageView) view.findViewById(R.id.iv_study_abroad_top_item_img);
            tv_title = (TextView) view.findViewById(R.id.tv_study_abroad_top_item_title);
            // The image is a third of the screen wide and 2/9 of it tall, dividing before
            // multiplying: on a 1080 px screen that is 360 x 240, on 1000 px it is 333 x 222. The
            // casts require the image's parent to be a LinearLayout and the card to be the row
            // root.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth() / 3;
            layoutParams.height = ScreenUtil.getScreenWidth() / 9 * 2;
            iv_pic.setLayoutParams(layoutParams);
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) rl_ad_grallery_item.getLayoutParams();
            // The card is the image height plus 60 dp for the title, e.g. 240 px + dp2px(60) on a
            // 1080 px screen.
            layoutParams1.height = ScreenUtil.getScreenWidth() / 9 * 2 + ScreenUtil.dp2px(60);
            rl_ad_grallery_item.setLayoutParams(layoutParams1);
        }
    }

}
