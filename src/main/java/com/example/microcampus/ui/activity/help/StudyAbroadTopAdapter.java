/*
 * Shows a list of Advertisement items as rows with a title and an image loaded from each item's
 * url, sized from the screen width. Tapping a row's content area hands that advertisement to
 * FromAdToActivity.goToActivity together with the context taken from the parent in
 * onCreateViewHolder. The list is kept by reference, so changes made by the caller appear after a
 * notify call.
 */
package com.example.microcampus.ui.activity.help;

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
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;

import java.util.List;

public class StudyAbroadTopAdapter extends RecyclerView.Adapter<StudyAbroadTopAdapter.ViewHolder> {

    private List<Advertisement> advertisementList;
    private Context context;

    public StudyAbroadTopAdapter(List<Advertisement> advertisementList) {
        this.advertisementList = advertisementList;
    }

    @Override
    public StudyAbroadTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_study_abroad_top_item, parent, false);
        // Stored for the click handler, which casts it to Activity, so this RecyclerView needs an
        // Activity context or a tap throws ClassCastException.
        context = parent.getContext();
        return new StudyAbroadTopAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StudyAbroadTopAdapter.ViewHolder holder, final int position) {

        if (advertisementList != null) {

            ILFactory.getLoader().loadNet(holder.iv_pic, advertisementList.get(position).getUrl(), null);
            // The title is set on both branches, so recycled holders drop the previous
            // advertisement's text.
            if (!TextUtils.isEmpty(advertisementList.get(position).getTitle())) {
                holder.tv_title.setText(advertisementList.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads advertisementList at the bind-time position when tapped, not when
                    // bound.
                    FromAdToActivity.goToActivity(advertisementList.get(position), (Activity) context);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return advertisementList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_pic;
        public TextView tv_title;
        public LinearLayout ll_content;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_study_abroad_top_item_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_study_abroad_top_item_title);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_study_abroad_top_item_content);

            // The casts require iv_pic's parent to be a RelativeLayout and ll_content's parent to
            // be a LinearLayout. On a screen 1080 px wide, the image becomes 540 by 360 px and the
            // content area 540 px wide.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
            linearParams.width = (ScreenUtil.getScreenWidth()) / 2;
            linearParams.height = (ScreenUtil.getScreenWidth()) / 3;
            iv_pic.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
            linearParams2.width = (ScreenUtil.getScreenWidth()) / 2;
            ll_content.setLayoutParams(linearParams2);
        }
    }
}
