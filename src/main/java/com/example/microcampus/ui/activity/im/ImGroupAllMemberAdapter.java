/*
 * Adapts a list of group members to a grid of avatar-and-name cells, caching each cell's child
 * views in a holder kept as the view's tag. A cell shows the member's name, or the user id when
 * the name is empty. Tapping a cell opens DynamicStateActivity with that user id under the key
 * "code".
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

public class ImGroupAllMemberAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImContactsEntity> mList;

    public ImGroupAllMemberAdapter(Context context, List<ImContactsEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImGroupDetailMemberViewHolder holder = null;

        // A new cell is inflated and its two child views are cached in a holder stored as the tag.
        // A recycled cell reads that holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_group_detail_member, parent, false);
            holder = new ImGroupDetailMemberViewHolder();

            holder.ivPic = convertView.findViewById(R.id.iv_im_group_detail_member_pic);
            holder.tvName = convertView.findViewById(R.id.tv_im_group_detail_member_name);

            convertView.setTag(holder);
        } else {
            holder = (ImGroupDetailMemberViewHolder)convertView.getTag();
        }

        if (mList.get(position) != null) {
            ImContactsEntity data = mList.get(position);
            if (!TextUtils.isEmpty(data.getName())) {
                holder.tvName.setText(data.getName());
            }
            else {
                // Falls back to the user id so that a member without a display name still shows a
                // label; for example, an empty name with user id 42 shows "42".
                holder.tvName.setText(data.getUserId());
            }

            ILFactory.getLoader().loadNet(holder.ivPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        }

        // The listener is replaced on every getView call, so a recycled cell opens the member at
        // its current position. The entity is read from mList at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("code", mList.get(position).getUserId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ImGroupDetailMemberViewHolder {
        ImageView ivPic;
        TextView tvName;
    }

}
