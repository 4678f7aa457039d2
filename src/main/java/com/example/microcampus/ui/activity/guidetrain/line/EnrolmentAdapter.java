/*
 * Renders enrolled people as cells, each with a round avatar loaded from the entity's avatar URL
 * and the name underneath. The cell at position 5 is drawn as a fixed "more" icon with a label
 * instead of the entity at that index.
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

class EnrolmentAdapter extends SimpleRecAdapter<CourseScoreEntity,EnrolmentAdapter.ViewHolder> {

    public EnrolmentAdapter(Context ctx) {
        super(ctx);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_enrolment_item_header)
        CircleImageView ivEnrolmentItemHeader;
        @BindView(R.id.tv_enrolment_item_name)
        TextView tvEnrolmentItemName;

        /**
         * Makes the avatar square, one sixth of the screen width left after taking away 120 dp.
         * For example, on a 1080 px wide screen where 120 dp is 360 px, (1080 - 360) / 6 = 120 px
         * per side. The cast requires a LinearLayout parent.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEnrolmentItemHeader.getLayoutParams();
            layoutParams.width = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(120))/6;
            layoutParams.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(120))/6;
            ivEnrolmentItemHeader.setLayoutParams(layoutParams);
        }

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 5 is the sixth cell; it never shows the entity at that index.
            if(position==5){
                holder.ivEnrolmentItemHeader.setImageResource(R.mipmap.train_info_more);
                holder.tvEnrolmentItemName.setText(getString(R.string.more));
            }else{
                ILFactory.getLoader().loadNet(holder.ivEnrolmentItemHeader,data.get(position).getAvatar(),null);
                if(!TextUtils.isEmpty(data.get(position).getName())){
                    holder.tvEnrolmentItemName.setText(data.get(position).getName());
                }else{
                    // Clearing the text stops a recycled holder from keeping a previous person's
                    // name.
                    holder.tvEnrolmentItemName.setText("");
                }
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrolment_item;
    }

}
