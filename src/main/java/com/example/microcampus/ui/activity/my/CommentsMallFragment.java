/*
 * Pages through the user's mall comments fetched with ShopApiPresent.GetYGComment(page) into
 * CommentsMallEntity rows, and opens GoodsDetailsActivity for the goods of a clicked row. loadData
 * shows the loading, empty and error views around the first page, and onRefresh reloads page 1
 * without them; both replace the contents of entityList. onLoadMore appends the following page.
 * All three share the page counter, and onLoadMore remembers which page it asked for so that a
 * failure rolls the counter back only if no reset happened in between.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.CommentsMallEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论   云商城
 */

public class CommentsMallFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Filled in by CommentsMallFragment_ViewBinding and set to null on unbind.
     */
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;


    /**
     * Created once and reattached over the same entityList if the views are set up again.
     */
    private MyCommentsMallAdapter adapter;


    /**
     * Rows shown by the adapter, and the source of the goods id read on click.
     */
    private List<CommentsMallEntity> entityList = new ArrayList<>();

    /**
     * Last page requested: 1 after load or refresh, raised by each load-more request.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // This fragment receives the list's refresh and load-more callbacks.
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyCommentsMallAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyCommentsMallAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Asks the app manager to finish any GoodsDetailsActivity it tracks before a new
                // one is started for the clicked goods.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes entityList directly.
                bundle.putString("id", entityList.get(position).getGoods_id());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        // Resetting here means the next onLoadMore requests page 2.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entityList.clear();
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), result, CommentsMallEntity.class);
                // Null or empty results leave the list cleared and show the empty view;
                // notifyDataSetChanged runs in both cases.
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
        // No loading view on refresh, because before() is empty.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                entityList.clear();
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), result, CommentsMallEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                // Stops the refresh header after the list is updated; failure stops it too.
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
        // Captures the page this call asks for, e.g. 2 when page was 1, so fail() can tell whether
        // page has changed since.
        final int requestedPage = ++page;
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(requestedPage), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<CommentsMallEntity> list = FastJsonTo.StringToList(getActivity(), result, CommentsMallEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page turns off further loading instead of completing
                    // this one.
                    xRecyclerView_list.setNoMore(true);
                }

            }

            @Override
            public void fail(String errorMg) {
                // Decrements only when page still equals the value this request used: if a refresh
                // reset page to 1 while page 2 was loading, a failure leaves page at 1 rather than
                // dropping it to 0.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    /**
     * Creates a fragment whose arguments bundle holds the given index under "type".
     */
    public static Fragment getFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        CommentsMallFragment fragment = new CommentsMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
