/*
 * Lists liked topics page by page and opens MicroTopicDetailActivity for the tapped one.
 * entityList is shared by the adapter, the click handler and the three requests. data() on each
 * resume and onRefresh() on pull both replace it with page 1, and onLoadMore() appends further
 * pages. page follows the last page requested, and a failed load-more restores it and also shows
 * the error as a toast.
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
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 微话题 点赞
 */
public class PraiseMicroTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;

    /**
     * Created only when null and always over entityList, so a click position indexes that list.
     */
    private MyPraiseAdapter adapter;
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * The last page requested. It is reset to 1 for reloads, pre-incremented for load-more and
     * decremented on failure.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        if (adapter == null)
            adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle = new Bundle();
                // Unlike the other praise lists, this passes the item's id under "topic_id" rather
                // than a link URL.
                bundle.putString("topic_id", entityList.get(pos).getId());
                readyGo(MicroTopicDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches page 1 with the loading state, dropping any later pages already
        // appended.
        data();
    }

    private void data() {
        page = 1;
        // The first argument is 4 in every request here; only the page changes.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // The list is cleared only after a response arrives, so a failure keeps the old
                // rows in entityList.
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter is notified before the empty state is shown, so the cleared list
                    // is reflected even when nothing came back.
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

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
        // This is data()'s request without a loading state. The refresh indicator is stopped after
        // either branch and on failure.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                entityList.clear();
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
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
        // Example: with page 3 this asks for 4; if it fails, page returns to 3 and the retry asks
        // for 4 again.
        HttpPost.getStringData(this, ApiPresent.getMyPraise(4, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), response, NewsEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // A null or empty page ends paging. page keeps that page's number, and
                    // loadMoreComplete() is not called here.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_list.loadMoreComplete();
                // Only this fragment reports load-more errors to the user; the first-page paths
                // use showError instead.
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * This fragment shares its layout with the other praise lists, and that layout provides the
     * xRecyclerView_my_praise id it binds.
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }
}
