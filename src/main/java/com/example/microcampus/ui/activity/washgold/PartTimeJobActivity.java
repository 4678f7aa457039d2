/*
 * Shows a paged list of part-time jobs that can be narrowed by place, time, price and type.
 * loadData fetches page 1 with the four current filter ids and shows or hides each filter bar
 * depending on whether the response carries options for it. It builds each dropdown window once,
 * fills the list or the no-data view, and then attaches the selection listeners through
 * windowOnclick. Picking an option stores its id and calls filterData, which reloads page 1 behind
 * a dialog. Pull to refresh also reloads page 1, and load-more appends the next page, with every
 * request carrying the same four ids. An EventBus string "200" triggers a full reload;
 * registration in initViewsAndEvents is paired with unregistration in onDestroy.
 */
package com.example.microcampus.ui.activity.washgold;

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
import com.example.microcampus.entity.PartTimeJobHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兼职赚钱首页
 */

public class PartTimeJobActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_part_time_job_time)
    TextView tvPartTimeJobTime;
    @BindView(R.id.ll_part_time_job_time)
    LinearLayout llPartTimeJobTime;
    @BindView(R.id.tv_part_time_job_price)
    TextView tvPartTimeJobPrice;
    @BindView(R.id.ll_part_time_job_price)
    LinearLayout llPartTimeJobPrice;
    @BindView(R.id.tv_part_time_job_type)
    TextView tvPartTimeJobType;
    @BindView(R.id.ll_part_time_job_type)
    LinearLayout llPartTimeJobType;
    @BindView(R.id.rv_part_time_job_list)
    XRecyclerView rvPartTimeJobList;
    @BindView(R.id.tv_part_time_job_place)
    TextView tvPartTimeJobPlace;
    @BindView(R.id.ll_part_time_job_place)
    LinearLayout llPartTimeJobPlace;
    @BindView(R.id.view_nodata)
    View noData;
    private PartTimeJobAdapter adapter;
    /**
     * Each dropdown stays null until a successful loadData finds a non-empty option list for it.
     * Once built, it is never rebuilt, so its options come from the first response that had them.
     */
    private TimeWindow timeWindow, priceWindow, typeWindow, placeWindow;
    /**
     * The last page requested. Every full reload resets it to 1, onLoadMore increments it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Filter ids sent with every list request. Each stays empty until the user picks an option in
     * the matching window, and then holds that option's id.
     */
    private String place_id = "", time_id = "", price_id = "", type_id = "";

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.part_time_job);
        // Must be registered before any "200" event can reach setEventBus; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        toolbarBack.setOnClickListener(this);
        llPartTimeJobPlace.setOnClickListener(this);
        llPartTimeJobPrice.setOnClickListener(this);
        llPartTimeJobTime.setOnClickListener(this);
        llPartTimeJobType.setOnClickListener(this);

        rvPartTimeJobList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Routes pull-to-refresh and scroll-to-end events to onRefresh and onLoadMore.
        rvPartTimeJobList.setLoadingListener(PartTimeJobActivity.this);
        adapter = new PartTimeJobAdapter(PartTimeJobActivity.this);
        rvPartTimeJobList.setAdapter(adapter);
        // A tap on a row opens the details screen. The tapped position is used as an index into
        // the adapter's data source to read the job's id.
        adapter.setOnCloseListener(new PartTimeJobAdapter.onCloseListener() {
            @Override
            public void onDetails(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(pos).getId());
                readyGo(PartTimeJobDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Runs on the main thread for any String posted to the default bus. Only "200" causes a full
     * reload, and every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(String id) {
        if ("200".equals(id)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_part_time_job;
    }

    /**
     * A tap on a filter bar does nothing until loadData has built that bar's window.
     */
    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == llPartTimeJobPlace) {
            if (placeWindow != null) {
                placeWindow.showAsDropDown(v);
            }
        } else if (v == llPartTimeJobPrice) {
            if (priceWindow != null) {
                priceWindow.showAsDropDown(v);
            }
        } else if (v == llPartTimeJobTime) {
            if (timeWindow != null) {
                timeWindow.showAsDropDown(v);
            }
        } else if (v == llPartTimeJobType) {
            if (typeWindow != null) {
                typeWindow.showAsDropDown(v);
            }
        }
    }

    @Override
    protected void loadData() {
        // Uses a loading-aware listener, so before() switches to the loading state and a failure
        // switches to the error state. The request always asks for page 1 with the current
        // filters.
        page = 1;
        HttpPost.getStringData(PartTimeJobActivity.this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                PartTimeJobHomeEntity entity = FastJsonTo.StringToObject(PartTimeJobActivity.this, data, PartTimeJobHomeEntity.class);
                if (entity != null) {
                    // Each filter bar is shown only when its option list is non-empty. For
                    // example, an empty amount list hides the price bar, but an earlier
                    // priceWindow is kept.
                    if (entity.getDate_list() != null && entity.getDate_list().size() > 0) {
                        llPartTimeJobTime.setVisibility(View.VISIBLE);
                        if (timeWindow == null) {
                            timeWindow = new TimeWindow(PartTimeJobActivity.this, entity.getDate_list(), tvPartTimeJobTime);
                        }
                    } else {
                        llPartTimeJobTime.setVisibility(View.GONE);
                    }
                    if (entity.getAmount_list() != null && entity.getAmount_list().size() > 0) {
                        llPartTimeJobPrice.setVisibility(View.VISIBLE);
                        if (priceWindow == null) {
                            priceWindow = new TimeWindow(PartTimeJobActivity.this, entity.getAmount_list(), tvPartTimeJobPrice);
                        }
                    } else {
                        llPartTimeJobPrice.setVisibility(View.GONE);
                    }
                    if (entity.getType_list() != null && entity.getType_list().size() > 0) {
                        llPartTimeJobType.setVisibility(View.VISIBLE);
                        if (typeWindow == null) {
                            typeWindow = new TimeWindow(PartTimeJobActivity.this, entity.getType_list(), tvPartTimeJobType);
                        }
                    } else {
                        llPartTimeJobType.setVisibility(View.GONE);
                    }
                    if (entity.getArea_list() != null && entity.getArea_list().size() > 0) {
                        llPartTimeJobPlace.setVisibility(View.VISIBLE);
                        if (placeWindow == null) {
                            placeWindow = new TimeWindow(PartTimeJobActivity.this, entity.getArea_list(), tvPartTimeJobPlace);
                        }
                    } else {
                        llPartTimeJobPlace.setVisibility(View.GONE);
                    }
                    // An empty or missing job list hides the list and shows the no-data view
                    // instead.
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(entity.getData_list());
                    } else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                    // Called after the windows above may have been created, because windowOnclick
                    // skips any window that is still null.
                    windowOnclick();
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Reloads only the job list for the current filters, using a dialog-style request. It leaves
     * the filter bars alone, and on failure it only shows a toast, keeping the old list.
     */
    private void filterData() {
        page = 1;
        // Clears the end-of-list flag, because a previous filter may have been paged to its end
        // and load-more must work again.
        rvPartTimeJobList.setNoMore(false);
        HttpPost.getDataDialog(PartTimeJobActivity.this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessListenter() {
            @Override
            public void success(String data) {
                PartTimeJobHomeEntity entity = FastJsonTo.StringToObject(PartTimeJobActivity.this, data, PartTimeJobHomeEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(entity.getData_list());
                    } else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(PartTimeJobActivity.this, data);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reload of page 1. before() is empty, so the screen does not switch to
        // the loading state while the list's own refresh header is showing.
        page = 1;
        HttpPost.getStringData(PartTimeJobActivity.this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                PartTimeJobHomeEntity entity = FastJsonTo.StringToObject(PartTimeJobActivity.this, data, PartTimeJobHomeEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(entity.getData_list());
                    } else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                // Called on both success and failure so the refresh indicator always stops.
                rvPartTimeJobList.refreshComplete();
            }

            @Override
            public void fail(String data) {
                showError(data);
                rvPartTimeJobList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Increments the page before the request. After page 1, the first load-more asks for page
        // 2; if it fails, page drops back to 1, so a retry asks for 2 again.
        page++;
        HttpPost.getStringData(PartTimeJobActivity.this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                PartTimeJobHomeEntity entity = FastJsonTo.StringToObject(PartTimeJobActivity.this, data, PartTimeJobHomeEntity.class);
                // An unparsable response or an empty page marks the list as having no more items
                // instead of appending.
                if (entity != null && entity.getData_list() != null && entity.getData_list().size() > 0) {
                    adapter.addData(entity.getData_list());
                    rvPartTimeJobList.loadMoreComplete();
                } else {
                    rvPartTimeJobList.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(PartTimeJobActivity.this, data);
                // Undoes the increment so a failed page is requested again next time.
                page--;
                rvPartTimeJobList.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * Attaches the same rule to each existing window. Picking the "unlimited" option restores the
     * bar's default label instead of showing the option's name. The option's id is stored either
     * way. A null selection leaves the label and id unchanged but still triggers filterData.
     */
    private void windowOnclick() {
        if (placeWindow != null) {
            placeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        // For example, picking "unlimited" sets the place label back to the place
                        // string and place_id to that option's id, then reloads.
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobPlace.setText(getString(R.string.place));
                        } else {
                            tvPartTimeJobPlace.setText(entity.getName());
                        }
                        place_id = entity.getId();
                    }
                    filterData();
                }
            });
        }
        // The time filter follows the same rule and falls back to the time label.
        if (timeWindow != null) {
            timeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobTime.setText(getString(R.string.time));
                        } else {
                            tvPartTimeJobTime.setText(entity.getName());
                        }
                        time_id = entity.getId();
                    }
                    filterData();
                }
            });
        }
        // The price filter follows the same rule and falls back to the price label.
        if (priceWindow != null) {
            priceWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobPrice.setText(getString(R.string.price));
                        } else {
                            tvPartTimeJobPrice.setText(entity.getName());
                        }
                        price_id = entity.getId();
                    }
                    filterData();
                }
            });
        }
        // The type filter follows the same rule and falls back to the type label.
        if (typeWindow != null) {
            typeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobType.setText(getString(R.string.type));
                        } else {
                            tvPartTimeJobType.setText(entity.getName());
                        }
                        type_id = entity.getId();
                    }
                    filterData();
                }
            });
        }
    }

}
