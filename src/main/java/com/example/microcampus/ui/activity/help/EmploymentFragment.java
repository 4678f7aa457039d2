/*
 * Shows a paged vertical list of NewsEntity items fetched with ApiPresent.getMyCollection, and
 * opens an item's link_url in WebViewActivity when it is tapped. The first page is fetched on
 * every onResume through data(), which also drives the base fragment's loading, empty and error
 * states. Pull-to-refresh reloads page 1, and scrolling to the end appends the next page. All
 * three paths share entityList, which the adapter renders directly, and the page counter, so
 * notifyDataSetChanged must follow every change to the list.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.MyPraiseAdapter;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private MyPraiseAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current items.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Last page requested, counted from 1; data() and onRefresh() reset it to 1 and onLoadMore()
     * advances it.
     */
    private int page = 1;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }
    /**
     * Nothing is fetched here; the first page is requested from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        xRecyclerView_list.setLoadingListener(this);
        // The adapter outlives a recreated view, so it is built only once, over the same
        // entityList.
        if (adapter == null){
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url",entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        // Fetching on every resume means returning from WebViewActivity or any other screen
        // refetches page 1 and drops any appended pages.
        super.onResume();
        data();
    }

    private void data(){
        page = 1;
        // Turns load-more back on, since onLoadMore switches it off after an empty page.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2,page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // The list is cleared before parsing, so a null or empty parse result shows the
                // empty state rather than stale items.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(),s,NewsEntity.class);
                if (list != null && list.size() > 0){
                    entityList.addAll(list);
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String e) {
                showError(e);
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
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2,page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // The spinner is stopped first, so it ends even when the reply holds no items.
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(),s,NewsEntity.class);
                if (list != null && list.size() > 0){
                    entityList.addAll(list);
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String e) {
                showError(e);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        // Captures the page this request is for, because a refresh may change page before the
        // reply arrives.
        final int requestedPage = page;
        HttpPost.getStringData(this, ApiPresent.getMyCollection(2,page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(),s,NewsEntity.class);
                if (list != null && list.size() > 0){
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                }else {
                    // An empty page marks the end, and load-more stays off until data() turns it
                    // back on.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String e) {
                // Rolls back only if nothing has moved page since this request. For example, page
                // 2 failing with no other request in between sets page back to 1, so the next
                // scroll retries page 2; a refresh that already set page to 1 is left untouched.
                if (page == requestedPage) {
                    page = requestedPage - 1;
                }
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
