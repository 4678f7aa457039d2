/*
 * Lists part-time job entries fetched through GetSelfGpList with type "1", one page at a time.
 * loadData fetches page 1 and switches between the loading, success, empty and error states.
 * onLoadMore requests the next page and appends it, rolling the counter back on failure. Tapping a
 * row stores its index and opens MyPartTimeJobInfoActivity with request code 110. When that screen
 * returns result code 111, onActivityResult removes the stored row.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyPartTimeJobAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class PartTimeJobFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyPartTimeJobAdapter adapter;

    /**
     * Index of the row last opened for details. onActivityResult removes the row at this index, so
     * it has to keep pointing at that row until the result arrives.
     */
    private int position = 0;
    /**
     * Last page requested. loadData resets it to 1, each load-more increments it before the
     * request, and a failed load-more decrements it.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyPartTimeJobAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);

        adapter.setOnCloseListener(new MyPartTimeJobAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                PartTimeJobFragment.this.position = position;
                Bundle bundle = new Bundle();
                // The row's id is the only extra passed to the details screen, under the key "id".
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGoForResult(MyPartTimeJobInfoActivity.class,110,bundle);

            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("1", 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                // Parses the "data_list" array of the response into entities. A null or empty
                // result leaves the adapter untouched and shows the empty state.
                List<PartTimeJobEntity> list = FastJsonTo.StringToList(getActivity(),data,PartTimeJobEntity.class,"data_list");
                if(list != null && list.size() > 0){
                    adapter.setData(list);
                }else{
                    showEmpty("",0);
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The pre-increment advances the counter before the request is built, so the first
        // load-more asks for page 2. fail undoes it so the next attempt asks for the same page
        // again.
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("1", ++page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {

                List<PartTimeJobEntity> list = FastJsonTo.StringToList(getActivity(),data,PartTimeJobEntity.class,"data_list");
                if(list != null && list.size() > 0){
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                }else{
                    // A null or empty page ends paging, so the list stops asking for more.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                page--;
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 110 && resultCode == 111){
            // The size check skips the removal when position no longer indexes a row, for example
            // position 5 with only 3 rows. After a removal, an emptied list switches to the empty
            // state.
            if(adapter.getDataSource().size() > position){
                adapter.getDataSource().remove(position);
                adapter.notifyDataSetChanged();
                if(adapter.getDataSource().size() == 0){
                    showEmpty("",0);
                }
            }
        }
    }
}
