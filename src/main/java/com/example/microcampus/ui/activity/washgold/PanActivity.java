/*
 * Shows a hub page for part-time jobs, app tests and a flea market: a top ad banner, shortcut
 * buttons, and three sections that each hold a banner, a title, a short non-scrolling list and a
 * "more" link. initViewsAndEvents wires the clicks, finds each section's views inside its own
 * container and sizes the banners from the screen width. loadData then sends a request whose
 * success callback parses the reply into homeEntity and calls setData to fill or hide each
 * section. homeEntity is shared with the more-menu, which reads the help page URL from it. A "200"
 * string posted on the EventBus starts a fresh load while the activity is registered.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.PanMoreWindow;
import com.example.microcampus.entity.PanHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_pan_more)
    ImageView ivPanMore;
    @BindView(R.id.ban_pan_home)
    Banner bannerHome;
    @BindView(R.id.ll_pan_item_run)
    LinearLayout llItemRun;
    @BindView(R.id.ll_pan_item_market)
    LinearLayout llItemMarket;
    @BindView(R.id.ll_pan_item_job)
    LinearLayout llItemJob;
    @BindView(R.id.ll_pan_item_app)
    LinearLayout llItemApp;
    @BindView(R.id.ll_pan_fun_run_parent)
    LinearLayout llFunRunParent;
    @BindView(R.id.ll_pan_fun_job_parent)
    LinearLayout llFunJobParent;
    @BindView(R.id.ll_pan_fun_app_parent)
    LinearLayout llFunAppParent;
    @BindView(R.id.ll_pan_fun_market_parent)
    LinearLayout llFunMarketParent;
    @BindView(R.id.ll_pan_fun_publish_parent)
    LinearLayout llFunPublishParent;
    @BindView(R.id.iv_pan_home_publish)
    ImageView ivPublish;

    @BindView(R.id.iv_pan_back)
    ImageView ivBack;

    /**
     * Views of the three sections, found inside llItemJob, llItemApp and llItemMarket in
     * initViewsAndEvents. They are null until then, so setData must not run before setup.
     */
    private TextView tvItemJobTitle;
    private RecyclerView rvItemJobList;
    private RelativeLayout rlItemJobMore;
    private Banner bannerJob;
    private TextView tvItemAppTitle;
    private RecyclerView rvItemAppList;
    private RelativeLayout rlItemAppMore;
    private Banner bannerApp;
    private TextView tvItemMarketTitle;
    private RecyclerView rvItemMarketList;
    private RelativeLayout rlItemMarketMore;
    private Banner bannerMarket;
    //申明一个window
    private PopupWindow mPublishWindow;
    /**
     * Menu popup built in initViewsAndEvents together with its item listener. The onClick branch
     * creates a plain one only if this field is still null.
     */
    private PanMoreWindow moreWindow;
    //申明一个entity
    private PanHomeEntity homeEntity;

    /**
     * No extras are read. All page content comes from the request in loadData.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so setEventBus only receives posts
        // between setup and destruction.
        EventBus.getDefault().register(this);
        //监听点击事件
        ivBack.setOnClickListener(this);
        ivPanMore.setOnClickListener(this);
        llFunRunParent.setOnClickListener(this);
        llFunJobParent.setOnClickListener(this);
        llFunAppParent.setOnClickListener(this);
        llFunMarketParent.setOnClickListener(this);
        llFunPublishParent.setOnClickListener(this);
        //设置工作拍点图头部的控件
        bannerJob = llItemJob.findViewById(R.id.ban_item_pan_home_banner);
        // The job banner starts hidden; setData shows it when job ads are present.
        bannerJob.setVisibility(View.GONE);
        // Every banner uses the same guard: a click position is used only if the banner's ad list
        // exists and is longer than that position. A click before data arrives, or one at an index
        // past the current list, does nothing.
        bannerJob.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                //判断集合不等于空且集合的数量大于position
                if (null != bannerJob.getAdvertisements() && bannerJob.getAdvertisements().size() > position) {
                    //执行跳转
                    FromAdToActivity.goToActivity((Advertisement) bannerJob.getAdvertisements().get(position), PanActivity.this);
                }
            }
        });
        //为工作榜的控件id标题赋值
        tvItemJobTitle = llItemJob.findViewById(R.id.tv_item_pan_home_title);
        //获取工作榜的列表控件
        rvItemJobList = llItemJob.findViewById(R.id.rv_item_home_list);
        // Overriding canScrollVertically to return false means the layout manager never scrolls
        // this list itself, so it does not take vertical drags. The app and market lists are set
        // up the same way.
        rvItemJobList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //为工作榜的控件赋值
        rlItemJobMore = llItemJob.findViewById(R.id.rl_item_pan_home_more_parent);
        //为应用榜的控件赋值
        bannerApp = llItemApp.findViewById(R.id.ban_item_pan_home_banner);
        bannerApp.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                //判断集合不等于空且集合的数量大于position
                if (null != bannerApp.getAdvertisements() && bannerApp.getAdvertisements().size() > position) {
                    //执行跳转
                    FromAdToActivity.goToActivity((Advertisement) bannerApp.getAdvertisements().get(position), PanActivity.this);
                }
            }
        });
        // The three sections use the same ids for their banner, title, list and more link. Calling
        // findViewById on each section container returns that section's own copy and not the first
        // match in the page.
        tvItemAppTitle = llItemApp.findViewById(R.id.tv_item_pan_home_title);
        rvItemAppList = llItemApp.findViewById(R.id.rv_item_home_list);
        rvItemAppList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlItemAppMore = llItemApp.findViewById(R.id.rl_item_pan_home_more_parent);
        //跟工作的父布局差不多
        bannerMarket = llItemMarket.findViewById(R.id.ban_item_pan_home_banner);
        bannerMarket.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                 //判断如果广告列表不为空而且广告列表的数量大于position
                if (null != bannerMarket.getAdvertisements() && bannerMarket.getAdvertisements().size() > position) {
                    FromAdToActivity.goToActivity((Advertisement) bannerMarket.getAdvertisements().get(position), PanActivity.this);
                }
            }
        });
        tvItemMarketTitle = llItemMarket.findViewById(R.id.tv_item_pan_home_title);
        rvItemMarketList = llItemMarket.findViewById(R.id.rv_item_home_list);
        rvItemMarketList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlItemMarketMore = llItemMarket.findViewById(R.id.rl_item_pan_home_more_parent);
        //为整体的控件添加点击事件
        bannerHome.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (null != bannerHome.getAdvertisements() && bannerHome.getAdvertisements().size() > position) {
                    FromAdToActivity.goToActivity((Advertisement) bannerHome.getAdvertisements().get(position), PanActivity.this);
                }
            }
        });
        //根据屏幕宽度设置轮播图的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerHome.getLayoutParams();
        // The height is the screen width × 7/15, computed in integer steps. A width of 1080 gives
        // 1080 / 15 = 72, then 72 × 7 = 504. A width of 1000 gives 66 × 7 = 462, because the
        // division truncates before the multiply. The cast above requires the banner's parent to
        // be a LinearLayout, or it throws ClassCastException.
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        bannerHome.setLayoutParams(layoutParams);






        // Each section banner gets about two thirds of the top banner's height, again truncated at
        // each step. For a width of 1080: 504 / 3 = 168, then 168 × 2 = 336. The same LinearLayout
        // parent requirement applies to all three casts.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) bannerJob.getLayoutParams();
        layoutParams2.height = ScreenUtil.getScreenWidth() / 15 *7/3*2;
        bannerJob.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) bannerApp.getLayoutParams();
        layoutParams3.height = ScreenUtil.getScreenWidth() / 15 *7/3*2;
        bannerApp.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) bannerMarket.getLayoutParams();
        layoutParams4.height = ScreenUtil.getScreenWidth() / 15 *7/3*2;
        bannerMarket.setLayoutParams(layoutParams4);
        // The publish icon is handled by the shared onClick, where its case builds the publish
        // popup on first use.
        ivPublish.setOnClickListener(this);
        //获取更多
        moreWindow = new PanMoreWindow(this);
        // Menu position 0 opens the help page in a web view. Every other position opens
        // MyWishGoldActivity.
        moreWindow.setOnClickListener(new PanMoreWindow.onClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    //数据未加载时没有帮助地址
                    if (null == homeEntity) {
                        return;
                    }
                    // The URL comes from the most recent parse of the home data, so it changes
                    // after each reload.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeEntity.getHelp_url());
                    bundle.putString("title", getString(R.string.pan_home_beginner_hint_title));
                    readyGo(WebViewActivity.class, bundle);
                } else {
                    readyGo(MyWishGoldActivity.class);
                }
            }
        });
    }

    //事件总线回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(String string) {

        // Only the exact string "200" reloads. Any other String posted on the bus is received and
        // ignored. Calling equals on the literal keeps the check from throwing on a null argument.
        if ("200".equals(string)) {
            //如果字符串等于200重新加载数据
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents. Without it the bus would keep a
        // reference to the destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    //加载数据
    @Override
    protected void loadData() {
        //http访问
        HttpPost.getStringData(this, ApiPresent.getGpHome(), new SuccessLoadingListenter() {
            //成功加载
            @Override
            public void success(String t) {
                //解析字符串
                homeEntity = FastJsonTo.StringToObject(PanActivity.this, t, PanHomeEntity.class);
                // homeEntity is replaced before this check. A reply that parses to null therefore
                // also discards the previous data and disables the help link. setData is skipped,
                // so the views keep their old content, but showSuccess still runs.
                if (null != homeEntity) {
                    //值不等于空，设置页面数据
                    setData();
                }
                //显示加载正常
                showSuccess();
            }

            // On failure homeEntity keeps its previous value and no view is changed. Only the
            // error state is shown.
            @Override
            public void fail(String msg) {
                //失败显示msg
                showError(msg);
            }

            @Override
            public void before() {
                //之前显示加载中
                showLoading();
            }
        });
    }

    //设置model中的页面数据
    private void setData() {


        // Each of the three sections follows one pattern. A non-null, non-empty list shows the
        // title and more link, attaches a new adapter and sets the more link's listener, which
        // replaces any earlier one on a reload. A null or empty list hides the title and more
        // link. The adapter's third argument is 1 here, 2 for app tests and 3 for the market.
        if (null != homeEntity.getPart_time() && homeEntity.getPart_time().size()>0)
        {
            tvItemJobTitle.setVisibility(View.VISIBLE);
            rlItemJobMore.setVisibility(View.VISIBLE);
            PanHomeListAdapter adapter = new PanHomeListAdapter(this, homeEntity.getPart_time(), 1);
            rvItemJobList.setAdapter(adapter);
            tvItemJobTitle.setText(R.string.pan_home_sub_title_job_hot);
            tvItemJobTitle.setBackgroundResource(R.mipmap.bg_pan_home_black);
            // The job and market titles use the black background with yellow text, and the app
            // title uses the yellow background with black text.
            tvItemJobTitle.setTextColor(getResources().getColor(R.color.yellow_bg));
            rlItemJobMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(PartTimeJobActivity.class);
                }
            });



        }
        else
        {
            tvItemJobTitle.setVisibility(View.GONE);
            rlItemJobMore.setVisibility(View.GONE);

        }
        //应用测试
        if (null != homeEntity.getApp_test() && homeEntity.getApp_test().size()>0)
        {
            // Visibility is set back to VISIBLE here, so a section hidden by an empty reply
            // reappears when a later reply has items.
            tvItemAppTitle.setVisibility(View.VISIBLE);
            rlItemAppMore.setVisibility(View.VISIBLE);
            PanHomeListAdapter adapter = new PanHomeListAdapter(this, homeEntity.getApp_test(), 2);
            rvItemAppList.setAdapter(adapter);
            tvItemAppTitle.setText(R.string.pan_home_sub_title_app_hot);
            tvItemAppTitle.setBackgroundResource(R.mipmap.bg_pan_home_yellow);
            tvItemAppTitle.setTextColor(getResources().getColor(R.color.main_black));
            rlItemAppMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //转跳到应用测试
                    readyGo(PanAppActivity.class);
                }
            });


        }else {
            tvItemAppTitle.setVisibility(View.GONE );
            rlItemAppMore.setVisibility(View.GONE);

        }

        //跳蚤市场
        if (null != homeEntity.getMarket() && homeEntity.getMarket().size()>0){
            tvItemMarketTitle.setVisibility(View.VISIBLE);
            rlItemMarketMore.setVisibility(View.VISIBLE);
            PanHomeListAdapter  adapter = new PanHomeListAdapter(this, homeEntity.getMarket(), 3);
            rvItemMarketList.setAdapter(adapter);
            tvItemMarketTitle.setText(R.string.pan_home_sub_title_market_hot);
            tvItemMarketTitle.setBackgroundResource(R.mipmap.bg_pan_home_black);
            tvItemMarketTitle.setTextColor(getResources().getColor(R.color.yellow_bg));
            rlItemMarketMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(FleaMarketActivity.class);
                }
            });



        }else {
            tvItemMarketTitle.setVisibility(View.GONE);
            rlItemMarketMore.setVisibility(View.GONE);

        }
        //广告新增图片 图片轮播
        if (null != homeEntity.getAd_gp()) {
            // The top banner is filled whenever its list is non-null, even if it is empty, and it
            // is never hidden. Its auto-play is controlled by onStart and onStop.
            bannerHome.setList(homeEntity.getAd_gp())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            //设定容器过场方式
            bannerHome.setBannerAnimation(AccordionTransformer.class);
        }
        // An empty or missing list hides the section banner. For the job banner, a later reload
        // with data shows it again.
        if (null != homeEntity.getAd_gp_part_time() && homeEntity.getAd_gp_part_time().size()>0){
            bannerJob.setVisibility(View.VISIBLE);
            bannerJob.setList(homeEntity.getAd_gp_part_time())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            //设定容器过场方式
            bannerJob.setBannerAnimation(AccordionTransformer.class);


        }else
        {
            bannerJob.setVisibility(View.GONE);
        }
         //应用测试广告
        if (null != homeEntity.getAd_gp_app_test() && homeEntity.getAd_gp_app_test().size() >0 )
        {

            // Unlike the job banner, the app and market banners are only ever set to GONE. A
            // non-empty list fills them without changing their visibility.
            bannerApp.setList(homeEntity.getAd_gp_app_test())
                    //设置加载器
                    .setImageLoader(new GlideImageLoader())
                    //开始轮播
                    .start();
            bannerApp.setBannerAnimation(AccordionTransformer.class);

        }else
        {
            bannerApp.setVisibility(View.GONE);

        }
        //市场信息广告
        if (null != homeEntity.getAd_gp_market() && homeEntity.getAd_gp_market().size()>0)
        {
            //设置集合
            bannerMarket.setList(homeEntity.getAd_gp_market())
                    //设置加载器
                    .setImageLoader(new GlideImageLoader())
                    .start();
            bannerMarket.setBannerAnimation(AccordionTransformer.class);
        }else {
            bannerMarket.setVisibility(View.GONE);
        }
    }
    //开始
    @Override
    public void onStart() {
        super.onStart();
        // Only the top banner's auto-play follows the activity's start and stop. The section
        // banners are not paused or resumed here.
        bannerHome.startAutoPlay();
    }
    //停止
    @Override
    public void onStop() {
        super.onStop();
        bannerHome.stopAutoPlay();
    }
    //监听多种控件事件
    @Override
    public void onClick(View v) {
        // The publish and more icons open popups; the back icon and the four shortcut containers
        // finish the activity or navigate. Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.iv_pan_back:
                finish();
                break;
            case R.id.iv_pan_home_publish:
                // The publish popup is inflated on the first tap and reused afterwards. Its close,
                // job and market handlers each dismiss it, and the last two then open their
                // publish screens.
                if (null == mPublishWindow) {
                    View view = LayoutInflater.from(PanActivity.this).inflate(R.layout.item_pan_publish_window, null);
                    // MATCH_PARENT in both directions makes the popup cover the whole window. It
                    // is placed with Gravity.BOTTOM by showAtLocation below.
                    mPublishWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView ivClose = view.findViewById(R.id.iv_item_pan_window_close);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPublishWindow.dismiss();
                        }
                    });
                    LinearLayout jobParent = view.findViewById(R.id.ll_item_pan_window_job_parent);
                    jobParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //publish Job
                            mPublishWindow.dismiss();
                            readyGo(PanPublishJobActivity.class);
                        }
                    });
                    LinearLayout marketParent = view.findViewById(R.id.ll_item_pan_window_market_parent);
                    marketParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //publish market
                            mPublishWindow.dismiss();
                            readyGo(PanPublishMarketActivity.class);
                        }
                    });
                }
                mPublishWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_pan_more:
                if (null == moreWindow) {
                    moreWindow = new PanMoreWindow(PanActivity.this);
                }
                // showAsDropDown anchors the menu just below the tapped button.
                moreWindow.showAsDropDown(v);
                break;
            // The shortcut buttons lead to the same screens as the section more links: market to
            // FleaMarketActivity, app to PanAppActivity and job to PartTimeJobActivity. The
            // publish shortcut opens the general publish screen.
            case R.id.ll_pan_fun_market_parent:
                //转跳到活动--》跳蚤市场
                readyGo(FleaMarketActivity.class);
                break;
            case R.id.ll_pan_fun_app_parent:
                //转跳到应用测试
                readyGo(PanAppActivity.class);
                break;
            case R.id.ll_pan_fun_job_parent:
                //转跳到综合活动 校内兼职
                readyGo(PartTimeJobActivity.class);
                break;
            case R.id.ll_pan_fun_publish_parent:
                //转跳到发布界面
                readyGo(PanPublishActivity.class);
                break;
            default:
                break;
        }
    }
    //监听返回按钮
    @Override
    public void onBackPressed() {
        // Back first closes an open publish popup and finishes the activity only when that popup
        // is not showing.
        if (null != mPublishWindow && mPublishWindow.isShowing()) {
            //关闭
            mPublishWindow.dismiss();
        } else {
            //关闭Activity
            finish();
        }
    }
}
