/*
 * Shows NewsEntity items as picture-and-title cards built from the item_ad_grallery_item layout.
 * Each holder sizes its picture from the screen width, sets a 12 sp title and shows the orange
 * bottom bar. Binding loads the image and title for the position, and a tap on the whole card
 * reports that position through the click callback that getRecItemClick() returns from the
 * SimpleRecAdapter base.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.ScreenUtil;

public class ActivitiesItemHorizenAdapter extends SimpleRecAdapter<NewsEntity,ActivitiesItemHorizenAdapter.ViewHolder> {
    private Context context;

    public ActivitiesItemHorizenAdapter(Context mContext) {
        super(mContext);
        this.context=mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grallery_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When data is null, nothing is bound and no click listener is attached.
        if (data!=null){
            ILFactory.getLoader().loadNet(holder.iv_pic,data.get(position).getImg(),null);
            // A null or empty title is set to "" so that a reused card does not show an old title.
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tv_title.setText(data.get(position).getTitle());
            }else {
                holder.tv_title.setText("");
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time through the base class's
                    // item-click callback.
                    getRecItemClick().onItemClick(position);
                }
            });
        }
    }
    public class ViewHolder  extends RecyclerView.ViewHolder{
        /**
         * The whole item view; the click listener is attached to it, so a tap anywhere on the card
         * counts.
         */
        public View view;
        public ImageView iv_pic;
        public TextView tv_title;
        public LinearLayout ll_ui;
        public LinearLayout ll_orange_bottom;
        public ViewHolder(View ItemView) {
            super(ItemView);
            this.view=ItemView;
           ll_orange_bottom=(LinearLayout) ItemView.findViewById(R.id.ll_orange_bottom);
            this.ll_ui = (LinearLayout) ItemView.findViewById(R.id.ll_study_abroad_top_item_content);
            this.iv_pic = (ImageView) ItemView.findViewById(R.id.iv_study_abroad_top_item_img);
            this.tv_title = (TextView) ItemView.findViewById(R.id.tv_study_abroad_top_item_title);
            // TextView.setTextSize(float) uses sp units, so this is 12 sp.
            tv_title.setTextSize(12);

            ll_orange_bottom.setVisibility(View.VISIBLE);

            // The cast needs the picture's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams)iv_pic.getLayoutParams();
            // Three pictures share the screen width minus 40 dp. For example, with a 1080 px
            // screen and dp2px(40) = 120, the width is 960 / 3 = 320 px and the height is 960 / 9
            // * 2 = 106 * 2 = 212 px. The division comes before the multiplication, so the result
            // is rounded down.
            layoutParams.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(40))/3;
            layoutParams.height=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(40))/9*2;
            iv_pic.setLayoutParams(layoutParams);
        }
    }
}
