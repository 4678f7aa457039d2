/*
 * Activities home screen: a banner of advertisements above three tabs (hot, school and
 * super-school) held in a pager. initViewsAndEvents sizes the banner, adds the three titles and
 * builds the fragments. loadData then fetches one response holding the banner list and two
 * activity lists and hands the lists to the hot and school fragments. Each time the banner is
 * filled, every ad with an id writes a view row to ShowAdsDB, and each click writes a row to
 * ClickAdsDB before the app routes by the ad's flags. onResume reads state left in hotFrg to
 * refresh one item's view count, so hotFrg must already exist when onResume runs.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassPagerAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicatorNewSecond;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动首页
 */
public class ActivitiesActivityNew extends BaseActivity implements OnBannerClickListener {
    @BindView(R.id.banner_activities)
    Banner banner_activities;
    @BindView(R.id.titleIndicator)
    TitleIndicatorNewSecond titleIndicator;
    @BindView(R.id.viewpager_campuspass)
    IsScrollViewPager viewpager_campuspass;

    /**
     * Pager adapter that pairs titleList with fragmentsList by index.
     */
    private SchoolPassPagerAdapter pagerAdapter;
    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Created in initTitleData. loadData and onResume read its public fields and adapters
     * directly.
     */
    private ActivitiesFragmentHot hotFrg;
    private ActivitiesFragmentSchool schoolFrg;
    private ActivitiesFragmentSuperSchool superSchoolFrg;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_new;
    }

    @Override
    protected void getBundleExtras (Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.activities);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner_activities.getLayoutParams();
        // The height is 7/15 of the screen width using integer division: a width of 1080 gives
        // 1080/15=72, times 7 = 504 px. A width of 1000 gives 66*7 = 462 rather than 466.
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner_activities.setLayoutParams(layoutParams);
        banner_activities.setOnBannerClickListener(this);
        // Title order must match the order fragments are added in initTitleData, because index i
        // labels fragment i.
        titleList.add(new TitleEntity("热门活动"));
        titleList.add(new TitleEntity("校园活动"));
        titleList.add(new TitleEntity("超校活动"));
        initTitleData();
    }

    @Override
    protected void loadData() {
        //获取Banner及首页两个列表
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The banner entries are read from the slideLists key of the same response that
                // holds both activity lists.
                List<Advertisement> advertisements = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, Advertisement.class, "slideLists");
                if (null != advertisements && advertisements.size() > 0) {
                    banner_activities.setVisibility(View.VISIBLE);
                    //使用Glide做图片加载
                    banner_activities.setList(advertisements)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    //手风琴样式
                    banner_activities.setBannerAnimation(AccordionTransformer.class);
                    //记录图片展示统计数据
                    for (Advertisement advertisement : advertisements) {
                        // Ads without an id are shown but not counted.
                        if (!TextUtils.isEmpty(advertisement.getId())) {
                            // One view row is written per ad each time this response is handled,
                            // so a reload counts the same ads again.
                            ShowAdsDB.getShowAdsDB(ActivitiesActivityNew.this).addShowAdData(Constants.USER_ID, Constants.IDENTITY + "", advertisement.getId(), UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
                        }
                    }
                }
                else{
                    banner_activities.setVisibility(View.GONE);
                }
                // The list under hotSchoolAct goes to the school tab and the list under actList
                // goes to the hot tab. The third tab gets nothing from this response.
                List<NewsEntity> listNewsSchool = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, NewsEntity.class, "hotSchoolAct");
                List<NewsEntity> listNewsHot = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, NewsEntity.class, "actList");
                hotFrg.setHotActivities(listNewsHot);
                schoolFrg.setSchoolActivities(listNewsSchool);
            }

            @Override
            public void fail(String msg) {
                // A failed request still shows the content state, so the tabs stay usable with
                // only the banner hidden.
                showSuccess();
                banner_activities.setVisibility(View.GONE);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The hot fragment sets this flag. Clearing it before the request means the count is
        // refreshed once per return from a detail page.
        if (this.hotFrg.inActivitysDetail) {
            this.hotFrg.inActivitysDetail = false;
            //刷新浏览数
            HttpPost.getStringData(this, ApiPresent.getNum("5", this.hotFrg.itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    NumEntity entity = FastJsonTo.StringToObject(ActivitiesActivityNew.this, result, NumEntity.class);
                    if (null != entity) {
                        // isNews selects where the item lives: the list adapter at newsPos, or the
                        // single entity shown through homeAdapter. Only that adapter is redrawn.
                        if (hotFrg.isNews) {
                            NewsEntity item = hotFrg.activitiesItemAdapter.getDataSource().get(hotFrg.newsPos);
                            item.setScan_num(entity.getScanNum());
                            hotFrg.activitiesItemAdapter.notifyDataSetChanged();
                        } else {
                            hotFrg.entity.setScan_num(entity.getScanNum());
                            hotFrg.homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void fail(String msg) {

                }

                @Override
                public void before() {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner_activities.startAutoPlay();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        banner_activities.stopAutoPlay();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * 初始化tab页
     */
    public void initTitleData() {
        hotFrg =new ActivitiesFragmentHot(ActivitiesActivityNew.this);
        schoolFrg=new ActivitiesFragmentSchool(ActivitiesActivityNew.this);
        superSchoolFrg=new ActivitiesFragmentSuperSchool(ActivitiesActivityNew.this);
        fragmentsList.add(hotFrg);
        fragmentsList.add(schoolFrg);
        fragmentsList.add(superSchoolFrg);
        pagerAdapter = new SchoolPassPagerAdapter(getSupportFragmentManager());
        // fragmentsList always has three entries at this point. Both branches call showSuccess.
        if (null != fragmentsList && fragmentsList.size() > 0) {
            titleIndicator.setTitleList(titleList);
            pagerAdapter.setTitleList(titleList);
            pagerAdapter.setFragmentsList(fragmentsList);
            showSuccess();
        } else {
            showSuccess();
        }
        viewpager_campuspass.setAdapter(pagerAdapter);
        // The indicator is attached to the pager with tab 0, the hot tab, selected first.
        titleIndicator.setViewPager(viewpager_campuspass, 0, true);
    }

    @Override
    public void OnBannerClick(int position) {
        // The click row records the time in whole seconds (currentTimeMillis/1000), while the view
        // rows above use a formatted date.
        if (!TextUtils.isEmpty(((Advertisement) banner_activities.getAdvertisements().get(position)).getId())) {
            //统计点击的图片数据
            ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", ((Advertisement) banner_activities.getAdvertisements().get(position)).getId(), String.valueOf(System.currentTimeMillis() / 1000));
        }
        // The position is checked against the list size before the ad is read for routing.
        if (banner_activities.getAdvertisements() != null && banner_activities.getAdvertisements().size() > position) {
            Advertisement advertisement = (Advertisement) banner_activities.getAdvertisements().get(position);
            // Routing order: a vote ad that is not also an attend or raffle ad opens the vote
            // page. Otherwise an answer ad opens AnswerActivity, a special_type of music opens
            // NewMusicHomeActivity, and anything else loads ad_link in WebViewActivity. For
            // example, is_vote=1 with is_attend=1 skips the vote page and falls through to the
            // answer check.
            if (1 == advertisement.getIs_vote() && advertisement.getIs_attend() == 0
                    && advertisement.getIs_raffle() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", advertisement.getId());
                readyGo(ActivitiesVote1Activity.class, bundle);
            } else {
                if (1 == advertisement.getIs_answer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", advertisement.getId());
                    readyGo(AnswerActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(advertisement.getSpecial_type()) &&
                            "music".equals(advertisement.getSpecial_type())) {
                        //跳转音乐家页面
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        //其他类型都为直接跳转url
                        Bundle bundle = new Bundle();
                        bundle.putString("url", advertisement.getAd_link());
                        readyGo(WebViewActivity.class, bundle);
                    }
                }
            }
        }
    }
}
