/*
 * Shows a teacher's activity list as RecyclerView rows, built from the TwoClassDetailsEntity items
 * held in the base adapter's data list. Each bind fills in the title, a date range, a view count
 * and a picture. How the date text and status icon are filled depends on which of three
 * Constants.SCHOOL_ID values is set. A row click first passes the position to the listener given
 * to setOnItemClickListener, then raises that item's scan count by one and redraws the list. The
 * ViewHolder sizes its row and picture from the screen width when it is created.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherMyActivityAdapter extends SimpleRecAdapter<TwoClassDetailsEntity, TeacherMyActivityAdapter.ViewHolder> {


    /**
     * Receives the position of a clicked row. It is called on every click, so it has to be set
     * before any row can be tapped.
     */
    private onItemClickListener onItemClickListener;

    public TeacherMyActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_my_course_list;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null or empty title sets an empty string, so a recycled row does not keep the previous
        // item's title.
        if (!TextUtils.isEmpty(data.get(position).getTitle())){
            holder.tvTeacherMyCourseItemTitle.setText(data.get(position).getTitle());
        }else{
            holder.tvTeacherMyCourseItemTitle.setText("");
        }

        // Only the values 43000, 31000 and 6000 set the date text, status icon and picture. For
        // any other school ID those views are left as they are, while the title and view count are
        // still set below.
        if(Constants.SCHOOL_ID.equals("43000")){
            // Both dates must be non-empty. Each is then formatted with BaseTools.GetSStoYMDSlash
            // and the two are joined with a hyphen; otherwise the text is cleared.
            if (!TextUtils.isEmpty(data.get(position).getStart_date())&&!TextUtils.isEmpty(
                    data.get(position).getEnd_date())) {
                holder.tvTeacherMyCourseItemContent.setText(
                        BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-" +
                                BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            }else{
                holder.tvTeacherMyCourseItemContent.setText("");
            }
            // This school shows no status icon. ic_two_class_default is passed as both resources
            // in the image loader options.
            holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(),
                    new ILoader.Options(R.mipmap.ic_two_class_default, R.mipmap.ic_two_class_default));
        }else  if(Constants.SCHOOL_ID.equals("31000")){
            // The icon is made visible first because a recycled row may have hidden it. audit_type
            // "0", "1" and "9" select ic_two_audit, ic_two_not_through and ic_two_adopt. Any other
            // value, including null, hides the icon.
            holder.ivTeacherMyCourseItemState.setVisibility(View.VISIBLE);
            if("0".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_audit);
            }else if("1".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_not_through);
            }else if("9".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_adopt);
            }else{
                holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            }
        if (!TextUtils.isEmpty(data.get(position).getStart_date())&&!TextUtils.isEmpty(
                data.get(position).getEnd_date())) {
            holder.tvTeacherMyCourseItemContent.setText(
                    BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-" +
                            BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        }else{
            holder.tvTeacherMyCourseItemContent.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getStart_date())&&!TextUtils.isEmpty(
                data.get(position).getEnd_date())) {
            holder.tvTeacherMyCourseItemContent.setText(
                    BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-" +
                            BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        }else{
            holder.tvTeacherMyCourseItemContent.setText("");
        }
        ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(),
                null);
    }else  if(Constants.SCHOOL_ID.equals("6000")) {
            // Uses the same audit_type mapping as the branch above, but with the ic_tjcjdx icon
            // set.
            holder.ivTeacherMyCourseItemState.setVisibility(View.VISIBLE);
            if("0".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_audit);
            }else if("1".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_not_through);
            }else if("9".equals(data.get(position).getAudit_type())){
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_adopt);
            }else{
                holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            }
            ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(),
                    null);
            // Here the start date goes through GetSStoYMDTHSlash and the end date through
            // GetSStoHM, so the two ends of the range use different formatters.
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(
                    data.get(position).getEnd_date())) {
                holder.tvTeacherMyCourseItemContent.setText(
                        BaseTools.GetSStoYMDTHSlash(data.get(position).getStart_date()) + "-" +
                                BaseTools.GetSStoHM(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherMyCourseItemContent.setText("");
            }
        }

        // Appending an empty string turns the numeric scan count into text; setText with an int
        // would be read as a string resource id.
        holder.tvTeacherMyCourseItemView.setText(data.get(position).getScan_num()+"");
        // The listener captures the position passed to this particular bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first. Then the local count is raised and
                // notifyDataSetChanged rebinds every row, so a count of 5 shows as 6 without
                // reloading from the server.
                onItemClickListener.setClick(position);
                data.get(position).setScan_num(data.get(position).getScan_num()+1);
                TeacherMyActivityAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(TeacherMyActivityAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Single-method callback that receives the clicked adapter position.
     */
    public interface onItemClickListener{
        void setClick(int p);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher_my_course_item_pic)
        RoundedImageView ivTeacherMyCourseItemPic;
        @BindView(R.id.tv_teacher_my_course_item_title)
        TextView tvTeacherMyCourseItemTitle;
        @BindView(R.id.tv_teacher_my_course_item_content)
        TextView tvTeacherMyCourseItemContent;
        @BindView(R.id.tv_teacher_my_course_item_view)
        TextView tvTeacherMyCourseItemView;
        @BindView(R.id.ll_teacher_my_course_item)
        LinearLayout llTeacherMyCourseItem;
        @BindView(R.id.iv_teacher_my_course_item_state)
        ImageView ivTeacherMyCourseItemState;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Row height is screen width / 9 * 2 in integer math: a 1080-pixel width gives 1080 /
            // 9 = 120, times 2 = 240. The cast requires the row's parent to be a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)
                    llTeacherMyCourseItem.getLayoutParams();
            linearParams.height= ScreenUtil.getScreenWidth()/9*2;
            llTeacherMyCourseItem.setLayoutParams(linearParams);

            // The picture gets a third of the screen width, for example 360 pixels for a 1080
            // width. The cast requires the picture's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) ivTeacherMyCourseItemPic
                    .getLayoutParams();
            relativeParams.width=ScreenUtil.getScreenWidth()/3;
            ivTeacherMyCourseItemPic.setLayoutParams(relativeParams);

        }
    }
}
