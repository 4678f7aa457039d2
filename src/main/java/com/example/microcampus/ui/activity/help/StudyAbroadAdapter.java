/*
 * Binds a list of NewsEntity items to rows of R.layout.item_home_item, each showing an image, a
 * title, a formatted date and a read count, with the praise widgets hidden. The list given to the
 * constructor is kept by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged to refresh the rows. A tap on a row is passed up by position through the
 * registered onClickHeadListener, and with no listener set taps do nothing. Each row's container
 * is sized to a third of the screen width.
 */
package com.example.microcampus.ui.activity.help;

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

public class StudyAbroadAdapter extends RecyclerView.Adapter<StudyAbroadAdapter.ViewHolder> {

    private Context context;
    private List<NewsEntity> newsEntityList;
    /**
     * Receives row taps; it may stay null, and then the click handler set in onBindViewHolder does
     * nothing.
     */
    private onClickHeadListener listener;

    public void setOnClickHeadListener(onClickHeadListener listener) {
        this.listener = listener;
    }
    /**
     * Callback for row taps, given the adapter position captured when the row was bound.
     */
    public interface onClickHeadListener {
        void onHeadListener(int position);
    }
    /**
     * Keeps the given list itself, so the caller's additions and removals show up after a notify
     * call.
     */
    public StudyAbroadAdapter(List<NewsEntity> newsEntityList) {
        this.newsEntityList = newsEntityList;
    }

    @Override
    public StudyAbroadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
        context = parent.getContext();
        return new StudyAbroadAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StudyAbroadAdapter.ViewHolder holder, final int position) {

        if (newsEntityList != null) {

            ILFactory.getLoader().loadNet(holder.iv_pic, newsEntityList.get(position).getImg(), null);
            // Each text field is set on both branches, so a recycled holder never keeps the
            // previous item's text.
            if (!TextUtils.isEmpty(newsEntityList.get(position).getTitle())) {
                holder.tv_title.setText(newsEntityList.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            if (!TextUtils.isEmpty(newsEntityList.get(position).getAdd_date())) {
                // The raw add_date string is reformatted by BaseTools.GetSStoMD before it is
                // shown.
                holder.tv_time.setText(BaseTools.GetSStoMD(newsEntityList.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }
            if (!TextUtils.isEmpty(newsEntityList.get(position).getScan_num() + "")) {
                // The scan count is turned into display text by TextUtil.getNumToK.
                holder.tv_read.setText(TextUtil.getNumToK(newsEntityList.get(position).getScan_num()));
            } else {
                holder.tv_read.setText("0");
            }
            // A new listener is set on every bind, replacing the one left on a recycled holder,
            // and it reports the position captured when this bind ran.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeadListener(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return newsEntityList.size();
    }


    /**
     * Looks up the row's views once and fixes the row height and the hidden widgets when the
     * holder is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_praise_img;
        public TextView tv_praise;
        public ImageView iv_read_img;
        public TextView tv_read;
        public LinearLayout ll_item;
        public View view;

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

            // The cast requires ll_item's layout params to be RecyclerView.LayoutParams. Its
            // height becomes a third of the screen width, so a screen 1080 px wide gives rows 360
            // px high.
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            linearParams.height = (ScreenUtil.getScreenWidth()) / 3;
            ll_item.setLayoutParams(linearParams);

            // The praise count and icon are hidden in every row; only the read count is shown.
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);
        }
    }
}
