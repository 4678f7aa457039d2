/*
 * Shows photo URLs full screen in a swipeable pager, starting at a given index, with a row of dots
 * marking the current page. getBundleExtras must run before initViewsAndEvents, since the adapter,
 * the start page and the dots all read photolist and position. The pager adapter reports single
 * taps, which close the screen, and long presses, which offer to save a photo. Saving needs
 * write-storage permission. The long-pressed index is kept in post, and the save popup opens
 * either at once or later in onRequestPermissionsResult once permission is granted.
 */
package com.example.microcampus.ui.activity.other;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.BottomPopupWindow;
import com.example.microcampus.widget.photoenlarge.ViewPagerFixed;

import java.util.ArrayList;

/**
 * @类名说明: 图片放大此界面
 */
public class PhotoEnlargeActivity extends BaseActivity {

    /**
     * Matches the permission result back to this save request.
     */
    private static final int MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG = 1001;

    /**
     * Photo URLs from the "PHOTOLIST" extra; also the source for the dots and the saved photo.
     */
    private ArrayList<String> photolist;

    private PhotoEnlargePagerAdapter adapter;

    @BindView(R.id.viewpage_photoenlarge)
    ViewPagerFixed viewpage_photoenlarge;
    @BindView(R.id.ll_photoenlarge)
    LinearLayout ll_photoenlarge;

    /**
     * One dot per photo, in the same order, recoloured on every page change.
     */
    private ArrayList<View> dotList;

    /**
     * Start page from the "POSITION" extra, 0 if none; also decides which dot starts red.
     */
    private int position = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_photoenlarge;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            photolist = extras.getStringArrayList("PHOTOLIST");
            position = extras.getInt("POSITION");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new PhotoEnlargePagerAdapter(this);
        // Given no list, the adapter keeps its own empty list and the pager shows no pages.
        if (photolist != null && photolist.size() > 0)
        {
            adapter.setImgList(photolist);
        }
        initDot();
        viewpage_photoenlarge.setAdapter(adapter);
        viewpage_photoenlarge.setCurrentItem(position);
        viewpage_photoenlarge.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotList.size(); i++) {
                    // The page index maps to a dot by modulo. With one page per photo this is the
                    // identity, e.g. 5 photos, page 3 turns dot 3 red and the rest white.
                    if (i == position % photolist.size()) {
                        dotList.get(i).setBackgroundResource(R.drawable.ic_banner_red);
                    } else {
                        dotList.get(i).setBackgroundResource(R.drawable.ic_banner_white);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adapter.setOnCloseListener(new PhotoEnlargePagerAdapter.onCloseListener() {
            @Override
            public void close() {
                finish();
            }

            @Override
            public void onDownloadPictures(int pos) {
                // Saved because a permission request answers asynchronously and the result
                // callback needs to know which photo to offer.
                post = pos;
                if (ContextCompat.checkSelfPermission(PhotoEnlargeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PhotoEnlargeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG);
                }else {
                    new BottomPopupWindow(PhotoEnlargeActivity.this,photolist.get(post)).showPopupWindow();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    public void initDot() {
        dotList = new ArrayList<View>();
        dotList.clear();
        // The null check allows opening with no extras, which leaves no dots.
        for (int i = 0; photolist != null && i < photolist.size(); i++) {
            ImageView dotView = new ImageView(this);
            if (i == position) {
                dotView.setBackgroundResource(R.drawable.ic_banner_red);
            } else {
                dotView.setBackgroundResource(R.drawable.ic_banner_white);
            }
            // Raw pixel sizes: each dot is 20×5 with 8 px on either side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 5);
            params.setMargins(8, 5, 8, 5);
            dotList.add(dotView);
            ll_photoenlarge.addView(dotView, params);
        }
    }

    /**
     * Index of the long-pressed photo, shared between onDownloadPictures and
     * onRequestPermissionsResult.
     */
    private int post;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG) {
            // An empty grant array, as when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new BottomPopupWindow(PhotoEnlargeActivity.this,photolist.get(post)).showPopupWindow();
            } else {
                ToastUtil.showShort(PhotoEnlargeActivity.this,getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
