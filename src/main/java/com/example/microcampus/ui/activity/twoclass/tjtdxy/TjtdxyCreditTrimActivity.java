/*
 * Shows adjustment records (调整记录) in a paged XRecyclerView. loadData fetches the current page
 * using the base activity's loading, empty and error states. Pull-to-refresh and load-more send
 * the same getAdjustList request, but they report through the list's header and footer and a toast
 * instead. All three paths write into one dataList, which the adapter holds by reference: a full
 * reload clears and refills it, and paging appends to it.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyCreditTrimEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package:com.example.microcampus.ui.activity.twoclass.tjtdxy
 * @ClassName: TjtdxyCreditTrimActivity
 * @Description: 调整记录
 */
public class TjtdxyCreditTrimActivity extends BaseActivity implements XRecyclerView.LoadingListener {
@BindView(R.id.xRecyclerView_tjtdxy_credit_trim)
    XRecyclerView xRecyclerViewCreditTrim;
    private TjtdxyCreditTrimAdapter adapter;
    /**
     * A 1-based page number. Refresh resets it to 1, load-more raises it before its request, and a
     * failed load-more lowers it again. For example, page 2 fails and page returns to 1.
     */
    private int page = 1;
    /**
     * The same list object is passed to adapter.setList, so changes here are what the adapter
     * reads on its next redraw.
     */
    private List<TjtdxyCreditTrimEntity> dataList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_credit_trim;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("调整记录");
        xRecyclerViewCreditTrim.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TjtdxyCreditTrimAdapter();
        xRecyclerViewCreditTrim.setAdapter(adapter);
        // Registering this activity routes pull-down to onRefresh and scroll-to-end to onLoadMore.
        xRecyclerViewCreditTrim.setLoadingListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Parses the entries under the "list" key of the response into entities, or yields
                // null or an empty list when none are found.
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, data, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    // With no records, showEmpty is called first. showSuccess below still runs
                    // after both branches.
                    showEmpty("", 0);
                }
                showSuccess();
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
     * Starts again from page 1. An empty result leaves the current rows in place rather than
     * clearing them. Both success and failure end the refresh indicator.
     */
    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, data, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }
                xRecyclerViewCreditTrim.refreshComplete();
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(TjtdxyCreditTrimActivity.this, data);
                xRecyclerViewCreditTrim.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the request, so getAdjustList receives the next page. For
        // example, after the first load the request asks for page 2.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getAdjustList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<TjtdxyCreditTrimEntity> list = FastJsonTo.StringToList(TjtdxyCreditTrimActivity.this, data, TjtdxyCreditTrimEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewCreditTrim.loadMoreComplete();
                } else {
                    // An empty page marks the list as having no more data. page keeps its raised
                    // value, and loadMoreComplete is not called on this path.
                    xRecyclerViewCreditTrim.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(TjtdxyCreditTrimActivity.this, data);
                // A failed load-more steps the page back, shows the message and stops the footer.
                page--;
                xRecyclerViewCreditTrim.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
