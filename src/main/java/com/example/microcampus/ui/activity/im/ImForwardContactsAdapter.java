/*
 * Feeds a RecyclerView with contact rows for choosing forward recipients; each row shows a name,
 * an avatar, a check icon and an optional letter header. Binding reads the shared ImContactsEntity
 * list. Tapping a row flips that entity's check flag in place, updates the icon and then passes
 * the click to the optional listener, so callers read the selection back from the same list. A
 * header shows only when a row's first letter differs from the row above, which groups rows
 * correctly only if the list is sorted by that letter. getPositionForSection maps an index-bar
 * letter to the first matching row.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.utils.PinYinUtils;

import java.util.List;

public class ImForwardContactsAdapter extends RecyclerView. Adapter<ImForwardContactsAdapter.ViewHolder> {

    private final String TAG = "ImSelectAdapter";

    private Context mContext;
    private List<ImContactsEntity> mList;
    /**
     * Optional. The two-argument constructor leaves it null, and clicks then only toggle the
     * selection.
     */
    private View.OnClickListener mListener;

    public ImForwardContactsAdapter(Context context, List<ImContactsEntity> list) {
        mContext = context;
        mList = list;
    }

    public ImForwardContactsAdapter(Context context, List<ImContactsEntity> list, View.OnClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater. from(mContext).inflate(R.layout.item_forward_contacts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Null entries are skipped, and the holder's views are left as they are.
        if (mList.get(position) == null)
            return;

        final ImContactsEntity data = mList.get(position);

        if (!TextUtils.isEmpty(data.getName())) {
            holder.tvInfoName.setText(data.getName());

            ILFactory.getLoader().loadNet(holder.ivInfoPic, data.getAvatar()
                    , new ILoader.Options(R.mipmap.head_icon));

            if (data.isCheck()) {
                holder.ivCheck.setImageResource(R.mipmap.icon_choose);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
            }

            // The listener captures this row's entity and holder, and each bind replaces it. The
            // check state is kept on the entity rather than on the view, so it survives holder
            // recycling.
            holder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isCheck()) {
                        data.setCheck(false);
                        holder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                    } else {
                        data.setCheck(true);
                        holder.ivCheck.setImageResource(R.mipmap.icon_choose);
                    }

                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                }
            });

            // Header example: if getFirstChar yields A, A, B for three consecutive rows, position
            // 0 shows A, position 1 hides its header because the row above is also A, and position
            // 2 shows B.
            String pyName = PinYinUtils.getFirstChar(data.getName());
            // When no first character is found, the header's text and visibility are not touched
            // here.
            if (!TextUtils.isEmpty(pyName)) {
                holder.tvHead.setText(pyName);
                if (position == 0) {
                    holder.tvHead.setVisibility(View.VISIBLE);
                } else {
                    String item = PinYinUtils.getFirstChar(mList.get(position - 1).getName());
                    if (item.equals(pyName)) {
                        holder.tvHead.setVisibility(View.GONE);
                    } else {
                        holder.tvHead.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else {
            // Rows with an empty name get the placeholder string and no header. The click listener
            // is cleared and the check icon and avatar are reset.
            holder.tvInfoName.setText(mContext.getString(R.string.Name));
            holder.tvHead.setVisibility(View.GONE);
            holder.rlInfoParent.setOnClickListener(null);
            holder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
            holder.ivInfoPic.setImageResource(R.mipmap.head_icon);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Linear scan that returns the index of the first row whose pinyin starts with the given char,
     * or -1 if none does. Null entries and names with empty pinyin are skipped. Example: for rows
     * with pinyin zhang, li, liu and the char 'l', the result is 1. The comparison is exact char
     * equality, so case matters.
     */
    public int getPositionForSection(char pyName) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mList.get(i) == null)
                continue;
            String sortStr = PinYinUtils.getPinYin(mList.get(i).getName());
            if (TextUtils.isEmpty(sortStr))
                continue;
            char firstChar = sortStr.charAt(0);
            if (firstChar == pyName){
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_im_contacts_head)
        TextView tvHead;
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)
        ImageView ivInfoPic;
        @BindView(R.id.iv_contacts_select_check)
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
