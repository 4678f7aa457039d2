/*
 * Backs a grid of recent pictures where each cell shows a LocalMedia image and a toggle icon. The
 * owner supplies the list through setImgList and a callback through setOnClickChooseListener. Each
 * tap on the icon flips the item's checked flag in that list, swaps the icon to match, and then
 * calls the callback.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ChooseRecentPhotoAdapter extends BaseAdapter {

    private List<LocalMedia> recentPictureList = new ArrayList<>();
    private Context mContext;
    private boolean isChoose = false;

    private onClickChooseListener listener;

    public ChooseRecentPhotoAdapter(Context context) {
        this.mContext = context;
    }

    //使用接口实现view的交互
    public interface onClickChooseListener {
        void onClick();
    }

    public void setOnClickChooseListener(onClickChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference, so flags changed here are seen by the caller. The grid
     * shows the new list only after the adapter is notified.
     */
    public void setImgList(List<LocalMedia> imgList) {
        this.recentPictureList = imgList;
    }

    @Override
    public int getCount() {
        return recentPictureList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chooserecentphoto, null);
            holder.ivPhoto = (ImageView)convertView.findViewById(R.id.iv_photo);
            holder.iv_isChoose = (ImageView)convertView.findViewById(R.id.iv_isChoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set from the stored flag on every bind, since a recycled cell may still show
        // another item's state.
        if (recentPictureList.get(position).getIsChecked()) {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
            isChoose = false;
        } else {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
            isChoose = true;
        }
        //选择状态
        holder.iv_isChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recentPictureList.get(position).getIsChecked()) {
                    holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
                    recentPictureList.get(position).setChecked(false);
                } else {
                    holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
                    recentPictureList.get(position).setChecked(true);
                }
                listener.onClick();
            }
        });
        // Reloaded on every bind so a recycled cell does not keep the previous picture.
        ILFactory.getLoader().loadNet(holder.ivPhoto, recentPictureList.get(position).getPath(), null);
        return convertView;
    }

        public class ViewHolder{
        ImageView ivPhoto;
        ImageView iv_isChoose;
    }
}
