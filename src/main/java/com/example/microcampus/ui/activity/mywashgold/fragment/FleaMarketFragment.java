/*
 * Lists the user's own records of category "3" from GetSelfGpList, page by page, with
 * pull-to-refresh off and load-more on. loadData replaces the adapter data with page 1, and
 * onLoadMore appends later pages; both share the page counter. Tapping a row stores its position
 * and opens MyFleaMarketInfoActivity for that id with request code 110. When that activity returns
 * result code 111, onActivityResult removes the stored row locally instead of reloading the list.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyFleaMarkAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class FleaMarketFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    MyFleaMarkAdapter adapter;
    int page = 1;
    /**
     * Position of the row tapped last; onActivityResult reads it back to decide which row to drop.
     */
    private int position = 0;
    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyFleaMarkAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyFleaMarkAdapter.onCloseListener() {
            @Override
            public void onDelete(int pos) {
                position = pos;
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(pos).getId());
                readyGoForResult(MyFleaMarketInfoActivity.class, 110, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<MyGoldListItem> dataList = FastJsonTo.StringToList(getActivity(),data,MyGoldListItem.class,"data_list");
                if (dataList != null && dataList.size() > 0) {
                    adapter.setData(dataList);
                } else {
                    // An empty first page shows the empty state and leaves the adapter data as it
                    // was.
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
     * Left empty because pull refresh is disabled in initViewsAndEvents.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<MyGoldListItem> dataList = FastJsonTo.StringToList(getActivity(),data,MyGoldListItem.class,"data_list");
                if (dataList != null && dataList.size() > 0) {
                    adapter.addData(dataList);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Restores the counter after a failed page so the retry asks for it again. For
                // example, if page 4 fails, page goes back to 3 and the next load-more requests 4.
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
        // The size check guards the removal. With 3 rows, a stored position of 2 removes the last
        // row; with 2 rows and position 2, the list is left unchanged.
        if (requestCode == 110 && resultCode == 111 && adapter.getDataSource().size() > position) {
            adapter.getDataSource().remove(position);
            adapter.notifyDataSetChanged();
            // Removing the only remaining row switches to the empty state, as loadData does for an
            // empty first page.
            if(adapter.getDataSource().size() == 0){
                showEmpty("",0);
            }
        }
    }
}
