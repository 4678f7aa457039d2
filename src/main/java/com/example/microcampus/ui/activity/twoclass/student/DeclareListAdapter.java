/*
 * Binds DeclareListEntity rows to list items showing an image, a title, a formatted date, an
 * optional label and an audit-state icon. The activity creates one instance, feeds it through
 * setData, and registers an onItemClickListener that receives the row position on a tap. Each
 * ViewHolder binds its views with ButterKnife when it is created and sizes the picture from the
 * screen width.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.example.microcampus.entity.DeclareListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class DeclareListAdapter extends SimpleRecAdapter<DeclareListEntity, DeclareListAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;

    public DeclareListAdapter(Context context) {
        super(context);
    }

    @Override
    public DeclareListAdapter.ViewHolder newViewHolder(View itemView) {
        return new DeclareListAdapter.ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image loader gets a placeholder option with the default picture only when SCHOOL_ID
        // equals this value; otherwise it gets no options.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ILFactory.getLoader().loadNet(holder.ivDeclareListItemPic, data.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default));
        } else {
            ILFactory.getLoader().loadNet(holder.ivDeclareListItemPic, data.get(position).getImg(), null);
        }
        // Empty or null fields are set to an empty string rather than skipped, so a recycled row
        // does not keep text from the row it showed before.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvDeclareListItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvDeclareListItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
            holder.tvDeclareListItemBrief.setText(BaseTools.GetSStoDateSlash(data.get(position).getAdd_date()));
        } else {
            holder.tvDeclareListItemBrief.setText("");
        }
        // A label shows only when a name is present, and its colour is picked anew on every bind.
        // Math.random()*10 cast to int gives 0 to 9; the even values 0, 2, 4, 6 and 8 give blue
        // and the odd ones give orange, so a row may change colour when it is rebound.
        if (!TextUtils.isEmpty(data.get(position).getLabel_name())) {
            holder.tvDeclareListItemLabel.setVisibility(View.VISIBLE);
            holder.tvDeclareListItemLabel.setText(data.get(position).getLabel_name());
            if ((int) (Math.random() * 10) % 2 == 0) {
                holder.tvDeclareListItemLabel.setBackgroundResource(R.drawable.bg_blue_stroke);
                holder.tvDeclareListItemLabel.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                holder.tvDeclareListItemLabel.setBackgroundResource(R.drawable.bg_orange_stroke);
                holder.tvDeclareListItemLabel.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            }
        } else {
            holder.tvDeclareListItemLabel.setVisibility(View.GONE);
        }

        // Visibility is reset before the audit check because a recycled row may have hidden the
        // icon; any audit value other than 0, 1 or 9 hides it.
        holder.ivDeclareListItemState.setVisibility(View.VISIBLE);
        if (data.get(position).getAudit() == 0) { //未审核
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.auditIcon());
        } else if (1 == data.get(position).getAudit()) { //不通过
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.notThroughIcon());
        } else if (9 == data.get(position).getAudit()) { //已通过
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.adoptIcon());
        } else {
            holder.ivDeclareListItemState.setVisibility(View.GONE);
        }

        // The listener is read at tap time, so one set after binding still receives clicks; the
        // position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_declare_list_item_pic)
        RoundedImageView ivDeclareListItemPic;
        @BindView(R.id.iv_declare_list_item_state)
        ImageView ivDeclareListItemState;
        @BindView(R.id.tv_declare_list_item_title)
        TextView tvDeclareListItemTitle;
        @BindView(R.id.tv_declare_list_item_brief)
        TextView tvDeclareListItemBrief;
        @BindView(R.id.tv_declare_list_item_label)
        TextView tvDeclareListItemLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Sizes the picture to a 3:2 box from the screen width using integer division: on a
            // screen 1080 pixels wide, the width is 360 and the height is 1080/9*2 = 240. The cast
            // requires the picture's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivDeclareListItemPic.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth() / 3;
            lp.height = ScreenUtil.getScreenWidth() / 9 * 2;
            ivDeclareListItemPic.setLayoutParams(lp);
        }
    }
}
