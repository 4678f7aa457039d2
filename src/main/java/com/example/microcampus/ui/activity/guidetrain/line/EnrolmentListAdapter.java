/*
 * Shows a list of CourseScoreEntity items, each as a round avatar loaded from a URL next to a
 * name. newViewHolder wraps each item view in a ViewHolder that binds its views and sizes the
 * avatar once. onBindViewHolder then fills those views from the inherited data list for each
 * position.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseScoreEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

class EnrolmentListAdapter extends SimpleRecAdapter<CourseScoreEntity, EnrolmentListAdapter.ViewHolder> {
    public EnrolmentListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvEnrolmentItemName.setText(data.get(position).getName());
        } else {
            // An empty or null name writes an empty string, so a recycled row does not keep the
            // previous item's name.
            holder.tvEnrolmentItemName.setText("");
        }
        // The avatar URL goes straight to the shared image loader with no extra options; the
        // loader decides what happens when the URL is empty.
        ILFactory.getLoader().loadNet(holder.ivEnrolmentItemHeader, data.get(position).getAvatar(), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrolment_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_enrolment_item_header)
        CircleImageView ivEnrolmentItemHeader;
        @BindView(R.id.tv_enrolment_item_name)
        TextView tvEnrolmentItemName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEnrolmentItemHeader.getLayoutParams();
            // The avatar becomes a square, each side one sixth of the screen width after
            // subtracting dp2px(120). For example, on a 1080-pixel screen where dp2px(120) gives
            // 360, each side is (1080 - 360) / 6 = 120 pixels. The cast above requires the
            // avatar's parent in the item layout to be a LinearLayout.
            layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(120)) / 6;
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(120)) / 6;
            ivEnrolmentItemHeader.setLayoutParams(layoutParams);
        }
    }
}
