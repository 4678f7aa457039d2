// Stand-in for com.luck.picture 1.x (not served by any registry): full-screen preview of pictures, one a page.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures are loaded with Glide from their path (a file or a web address). The page number
 * ("2/5") shows at the top; a tap on a picture closes the preview.
 */
class PicturePreviewDialog extends Dialog {

    PicturePreviewDialog(Activity activity, List<LocalMedia> medias, int position) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<LocalMedia> pages = new ArrayList<>(medias);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView number = new TextView(activity);
        number.setTextColor(Color.WHITE);
        number.setTextSize(16);
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        number.setPadding(padding, padding, padding, padding);
        root.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                LocalMedia media = pages.get(index);
                if (media != null && media.getPath() != null) {
                    Glide.with(imageView).load(media.getPath()).into(imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                number.setText((index + 1) + "/" + pages.size());
            }
        });
        int start = Math.max(0, Math.min(position, pages.size() - 1));
        pager.setCurrentItem(start, false);
        number.setText((start + 1) + "/" + pages.size());
        setContentView(root);
    }
}
