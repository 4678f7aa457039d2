package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校首页轮播图，点击回调位置
 */
public class LeaveSchoolHomeViewPagerAdapter extends PagerAdapter {

    private List<LeaveSchoolHomeEntity.BannerBean> imgList = new ArrayList<>();
    private onItemClickListener listener;

    public LeaveSchoolHomeViewPagerAdapter() {
    }

    public void setImgList(List<LeaveSchoolHomeEntity.BannerBean> imgList) {
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ILFactory.getLoader().loadNet(imageView, imgList.get(position).getObj_url(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
