/*
 * Lists the user's comments returned by ApiPresent.getMyComment with category 4, page by page, and
 * a click opens MicroTopicDetailActivity with the row's id as topic_id. loadData shows the
 * loading, empty and error views around the first page, and onRefresh reloads page 1 silently;
 * both clear entityList before refilling it. onLoadMore appends the following page. The page
 * counter is shared by the three methods and is rolled back when a load-more request fails.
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
import com.example.microcampus.ui.activity.microtopic.MicroTopicDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 微话题
 */

public class CommentsMicroTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Set by the generated view binding and set to null on unbind.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Created only once; later initViewsAndEvents calls reattach it.
     */
    private MyPraiseAdapter adapter;

    private List<NewsEntity> entityList = new ArrayList<>();

    /**
     * Last page requested; reset by load and refresh, incremented per load-more request.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The topic id comes from entityList at the clicked position, so the list and the
                // adapter must stay in step.
                bundle.putString("topic_id", entityList.get(position).getId());
                readyGo(MicroTopicDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Category 4 with page 1; before() shows the loading view only on this first load.
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // Notifies before switching to the empty view so rows removed by clear()
                    // disappear too.
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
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
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Runs after either branch, so the refresh header stops whether or not rows
                // arrived; failure stops it as well.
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
        // Pre-increment: page 1 becomes 2 and page 2 is requested.
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the list as finished instead of calling
                    // loadMoreComplete.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String errorMg) {
                // Undoes the increment so the next attempt asks for the same page again, e.g. back
                // from 2 to 1, then 2 on retry.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }
}
