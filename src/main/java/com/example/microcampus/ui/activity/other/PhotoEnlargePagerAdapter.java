/*
 * Supplies one zoomable PhotoView page per image URL. Each page is inflated fresh, added to the
 * container in instantiateItem and removed in destroyItem. The inflated view itself is the page
 * key, so isViewFromObject only needs to compare it with the view. Taps and long presses on a page
 * are forwarded to onCloseListener, which must be set before any page is touched.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.PhotoView;

import java.util.ArrayList;

public class PhotoEnlargePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Empty by default, so getCount is 0 until setImgList is called.
     */
    private ArrayList<String> imgList = new ArrayList<String>();

    public PhotoEnlargePagerAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Does not notify the pager, so it should be called before the adapter is attached, as the
     * activity does.
     */
    public void setImgList (ArrayList<String> imgList){
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photoenlarge_pager,null);
        PhotoView photoView = view.findViewById(R.id.photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onDownloadPictures(position);
                return false;
            }
        });

        // The page is added to the container even while its image is still loading.
        ILFactory.getLoader().loadNet(photoView, imgList.get(position), null);

        container.addView(view);
        return view;
    }

    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener){
        this.listener = listener;
    }

    public interface onCloseListener
    {
        void close();
        /**
         * post is the pager index of the long-pressed photo.
         */
        void onDownloadPictures(int post);
    }
}
