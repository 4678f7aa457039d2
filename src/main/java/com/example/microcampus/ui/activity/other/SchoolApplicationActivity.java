/*
 * Shows a banner of application ads above a grid of campus applications. The grid is built only
 * from type-1 entries of the "entity" JSON passed in the extras. Ads are fetched in loadData.
 * Banner clicks are recorded in ClickAdsDB when the ad has an id, and then opened through
 * FromAdToActivity.
 */
package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园应用：上方为应用广告轮播，下方为全部校园应用（类型 1），点击应用按首页魔方的规则打开。
 * "entity" 为首页传来的全部应用 JSON。
 */
public class SchoolApplicationActivity extends BaseActivity implements OnBannerClickListener {

    Banner banner;
    NoScrollGridView gridView;

    /**
     * Defaults to an empty JSON array, so parsing still works when the extra is missing or empty.
     */
    private String labelInfo = "[]";
    private ArrayList<StyleLabelEntity> labelList = new ArrayList<>();
    private HomeAllLabelAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only a non-empty extra replaces the default, which keeps parseArray from receiving an
        // empty string.
        if (!TextUtils.isEmpty(extras.getString("entity"))) {
            labelInfo = extras.getString("entity");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_school_application;
    }

    @Override
    protected void initViewsAndEvents() {
        banner = ButterKnife.findById(this, R.id.banner_school_application);
        gridView = ButterKnife.findById(this, R.id.gridView_school_application);
        setGrayTitleShow();
        toolbarTitle.setText(R.string.school_application);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Integer division sets the height to 7/15 of the screen width; for a width of 1080 that
        // is 1080 / 15 = 72, times 7 = 504.
        params.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(params);
        banner.setOnBannerClickListener(this);

        List<StyleLabelEntity> all = JSON.parseArray(labelInfo, StyleLabelEntity.class);
        if (all != null) {
            // Keeps only entries whose type is 1; all other types are dropped from the grid.
            for (StyleLabelEntity label : all) {
                if (label.getType() == 1) {
                    labelList.add(label);
                }
            }
        }
        adapter = new HomeAllLabelAdapter(this);
        adapter.setList(labelList);
        // The adapter gets the filtered list for display and the full JSON as well.
        adapter.setLabelInfo(labelInfo);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getgetApplicationAdListParams(), new SuccessLoadingListenter() {
            // No loading state is shown, so the grid stays usable while the ads load.
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<Advertisement> ads = FastJsonTo.StringToList(SchoolApplicationActivity.this, result, Advertisement.class);
                if (ads != null && ads.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(ads).setImageLoader(new GlideImageLoader()).start();
                } else {
                    // An empty ad list or a failed request hides the banner entirely instead of
                    // leaving a blank area.
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                banner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        List<Advertisement> ads = banner.getAdvertisements();
        // Bounds check against the banner's current ad list before indexing.
        if (ads != null && ads.size() > position) {
            if (!TextUtils.isEmpty(ads.get(position).getId())) {
                // The click is recorded with the user id, identity and a timestamp in seconds, and
                // only when the ad has an id.
                ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", ads.get(position).getId(),
                        String.valueOf(System.currentTimeMillis() / 1000));
            }
            // Navigation happens whether or not the click was recorded.
            FromAdToActivity.goToActivity(ads.get(position), this);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
