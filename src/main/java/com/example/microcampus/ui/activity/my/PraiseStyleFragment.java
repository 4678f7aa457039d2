/*
 * Shows the same kind of paged, pull-to-refresh list as the study-abroad fragment, but requests
 * ApiPresent.getMyPraise with 0 as its first argument. A tapped item opens StyleDetailActivity by
 * its id. onResume reloads page 1 with the full-screen loading state, onRefresh reloads without
 * it, and onLoadMore appends the next page. entityList and page are shared by all three. Unlike
 * the study-abroad fragment, onRefresh stops the header only after the list is updated, and a
 * failed load-more shows no message.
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
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格类
 */

public class PraiseStyleFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Cleared on a reload and appended to on a load-more, never reassigned. Each change is
     * followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<NewsEntity> entityList = new ArrayList<>();

    private MyPraiseAdapter adapter;

    /**
     * The last page requested. data and onRefresh reset it to 1, and onLoadMore raises it by one
     * before each request; from 1, the next load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {

        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        // Created once, so a repeated initViewsAndEvents reuses the same adapter and its link to
        // entityList.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // Passes the tapped item's id as "mien_id" along with the fixed value "home" under
                // "from_in"; the position indexes entityList directly.
                bundle.putString("mien_id", entityList.get(position).getId());
                bundle.putString("from_in", "home");
                readyGo(StyleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including on return from StyleDetailActivity, which
        // drops pages added by onLoadMore.
        data();
    }

    private void data() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyPraise(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The content view is shown before the reply is checked; an empty reply then
                // switches to the empty state below.
                showSuccess();
                entityList.clear();

                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    entityList.addAll(dataBeanList);
                } else {
                    // A null or empty parse result leaves the list cleared and shows the not_data
                    // empty view.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs in both branches, so old items cleared above also leave the screen.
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
        // Same page-1 request as data, but before does nothing because the pull-to-refresh header
        // already shows progress.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                entityList.clear();

                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    entityList.addAll(dataBeanList);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // The header is stopped only after the adapter update. On failure it is stopped
                // right after the error view is shown.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String failMsg) {
                showError(failMsg);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the new page number is the one sent.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyPraise(0, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                List<NewsEntity> dataBeanList = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // New items go after the existing ones, and loadMoreComplete runs only when
                    // something was added.
                    entityList.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the list. page keeps its incremented
                    // value and loadMoreComplete is not called here.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String failMsg) {
                // A failure steps the page back and stops the load-more indicator. No message is shown.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
