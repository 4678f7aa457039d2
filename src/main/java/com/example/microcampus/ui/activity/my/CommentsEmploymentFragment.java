/*
 * Shows a paged list of the user's comments returned by ApiPresent.getMyComment with category 2,
 * and each row opens its link in WebViewActivity. loadData handles the first display with the
 * loading, empty and error views, and onRefresh handles pull-to-refresh; both request page 1 and
 * replace the contents of entityList. onLoadMore requests the next page and appends it. The
 * adapter is built over entityList and notified after each change, and the page field ties each
 * load-more request to the last page fetched.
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
 * 我的评论 我评论的 就业中心
 */

public class CommentsEmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Filled in by CommentsEmploymentFragment_ViewBinding from R.id.xRecyclerView_my_praise and
     * set back to null on unbind.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Created only once, so a later initViewsAndEvents call reattaches the same adapter over the
     * same entityList.
     */
    private MyPraiseAdapter adapter;


    private List<NewsEntity> entityList = new ArrayList<>();

    /**
     * Last page requested: reset to 1 by load and refresh, raised before each load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Routes pull-to-refresh to onRefresh and end-of-list scrolling to onLoadMore.
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes entityList directly, so the list must hold exactly
                // the rows the adapter shows.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting here makes the next onLoadMore ask for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                // A null or empty page leaves the list cleared and switches to the empty view.
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs in both branches, so rows dropped by clear() also disappear when nothing
                // new arrived.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMg) {
                showError(errorMg);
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
        // before() is left empty, so a refresh never replaces the list with the full loading view.
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The refresh header is stopped before the result is parsed; the failure path
                // stops it too.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorMg) {
                showError(errorMg);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request: after page 1 this asks for page 2, then 3 on
        // the next call.
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the list as having no more data instead
                    // of calling loadMoreComplete.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String errorMg) {
                // Undoes the increment so a retry asks for the same page: page goes 1 to 2, the
                // request fails, page returns to 1, and the next call asks for 2 again.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }

}
