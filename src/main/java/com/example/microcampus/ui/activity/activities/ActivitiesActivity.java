/*
 * Shows a campus activities screen built from two requests: the first fills a header with a banner
 * carousel, a horizontal super strip, a horizontal hot strip and an embedded vertical list, and
 * the second fills the outer paged list with ads followed by activities. loadData and onRefresh
 * both fetch the header and then call load, which resets to page 1, while onLoadMore appends later
 * pages. Taps on any section open a vote screen, an answer screen, the music home or a web view,
 * depending on the item's flags. After a tracked tap, onResume fetches a fresh scan count for that
 * item and patches it into the matching adapter, using the shared fields inActivitysDetail,
 * isNews, newsPos, itemId and entity.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.ActivitiesItemIn;
import com.example.microcampus.entity.ActivitiesItemTop;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromTypeToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the XRecyclerView refresh and load-more listener, the banner click listener and the
 * click listener for the header's "more" text, so every user action on the screen arrives at one
 * of this class's overrides.
 */
public class ActivitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnBannerClickListener, View.OnClickListener {

    @BindView(R.id.activity_list)
    RelativeLayout activityList;
    @BindView(R.id.recyclerView_activity_list)
    XRecyclerView recyclerViewActivityList;

    /**
     * Header views are looked up from the inflated header in initViewsAndEvents rather than bound,
     * so they stay null until that method has run; every network callback below dereferences them.
     */
    Banner banner;
    LinearLayout ll_activities_top_super;
    TextView tv_activities_top_super;
    RecyclerView recyclerView_activities_top_super;
    LinearLayout ll_activities_hot_3;
    RecyclerView recyclerView_activities_hot_3;
    RelativeLayout ll_activities_headerlist;
    RecyclerView recyclerView_activities_headerlist;

    /**
     * Adapter for the horizontal super strip, filled from the superSchoolAct list of the header
     * response.
     */
    AdGalleryScreenAdapter adGalleryScreenAdapter;
    /**
     * Adapter for the horizontal hot strip, filled from the hotSchoolAct list of the header
     * response.
     */
    ActivitiesItemHorizenAdapter activitiesItemHorizenAdapter;
    /**
     * Adapter for the vertical list embedded in the header, filled from the header response's
     * actList; it is also the list whose row onResume patches when isNews is true.
     */
    ActivitiesItemAdapter newsItemAdapter;

    /**
     * Adapter for the outer paged list, holding RecyclerViewContent rows that wrap either an
     * Advertisement or a NewsEntity.
     */
    HomeViewAdapter homeAdapter;

    /**
     * Set by header-list and home-list taps on activities and cleared by onResume, so the scan
     * count is fetched once per return rather than on every resume.
     */
    private boolean inActivitysDetail = false;//是否从新闻详情回来
    /**
     * True means the tapped item came from newsItemAdapter and newsPos indexes it; false means the
     * tapped item is held in entity and came from homeAdapter.
     */
    private boolean isNews = false;//判断返回的是否是新闻
    private int newsPos = 0;//记录所在新闻的列表位置
    /**
     * Id of the last tracked item, sent with the scan-count request in onResume.
     */
    private String itemId;
    /**
     * The NewsEntity returned by getData for the tapped home-list row; onResume writes the new
     * scan count into it and redraws homeAdapter.
     */
    private NewsEntity entity;
    /**
     * Page number of the outer list, starting at 1; load resets it to 1, onLoadMore increments it
     * before requesting, and a failed load-more may step it back.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activities);

        recyclerViewActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh calls onRefresh and reaching the bottom calls onLoadMore on this
        // activity.
        recyclerViewActivityList.setLoadingListener(this);

        // Inflated with no parent and added as a header, so the banner and strips scroll with the
        // outer list as its first item.
        View headerView = View.inflate(this, R.layout.activity_activities_header, null);
        recyclerViewActivityList.addHeaderView(headerView);

        banner = (Banner) headerView.findViewById(R.id.banner_activities);

        //修改banner的高宽比
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Integer division runs first, so the height is a 15:7 ratio of the screen width rounded
        // down per fifteenth: a width of 1080 gives 72 * 7 = 504, and a width of 1000 gives 66 * 7
        // = 462 rather than 466.
        params.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(params);

        ll_activities_top_super = (LinearLayout) headerView.findViewById(R.id.ll_activities_top_super);
        tv_activities_top_super = (TextView) headerView.findViewById(R.id.tv_activities_top_super);
        tv_activities_top_super.setOnClickListener(this);
        recyclerView_activities_top_super = (RecyclerView) headerView.findViewById(R.id.recyclerView_activities_top_super);
        recyclerView_activities_top_super.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ll_activities_hot_3 = (LinearLayout) headerView.findViewById(R.id.ll_activities_hot_3);
        recyclerView_activities_hot_3 = (RecyclerView) headerView.findViewById(R.id.recyclerView_activities_hot_3);
        recyclerView_activities_hot_3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ll_activities_headerlist = (RelativeLayout) headerView.findViewById(R.id.ll_activities_headerlist);
        recyclerView_activities_headerlist = (RecyclerView) headerView.findViewById(R.id.recyclerView_activities_headerlist);
        // The embedded list sits inside the scrolling outer list; with nested scrolling turned
        // off, drag gestures go to the outer list, and the fixed-size flag tells the RecyclerView
        // that data changes do not alter its own size.
        recyclerView_activities_headerlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_activities_headerlist.setNestedScrollingEnabled(false);
        recyclerView_activities_headerlist.setHasFixedSize(true);

        banner.setOnBannerClickListener(this);//条幅的监听

        adGalleryScreenAdapter = new AdGalleryScreenAdapter(this);
        recyclerView_activities_top_super.setAdapter(adGalleryScreenAdapter);
        // Routing rule shared by all tap handlers: a pure vote (is_vote 1 with is_attend and
        // is_raffle both 0) opens the vote screen by id; otherwise is_answer 1 opens the answer
        // screen; otherwise special_type "music" opens the music home; anything else opens a web
        // view on ad_link. For example, is_vote 1 with is_raffle 1 skips the vote screen and falls
        // through to the later checks.
        adGalleryScreenAdapter.setRecItemClick(new RecyclerItemCallback<NewsEntity, AdGalleryScreenAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                //1为投票
                if (1 == adGalleryScreenAdapter.getDataSource().get(position).getIs_vote() && adGalleryScreenAdapter.getDataSource().get(position).getIs_attend() == 0 &&
                        adGalleryScreenAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle b = new Bundle();
                    b.putString("id", adGalleryScreenAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, b);
                } else if (1 == adGalleryScreenAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle b = new Bundle();
                    b.putString("id", adGalleryScreenAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, b);
                } else {
                    if (!TextUtils.isEmpty(adGalleryScreenAdapter.getDataSource().get(position).getSpecial_type()) &&
                            "music".equals(adGalleryScreenAdapter.getDataSource().get(position).getSpecial_type())) {
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", adGalleryScreenAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebViewActivity.class, b);
                    }

                }
            }
        });
        // Hot strip taps use the same routing as the super strip and, like it, do not set the
        // refresh flags, so returning from these screens fetches no scan count.
        activitiesItemHorizenAdapter = new ActivitiesItemHorizenAdapter(this);
        recyclerView_activities_hot_3.setAdapter(activitiesItemHorizenAdapter);
        activitiesItemHorizenAdapter.setRecItemClick(new RecyclerItemCallback<NewsEntity, ActivitiesItemHorizenAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                //1为投票
                if (1 == activitiesItemHorizenAdapter.getDataSource().get(position).getIs_vote() && activitiesItemHorizenAdapter.getDataSource().get(position).getIs_attend() == 0 &&
                        activitiesItemHorizenAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle b = new Bundle();
                    b.putString("id", activitiesItemHorizenAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, b);
                } else if (1 == activitiesItemHorizenAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle b = new Bundle();
                    b.putString("id", activitiesItemHorizenAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, b);
                } else {
                    if (!TextUtils.isEmpty(activitiesItemHorizenAdapter.getDataSource().get(position).getSpecial_type()) &&
                            "music".equals(activitiesItemHorizenAdapter.getDataSource().get(position).getSpecial_type())) {
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", activitiesItemHorizenAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebViewActivity.class, b);
                    }

                }
            }
        });
        newsItemAdapter = new ActivitiesItemAdapter(this);
        recyclerView_activities_headerlist.setAdapter(newsItemAdapter);
        // Header-list taps record isNews, newsPos and itemId before any branch, so the scan count
        // is refreshed on return whichever screen is opened.
        newsItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These fields must be set before readyGo starts the next screen, because onResume
                // reads them on return.
                isNews = true;
                inActivitysDetail = true;
                newsPos = position;
                itemId = newsItemAdapter.getDataSource().get(position).getId();
                //1为投票
                if (1 == newsItemAdapter.getDataSource().get(position).getIs_vote() && newsItemAdapter.getDataSource().get(position).getIs_attend() == 0 &&
                        newsItemAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle b = new Bundle();
                    b.putString("id", newsItemAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, b);
                } else if (1 == newsItemAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle b = new Bundle();
                    b.putString("id", newsItemAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, b);
                } else {
                    if (!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type()) &&
                            "music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())) {
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", newsItemAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebViewActivity.class, b);
                    }

                }
            }
        });
        homeAdapter = new HomeViewAdapter(this);
        recyclerViewActivityList.setAdapter(homeAdapter);
        // Home rows are dispatched by the exact runtime class of their data, so a subclass of
        // NewsEntity or Advertisement matches neither branch and the tap does nothing.
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object obj = homeAdapter.getDataSource().get(position).getData();
                if (obj.getClass().equals(NewsEntity.class)) {
                    // Only activity rows are tracked for a scan-count refresh; advertisement taps
                    // leave the flags untouched.
                    isNews = false;
                    inActivitysDetail = true;
                    entity = (NewsEntity) obj;
                    itemId = entity.getId();
                    // The row position is passed on with the entity; what FromTypeToActivity does
                    // with it is decided there.
                    FromTypeToActivity.goToActivity(entity, ActivitiesActivity.this, position);
                } else if (obj.getClass().equals(Advertisement.class)) {
                    FromAdToActivity.goToActivity((Advertisement) obj, ActivitiesActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inActivitysDetail) {
            inActivitysDetail = false;
            HttpPost.getStringData(this, ApiPresent.getNum("5", itemId), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String str) {
                    NumEntity entity = FastJsonTo.StringToObject(ActivitiesActivity.this, str, NumEntity.class);
                    if (entity != null) {
                        if (isNews) {
                            // Writes into the row recorded at tap time, then redraws the whole
                            // embedded list.
                            newsItemAdapter.getDataSource().get(newsPos).setScan_num(entity.getScanNum());
                            newsItemAdapter.notifyDataSetChanged();
                        } else {
                            // Qualified with the outer class because the local NumEntity variable
                            // shadows the entity field here.
                            ActivitiesActivity.this.entity.setScan_num(entity.getScanNum());
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void fail(String errCode) {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String str) {
                List<Advertisement> banners = FastJsonTo.StringToList(ActivitiesActivity.this, str, Advertisement.class, "slideLists");
                if (banners != null && banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(banners)
                            .setImageLoader(new GlideImageLoader()).start();
                    banner.setBannerAnimation(AccordionTransformer.class);
                    // Each displayed banner ad with a non-empty id is recorded as shown, together
                    // with the user, the identity, a formatted current time and the fixed "10"
                    // argument; onRefresh does not repeat this recording.
                    for (Advertisement ad : banners) {
                        if (!TextUtils.isEmpty(ad.getId())) {
                            ShowAdsDB.getShowAdsDB(ActivitiesActivity.this)
                                    .addShowAdData(Constants.USER_ID, Constants.IDENTITY + "", ad.getId(),
                                            UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
                        }
                    }
                } else {
                    banner.setVisibility(View.GONE);
                }
                List<NewsEntity> supers = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "superSchoolAct");
                if (supers != null && supers.size() > 0) {
                    ll_activities_top_super.setVisibility(View.VISIBLE);
                    adGalleryScreenAdapter.setData(supers);
                } else {
                    ll_activities_top_super.setVisibility(View.GONE);
                }

                List<NewsEntity> hots = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "hotSchoolAct");
                if (hots != null && hots.size() > 0) {
                    ll_activities_hot_3.setVisibility(View.VISIBLE);
                    activitiesItemHorizenAdapter.setData(hots);
                } else {
                    ll_activities_hot_3.setVisibility(View.GONE);
                }

                List<NewsEntity> news = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "actList");
                if (news != null && news.size() > 0) {
                    ll_activities_headerlist.setVisibility(View.VISIBLE);
                    newsItemAdapter.setData(news);
                } else {
                    ll_activities_headerlist.setVisibility(View.GONE);
                }
                // Called only after every header section's visibility has been set, because load
                // reads those visibilities to decide between the empty, error and toast outcomes.
                load();
            }

            @Override
            public void fail(String errCode) {
                // A failed header request hides all four sections and still loads page 1, so the
                // outer list can appear without a header.
                banner.setVisibility(View.GONE);
                ll_activities_top_super.setVisibility(View.GONE);
                ll_activities_hot_3.setVisibility(View.GONE);
                ll_activities_headerlist.setVisibility(View.GONE);
                load();
            }
        });
    }

    /**
     * Always reloads page 1 and replaces the outer list rather than appending. Ads come first as
     * ActivitiesItemTop rows, then activities as ActivitiesItemIn rows: 2 ads and 3 activities
     * give 5 rows, with the ads at positions 0 and 1.
     */
    private void load() {
        page = 1;
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String str) {
                // Leaves the loading state before the list is filled; showEmpty below may still
                // override it.
                showSuccess();
                List<RecyclerViewContent> recyclerViewContents = new ArrayList<>();
                List<Advertisement> ads = FastJsonTo.StringToList(ActivitiesActivity.this, str, Advertisement.class, "adLists");
                List<NewsEntity> news = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "actList");
                if (ads != null && ads.size() > 0) {
                    for (int i = 0; i < ads.size(); i++) {
                        RecyclerViewContent rC = new ActivitiesItemTop(ads.get(i));
                        recyclerViewContents.add(rC);
                    }
                }
                if (news != null && news.size() > 0) {
                    for (int i = 0; i < news.size(); i++) {
                        RecyclerViewContent rC = new ActivitiesItemIn(news.get(i));
                        recyclerViewContents.add(rC);
                    }
                }
                homeAdapter.setData(recyclerViewContents);
                // The empty page appears only when page 1 has no rows and every header section is
                // hidden; any visible section keeps the normal view.
                if (recyclerViewContents.size() == 0
                        && banner.getVisibility() == View.GONE
                        && ll_activities_top_super.getVisibility() == View.GONE
                        && ll_activities_hot_3.getVisibility() == View.GONE
                        && ll_activities_headerlist.getVisibility() == View.GONE) {
                    showEmpty();
                }
                recyclerViewActivityList.refreshComplete();
            }

            @Override
            public void fail(String errCode) {
                // On failure, a full error page appears only when the header is also empty;
                // otherwise a toast keeps the visible header on screen.
                showSuccess();
                recyclerViewActivityList.refreshComplete();
                if (banner.getVisibility() == View.GONE
                        && ll_activities_top_super.getVisibility() == View.GONE
                        && ll_activities_hot_3.getVisibility() == View.GONE
                        && ll_activities_headerlist.getVisibility() == View.GONE) {
                    showError(errCode);
                } else {
                    ToastUtil.showShort(ActivitiesActivity.this, errCode);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String str) {
                List<Advertisement> banners = FastJsonTo.StringToList(ActivitiesActivity.this, str, Advertisement.class, "slideLists");
                if (banners != null && banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(banners)
                            .setImageLoader(new GlideImageLoader()).start();
                    banner.setBannerAnimation(AccordionTransformer.class);
                } else {
                    banner.setVisibility(View.GONE);
                }
                List<NewsEntity> supers = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "superSchoolAct");
                if (supers != null && supers.size() > 0) {
                    ll_activities_top_super.setVisibility(View.VISIBLE);
                    adGalleryScreenAdapter.setData(supers);
                } else {
                    ll_activities_top_super.setVisibility(View.GONE);
                }

                List<NewsEntity> hots = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "hotSchoolAct");
                if (hots != null && hots.size() > 0) {
                    ll_activities_hot_3.setVisibility(View.VISIBLE);
                    activitiesItemHorizenAdapter.setData(hots);
                } else {
                    ll_activities_hot_3.setVisibility(View.GONE);
                }

                List<NewsEntity> news = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "actList");
                if (news != null && news.size() > 0) {
                    ll_activities_headerlist.setVisibility(View.VISIBLE);
                    newsItemAdapter.setData(news);
                } else {
                    ll_activities_headerlist.setVisibility(View.GONE);
                }
                // Ends the pull-to-refresh animation before load runs; load ends it again when its
                // own response arrives.
                recyclerViewActivityList.refreshComplete();
                load();
            }

            @Override
            public void fail(String errCode) {
                banner.setVisibility(View.GONE);
                ll_activities_top_super.setVisibility(View.GONE);
                ll_activities_hot_3.setVisibility(View.GONE);
                ll_activities_headerlist.setVisibility(View.GONE);
                recyclerViewActivityList.refreshComplete();
                load();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The requested page is captured before the request so the failure handler can tell
        // whether page has been changed since. From page 1, requestPage and page both become 2.
        final int requestPage = ++page;
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(requestPage), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String str) {
                List<RecyclerViewContent> recyclerViewContents = new ArrayList<>();
                List<Advertisement> ads = FastJsonTo.StringToList(ActivitiesActivity.this, str, Advertisement.class, "adLists");
                List<NewsEntity> news = FastJsonTo.StringToList(ActivitiesActivity.this, str, NewsEntity.class, "actList");
                if (ads != null && ads.size() > 0) {
                    for (int i = 0; i < ads.size(); i++) {
                        RecyclerViewContent rC = new ActivitiesItemTop(ads.get(i));
                        recyclerViewContents.add(rC);
                    }
                }
                if (news != null && news.size() > 0) {
                    for (int i = 0; i < news.size(); i++) {
                        RecyclerViewContent rC = new ActivitiesItemIn(news.get(i));
                        recyclerViewContents.add(rC);
                    }
                }
                // An empty page is taken as the end of the data; page keeps the incremented value
                // and no loadMoreComplete is called in that case.
                if (recyclerViewContents.size() > 0) {
                    homeAdapter.addData(recyclerViewContents);
                    recyclerViewActivityList.loadMoreComplete();
                } else {
                    recyclerViewActivityList.setNoMore(true);
                }
            }

            @Override
            public void fail(String errCode) {
                ToastUtil.showShort(ActivitiesActivity.this, errCode);
                // Steps back only if nothing has moved page since the request: if a refresh reset
                // page to 1 while page 2 was loading, the failure leaves page at 1 instead of
                // lowering it to 0.
                if (page == requestPage) {
                    page--;
                }
                recyclerViewActivityList.loadMoreComplete();
            }
        });
    }

    @Override
    public void onStart() {
        // Carousel auto-play runs only while the activity is started, and stops again in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {
        if (!TextUtils.isEmpty(banner.getAdvertisements().get(position).getId())) {
            ClickAdsDB.getClickAdsDB(ActivitiesActivity.this)
                    .addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", banner.getAdvertisements().get(position).getId(),
                            String.valueOf(System.currentTimeMillis() / 1000));
        }
        // Routing runs only when the banner holds an ad at the tapped position.
        if (banner.getAdvertisements() != null && banner.getAdvertisements().size() > position) {
            //1为投票
            if (1 == banner.getAdvertisements().get(position).getIs_vote() &&
                    banner.getAdvertisements().get(position).getIs_attend() == 0 &&
                    banner.getAdvertisements().get(position).getIs_raffle() == 0) {
                Bundle b = new Bundle();
                b.putString("id", banner.getAdvertisements().get(position).getId());
                readyGo(ActivitiesVote1Activity.class, b);
            } else if (1 == banner.getAdvertisements().get(position).getIs_answer()) {
                Bundle b = new Bundle();
                b.putString("id", banner.getAdvertisements().get(position).getId());
                readyGo(AnswerActivity.class, b);
            } else {
                if (!TextUtils.isEmpty(banner.getAdvertisements().get(position).getSpecial_type()) &&
                        "music".equals(banner.getAdvertisements().get(position).getSpecial_type())) {
                    readyGo(NewMusicHomeActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("url", banner.getAdvertisements().get(position).getAd_link());
                    readyGo(WebViewActivity.class, b);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_activities_top_super) {
            readyGo(ActivityListActivity.class);
        }
    }
}
