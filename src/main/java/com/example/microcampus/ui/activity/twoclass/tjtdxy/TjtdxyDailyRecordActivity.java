/*
 * Shows the user's sign-in history as a paged, pull-to-refresh list backed by
 * TjtdxyDailyRecordAdapter. loadData and onRefresh both fetch page 1 through TwoClassHttpPost and
 * replace the adapter's rows, while onLoadMore fetches the next page and appends. loadData drives
 * the full loading, success, empty and error states, whereas onRefresh and onLoadMore leave the
 * list on screen and only end the list's own refresh or load-more indicator. The page field is
 * shared by all three and decides which page getSignInHis asks for.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyDailyEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TjtdxyDailyRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_tjtdxy_daily_record_list)
    XRecyclerView rvTjtdxyDailyRecordList;
    /**
     * Page last requested; starts at 1, is reset to 1 by loadData and onRefresh, and is advanced
     * by onLoadMore.
     */
    private int page = 1;
    private TjtdxyDailyRecordAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_daily_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("日常记录");
        // The list's loading callbacks come back to this activity, so pull-to-refresh and
        // scroll-to-end call onRefresh and onLoadMore below.
        rvTjtdxyDailyRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTjtdxyDailyRecordList.setLoadingListener(this);
        adapter = new TjtdxyDailyRecordAdapter(this);
        rvTjtdxyDailyRecordList.setAdapter(adapter);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<TjtdxyDailyEntity> li = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, result, TjtdxyDailyEntity.class);
                // A null or empty parse result shows the empty state instead of handing the
                // adapter an empty list.
                if (null != li && li.size() > 0) {
                    adapter.setData(li);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /**
     * Refetches page 1 without the loading screen. Every path calls refreshComplete so the pull
     * indicator stops; on an empty result the adapter keeps its old rows and only the empty state
     * is shown.
     */
    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                List<TjtdxyDailyEntity> li = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, result, TjtdxyDailyEntity.class);
                if (null != li && li.size() > 0) {
                    adapter.setData(li);
                } else {
                    showEmpty();
                }
                rvTjtdxyDailyRecordList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                rvTjtdxyDailyRecordList.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, and steps back if the request fails.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getSignInHis(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                List<TjtdxyDailyEntity> li = FastJsonTo.StringToList(TjtdxyDailyRecordActivity.this, result, TjtdxyDailyEntity.class);
                // Rows are appended and the footer reset. An empty page instead calls
                // setNoMore(true), so scrolling stops asking for pages and page stays at the value
                // it reached. For example, if page 2 returns rows they are added, and if page 3 is
                // then empty, page remains 3.
                if (null != li && li.size() > 0) {
                    adapter.addData(li);
                    rvTjtdxyDailyRecordList.loadMoreComplete();
                } else {
                    rvTjtdxyDailyRecordList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // A failed load-more steps the page back and shows a toast, leaving the rows already
                // shown untouched.
                page--;
                ToastUtil.showShort(TjtdxyDailyRecordActivity.this, error);
                rvTjtdxyDailyRecordList.loadMoreComplete();
            }
        });
    }

}
