/*
 * Shows a paged pull-to-refresh list of comments that shares one list, one adapter and one page
 * counter across three request paths. loadData makes the first load behind the loading screen,
 * onRefresh reloads page 1 from the pull gesture, and onLoadMore appends the next page.
 * initViewsAndEvents must run before any reply arrives, because every success handler calls
 * notifyDataSetChanged on the adapter it creates. entityList is the same object the adapter
 * renders, so replies change it in place rather than replacing it.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the user's comments returned by ApiPresent.getMyComment with 1 as the first
 * argument. Tapping a row opens its link_url in WebViewActivity.
 */
public class CommentsStudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * Last page number requested: loadData and onRefresh reset it to 1, onLoadMore raises it, and
     * it is lowered only when that load fails.
     */
    int page = 1;

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // An existing adapter is kept, so a repeated view setup reattaches the same adapter and
        // rows instead of starting empty.
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);


        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int pisition) {
                Bundle bundle = new Bundle();
                // The click position indexes entityList directly, so it relies on the adapter
                // showing rows in list order.
                bundle.putString("url", entityList.get(pisition).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });

    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String succee) {
                showSuccess();
                // Clearing first means a repeated first load replaces rows instead of duplicating
                // them. A null or empty parsed list leaves it empty and shows the empty page.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), succee, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String succee) {
                // The refresh spinner stops before the rows are rebuilt. On failure it stops after
                // the error page, so the gesture ends either way.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), succee, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // requestedPage is captured so the failure handler can tell whether page still belongs to
        // this request. Example: page is 2 and this asks for 3. If it fails while page is still 3,
        // page drops back to 2, and the next scroll asks for 3 again.
        final int requestedPage = ++page;
        HttpPost.getStringData(this, ApiPresent.getMyComment(1, requestedPage), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String success) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), success, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list. page keeps its raised value until a
                    // refresh or reload resets it to 1.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // A refresh during this request sets page to 1, so it no longer equals
                // requestedPage and is not lowered.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }
}
