/*
 * Adapter for the images picked for a notice, one item per LocalMedia. getView loads the
 * compressed file when the media reports it was compressed and the original path otherwise. It
 * forwards both the image tap and the delete-icon tap, by position, to a single deleteImgListener.
 * The list is kept by reference and set without a refresh, so the caller decides when the view is
 * notified.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布通知时已选的图片（横向列表）：点图片预览，点删除图标删除
 */
public class SchoolPassPublishImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<LocalMedia> imgList = new ArrayList<>();
    /**
     * Receives preview and delete taps; while it is null, taps are ignored.
     */
    private deleteImgListener listener;

    public SchoolPassPublishImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
    }

    public void setDeleteImgListener(deleteImgListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is captured by the click listeners, and both listeners are replaced on every bind,
     * so a recycled view always reports the row it currently shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, parent, false);
        }
        ImageView ivImg = convertView.findViewById(R.id.iv_item_publish_img);
        ImageView ivDelete = convertView.findViewById(R.id.iv_item_publish_img_delete);
        LocalMedia media = imgList.get(position);
        // Uses getCompressPath only when isCompressed is true, with ic_default_pic_rectangle
        // passed as the loader option.
        ILFactory.getLoader().loadNet(ivImg, media.isCompressed() ? media.getCompressPath() : media.getPath(),
                new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(position);
                }
            }
        });
        return convertView;
    }

    public interface deleteImgListener {
        void delete(int position);

        void onClick(int position);
    }
}
