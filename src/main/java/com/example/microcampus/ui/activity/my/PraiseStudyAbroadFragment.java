/*
 * Shows a paged, pull-to-refresh list of NewsEntity items fetched with ApiPresent.getMyPraise
 * using 1 as its first argument, and opens a tapped item's link_url in WebViewActivity.
 * initViewsAndEvents wires the XRecyclerView, the adapter and the click handler. onResume then
 * reloads page 1 with the full-screen loading state, while onRefresh and onLoadMore reload or
 * extend the list through the same request. All three share entityList, which the adapter is built
 * from, and the page counter, which holds the last page requested.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 留学百科
 */

public class PraiseStudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Filled in place and never reassigned: it is cleared on a reload and appended to on a
     * load-more. Each change is followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<NewsEntity> entityList = new ArrayList<>();

    private MyPraiseAdapter adapter;

    /**
     * Set back to 1 by data and onRefresh, incremented by onLoadMore and decremented again when
     * that request fails. For example, after two successful load-mores it is 3; a failed third
     * request moves it to 4 and back to 3.
     */
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    /**
     * Left empty; the first fetch happens in onResume through data.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        // The adapter is created only once, so a repeated call reuses it together with its link to
        // entityList.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes entityList directly, and that item's link_url is
                // passed under the key "url".
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so coming back from WebViewActivity refreshes the
        // list and drops any pages added by onLoadMore.
        data();
    }

    private void data() {
        // Resets paging so that the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyPraise(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Switches to the content view before the reply is checked; the empty branch below
                // may replace it with the empty state.
                showSuccess();
                entityList.clear();

                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    entityList.addAll(dataBeanList);
                } else {
                    // A null or empty parse result leaves the list cleared and shows the
                    // empty-state view with the not_data text.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs in both branches, so items cleared above also disappear from the screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String failMsg) {
                showError(failMsg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        // Sends the same page-1 request as data, but before shows no full-screen loading state
        // because the pull-to-refresh header is already visible.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(1, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                // Stops the refresh header first, so it also stops when the reply turns out to be
                // empty.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    entityList.addAll(dataBeanList);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String failMsg) {
                showError(failMsg);
                // Also stops the header on failure, otherwise the refresh indicator would keep
                // running.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the new number is the one sent; from 1, the
        // request is for page 2.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyPraise(1, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // Appends instead of clearing, so earlier pages stay above the new items.
                    entityList.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the list. In this branch page keeps
                    // its incremented value and loadMoreComplete is not called.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String failMsg) {
                // Steps the page back so that the next load-more asks for the same page again,
                // then shows failMsg as a short toast.
                page--;
                xRecyclerView_list.loadMoreComplete();
                ToastUtil.showShort(getActivity(), failMsg);
            }

            @Override
            public void before() {
            }
        });
    }
}
