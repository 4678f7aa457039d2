/*
 * List adapter that turns ImContactsEntity members into rows showing an avatar, a name and a label
 * that appears for entries flagged isGroup. The same flag, through getSwipEnableByPosition, stops
 * those rows from being swiped, so the activity's kick-out menu appears only on the other members.
 * Tapping an avatar opens DynamicStateActivity with that member's user id under the key code. The
 * list passed to the constructor is used directly, not copied.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipemenu.BaseSwipListAdapter;

import java.util.ArrayList;

public class ImGroupPersonalManageAdapter extends BaseSwipListAdapter {

    private Context mContext;
    /**
     * The constructor argument replaces this initial empty list. If null is passed, getCount
     * throws a NullPointerException.
     */
    private ArrayList<ImContactsEntity> mList = new ArrayList<>();

    public ImGroupPersonalManageAdapter(Context mContext, ArrayList<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a member if the list changes.
        return position;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Rows whose entity reports isGroup() as true cannot be swiped. For example, with flags
        // [true, false, false], only rows 1 and 2 can reveal the kick-out menu.
        if (mList.get(position).isGroup()) {
            return false;
        }
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, and its child views are cached in a ViewHolder tag, only when no
        // recycled convertView is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_group_personal_manage, null);
            holder.ivHead = (CircleImageView) convertView.findViewById(R.id.iv_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvIsMainGroup = (TextView) convertView.findViewById(R.id.tv_isMainGroup);
            holder.llPersonalManage = (LinearLayout) convertView.findViewById(R.id.ll_im_group_personal_manage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
            // The avatar is loaded from the network, with head_icon passed as the loader option.
            ILFactory.getLoader().loadNet(holder.ivHead, mList.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            // The name is set only when it is non-empty. Otherwise the TextView keeps its current
            // text.
            if (!TextUtils.isEmpty(mList.get(position).getName())) {
                holder.tvName.setText( mList.get(position).getName() );
            }
            if (mList.get(position).isGroup()) {
                holder.tvIsMainGroup.setVisibility(View.VISIBLE);
            } else {
                holder.tvIsMainGroup.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind. It captures position and reads mList at
            // click time.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(mContext, DynamicStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("code", mList.get(position).getUserId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }
    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        TextView tvIsMainGroup;
        LinearLayout llPersonalManage;
    }
}
