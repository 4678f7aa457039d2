/*
 * Builds the training home screen: a refreshable list whose header holds a banner and a course
 * ranking title, four buttons leading to the training sections, and HomeCourseAdapter rows below.
 * initViewsAndEvents wires the views and registers on the event bus. loadData fetches the index
 * and fills the banner from its slides and the adapter from its list. Pull to refresh and a "home"
 * string event both call loadData again, and onDestroy pauses the banner and unregisters. The last
 * parsed result is kept in educationHome, and it decides whether a reload shows the loading state.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.coursecenter.MyCourseActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BackboneHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.line.BaseHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.online.LearningHomeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生涯指导首页：轮播图、四个入口（在线学习、线下基础培训、线下骨干培训、我的课程中心）与课程排行
 */
public class TrainHomeActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_train_home_list)
    XRecyclerView rvTrainHomeList;
    @BindView(R.id.iv_train_home_help)
    ImageView ivTrainHomeHelp;

    /**
     * Taken from the list header in initViewsAndEvents rather than bound, because the header is
     * inflated separately.
     */
    MZBannerView bannerTrainHome;
    TextView tvTrainHomeName;
    private HomeCourseAdapter adapter;
    /**
     * Null until the first parse that returns an object; loadData and onDestroy both test it.
     */
    private EducationListEntity educationHome;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_train_home;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        // 课程目录添加课程后发出 "home"，重新加载排行
        EventBus.getDefault().register(this);
        // The base title bar is restyled with a white background, and its two right icons are
        // hidden.
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight2.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.train_home_title);
        // 帮助页没有地址可打开
        ivTrainHomeHelp.setVisibility(View.GONE);
        // All four entries share this activity's onClick, which picks the destination by view id.
        ButterKnife.findById(this, R.id.tv_train_home_online).setOnClickListener(this);
        ButterKnife.findById(this, R.id.tv_train_home_base).setOnClickListener(this);
        ButterKnife.findById(this, R.id.tv_train_home_backbone).setOnClickListener(this);
        ButterKnife.findById(this, R.id.tv_train_home_my_course).setOnClickListener(this);

        rvTrainHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Only pull to refresh is used; with loading more disabled, onLoadMore is left empty.
        rvTrainHomeList.setLoadingMoreEnabled(false);
        rvTrainHomeList.setLoadingListener(this);
        View headerView = View.inflate(this, R.layout.activity_train_home_header, null);
        rvTrainHomeList.addHeaderView(headerView);
        bannerTrainHome = (MZBannerView) headerView.findViewById(R.id.banner_train_home);
        tvTrainHomeName = (TextView) headerView.findViewById(R.id.tv_train_home_name);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerTrainHome.getLayoutParams();
        // Keeps the banner at about 7/15 of the screen width. The division runs first in integer
        // math, so a 1080-pixel screen gives 1080 / 15 = 72, and 72 * 7 = 504 pixels.
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        bannerTrainHome.setLayoutParams(layoutParams);
        tvTrainHomeName.setText(R.string.train_home_course_rank);

        adapter = new HomeCourseAdapter(this);
        adapter.setType(0);
        rvTrainHomeList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.Index(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The loading or error state is cleared and the refresh animation ended before
                // parsing, so both stop even when the data turns out empty.
                showSuccess();
                rvTrainHomeList.refreshComplete();
                educationHome = FastJsonTo.StringToObject(TrainHomeActivity.this, data, EducationListEntity.class);
                // When parsing yields null, the empty state is shown and the banner and list are
                // left as they were.
                if (educationHome == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                    bannerTrainHome.setVisibility(View.VISIBLE);
                    // Looping, the indicator and autoplay are all turned on only with two or more
                    // slides; a single slide stays still.
                    bannerTrainHome.setIsCanLoop(educationHome.getSlides().size() > 1);
                    // Each slide is drawn by BaseHomeActivity's banner holder, the same one that
                    // screen uses.
                    bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BaseHomeActivity.BannerPaddingViewHolder>() {
                        @Override
                        public BaseHomeActivity.BannerPaddingViewHolder createViewHolder() {
                            return new BaseHomeActivity.BannerPaddingViewHolder();
                        }
                    });
                    bannerTrainHome.setIndicatorVisible(educationHome.getSlides().size() > 1);
                    if (educationHome.getSlides().size() > 1) {
                        bannerTrainHome.start();
                    }
                } else {
                    // With no slides the banner is hidden, so the header shows only the ranking
                    // title.
                    bannerTrainHome.setVisibility(View.GONE);
                }
                // A null list leaves the adapter's previous rows in place.
                if (educationHome.getList() != null) {
                    adapter.setData(educationHome.getList());
                }
            }

            @Override
            public void fail(String msgError) {
                // Ends the refresh animation so the list does not stay in the pulling state, then
                // shows the error.
                rvTrainHomeList.refreshComplete();
                showError(msgError);
            }

            @Override
            public void before() {
                // The loading state is shown only before the first parsed result; later refreshes
                // keep the current content on screen.
                if (educationHome == null) {
                    showLoading();
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the reload and its view updates start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(String tag) {
        // Any other string posted on the default bus is ignored; "home" refetches the whole page.
        if ("home".equals(tag)) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_train_home_online:
                readyGo(LearningHomeActivity.class);
                break;
            case R.id.tv_train_home_base:
                readyGo(BaseHomeActivity.class);
                break;
            case R.id.tv_train_home_backbone:
                readyGo(BackboneHomeActivity.class);
                break;
            case R.id.tv_train_home_my_course:
                readyGo(MyCourseActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner was started only when there were at least two slides, so only then is it
        // paused.
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
            bannerTrainHome.pause();
        }
        // Pairs with the register call in initViewsAndEvents, so the bus no longer holds this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
