/*
 * Shows the user's score income and expense records, fetched page by page and grouped by month, as
 * a flat list of header rows and detail rows in a shared adapter. loadData and onRefresh both
 * reset to page 1 and rebuild everything from the first page. onLoadMore fetches the next page and
 * merges a month that continues across pages into the last group. It then rebuilds every row.
 * detailEntityList holds the month groups from all loaded pages, listContent holds the flattened
 * rows given to the adapter, and page holds the last page requested.
 */
package com.example.microcampus.ui.activity.integral;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.IntegralDetailEntity;
import com.example.microcampus.entity.IntegralDetailItem;
import com.example.microcampus.entity.IntegralItemTop;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Created once in initViewsAndEvents and reused; every fetch hands it the whole of
     * listContent.
     */
    private HomeViewAdapter adapter;

    @BindView(R.id.xRecyclerView_integral_detail)
    XRecyclerView xRecyclerView;

    /**
     * Month groups from every page loaded so far. Load and refresh replace it with the parsed
     * first page, and onLoadMore extends it.
     */
    private List<IntegralDetailEntity> detailEntityList = new ArrayList<>();
    /**
     * Flattened rows: each group adds one IntegralItemTop, then one IntegralDetailItem for each
     * entry in that group's list.
     */
    private List<RecyclerViewContent> listContent = new ArrayList<>();
    /**
     * Page last requested, starting at 1 and sent to the server as a string, so page 1 becomes
     * "1".
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.income_and_expenses_detail));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Registers this activity so that a pull-down calls onRefresh and reaching the end calls
        // onLoadMore.
        xRecyclerView.setLoadingListener(this);
        // The null check keeps an existing adapter, and its rows, if this method runs again.
        if (adapter == null) {
            adapter = new HomeViewAdapter(IntegralDetailActivity.this);
        }
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Resetting the page and both lists first makes a reload start from page 1 instead of
        // appending to old rows.
        page = 1;
        detailEntityList.clear();
        listContent.clear();
        HttpPost.getStringData(IntegralDetailActivity.this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Parses the "scoreGoodsList" array of the response. A null result is swapped for
                // an empty list so later calls never see a null detailEntityList.
                detailEntityList = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                if (detailEntityList == null) {
                    detailEntityList = new ArrayList<>();
                }
                if (detailEntityList != null && detailEntityList.size() > 0) {
                    // Two groups with 3 and 2 entries give 7 rows in order: header, 3 details,
                    // header, 2 details.
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop integralItemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(integralItemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem integralDetailItem = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(integralDetailItem);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    // An empty first page shows the empty-state view instead of the list.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void before() {
                // Only the initial load shows the full-page loading state; refresh and load-more
                // leave before empty.
                showLoading();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        detailEntityList.clear();
        listContent.clear();
        // Follows the same steps as loadData but skips the page-level loading and success states,
        // because the list's own pull indicator shows progress.
        HttpPost.getStringData(IntegralDetailActivity.this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                detailEntityList = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                if (detailEntityList == null) {
                    detailEntityList = new ArrayList<>();
                }
                if (detailEntityList != null && detailEntityList.size() > 0) {
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop integralItemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(integralItemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem integralDetailItem = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(integralDetailItem);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete runs on both the success path and the fail path so the pull
                // indicator always stops.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; fail rolls it back so a retry asks for the same
        // page.
        page++;
        HttpPost.getStringData(IntegralDetailActivity.this, ApplyApiPresent.getScoreDetail(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<IntegralDetailEntity> list = FastJsonTo.StringToList(IntegralDetailActivity.this, result, IntegralDetailEntity.class, "scoreGoodsList");
                // A null or empty page means the server has nothing more for this list.
                if (list != null && list.size() > 0) {
                    // A month split across pages is merged into the group already shown
                    if (detailEntityList.get(detailEntityList.size() - 1).getMonth().equals(list.get(0).getMonth())) {
                        // Example: the last shown group has 4 entries and the new page starts with
                        // the same month and 2 entries, so that group grows to 6. The new page's
                        // first group is then removed so it is not appended as a second header.
                        detailEntityList.get(detailEntityList.size() - 1).getList().addAll(list.get(0).getList());
                        list.remove(0);
                        detailEntityList.addAll(list);
                    } else{
                        detailEntityList.addAll(list);
                    }
                    // All rows are rebuilt from the groups because merged entries belong in the
                    // middle of the existing rows, before any new headers.
                    listContent.clear();
                    for (int i = 0; i < detailEntityList.size(); i++) {
                        IntegralItemTop integralItemTop = new IntegralItemTop(detailEntityList.get(i));
                        listContent.add(integralItemTop);
                        for (int j = 0; j < detailEntityList.get(i).getList().size(); j++) {
                            IntegralDetailItem integralDetailItem = new IntegralDetailItem(detailEntityList.get(i).getList().get(j));
                            listContent.add(integralDetailItem);
                        }
                    }
                    adapter.setData(listContent);
                } else {
                    // setNoMore stops the list from asking for more pages.
                    xRecyclerView.setNoMore(true);
                }
                // Ends the load-more indicator whether or not the page had rows.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // Undoes the increment from the start of onLoadMore.
                page--;
                xRecyclerView.loadMoreComplete();
                showError(error);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
