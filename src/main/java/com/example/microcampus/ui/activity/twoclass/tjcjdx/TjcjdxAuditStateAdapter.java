/*
 * Fills each row of an audit-state list from a TjcjdxAuditEntity: avatar, user name, audit result,
 * optional reason and update time. SimpleRecAdapter supplies the data list, the context and the
 * row inflation. It uses getLayoutId for the layout and newViewHolder to wrap each inflated row.
 * onBindViewHolder then reads the entity at the row's position and writes the holder's views from
 * it.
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
import com.example.microcampus.entity.TjcjdxAuditEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

public class TjcjdxAuditStateAdapter extends SimpleRecAdapter<TjcjdxAuditEntity, TjcjdxAuditStateAdapter.ViewHolder> {
    public TjcjdxAuditStateAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no data list nothing is written, so the row keeps whatever its views already show.
        if (data != null) {
            // The avatar is loaded from the entity's URL, with ic_tjcjdx_head given for both image
            // options of ILoader.Options.
            ILFactory.getLoader().loadNet(holder.ivTjcjdxAuditStateItemHead, data.get(position).getUser_avatar(), new ILoader.Options(R.mipmap.ic_tjcjdx_head, R.mipmap.ic_tjcjdx_head));
            if (!TextUtils.isEmpty(data.get(position).getUser_name())) {
                holder.tvTjcjdxAuditStateItemName.setText(data.get(position).getUser_name());
            } else {
                holder.tvTjcjdxAuditStateItemName.setText("");
            }
            // Rows are reused, so both branches set the reason line. A non-empty reason shows the
            // container, with the text prefixed by the reason label: reason X gives 原因：X. An empty
            // or null reason clears the text and hides the container with GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(data.get(position).getAudit_reason())) {
                holder.llTjcjdxAuditStateItemReason.setVisibility(View.VISIBLE);
                holder.tvTjcjdxAuditStateItemReason.setText("原因："+data.get(position).getAudit_reason());
            } else {
                holder.tvTjcjdxAuditStateItemReason.setText("");
                holder.llTjcjdxAuditStateItemReason.setVisibility(View.GONE);
            }
            // Audit type is compared as a string. 1 shows not passed and 0 shows in review, both
            // in the tjtdxy_roseo color, while 9 shows passed in the tjcjdx_title color. Any other
            // value, null included, leaves the state text and color as they were.
            if ("1".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：不通过");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjtdxy_roseo));
            } else if ("0".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：审批中");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjtdxy_roseo));
            } else if ("9".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：通过");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            }
            // An empty or null update date clears the time text; otherwise the raw value is
            // formatted by BaseTools.GetSStoYMDTHSlash.
            if (!TextUtils.isEmpty(data.get(position).getUpd_date())) {
                holder.tvTjcjdxAuditStateItemTime.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getUpd_date()));
            } else {
                holder.tvTjcjdxAuditStateItemTime.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_audit_state_item;
    }

    /**
     * Holder for one audit row; its constructor binds the annotated fields to views in itemView,
     * so they can be used as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tjcjdx_audit_state_item_head)
        CircleImageView ivTjcjdxAuditStateItemHead;
        @BindView(R.id.tv_tjcjdx_audit_state_item_name)
        TextView tvTjcjdxAuditStateItemName;
        @BindView(R.id.tv_tjcjdx_audit_state_item_state)
        TextView tvTjcjdxAuditStateItemState;
        @BindView(R.id.tv_tjcjdx_audit_state_item_time)
        TextView tvTjcjdxAuditStateItemTime;
        @BindView(R.id.tv_tjcjdx_audit_state_item_reason)
        TextView tvTjcjdxAuditStateItemReason;
        @BindView(R.id.ll_tjcjdx_audit_state_item_reason)
        LinearLayout llTjcjdxAuditStateItemReason;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
