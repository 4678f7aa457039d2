/*
 * Turns a list of NewsEntity into rows of the home item layout, each showing an image, title, date
 * and read count. The list is the caller's own reference, so the caller changes it and then calls
 * notify. Clicks are passed on by position through onItemClickListener, which must be set before
 * rows are tapped.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

import java.util.List;

public class MyActivitiesAdapter extends RecyclerView.Adapter<MyActivitiesAdapter.ViewHolder> {

    private onItemClickListener listener;
    private List<NewsEntity> list;
    private Context context;

    public MyActivitiesAdapter(List<NewsEntity> lists) {
        this.list = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {

            // Every field is rewritten on each bind, with empty text for a missing title or date,
            // because recycled holders would otherwise keep the previous row's values.
            ILFactory.getLoader().loadNet(holder.iv_pic, list.get(position).getImg(), null);

            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                holder.tv_title.setText(list.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
                holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }

            holder.tv_read.setText(TextUtil.getNumToK(list.get(position).getScan_num()));

            // A new listener is set on every bind and captures the position it was bound with,
            // which the activity uses to index its list.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list directly, so it follows whatever the activity
        // last put in it.
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The holder looks up the row's views and sizes the row once, when it is created, not on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_pic, iv_praise_img, iv_read_img;
        public TextView tv_title, tv_time, tv_praise, tv_read;
        public LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_item_home_item_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_home_item_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_home_item_time);
            iv_praise_img = (ImageView) itemView.findViewById(R.id.iv_item_home_item_praise_img);
            tv_praise = (TextView) itemView.findViewById(R.id.tv_item_home_item_praise);
            iv_read_img = (ImageView) itemView.findViewById(R.id.iv_item_home_item_read_img);
            tv_read = (TextView) itemView.findViewById(R.id.tv_item_home_item_read);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_home_item);
            //根据屏幕大小改写item里面图片大小
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            params.height = ScreenUtil.getScreenWidth() / 3;
            ll_item.setLayoutParams(params);
            //不显示点赞
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);
        }
    }
}
