package com.example.microcampus.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.AnnouncementData;
import com.example.microcampus.entity.HomeHeaderData;
import com.example.microcampus.entity.HomeItemIn;
import com.example.microcampus.entity.HomeItemTop;
import com.example.microcampus.entity.HomeListEntity;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.Announcement.AnnouncementListActivity;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.activity.bell.BellActivity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.activity.other.HomeAllLabelActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.utils.FromTypeToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.NoScrollGridView;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：标题栏（扫一扫、搜索、消息铃铛），轮播图、公告、应用魔方，下方为分页的新闻与广告列表
 */
public class HomeFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnBannerClickListener, View.OnClickListener {

    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_frghome_title)
    RelativeLayout rl_frghome_title;
    @BindView(R.id.iv_home_right_red)
    ImageView ivHomeRightRed;
    @BindView(R.id.rl_home_right)
    LinearLayout rlHomeRight;
    @BindView(R.id.xRecyclerView_home)
    XRecyclerView xRecyclerViewHome;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /*****头部-s****/
    Banner banner;
    LinearLayout llAnnouncement;
    ScrollTextView stvAnnouncement;
    NoScrollGridView gridViewLabel;
    /****头部-e****/

    private HomeViewAdapter homeAdapter;
    private HomeLabelAdapter labelAdapter;
    private ArrayList<StyleLabelEntity> labelList = new ArrayList<>();
    /**
     * 全部应用（含未显示的），交给全部应用界面与魔方跳转
     */
    private String labelJson = "[]";
    private int page = 1;
    private MyHomeRedListener redListener;

    public static final String ACTION_REFRESH_APPS = "com.action.refresh.home.apps";
    private static final int REQUEST_CODE_SCAN_PERMISSION = 10001;

    /**
     * 首页红点变化时通知宿主界面
     */
    public interface MyHomeRedListener {
        void showRed();
    }

    //全部应用界面保存或返回时发来的应用列表
    private BroadcastReceiver appsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra("json_string");
            if (!TextUtils.isEmpty(json)) {
                setLabels(json);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyHomeRedListener) {
            redListener = (MyHomeRedListener) context;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        Utils.setBgTheme(getContext(), rl_frghome_title);
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rlTitle);
        ll_qrcode.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        rlHomeRight.setOnClickListener(this);
        ivHomeRightRed.setVisibility(View.GONE);

        xRecyclerViewHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerViewHome.addHeaderView(getHead());
        xRecyclerViewHome.setLoadingListener(this);
        homeAdapter = new HomeViewAdapter(getActivity());
        xRecyclerViewHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object obj = homeAdapter.getDataSource().get(position).getData();
                if (obj instanceof NewsEntity) {
                    FromTypeToActivity.goToActivity((NewsEntity) obj, getActivity(), position);
                } else if (obj instanceof HomeListEntity) {
                    HomeListEntity ad = (HomeListEntity) obj;
                    if (!TextUtils.isEmpty(ad.getId())) {
                        //保存点击广告
                        ClickAdsDB.getClickAdsDB(getActivity()).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", ad.getId(), System.currentTimeMillis() / 1000 + "");
                    }
                    FromAdToActivity.goToHomeActivity(ad, getActivity());
                }
            }
        });

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(appsReceiver, new IntentFilter(ACTION_REFRESH_APPS));
    }

    private View getHead() {
        View view = View.inflate(getActivity(), R.layout.fragment_home_header, null);
        banner = view.findViewById(R.id.banner_home);
        llAnnouncement = view.findViewById(R.id.ll_home_announcement);
        stvAnnouncement = view.findViewById(R.id.stv_home_announcement);
        gridViewLabel = view.findViewById(R.id.gridView_home_label);

        //轮播图宽高比 15:7
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(params);
        banner.setOnBannerClickListener(this);

        stvAnnouncement.setOnItemClickListener(new ScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                readyGo(AnnouncementListActivity.class);
            }
        });

        labelAdapter = new HomeLabelAdapter(getActivity());
        labelAdapter.setList(labelList);
        gridViewLabel.setAdapter(labelAdapter);
        labelAdapter.setOnAllBtnListener(new HomeLabelAdapter.onAllBtnClickListener() {
            @Override
            public void onAllBtnClick() {
                Bundle bundle = new Bundle();
                bundle.putString("json_string", labelJson);
                readyGo(HomeAllLabelActivity.class, bundle);
            }

            @Override
            public void onOtherBtnClick(int position) {
                FromLabelToActivity.goToActivity(labelList.get(position), getActivity(), labelJson);
            }
        });
        return view;
    }

    /**
     * 魔方只显示选中的应用
     */
    private void setLabels(String json) {
        labelJson = json;
        labelList.clear();
        List<StyleLabelEntity> all = JSON.parseArray(json, StyleLabelEntity.class);
        if (all != null) {
            for (StyleLabelEntity label : all) {
                if (label.getIs_select() == 1 || label.getIs_show() == 1) {
                    labelList.add(label);
                }
            }
        }
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, HomeApiPresent.getHomeAdList(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                setHeader(result, true);
                getAnnouncement();
                load();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    private void setHeader(String result, boolean saveShow) {
        HomeHeaderData headerData = FastJsonTo.StringToObject(getActivity(), result, HomeHeaderData.class);
        if (headerData == null) {
            return;
        }
        List<Advertisement> ads = headerData.getAd_data();
        if (ads != null && ads.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setList(ads)
                    .setImageLoader(new GlideImageLoader()).start();
            if (saveShow) {
                //保存展示广告
                for (Advertisement ad : ads) {
                    if (!TextUtils.isEmpty(ad.getId())) {
                        ShowAdsDB.getShowAdsDB(getActivity()).addShowAdData(Constants.USER_ID, Constants.IDENTITY + "", ad.getId(),
                                UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
                    }
                }
            }
        } else {
            banner.setVisibility(View.GONE);
        }
        setLabels(JSON.toJSONString(headerData.getLabel_data() == null ? new ArrayList<StyleLabelEntity>() : headerData.getLabel_data()));
    }

    //公告
    private void getAnnouncement() {
        HttpPost.getStringData(this, HomeApiPresent.getAnnouncement(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<AnnouncementData> list = FastJsonTo.StringToList(getActivity(), result, AnnouncementData.class);
                if (list != null && list.size() > 0) {
                    llAnnouncement.setVisibility(View.VISIBLE);
                    stvAnnouncement.setTextList(list);
                    stvAnnouncement.create();
                    stvAnnouncement.start();
                } else {
                    stvAnnouncement.stop();
                    llAnnouncement.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                stvAnnouncement.stop();
                llAnnouncement.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 取第一页，广告行在前，新闻行在后
     */
    private void load() {
        page = 1;
        HttpPost.getStringData(this, HomeApiPresent.getHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                homeAdapter.setData(toContents(result));
                xRecyclerViewHome.refreshComplete();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
                xRecyclerViewHome.refreshComplete();
            }
        });
    }

    private List<RecyclerViewContent> toContents(String result) {
        List<RecyclerViewContent> contents = new ArrayList<>();
        List<HomeListEntity> ads = FastJsonTo.StringToList(getActivity(), result, HomeListEntity.class, "adLists");
        List<NewsEntity> news = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class, "newsLists");
        if (ads != null) {
            for (HomeListEntity ad : ads) {
                contents.add(new HomeItemTop(ad));
            }
        }
        if (news != null) {
            for (NewsEntity entity : news) {
                contents.add(new HomeItemIn(getActivity(), entity, null));
            }
        }
        return contents;
    }

    @Override
    public void onRefresh() {
        HttpPost.getStringData(this, HomeApiPresent.getHomeAdList(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                setHeader(result, false);
                getAnnouncement();
                getRed();
                load();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
                xRecyclerViewHome.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, HomeApiPresent.getHomeList(++page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<RecyclerViewContent> contents = toContents(result);
                if (contents.size() > 0) {
                    homeAdapter.addData(contents);
                    xRecyclerViewHome.loadMoreComplete();
                } else {
                    xRecyclerViewHome.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                ToastUtil.showShort(getActivity(), error);
                xRecyclerViewHome.loadMoreComplete();
            }
        });
    }

    /**
     * 红点：各应用的未读数与消息中心是否有未读
     */
    private void getRed() {
        HttpPost.getStringData(this, ApiPresent.getNoRed(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                JSONObject counts = FastJsonTo.StringToObject(getActivity(), result, JSONObject.class);
                if (counts != null) {
                    Constants.SIGN_NUM = counts.getIntValue("sign_num");
                    Constants.NOTICE_NUM = counts.getIntValue("notice_num");
                    Constants.LEAVE_NUM = counts.getIntValue("leave_num");
                    Constants.TOPIC_NUM = counts.getIntValue("topic_num");
                    labelAdapter.notifyDataSetChanged();
                    showRed();
                }
            }

            @Override
            public void fail(String error) {

            }
        });
        HttpPost.getStringData(this, ApiPresent.getBellHasUnCheck(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                String has = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if (has != null) {
                    Constants.BellHas = "1".equals(has) || "true".equals(has);
                    showRed();
                }
            }

            @Override
            public void fail(String error) {

            }
        });
    }

    private void showRed() {
        ivHomeRightRed.setVisibility(Constants.BellHas ? View.VISIBLE : View.GONE);
        if (redListener != null) {
            redListener.showRed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ll_qrcode) {
            if (PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA)) {
                readyGo(QrCodeScanActivity.class);
            } else {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                intent.putExtra("com.example.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                startActivityForResult(intent, REQUEST_CODE_SCAN_PERMISSION);
            }
        } else if (v == ll_search) {
            readyGo(HomeSearchActivity.class);
        } else if (v == rlHomeRight) {
            readyGo(BellActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_PERMISSION && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            readyGo(QrCodeScanActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //从消息中心等界面返回时刷新红点
        getRed();
    }

    @Override
    public void onStart() {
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
    public void onDestroy() {
        super.onDestroy();
        if (stvAnnouncement != null) {
            stvAnnouncement.stop();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(appsReceiver);
    }

    @Override
    public void OnBannerClick(int position) {
        List<Advertisement> ads = banner.getAdvertisements();
        if (ads != null && ads.size() > position) {
            if (!TextUtils.isEmpty(ads.get(position).getId())) {
                ClickAdsDB.getClickAdsDB(getActivity()).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", ads.get(position).getId(),
                        String.valueOf(System.currentTimeMillis() / 1000));
            }
            FromAdToActivity.goToActivity(ads.get(position), getActivity());
        }
    }
}
