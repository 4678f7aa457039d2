/*
 * Adapts one Advertisement into a list row using the item_home layout, showing its image and a
 * caption. getView makes a Viewholder over the given view, which binds the fields and sizes the
 * image to half the screen width. It then loads the image URL with an ILoader.Options carrying a
 * default drawable and picks the caption text. The row reports itself as not clickable.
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

public class ActivitiesItemTop implements RecyclerViewContent {

    private Advertisement advertisement;
    private Viewholder holder;

    public ActivitiesItemTop(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public Object getData() {
        return advertisement;
    }

    @Override
    public View getView(final Context context, View convertView) {
        holder = new Viewholder(convertView);
        //加载网络图片
        ILFactory.getLoader().loadNet(holder.ivItemHomePic, advertisement.getUrl(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        // Caption priority is ad_name if non-empty, else title, else hide the caption; e.g. an
        // empty ad_name with a title of Open day shows Open day.
        if (!TextUtils.isEmpty(advertisement.getAd_name())) {
            holder.ivItemHomeTitle.setText(advertisement.getAd_name());
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(advertisement.getTitle())) {
                holder.ivItemHomeTitle.setText("");
                // GONE removes the caption from the layout so no blank gap is left; visibility is
                // set in every branch so a caption hidden for one item is shown again for the
                // next.
                holder.ivItemHomeTitle.setVisibility(View.GONE);
            } else {
                holder.ivItemHomeTitle.setText(advertisement.getTitle());
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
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


    public class Viewholder {

        @BindView(R.id.iv_item_home_pic)
        ImageView ivItemHomePic;
        @BindView(R.id.iv_item_home_title)
        TextView ivItemHomeTitle;

        public Viewholder(View itemView) {
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivItemHomePic.getLayoutParams();
            // The image height is half the screen width, e.g. a width of 1080 gives 540; the cast
            // requires the image's parent to be a LinearLayout.
            layoutParams.height = ScreenUtil.getScreenWidth() / 2;
            ivItemHomePic.setLayoutParams(layoutParams);
        }
    }

}
