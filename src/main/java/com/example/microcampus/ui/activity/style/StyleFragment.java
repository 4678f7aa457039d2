/*
 * Lists news entities fetched through ApiPresent.getMyCollection, with pull-to-refresh and paging,
 * and opens the style detail screen when an item is tapped. Each resume calls data(), which resets
 * to page 1, shows the loading state and replaces the list. A pull refresh does the same without
 * the loading state, and load-more appends the next page. All three share entityList, which the
 * adapter was built on, so each success callback edits that list in place and then notifies the
 * adapter.
 */
package com.example.microcampus.ui.activity.style;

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
import com.example.microcampus.ui.activity.my.MyPraiseAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StyleFragment extends BaseFragment implements
        XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    private MyPraiseAdapter adapter;
    /**
     * Handed to the adapter once and afterwards only cleared or appended to, never replaced, so
     * the adapter always sees the same list object.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * The last page loaded. Load-more raises it before its request and lowers it again if the
     * request fails.
     */
    private int page = 1;
    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // Keeps an existing adapter if the views are set up again, so the list it already holds is
        // reused.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's id as mien_id and marks the entry point as home for the
                // detail screen.
                bundle.putString("mien_id", entityList.get(position).getId());
                bundle.putString("from_in", "home");
                readyGo(StyleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        data();
    }

    private void data() {
        page = 1;
        // Clears any earlier no-more state, so load-more works again after a fresh first page.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // Old rows are cleared before the response is parsed, so a null or empty result
                // leaves the list empty and shows the empty state.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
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

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // Ends the refresh on both the success and failure paths.
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Increments page before the request, so the first load-more after a refresh asks for page
        // 2.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(0, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // A null or empty page marks the list as having no more items.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Rolls page back so the next load-more asks for the same page number again; for
                // example, a failed request for page 3 leaves page at 2.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
