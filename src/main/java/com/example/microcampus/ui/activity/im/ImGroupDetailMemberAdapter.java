/*
 * Supplies the cells of the group detail member grid, with one cell per member up to a cap of 20
 * cells. An add cell fills either the slot right after the last member or the twentieth slot.
 * getCount, isShowAddBtn and the position check in getView share that rule. Tapping the add cell
 * opens the friend picker, with the result going to ImGroupDetailActivity; tapping a member opens
 * DynamicStateActivity for that user id.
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
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;

public class ImGroupDetailMemberAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ImContactsEntity> mList;
    private final int type_normal = 0;
    private final int type_more = 1;
    private boolean isSolid;
    /**
     * Upper bound on grid cells, counting the add cell.
     */
    private int selectMax = 20;

    public ImGroupDetailMemberAdapter(Context context, ArrayList<ImContactsEntity> list, boolean isSolid) {
        mContext = context;
        mList = list;
        this.isSolid = isSolid;
    }

    public void setmList(ArrayList<ImContactsEntity> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Examples: 5 members give 6 cells, with the add cell at index 5; 19 members give 20
        // cells, with the add cell at index 19; 25 members give 20 cells.
        if (mList.size() < selectMax) {
            return mList.size() + 1;
        } else {
            return selectMax;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isShowAddBtn(int position) {
        // True only for the slot just past the last member, which exists only while the list is
        // shorter than selectMax.
        return position == mList.size();
    }

    public class ImGroupDetailMemberViewHolder {
        RoundedImageView ivPic;
        TextView tvName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImGroupDetailMemberViewHolder holder;
        // Recycled views keep their holder in the tag, so inflation and lookups happen only for
        // new views.
        if (convertView == null) {
            holder = new ImGroupDetailMemberViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_group_detail_member, parent, false);
            holder.ivPic = (RoundedImageView) convertView.findViewById(R.id.iv_im_group_detail_member_pic);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_im_group_detail_member_name);
            convertView.setTag(holder);
        } else {
            holder = (ImGroupDetailMemberViewHolder) convertView.getTag();
        }

        if (isShowAddBtn(position)) {
            holder.ivPic.setImageResource(R.mipmap.icon_add);
            holder.tvName.setVisibility(View.INVISIBLE);
        } else if (position == 19) {
            holder.ivPic.setImageResource(R.mipmap.icon_add);
            holder.tvName.setVisibility(View.INVISIBLE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            if (null != mList && mList.size() > 0) {
                // An empty display name falls back to the user id.
                if (!TextUtils.isEmpty(mList.get(position).getName())) {
                    holder.tvName.setText(mList.get(position).getName());
                } else {
                    holder.tvName.setText(mList.get(position).getUserId());
                }
                ILFactory.getLoader().loadNet(holder.ivPic, mList.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            }
        }
        // The listener is set on every bind, so a recycled view acts for its current position and
        // not for an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAddBtn(position) || position == 19) {
                    if (isSolid) {
                        ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                        return;
                    }
                    Intent intent = new Intent(mContext, ImSelectFriendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SQUARE_SELECT_ONLY_NEED_LIST", true);
                    intent.putExtras(bundle);
                    // The picker starts only when the context is the detail activity, so that its
                    // onActivityResult receives the picked contacts; from any other context the
                    // tap does nothing.
                    if (mContext instanceof ImGroupDetailActivity) {
                        ((ImGroupDetailActivity) mContext).startActivityForResult(intent, ImGroupDetailActivity.INTENT_TO_SELECT_CONTACTS);
                    }
                } else {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    Bundle bundle = new Bundle();
                    // The member's user id goes under the key "code".
                    bundle.putString("code", mList.get(position).getUserId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
