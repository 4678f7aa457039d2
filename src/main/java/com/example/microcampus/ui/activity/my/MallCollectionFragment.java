/*
 * Shows the user's collected shop goods as a paged list that can be pulled to refresh and scrolled
 * to load more. Every onResume calls data(), which reloads page 1 behind the fragment's loading,
 * empty and error states. onRefresh does the same reload without the loading state and then stops
 * the pull indicator. onLoadMore fetches the next page and appends it. All three write to
 * entityList, the same list the adapter was built on, and then notify the adapter. They also share
 * the page counter, which onLoadMore advances and both reloads reset to 1.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商城收藏 <br>
 */

public class MallCollectionFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * This list is shared with the adapter, so clearing or filling it and then notifying is how
     * the screen changes.
     */
    private List<GoodsEntity> entityList = new ArrayList<>();
    private CollectionMallAdapter adapter;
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
        // The adapter and the list outlive a rebuilt view, so a recreated view shows the existing
        // items until the next load finishes.
        if (adapter == null) {
            adapter = new CollectionMallAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectionMallAdapter.onItemClickListener() {
            @Override
            public void setClick(int i) {
                // BaseAppManager is asked to finish GoodsDetailsActivity before a new one is
                // started with the tapped item's goods_id under "id".
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", entityList.get(i).getGoods_id());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list each time the user returns to this screen,
        // for example from a details screen.
        data();
    }

    private void data() {
        page = 1;
        HttpPost.getStringData(this
                , ShopApiPresent.GetYGCollection(page)
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        // The list is cleared before parsing, so an empty or unparsable response
                        // leaves an empty list under the empty state instead of stale items.
                        entityList.clear();
                        List<GoodsEntity> goodsEntities = FastJsonTo.StringToList(getActivity(), data, GoodsEntity.class);
                        if (goodsEntities != null && goodsEntities.size() > 0) {
                            entityList.addAll(goodsEntities);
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
        HttpPost.getStringData(this
                , ShopApiPresent.GetYGCollection(page)
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        entityList.clear();
                        List<GoodsEntity> goodsEntities = FastJsonTo.StringToList(getActivity(), data, GoodsEntity.class);
                        if (goodsEntities != null && goodsEntities.size() > 0) {
                            entityList.addAll(goodsEntities);
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                        adapter.notifyDataSetChanged();
                        // refreshComplete is called on both success and failure so the pull
                        // indicator stops either way.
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
        page++;
        // Records which page this request is for, so the failure handler can tell whether page has
        // moved since.
        final int loadPage = page;

        HttpPost.getStringData(this
                , ShopApiPresent.GetYGCollection(page)
                , new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        List<GoodsEntity> goodsEntities = FastJsonTo.StringToList(getActivity(), data, GoodsEntity.class);
                        if (goodsEntities != null && goodsEntities.size() > 0) {
                            entityList.addAll(goodsEntities);
                            adapter.notifyDataSetChanged();
                            xRecyclerView_list.loadMoreComplete();
                        } else {
                            // An empty page marks the end of the list instead of completing the
                            // load.
                            xRecyclerView_list.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        // Trace: page is 2, load more makes it 3 and the request fails. Page still
                        // equals 3, so it drops back to 2 and the next load-more asks for 3 again.
                        // If a refresh had reset page to 1 before the failure, page no longer
                        // equals 3 and is left alone.
                        if (page == loadPage) {
                            page--;
                        }
                        xRecyclerView_list.loadMoreComplete();
                    }

                    @Override
                    public void before() {
                    }
                });
    }
}
