/*
 * Shows one banner advertisement as a recycler row. getView binds a holder onto the row view and
 * loads the advertisement's url into the picture, passing options built from a default picture
 * resource. It then picks the title text: the ad name is used first, the title is the fallback,
 * and when both are empty the title view is hidden.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;

public class StyleItemTop implements RecyclerViewContent {
    private Advertisement advertisement;
    /**
     * Replaced on each getView call; nothing else in this class reads it.
     */
    private Viewholder holder;

    public StyleItemTop(Advertisement advertisement){
        this.advertisement=advertisement;
    }
    @Override
    public Object getData() {
        return advertisement;
    }

    @Override
    public View getView(Context context, View convertView) {
        // The holder's constructor also resets the picture height.
        holder=new Viewholder(convertView);
        ILoader loader = ILFactory.getLoader();
        loader.loadNet(holder.ivItemHomePic, advertisement.getUrl(), new ILoader.Options( R.drawable.ic_default_pic_rectangle));
        // For example, with ad_name "" and title "News", "News" is shown. When both are empty, the
        // text is cleared and the view is set to GONE, so a reused row shows no stale title.
        if (TextUtils.isEmpty(advertisement.getAd_name())) {
            if (TextUtils.isEmpty(advertisement.getTitle())) {
                holder.ivItemHomeTitle.setText("");
                holder.ivItemHomeTitle.setVisibility(View.GONE);
            }else{
                holder.ivItemHomeTitle.setText(advertisement.getTitle());
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
        }else{
            holder.ivItemHomeTitle.setText(advertisement.getAd_name());
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }
    public class Viewholder{
        @BindView(R.id.iv_item_home_pic)
        ImageView ivItemHomePic;
        @BindView(R.id.iv_item_home_title)
        TextView ivItemHomeTitle;

        public Viewholder(View view){
            ButterKnife.bind(this,view);
            // The height is computed as screen width / 9 * 4, with the integer division done
            // first. For example, 1080 gives 120 * 4 = 480, and 1000 gives 111 * 4 = 444. The cast
            // requires the picture's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivItemHomePic.getLayoutParams();
            layoutParams.height= ScreenUtil.getScreenWidth() / 9 * 4 ;
            ivItemHomePic.setLayoutParams(layoutParams);
        }


    }
}
