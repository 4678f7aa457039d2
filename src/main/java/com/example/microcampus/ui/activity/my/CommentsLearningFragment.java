/*
 * Lists the user's comments returned by ApiPresent.getMyComment with category 3, one page at a
 * time, and opens each row's link in WebViewActivity. loadData drives the loading, empty and error
 * views, and onRefresh reloads quietly; both fetch page 1 into a cleared entityList. onLoadMore
 * fetches the following page and appends it. The adapter reads from entityList and is notified
 * after each change, while page records the last page asked for.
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

public class CommentsLearningFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Set by CommentsLearningFragment_ViewBinding and set to null on unbind.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Built only on the first initViewsAndEvents call and reattached unchanged on later ones.
     */
    private MyPraiseAdapter adapter;

    private List<NewsEntity> entityList = new ArrayList<>();

    /**
     * Equals 1 after a load or refresh; incremented before each load-more request and decremented
     * when that request fails.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh goes to onRefresh and reaching the list end goes to onLoadMore.
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The adapter position is used as an index into entityList, so both must stay in
                // step.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Only this first load shows the full loading view, through before().
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                // With a null or empty result the cleared list stays empty and the empty view is
                // shown.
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
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // The refresh header is stopped after the list is updated, and the failure path
                // stops it too.
                xRecyclerView_list.refreshComplete();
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
        // Pre-increment: with page at 1 this requests page 2.
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // No rows means the end of the data, so further load-more calls are switched
                    // off.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String errorMg) {
                // Rolls page back so a retry repeats the failed page, e.g. 3 fails and page drops
                // back to 2, so the next call asks for 3 again.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
