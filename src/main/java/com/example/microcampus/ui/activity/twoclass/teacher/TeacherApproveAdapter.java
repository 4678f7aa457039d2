/*
 * Fills each row of a teacher's approval list from a TwoClassDeclareEntity and passes taps back to
 * the hosting screen. SimpleRecAdapter holds the data list and calls getLayoutId and newViewHolder
 * to inflate and wrap a row. onBindViewHolder then loads the avatar and picture through the shared
 * image loader, sets the title, date and name text, and attaches three click listeners. Each
 * listener forwards the row's position to the single onItemClickListener set through
 * setOnItemClickListener; until one is set, taps do nothing.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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
import com.example.microcampus.entity.TwoClassDeclareEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherApproveAdapter extends SimpleRecAdapter<TwoClassDeclareEntity,TeacherApproveAdapter.ViewHolder>{

    public TeacherApproveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_approve_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemHeader,data.get(position).getAvatar(),new ILoader.Options(R.mipmap.head_icon,R.mipmap.head_icon));
        // When SCHOOL_ID equals "43000", the picture uses the default two-class image as
        // placeholder and error image; otherwise no options are passed.
        if (Constants.SCHOOL_ID.equals("43000")){
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic,data.get(position).getFile_url(),new ILoader.Options(R.mipmap.ic_two_class_default,R.mipmap.ic_two_class_default));
        }else {
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic,data.get(position).getFile_url(),null);
        }

        // Each text view is set in both branches, so a recycled row never keeps text from the
        // entity it showed before.
        if (!TextUtils.isEmpty(data.get(position).getTitle())){
            holder.tvTeacherApproveItemTitle.setText(data.get(position).getTitle());
        }else {
            holder.tvTeacherApproveItemTitle.setText("");
        }
        // A date of "0" is treated like a missing one and shows blank; any other non-empty value
        // is formatted by BaseTools.GetSStoYMDTHSlash.
        if (!TextUtils.isEmpty(data.get(position).getAdd_date()) && !"0".equals(data.get(position).getAdd_date())){
            holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getAdd_date()));
        }else {
            holder.tvTeacherApproveItemContent.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getName())){
            holder.tvTeacherApproveItemName.setText(data.get(position).getName());
        }else {
            holder.tvTeacherApproveItemName.setText("");
        }


        // The listeners capture the position given at bind time, and each forwards it only when a
        // listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.setClick(position);
                }

            }
        });
        holder.tvTeacherApproveItemNotThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.setClickNoAdopt(position);
                }

            }
        });
        holder.tvTeacherApproveItemAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.setClickAdopt(position);
                }

            }
        });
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the sizing below reads the bound views' layout
            // params.
            ButterKnife.bind(this, itemView);
            // Row height and picture width come from the screen width, with integer division done
            // before multiplying. At 1080 px the row is 1080/27*5 = 200 px tall and the picture
            // 1080/18*5 = 300 px wide; at 720 px, 720/27 truncates to 26, giving 130 rather than
            // 133.
            LinearLayout.LayoutParams lapr = (LinearLayout.LayoutParams)llTeacherApproveItemItem.getLayoutParams();
            lapr.height = ScreenUtil.getScreenWidth()/27*5;
            llTeacherApproveItemItem.setLayoutParams(lapr);
            LinearLayout.LayoutParams lapr1 = (LinearLayout.LayoutParams)ivTeacherApproveItemPic.getLayoutParams();
            lapr1.width = ScreenUtil.getScreenWidth()/18*5;
            ivTeacherApproveItemPic.setLayoutParams(lapr1);
        }
    }
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(TeacherApproveAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Callback for row taps: setClick for the row itself, setClickNoAdopt for the not-through
     * button and setClickAdopt for the adopt button, each given the adapter position.
     */
    public interface onItemClickListener{
        void setClick(int potis);
        void setClickNoAdopt(int potis);
        void setClickAdopt(int potis);
    }
}
