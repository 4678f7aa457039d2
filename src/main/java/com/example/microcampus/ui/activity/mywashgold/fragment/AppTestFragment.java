/*
 * Lists the user's own records of category "2" from GetSelfGpList, page by page, with
 * pull-to-refresh turned off and load-more turned on. loadData fetches page 1 and replaces the
 * adapter data, and onLoadMore fetches the next page and appends it; both use the same page
 * counter. Tapping a row opens PanAppDetailPersonActivity with that row's id, using request code
 * 110. A result code of 111 from that activity reloads the list from page 1.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyAppTestAdapter;
import com.example.microcampus.ui.activity.washgold.PanAppDetailPersonActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class AppTestFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    MyAppTestAdapter adapter;
    /**
     * Number of the last page requested. loadData resets it to 1; onLoadMore raises it before
     * sending the request and lowers it again if the request fails.
     */
    int page = 1;
    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyAppTestAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyAppTestAdapter.onCloseListener() {
            @Override
            public void onDetails(int pos) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at the tapped position, so it
                // matches whatever loadData or onLoadMore last placed there.
                bundle.putString("id", adapter.getDataSource().get(pos).getId());
                readyGoForResult(PanAppDetailPersonActivity.class, 110, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clears any earlier no-more state, so load-more works again after a reload.
        xRecyclerView.setNoMore(false);
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<PanAppDetailEntity> dataList = FastJsonTo.StringToList(getActivity(),data,PanAppDetailEntity.class,"data_list");
                if (dataList != null && dataList.size() > 0) {
                    adapter.setData(dataList);
                } else {
                    // An empty first page shows the empty state and does not change the adapter's
                    // existing data.
                    showEmpty("",0);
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
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    /**
     * Left empty because pull refresh is disabled in initViewsAndEvents; reloads go through
     * loadData instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<PanAppDetailEntity> dataList = FastJsonTo.StringToList(getActivity(),data,PanAppDetailEntity.class,"data_list");
                if (dataList != null && dataList.size() > 0) {
                    adapter.addData(dataList);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the increment so the next load-more asks for the same page again. For
                // example, if page 3 fails, page returns to 2 and the next attempt requests 3.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 111) {
            loadData();
        }
    }
}
