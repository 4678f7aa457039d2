/*
 * Shows the clock history of one record as a paged list below a header and a hint line.
 * getBundleExtras stores the record id, and loadData then requests the hint text and page 1.
 * onRefresh reloads page 1 and onLoadMore appends the next page, all through GetList keyed by id
 * and page. The page counter is the shared state: refresh resets it to 1, and load-more raises it
 * before requesting and lowers it again on failure.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

/**
 * 打卡历史详情
 */
public class TjcjdxClockHistoryDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_tjcjdx_clock_history_detail)
    XRecyclerView xRecyclerViewTjcjdxClockHistoryDetail;
    @BindView(R.id.tvHint)
    TextView tvHint;
    private TjcjdxClockHistoryDetailAdapter adapter;
    /**
     * Page last requested from GetList. It starts at 1 and is reset to 1 by loadData and
     * onRefresh.
     */
    private int page = 1;
    /**
     * Record id sent with both the hint and list requests; it stays empty until getBundleExtras
     * replaces it.
     */
    private String id = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_clock_history_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡历史");
        xRecyclerViewTjcjdxClockHistoryDetail.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated with no parent and handed to XRecyclerView, which shows it apart
        // from the adapter's rows.
        View view = View.inflate(this, R.layout.activity_tjcjdx_clock_history_detail_top, null);
        xRecyclerViewTjcjdxClockHistoryDetail.addHeaderView(view);

        adapter = new TjcjdxClockHistoryDetailAdapter(this);
        xRecyclerViewTjcjdxClockHistoryDetail.setAdapter(adapter);

        // Registering this activity routes pull-to-refresh to onRefresh and end-of-list loading to
        // onLoadMore.
        xRecyclerViewTjcjdxClockHistoryDetail.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // Two independent requests start here, one for the hint text and one for the first page.
        // Both show loading; the list request owns the success, empty and error state.
        page = 1;
        // The hint response is parsed as a single string. An empty or unparseable result hides the
        // hint view instead of leaving a blank line.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.ECardGetProcess(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                String str = FastJsonTo.StringToObject(TjcjdxClockHistoryDetailActivity.this, result, String.class);
                if (!TextUtils.isEmpty(str)) {
                    tvHint.setText(str);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(TjcjdxClockHistoryDetailActivity.this, message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // showSuccess runs before parsing, so a null or zero-size list then switches the
                // screen to the empty state.
                showSuccess();
                List<ECardEntity> dataList = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, result, ECardEntity.class);
                if (dataList != null && dataList.size() > 0) {
                    adapter.setData(dataList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" extra makes getString return null, which replaces the empty default.
        id = extras.getString("id");
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at 1, and setData replaces the rows, so items appended by
        // earlier load-more calls are dropped.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // refreshComplete runs before parsing, so the pull indicator stops whatever the
                // response holds.
                xRecyclerViewTjcjdxClockHistoryDetail.refreshComplete();

                List<ECardEntity> dataList = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, result, ECardEntity.class);
                if (dataList != null && dataList.size() > 0) {
                    adapter.setData(dataList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
                xRecyclerViewTjcjdxClockHistoryDetail.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. For example, after the first page it goes from 1
        // to 2, so GetList asks for page 2.
        ++page;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetList(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> dataList = FastJsonTo.StringToList(TjcjdxClockHistoryDetailActivity.this, result, ECardEntity.class);
                if (dataList != null && dataList.size() > 0) {
                    // addData appends after the rows already shown, unlike the setData used by
                    // loadData and onRefresh.
                    adapter.addData(dataList);
                    xRecyclerViewTjcjdxClockHistoryDetail.loadMoreComplete();
                } else {
                    // An empty or unparseable page is taken as the end of the list and reported
                    // through setNoMore.
                    xRecyclerViewTjcjdxClockHistoryDetail.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(TjcjdxClockHistoryDetailActivity.this, message);
                // Rolling the page back, for example from 2 to 1, makes the next load-more ask for
                // the same page again.
                --page;
                xRecyclerViewTjcjdxClockHistoryDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
