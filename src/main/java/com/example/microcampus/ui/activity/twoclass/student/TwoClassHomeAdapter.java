/*
 * Feeds a RecyclerView with TwoClassHomeEntity items, drawing each one either as a list row or as
 * a grid cell. The single type field decides both which layout onCreateViewHolder inflates and
 * which holder cast onBindViewHolder applies, because getItemViewType is not overridden and all
 * items share one view type. Binding reads the entity at each position and fills the image,
 * review-state icon, title, hours, required/elective tag and label, with a few branches keyed on
 * Constants.SCHOOL_ID. Taps are reported by position through an optional listener set from
 * outside.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TwoClassHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context from the constructor, used to load color drawables and as the argument to
     * TwoClassUtil.setLabelStyle.
     */
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList stores the
     * caller's list itself rather than a copy, and it must never be null because getItemCount
     * calls size() on it.
     */
    private List<TwoClassHomeEntity> list = new ArrayList<>();

    /**
     * Redraws every row through notifyDataSetChanged instead of reporting individual changes.
     */
    public void setList(List<TwoClassHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 0 列表
     * 1 九宫格
     */
    private int type = 0;

    /**
     * Only stores the mode and sends no notify. Existing holders keep their layout while
     * onBindViewHolder casts by the current type, so set the mode before items are laid out, or
     * reattach the adapter after changing it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public TwoClassHomeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * viewType is ignored; the layout depends only on the type field.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (type == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_two_class_home_list, null);
            return new LinerViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_two_class_home_list_grid, null);
            return new GridViewHolder(view);
        }
    }

    /**
     * Each view is set on both branches of every check because holders are reused. A field left
     * unset would keep the value from whichever item last used the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is the same type test as in onCreateViewHolder, so the cast here matches the holder
        // that was created, provided type has not changed in between.
        if (type == 0) {
            //部分学校对 timeNg 为 2 的课程加 20% 灰色遮罩
            if ((Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")) && list.get(position).getTimeNg() == 2) {
                ((LinerViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent_20));
            } else {
                ((LinerViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent));
            }
            // School "43000" passes Options naming ic_two_class_default for the network image. All
            // other schools pass null options.
            if (Constants.SCHOOL_ID.equals("43000")) {
                ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic,list.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default));
            } else {
                ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic,list.get(position).getImg(), null);
            }

            //审核状态
            if ("0".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.auditIcon());
            } else if ("1".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.notThroughIcon());
            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.adoptIcon());
            } else {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.GONE);
            }

            //标题
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText(list.get(position).getTitle());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText("");
            }

            //时间
            if (!TextUtils.isEmpty(list.get(position).getStart_date()) && !TextUtils.isEmpty(list.get(position).getEnd_date())) {
                // For school "6000" the start goes through GetSStoYMDTHSlash and the end through
                // GetSStoHM. Other schools format both ends with GetSStoYMDSlash. Either way the
                // two parts are joined by "-". If either date is empty, the content text is shown
                // instead; if that is also empty, the view is cleared.
                if (Constants.SCHOOL_ID.equals("6000")) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getStart_date()) + "-" + BaseTools.GetSStoHM(list.get(position).getEnd_date()));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(BaseTools.GetSStoYMDSlash(list.get(position).getStart_date()) + "-" + BaseTools.GetSStoYMDSlash(list.get(position).getEnd_date()));
                }

            } else if (!TextUtils.isEmpty(list.get(position).getContent())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(list.get(position).getContent());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText("");
            }

            //学时
            if (!TextUtils.isEmpty(list.get(position).getPoint()) && !"0".equals(list.get(position).getPoint())) {
                // A point of "2" shows "2学时". Only null, empty or the exact string "0" hide the
                // tag, so "0.0" would still show. This branch sets no visibility itself, so
                // showing a view hidden on an earlier bind is left to setPointIsShow.
                TwoClassUtil.setPointIsShow(((LinerViewHolder) holder).tvTwoClassHomeItemTime);
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setText(list.get(position).getPoint() + "学时");
                // Styling is applied after the text is set. The same helper styles the course-type
                // and label tags.
                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemTime);
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.GONE);
            }

            //课程属性
            if (!TextUtils.isEmpty(list.get(position).getIs_major())) {
                // As with the hours tag, showing the view again after an earlier GONE is left to
                // setCourseInfoIsShow.
                TwoClassUtil.setCourseInfoIsShow(((LinerViewHolder) holder).tvTwoClassHomeItemCourseType);

                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType);
                // Only "0" maps to 选修 (elective). Any other non-empty value, such as "1" or "2",
                // shows 必修 (required).
                if ("0".equals(list.get(position).getIs_major())) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setText("选修");
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setText("必修");
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setVisibility(View.GONE);
            }
            //标签
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setText(list.get(position).getLabel_name());
                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemLabel);
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.GONE);
            }

        } else {
            // The grid branch repeats the list branch's overlay, image, state icon, title, hours,
            // course type and label logic on the grid fields. It has no content view, so dates and
            // content text are never shown in grid mode.
            if ((Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")) && list.get(position).getTimeNg() == 2) {
                ((GridViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent_20));
            } else {
                ((GridViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent));
            }
            if (Constants.SCHOOL_ID.equals("43000")) {
                ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid,list.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default));
            } else {
                ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid,list.get(position).getImg(), null);
            }

            // Statuses "0", "1" and "9" pick the audit, not-through and adopt icons respectively.
            // Any other value hides the icon, including null, since the literal sits on the left
            // of equals.
            if ("0".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.auditIcon());
            } else if ("1".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.notThroughIcon());
            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.adoptIcon());
            } else {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.GONE);
            }

            //标题
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText(list.get(position).getTitle());
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText("");
            }

            //学时
            if (!TextUtils.isEmpty(list.get(position).getPoint()) && !"0".equals(list.get(position).getPoint())) {
                // Same rule as the list row: point "3" reads "3学时", while "0" or empty hides the
                // tag.
                TwoClassUtil.setPointIsShow(((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid);
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setText(list.get(position).getPoint() + "学时");
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid);
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.GONE);
            }

            //课程属性
            if (!TextUtils.isEmpty(list.get(position).getIs_major())) {
                // Visibility is handed to setCourseInfoIsShow before the style and the text are
                // applied.
                TwoClassUtil.setCourseInfoIsShow(((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid);
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid);
                if ("0".equals(list.get(position).getIs_major())) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setText("选修");
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setText("必修");
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setVisibility(View.GONE);
            }
            //标签
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setText(list.get(position).getLabel_name());
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid);
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.GONE);
            }

        }

        // A fresh listener is attached on every bind and captures the position passed to this
        // bind, which is the index that gets reported. The listener field is read at click time,
        // so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });

    }

    /**
     * Size of the current list. The list must be non-null here.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * List row holder. Its constructor resizes the row and the picture from the screen width,
     * overriding the sizes in the layout file.
     */
    public class LinerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_class_home_item_pic)
        RoundedImageView ivTwoClassHomeItemPic;
        @BindView(R.id.tv_two_class_home_item_title)
        TextView tvTwoClassHomeItemTitle;
        @BindView(R.id.tv_two_class_home_item_content)
        TextView tvTwoClassHomeItemContent;
        @BindView(R.id.ll_two_class_home_item)
        LinearLayout llTwoClassHomeItem;
        @BindView(R.id.tv_two_class_home_item_time)
        TextView tvTwoClassHomeItemTime;
        @BindView(R.id.tv_two_class_home_item_label)
        TextView tvTwoClassHomeItemLabel;
        @BindView(R.id.iv_two_class_home_item_state)
        ImageView ivTwoClassHomeItemState;
        @BindView(R.id.tv_two_class_home_item_course_type)
        TextView tvTwoClassHomeItemCourseType;
        @BindView(R.id.f_two_class_home_frameLayout)
        FrameLayout f_two_class_home_frameLayout;

        public LinerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires llTwoClassHomeItem to sit inside a LinearLayout. Any other parent
            // type makes this throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTwoClassHomeItem.getLayoutParams();
            // The division happens first. For a width of 1080, 1080 / 9 = 120 and 120 * 2 = 240. A
            // width of 1085 also gives 240.
            layoutParams.height = ScreenUtil.getScreenWidth() / 9 * 2;
            llTwoClassHomeItem.setLayoutParams(layoutParams);
            // The picture's parent must be a RelativeLayout for this cast. Its width becomes a
            // third of the screen, for example 360 for 1080.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivTwoClassHomeItemPic.getLayoutParams();
            layoutParams1.width = ScreenUtil.getScreenWidth() / 3;
            ivTwoClassHomeItemPic.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Grid cell holder. It fixes the image area to half of the width left after 40 dp, at a 3:2
     * ratio.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_two_class_home_list_img)
        RelativeLayout rlTwoClassHomeImg;
        @BindView(R.id.iv_two_class_home_list_grid)
        ImageView ivTwoClassHomeGrid;
        @BindView(R.id.tv_two_class_home_item_title_grid)
        TextView tvTwoClassHomeItemTitleGrid;
        @BindView(R.id.tv_two_class_home_item_time_grid)
        TextView tvTwoClassHomeItemTimeGrid;
        @BindView(R.id.tv_two_class_home_item_label_grid)
        TextView tvTwoClassHomeItemLabelGrid;
        @BindView(R.id.iv_two_class_home_list_grid_state)
        ImageView ivTwoClassHomeItemStateGrid;
        @BindView(R.id.tv_two_class_home_item_course_type_grid)
        TextView tvTwoClassHomeItemCourseTypeGrid;
        @BindView(R.id.f_two_class_home_frameLayout)
        FrameLayout f_two_class_home_frameLayout;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Example: a width of 1080 with dp2px(40) returning 120 gives (1080 - 120) / 2 = 480.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 2;
            // Multiplying before dividing keeps more precision: 480 gives 320 either way, but 500
            // gives 500 * 2 / 3 = 333 where 500 / 3 * 2 would give 332.
            int height = width * 2 / 3;
            // The new params replace the ones from the layout file, so any margins set there are
            // dropped. They also expect the image container's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            rlTwoClassHomeImg.setLayoutParams(layoutParams);
        }
    }


    /**
     * Optional. While it is null, taps on items are ignored.
     */
    private TwoClassHomeAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(TwoClassHomeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the tapped position. Only the click listener attached in
     * onBindViewHolder calls it.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }
}
