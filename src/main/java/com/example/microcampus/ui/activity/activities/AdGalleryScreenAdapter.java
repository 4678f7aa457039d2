/*
 * Draws NewsEntity items as tiles with an image loaded from the network and a title, sized from
 * the screen width. Each tile tap is forwarded by position to the item click callback from the
 * SimpleRecAdapter base. The layout id and the holder factory are supplied as overrides of that
 * base.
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

public class AdGalleryScreenAdapter extends SimpleRecAdapter<NewsEntity, AdGalleryScreenAdapter.ViewHolder> {

    private Context context;

    public AdGalleryScreenAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the base class's item list; when it is null, the holder is left unbound.
        if (null != data) {
            ILFactory.getLoader().loadNet(holder.iv_pic, data.get(position).getImg(), null);
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tv_title.setText(data.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position passed to this bind to the base class's item click
                    // callback, which must be set before any tile is tapped.
                    getRecItemClick().onItemClick(position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public LinearLayout ll_ui;
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            ll_ui = (LinearLayout) v.findViewById(R.id.ll_study_abroad_top_item_content);
            iv_pic = (ImageView) v.findViewById(R.id.iv_study_abroad_top_item_img);

            tv_title = (TextView) v.findViewById(R.id.tv_study_abroad_top_item_title);
            // The float overload of setTextSize takes scaled pixels, so this is 13 sp.
            tv_title.setTextSize(13);
            //设置图片宽度为显示器的一半
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
            // Width is half and height a third of the screen minus 20 dp. For example, on a 1080
            // px screen where dp2px(20) is 60, the image is 510 by 340, a 3:2 shape.
            param.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 2;
            param.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            iv_pic.setLayoutParams(param);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grallery_item;
    }

}
