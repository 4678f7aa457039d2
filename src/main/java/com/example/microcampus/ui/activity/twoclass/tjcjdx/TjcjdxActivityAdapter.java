/*
 * Shows a RecyclerView list of TwoClassDetailsEntity rows, each with a picture, a title, a date
 * range and two tappable action views. SimpleRecAdapter holds the data list and calls getLayoutId
 * and newViewHolder to build rows. The ViewHolder binds its views through ButterKnife and sizes
 * the row and picture from the screen width. onBindViewHolder fills a row from the entity at its
 * position and sends row and action taps to the one listener set by setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TjcjdxActivityAdapter extends SimpleRecAdapter<TwoClassDetailsEntity, TjcjdxActivityAdapter.ViewHolder> {

    /**
     * One callback shared by all rows, null until set. The click handlers read this field at tap
     * time, so a listener set after rows are bound still receives their taps.
     */
    private onItemClickListener onItemClickListener;

    public TjcjdxActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_approve_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only this school id passes placeholder and error images to the loader. Every other id
        // passes null options.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic, data.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default, R.mipmap.ic_two_class_default));
        } else {
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic, data.get(position).getImg(), null);
        }

        // An empty or null title is written as "" rather than skipped, because a recycled row
        // would otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTeacherApproveItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTeacherApproveItemTitle.setText("");
        }

        // For this school id the range shows a start date with time and then only an end time.
        // Other ids show both ends as dates. In both branches both dates must be non-empty,
        // otherwise the text is cleared.
        if (Constants.SCHOOL_ID.equals("6000")) {
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getStart_date()) + "-" + BaseTools.GetSStoHM(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherApproveItemContent.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoDateSlash(data.get(position).getStart_date()) + "-" + BaseTools.GetSStoDateSlash(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherApproveItemContent.setText("");
            }
        }

        // Each listener captures the position passed to this bind call. The whole row reports it
        // to setClick, the not-through view to setClickNoAdopt, and the adopt view to
        // setClickAdopt.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });

        holder.tvTeacherApproveItemNotThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClickNoAdopt(position);
                }
            }
        });

        holder.tvTeacherApproveItemAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClickAdopt(position);
                }
            }
        });
    }

    public void setOnItemClickListener(TjcjdxActivityAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher_approve_item_pic)
        RoundedImageView ivTeacherApproveItemPic;
        @BindView(R.id.tv_teacher_approve_item_title)
        TextView tvTeacherApproveItemTitle;
        @BindView(R.id.tv_teacher_approve_item_content)
        TextView tvTeacherApproveItemContent;
        @BindView(R.id.ll_teacher_approve_item_item)
        LinearLayout llTeacherApproveItemItem;
        @BindView(R.id.iv_teacher_approve_item_header)
        CircleImageView ivTeacherApproveItemHeader;
        @BindView(R.id.tv_teacher_approve_item_name)
        TextView tvTeacherApproveItemName;
        @BindView(R.id.ll_teacher_approve_item_user)
        LinearLayout llTeacherApproveItemUser;
        @BindView(R.id.tv_teacher_approve_item_adopt)
        TextView tvTeacherApproveItemAdopt;
        @BindView(R.id.tv_teacher_approve_item_not_through)
        TextView tvTeacherApproveItemNotThrough;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The casts require the parent layout to give LinearLayout.LayoutParams. Row height is
            // width/27*5, with integer division before the multiply: on a 1080-pixel-wide screen
            // 1080/27=40, so the row is 200 pixels tall.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTeacherApproveItemItem.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenWidth() / 27 * 5;
            llTeacherApproveItemItem.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParamsPic = (LinearLayout.LayoutParams) ivTeacherApproveItemPic.getLayoutParams();
            // Picture width is width/18*5, so on a 1080-pixel screen 1080/18=60 gives 300 pixels,
            // about 5/18 of the screen.
            layoutParamsPic.width = ScreenUtil.getScreenWidth() / 18 * 5;
            ivTeacherApproveItemPic.setLayoutParams(layoutParamsPic);

            // The user section with the header image and name is hidden on every row, and
            // onBindViewHolder never fills those views.
            llTeacherApproveItemUser.setVisibility(View.GONE);
        }
    }

    /**
     * Row tap callbacks. Each method gets the position captured when the row was last bound.
     */
    public interface onItemClickListener {
        void setClick(int pos);

        void setClickAdopt(int pos);

        void setClickNoAdopt(int pos);
    }
}
