/*
 * Shows a paged list of NewsEntity items fetched from ApiPresent.getMyCollection, whose second
 * argument is the page number. Each onResume reloads page 1 with a loading state. Pull-to-refresh
 * reloads page 1 quietly. Load-more requests the next page and appends it. Tapping an item opens
 * its link url in WebViewActivity. All three loads share entityList, the adapter and the page
 * counter.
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
 * 我的收藏
 */

public class StudyAbroadFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Owned by this fragment and shared with the adapter. Loads change it in place and then call
     * notifyDataSetChanged.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * The last page requested. It is reset to 1 by refresh and reload and raised by onLoadMore.
     */
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {

        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL,false));
        xRecyclerView_list.setLoadingListener(this);
        // Reuses an existing adapter when the views are set up again, so the list contents are
        // kept.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes entityList directly, the same list the adapter displays.
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(StudyAbroadFragment.this, ApiPresent.getMyCollection(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                xRecyclerView_list.refreshComplete();
                // The list is cleared only after a response arrives, so a failed refresh leaves
                // the old items on screen.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response,
                        NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a return from WebViewActivity shows current data.
        data();
    }

    private void data() {
        page = 1;
        // Load-more is re-enabled here after an earlier empty page set noMore.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(StudyAbroadFragment.this, ApiPresent.getMyCollection(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response,
                        NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The requested page is captured so a failure only rolls back its own increment.
        final int requested = ++page;
        HttpPost.getStringData(StudyAbroadFragment.this, ApiPresent.getMyCollection( 1,requested), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response,
                        NewsEntity.class);
                if (list != null && list.size() > 0) {
                    // A non-empty page is appended after the existing items.
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparsable page stops further load-more until data() re-enables
                    // it.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                // The page is decremented only if nothing changed it meanwhile. For example, page
                // 1 becomes 2, the request fails, and page returns to 1. If a refresh reset page
                // to 1 first, it stays 1.
                if (page == requested) {
                    page--;
                }
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }

}
