/*
 * Gives the banner a way to draw each slide. Glide loads whatever path object the banner supplies
 * into the view, and shows the default rectangle while loading and when loading fails.
 */
package com.example.microcampus.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.microcampus.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner slide pictures with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.ic_default_pic_rectangle)
                .error(R.drawable.ic_default_pic_rectangle)
                .into(imageView);
    }
}
