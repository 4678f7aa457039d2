/*
 * Feeds an AdapterView with at most three network images from a notice, each a square cell one
 * third of the screen width less 40dp, loaded through the ILFactory image loader.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassDetailImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<SchoolPassDetailEntity.ImgBean> imgList = new ArrayList<>();

    public SchoolPassDetailImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setImgList(List<SchoolPassDetailEntity.ImgBean> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        int count;
        // Caps the cell count at three: five images give 3, two give 2.
        if (imgList.size() <= 3) {
            count = imgList.size();
        } else {
            count = 3;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new ImageView is built on every call, and the recycled view passed in is not reused.
        ImageView imgView = new ImageView(mContext);
        // Side length uses integer division, e.g. a 1080px screen with 40dp at 120px gives (1080 -
        // 120) / 3 = 320px.
        imgView.setLayoutParams(new AbsListView.LayoutParams((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 3, (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 3));//每一项ItemView 的宽高
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);//图片截取
        ILFactory.getLoader().loadNet(imgView, imgList.get(i).getFile_url(), null);
        return imgView;
    }
}
