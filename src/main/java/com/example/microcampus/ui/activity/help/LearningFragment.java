/*
 * Shows a paged list of NewsEntity items from the collection endpoint and opens each item's link
 * in WebViewActivity. The first page is fetched by data() on every onResume rather than in
 * loadData, which is left empty. Pull-to-refresh fetches page 1 again, and load-more appends the
 * following pages. entityList is shared by all three requests and is handed to the
 * MyPraiseAdapter.
 */
package com.example.microcampus.ui.activity.help;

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
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

//爱学习
public class LearningFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    private MyPraiseAdapter adapter;
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Last page requested; data and onRefresh reset it to 1, and onLoadMore advances it before
     * each request.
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
        // The adapter is created only once per fragment instance, so if the view is rebuilt, the
        // same adapter and entityList are attached again.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();
                // The tapped position indexes entityList, and only the item's link URL is passed
                // on, under the key "url".
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the list is fetched again every time the fragment resumes.
        data();
    }

    private void data() {
        page = 1;
        // Clearing the no-more flag lets load-more run again after an earlier request reached the
        // end.
        xRecyclerView_list.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // Old items are removed only after a response arrives, so on failure the list
                // keeps its previous items.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String json) {
                showError(json);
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
        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String json) {
                showError(json);
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // ++page advances the counter before the call, so the first load-more after a reset
        // requests page 2; a failure steps it back.
        HttpPost.getStringData(this, ApiPresent.getMyCollection(3, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), json, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the list, and page stays advanced.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String json) {
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
