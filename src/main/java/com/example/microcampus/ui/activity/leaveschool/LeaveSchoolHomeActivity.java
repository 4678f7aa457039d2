/*
 * Shows the leave-school home screen: a list of leave records under a header view that holds an
 * image banner and a hint line the user can close. initViewsAndEvents builds the header and wires
 * both adapters and all click targets. loadData fetches the home data once, with loading and error
 * states, and onRefresh sends the same request for pull-to-refresh. Both responses copy banners
 * into imgList and records into dataList, and the click handlers later read those lists by
 * position. The PDF button requests a file and opens the returned link in whatever app handles it.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolHomeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.NoticeWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back, info, hint-close and PDF views, and as the list's
 * refresh listener. Loading more is switched off in initViewsAndEvents, so only onRefresh is ever
 * driven by the list.
 */
public class LeaveSchoolHomeActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rl_leave_school_home)
    RelativeLayout rlLeaveSchoolHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_leave_school_personal_info)
    ImageView ivLeaveSchoolPersonalInfo;
    @BindView(R.id.tv_leave_school_home_download_pdf)
    TextView tvLeaveSchoolHomeDownloadPDF;
    @BindView(R.id.xRecyclerView_leave_school_home)
    XRecyclerView xRecyclerViewLeaveSchoolHome;

    //headView
    RelativeLayout rlBanner;
    /**
     * These header views, and rlBanner above, are found by hand in initViewsAndEvents because the
     * header is inflated on its own and the binding class does not cover them.
     */
    ViewPager viewPagerLeaveSchoolHome;
    BubblePageIndicator indicatorLeaveSchoolHome;
    RelativeLayout rlLeaveSchoolHomeHint;
    TextView tvLeaveSchoolHomeHint;
    ImageView ivLeaveSchoolHomeHintClose;
    private LeaveSchoolHomeViewPagerAdapter bannerAdapter;
    /**
     * Banner items from the latest response that had any. The banner click handler reads obj_id
     * from this list at the clicked position.
     */
    private List<LeaveSchoolHomeEntity.BannerBean> imgList = new ArrayList<>();
    private LeaveSchoolHomeAdapter homeAdapter;
    /**
     * Records from the latest response that had any. The item click handler indexes this list by
     * the clicked position and also scans it for records whose status is 1.
     */
    private List<LeaveSchoolHomeEntity.InfoBean.ListBean> dataList = new ArrayList<>();
    //存储未完结的请假单id
    private List<String> unFinishIdList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_home;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolHome);

        View headView = LayoutInflater.from(this).inflate(R.layout.head_leave_school_home, null);
        rlBanner = headView.findViewById(R.id.rl_leave_school_home_banner);
        viewPagerLeaveSchoolHome = headView.findViewById(R.id.viewPager_leave_school_home_student);
        indicatorLeaveSchoolHome = headView.findViewById(R.id.indicator_leave_school_home);
        rlLeaveSchoolHomeHint = headView.findViewById(R.id.rl_leave_school_home_hint);
        tvLeaveSchoolHomeHint = headView.findViewById(R.id.tv_leave_school_home_hint);
        ivLeaveSchoolHomeHintClose = headView.findViewById(R.id.iv_leave_school_home_hint_close);
        // The banner height is fixed at 7/15 of the screen width, and the integer division happens
        // first. A 1080-pixel screen gives 1080 / 15 = 72, and 72 * 7 = 504 pixels. The cast
        // requires rlBanner to sit inside a LinearLayout in the header layout.
        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        viewPagerParams.height = (ScreenUtil.getScreenWidth() / 15) * 7;
        rlBanner.setLayoutParams(viewPagerParams);

        ivBack.setOnClickListener(this);
        ivLeaveSchoolPersonalInfo.setOnClickListener(this);
        ivLeaveSchoolHomeHintClose.setOnClickListener(this);

        // The banner pager starts with no pages. setImgList fills it once a response arrives.
        bannerAdapter = new LeaveSchoolHomeViewPagerAdapter();
        viewPagerLeaveSchoolHome.setAdapter(bannerAdapter);
        indicatorLeaveSchoolHome.setViewPager(viewPagerLeaveSchoolHome);

        xRecyclerViewLeaveSchoolHome.setLayoutManager(new LinearLayoutManager(this));
        // The header is added as a list header, so the banner and hint scroll together with the
        // records.
        xRecyclerViewLeaveSchoolHome.addHeaderView(headView);
        homeAdapter = new LeaveSchoolHomeAdapter(this);
        xRecyclerViewLeaveSchoolHome.setAdapter(homeAdapter);
        xRecyclerViewLeaveSchoolHome.setLoadingListener(this);
        // With loading more off, onLoadMore is never needed and stays empty.
        xRecyclerViewLeaveSchoolHome.setLoadingMoreEnabled(false);
        //列表item点击
        homeAdapter.setOnItemClickListener(new LeaveSchoolHomeAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                //遍历找出所有未完结的请假单
                unFinishIdList.clear();
                // Rebuilt on every click from the whole current list. For rows with statuses 1, 2,
                // 1, the detail screen gets the ids of the first and third rows in that order,
                // plus the id of the clicked row.
                for (int i = 0; i < dataList.size(); i++) {
                    if (1 == dataList.get(i).getStatus()) {
                        unFinishIdList.add(dataList.get(i).getId());
                    }
                }
                Bundle bundle = new Bundle();
                // The ids are sent as a JSON array string under "entity". An empty list is sent as
                // "[]".
                bundle.putString("entity", JSON.toJSONString(unFinishIdList));
                bundle.putString("id", dataList.get(position).getId());
                readyGo(LeaveSchoolDetailActivity.class, bundle);
            }
        });
        //轮播图点击
        bannerAdapter.setOnItemClickListener(new LeaveSchoolHomeViewPagerAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Opens the notice screen for the clicked banner, passing that banner's obj_id as
                // "id".
                bundle.putString("id", imgList.get(position).getObj_id());
                readyGo(NoticeWebViewActivity.class, bundle);
            }
        });
        // The newline splits the label into two lines, "下载" above "PDF".
        tvLeaveSchoolHomeDownloadPDF.setText("下载\nPDF");
        tvLeaveSchoolHomeDownloadPDF.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        // Passes 0 as the page, the same value onRefresh uses. before shows the loading state,
        // success switches to content, and fail shows the error state with the server message.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(0), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Content is shown before parsing. If the result cannot be parsed into an entity,
                // the screen is left as it was.
                showSuccess();
                LeaveSchoolHomeEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, LeaveSchoolHomeEntity.class);
                if (null != entity) {
                    List<LeaveSchoolHomeEntity.BannerBean> bannerList = entity.getBanner();
                    // A missing or empty banner list hides the whole banner area and leaves
                    // imgList as it was.
                    if (null != bannerList && bannerList.size() > 0) {
                        rlBanner.setVisibility(View.VISIBLE);
                        imgList.clear();
                        imgList.addAll(bannerList);
                        bannerAdapter.setImgList(imgList);
                    } else {
                        rlBanner.setVisibility(View.GONE);
                    }

                    //顶部提示语
                    if (!TextUtils.isEmpty(entity.getInfo().getMessage())) {
                        tvLeaveSchoolHomeHint.setText(entity.getInfo().getMessage());
                    }
                    List<LeaveSchoolHomeEntity.InfoBean.ListBean> dataListArray = entity.getInfo().getList();
                    // A missing or empty record list is skipped, so rows from an earlier load stay
                    // on screen.
                    if (null != dataListArray && dataListArray.size() > 0) {
                        dataList.clear();
                        dataList.addAll(dataListArray);
                        homeAdapter.setList(dataList);
                    }
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Click sources are told apart by comparing view identity, and each branch handles one
        // view.
        if (v == ivBack) {
            finish();
        } else if (v == ivLeaveSchoolPersonalInfo) {
            readyGo(LeaveSchoolPersonalInfoActivity.class);
        } else if (v == ivLeaveSchoolHomeHintClose) {
            // Closing only hides the hint. Nothing in this class shows it again.
            if (rlLeaveSchoolHomeHint.getVisibility() == View.VISIBLE) {
                rlLeaveSchoolHomeHint.setVisibility(View.GONE);
            }
        } else if (v == tvLeaveSchoolHomeDownloadPDF) {
            // Asks the server for a PDF. On success, the returned url is opened with ACTION_VIEW
            // so the system chooses an app. An entity without a url does nothing, and a failure
            // shows the server message as a toast.
            HttpPost.getDataDialog(this, LeaveSchoolApiPresent.CreatePDF(), new SuccessListenter() {
                @Override
                public void success(String result) {
                    ToastEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, ToastEntity.class);
                    if (null != entity) {
                        if (!TextUtils.isEmpty(entity.getUrl())) {
                            Uri uri = Uri.parse(entity.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                    }

                }

                @Override
                public void fail(String result) {
                    ToastUtil.showShort(LeaveSchoolHomeActivity.this,result);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request as loadData but leaves the page state alone, since the refresh
        // header already shows progress. For that reason before is empty.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(0), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                LeaveSchoolHomeEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, LeaveSchoolHomeEntity.class);
                if (null != entity) {
                    List<LeaveSchoolHomeEntity.BannerBean> bannerList = entity.getBanner();
                    if (null != bannerList && bannerList.size() > 0) {
                        rlBanner.setVisibility(View.VISIBLE);
                        imgList.clear();
                        imgList.addAll(bannerList);
                        bannerAdapter.setImgList(imgList);
                    } else {
                        rlBanner.setVisibility(View.GONE);
                    }

                    //顶部提示语
                    if (!TextUtils.isEmpty(entity.getInfo().getMessage())) {
                        tvLeaveSchoolHomeHint.setText(entity.getInfo().getMessage());
                    }
                    List<LeaveSchoolHomeEntity.InfoBean.ListBean> dataListArray = entity.getInfo().getList();
                    if (null != dataListArray && dataListArray.size() > 0) {
                        dataList.clear();
                        dataList.addAll(dataListArray);
                        homeAdapter.setList(dataList);
                    }
                }
                // Ends the refresh animation only after the new data has been applied.
                xRecyclerViewLeaveSchoolHome.refreshComplete();
            }

            @Override
            public void fail(String result) {
                // On failure the old banner, hint and rows stay, and the message appears as a
                // toast.
                xRecyclerViewLeaveSchoolHome.refreshComplete();
                ToastUtil.showShort(LeaveSchoolHomeActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Never triggered, because loading more is disabled in initViewsAndEvents.
     */
    @Override
    public void onLoadMore() {

    }
}
