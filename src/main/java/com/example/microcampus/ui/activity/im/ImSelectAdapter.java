/*
 * Lists contacts for picking, with a letter header above each group. Selection is stored on each
 * ImContactsEntity's check flag in the shared list. A tap flips that flag and the icon directly,
 * so the choice survives scrolling and rebinding and the caller reads it back from the list. A
 * row's header appears only when its pinyin initial differs from the previous row's, so the list
 * has to be sorted by initial for the groups to come out right. getPositionForSection returns the
 * first row whose name's pinyin starts with a given letter.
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

/**
 * com.example.microcampus.ui.activity.im
 * MicroCampus
 * 选择联系人
 * 自带splithead的adapter
 */
public class ImSelectAdapter extends RecyclerView.Adapter<ImSelectAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference. Check flags are written straight into these entities.
     */
    private List<ImContactsEntity> mList;
    private final String TAG = "ImSelectAdapter";

    public ImSelectAdapter(Context mContext, List<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public ImSelectAdapter(Context mContext, List<ImContactsEntity> mList, OnSelectItemClick onSelectItemClick) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_select, viewGroup ,false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Null entries are skipped and their holder is left untouched.
        if (mList.get(position) != null) {

            final ImContactsEntity data = mList.get(position);

            // Rows with an empty name show the userId with no header. Their check icon follows the
            // entity and they have no click listener.
            if (!TextUtils.isEmpty(data.getName())) {

                viewHolder.tvInfoName.setText(data.getName());
                //图片
                ILFactory.getLoader().loadNet(viewHolder.ivInfoPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

                // The icon is set on every bind, because a recycled holder may still show another
                // contact's state.
                if (data.isCheck()) {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                }else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                }
                //设置点击事件，点击选中
                viewHolder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.isCheck()) {
                            data.setCheck(false);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                        }else {
                            data.setCheck(true);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                        }
                    }
                });

                //设置首字母
                String pinYinHead = PinYinUtils.getFirstChar(data.getName());
                if (!TextUtils.isEmpty(pinYinHead)) {
                    viewHolder.tvHead.setText(pinYinHead);

                    //如果是第一个，直接显示
                    if (position == 0) {
                        viewHolder.tvHead.setVisibility(View.VISIBLE);
                    }else {
                        //上一个的拼音首字母
                        String prePinYinHead = PinYinUtils.getFirstChar(mList.get(position - 1).getName());
                        if (prePinYinHead.equals(pinYinHead)){
                            viewHolder.tvHead.setVisibility(View.GONE);
                        }else {
                            viewHolder.tvHead.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }else {
                // Clearing the listener removes any toggle a recycled holder still carries from a
                // named contact.
                viewHolder.tvInfoName.setText(data.getUserId());
                viewHolder.tvHead.setVisibility(View.GONE);
                viewHolder.ivCheck.setImageResource(data.isCheck() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
                viewHolder.rlInfoParent.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        //联系人列表
        @BindView(R.id.item_im_contacts_head)        TextView tvHead;
        @BindView(R.id.in_im_contacts_parent)        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)          TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)           ImageView ivInfoPic;
        //选中标记
        @BindView(R.id.iv_contacts_select_check)     ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //单击事件
    public interface OnSelectItemClick{
        /**
         * Callback shape for reporting a tapped contact.
         */
        void onSelectClick(ImContactsEntity data);
    }

    /**
     * Scans from the top and returns the first matching index, or -1 if no name matches. Example:
     * with initials A, B, B, section 'B' returns 1. The comparison is an exact char match, so the
     * section's case must match what PinYinUtils.getPinYin returns.
     */
    public int getPositionForSection(char section){
        for (int i = 0; i < getItemCount(); i++) {
            ImContactsEntity data = mList.get(i);
            // Uses the first character of each name's full pinyin, unlike the header, which uses
            // getFirstChar.
            String sortStr = PinYinUtils.getPinYin(data.getName()).charAt(0)+"";
            char firstChar = sortStr.charAt(0);
            if(firstChar == section){
                return i;
            }
        }
        return -1;
    }

}
