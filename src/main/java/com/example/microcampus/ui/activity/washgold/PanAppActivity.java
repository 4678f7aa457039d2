/*
 * Shows a paged, filterable list of tasks fetched from the server, with drop-down filters for
 * time, amount and type. loadData requests page 1 behind the loading screen, and its response both
 * builds the filter windows and fills the list. Picking a filter entry stores its id and calls
 * getDataWithType, which reloads page 1. Pull-to-refresh and a return from a task's detail screen
 * both go through onRefresh, while onLoadMore appends the next page. All requests read the shared
 * timeId, priceId, typeId and page fields, and every result replaces or extends mList, the same
 * list the adapter reads.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.PanAppEntity;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘金栏目---任务列表
 */
public class PanAppActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    //筛选条件的标签
    @BindView(R.id.ll_pan_app_filter_time_parent)
    LinearLayout llTimeParent;
    @BindView(R.id.ll_pan_app_filter_price_parent)
    LinearLayout llPriceParent;
    @BindView(R.id.ll_pan_app_filter_type_parent)
    LinearLayout llTypeParent;
    @BindView(R.id.tv_pan_app_filter_time)
    TextView tvTime;
    @BindView(R.id.tv_pan_app_filter_price)
    TextView tvPrice;
    @BindView(R.id.tv_pan_app_filter_type)
    TextView tvType;

    @BindView(R.id.xrv_pan_app_list)
    XRecyclerView xrvList;
    @BindView(R.id.view_nodata)
    View noData;

    //各条件弹窗
    private TimeWindow timeWindow;
    /**
     * Each window stays null until a response carries its list; until then onClick ignores taps on
     * that filter.
     */
    private TimeWindow priceWindow;
    private TimeWindow typeWindow;

    /**
     * Last response received by loadData; setData reads both the filter lists and the rows from
     * it.
     */
    private PanAppEntity appEntity;

    /**
     * Every request starts with "0" for each filter; an id is replaced by the id of the entry
     * picked in its window.
     */
    private String timeId = "0";
    private String priceId = "0";
    private String typeId = "0";

    /**
     * Number of the last page requested, starting at 1. onLoadMore advances it and rolls it back
     * on failure, and both reloads reset it.
     */
    private int page = 1;

    /**
     * The adapter holds this same list object, so it is always changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<PartTimeJobEntity> mList;
    private PanAppAdapter mAdapter;

    /**
     * Request code the adapter uses to open a task's detail screen; onActivityResult refreshes
     * only for this code.
     */
    public static final int APP_BACK_REFRESH = 1;//任务详情返回刷新

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }



    @Override
    protected void initViewsAndEvents() {

        setPanTitleShow();

        toolbarTitle.setText(R.string.pan_home_sub_title_app);


        xrvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mList = new ArrayList<>();
        mAdapter = new PanAppAdapter(this, mList);
        xrvList.setAdapter(mAdapter);
        // Both gestures come back to onRefresh and onLoadMore through the listener set below.
        xrvList.setPullRefreshEnabled(true);
        xrvList.setLoadingMoreEnabled(true);
        xrvList.setLoadingListener(this);

    }


    @Override
    protected void loadData() {

        // Sends the current filter ids and page. before() shows the loading view, and success or
        // failure replaces it.
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                appEntity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                // If parsing yields null, no filter is built and the list is left as it was.
                if (appEntity != null) {
                    setData();
                }
            }


            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    /**
     * 设置数据
     */
    private void setData() {

        // A filter's container gets its click listener only when its list is present, so a missing
        // list leaves that filter inert.
        if (appEntity.getDate_list() != null) {
            timeWindow = new TimeWindow(this, appEntity.getDate_list(), tvTime);
            timeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    // Picking the entry whose name matches the unlimited string puts the default
                    // label back instead of showing that name, but that entry's id is still sent.
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvTime.setText(R.string.pan_filter_time);
                    } else {
                        tvTime.setText(entity.getName());
                    }
                    // The id is stored before reloading so getDataWithType sends the new choice
                    // together with the other two current ids.
                    timeId = entity.getId();
                    getDataWithType();
                }
            });
            llTimeParent.setOnClickListener(this);
        }
        if (appEntity.getAmount_list() != null) {
            priceWindow = new TimeWindow(this, appEntity.getAmount_list(), tvPrice);
            priceWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvPrice.setText(R.string.pan_filter_price);
                    } else {
                        tvPrice.setText(entity.getName());
                    }

                    priceId = entity.getId();
                    getDataWithType();
                }
            });
            llPriceParent.setOnClickListener(this);
        }
        if (appEntity.getType_list() != null) {
            typeWindow = new TimeWindow(this, appEntity.getType_list(), tvType);
            typeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvType.setText(R.string.pan_filter_type);
                    } else {
                        tvType.setText(entity.getName());
                    }
                    typeId = entity.getId();
                    getDataWithType();
                }
            });
            llTypeParent.setOnClickListener(this);
        }

        // An empty or missing list shows the no-data view; otherwise the rows replace whatever
        // mList held.
        if (appEntity.getData_list() != null && appEntity.getData_list().size() > 0) {


            xrvList.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

            // Cleared and refilled in place so the adapter, which shares this list, sees the new
            // rows.
            mList.clear();
            mList.addAll(appEntity.getData_list());
            mAdapter.notifyDataSetChanged();
        } else {
            xrvList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);

        }


    }

    /**
     * 有条件的获取数据
     */
    private void getDataWithType() {
        // Resets paging so the next onLoadMore asks for page 2 of the new filter. It also
        // re-enables load-more in case the previous filter had reached its end.
        page = 1;
        xrvList.setNoMore(false);
        // Always asks for page 1 with the current ids; a failure only shows a toast and keeps the
        // rows already on screen.
        HttpPost.getDataDialog(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, 1), new SuccessListenter() {
            @Override
            public void success(String result) {
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    xrvList.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    mList.clear();
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();

                } else {
                    xrvList.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(PanAppActivity.this, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each filter opens its window below the tapped container; a window that is still null is
        // skipped.
        switch (v.getId()) {
            case R.id.ll_pan_app_filter_time_parent:
                if (timeWindow != null) {
                    timeWindow.showAsDropDown(v);
                }
                break;
            case R.id.ll_pan_app_filter_price_parent:
                if (priceWindow != null) {
                    priceWindow.showAsDropDown(v);
                }
                break;
            case R.id.ll_pan_app_filter_type_parent:
                if (typeWindow != null) {
                    typeWindow.showAsDropDown(v);
                }
                break;
        }
    }

    //任务详情返回时刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes when the detail screen returns RESULT_OK or the result code 111; any other
        // request or result leaves the list as it is.
        if (requestCode == APP_BACK_REFRESH && (resultCode == RESULT_OK || resultCode == 111)) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current filters without the loading screen. refreshComplete runs
        // on both success and failure so the pull indicator stops either way.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                xrvList.refreshComplete();
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    xrvList.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    mList.clear();
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();

                } else {
                    xrvList.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void fail(String error) {
                xrvList.refreshComplete();
                ToastUtil.showShort(PanAppActivity.this, error);
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so that it fetches the following page; after page 1 it asks
        // for 2.
        page += 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("2", "0", timeId, priceId, typeId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                xrvList.loadMoreComplete();
                PanAppEntity entity = FastJsonTo.StringToObject(PanAppActivity.this, result, PanAppEntity.class);
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    mList.addAll(entity.getData_list());
                    mAdapter.notifyDataSetChanged();

                } else {
                    // An empty or missing page marks the end of the list until getDataWithType
                    // calls setNoMore(false) again.
                    xrvList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the advance so a retry fetches the same page: if the request for page 3
                // fails, page falls back to 2, and the next load-more asks for 3 again.
                page -= 1;
                xrvList.loadMoreComplete();
                ToastUtil.showShort(PanAppActivity.this, error);
            }

            @Override
            public void before() {

            }
        });


    }

}
