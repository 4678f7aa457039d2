/*
 * Lists the declarations in the approval list (list type "2") with pull-to-refresh and paging.
 * loadData and onRefresh both reset to page 1 and replace the shared list. onLoadMore requests the
 * next page and appends it, stepping the page back if the request fails. Tapping a row opens
 * DeclareDetailsActivity with request code 1, and a result code of 2 from it reloads the list.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DeclareApprovalFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_list)
    XRecyclerView xRecyclerView;

    private DeclareAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_initiated;
    }


    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new DeclareAdapter(list);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                // "2" marks the details as opened from the approval list.
                bundle.putString("umflag", "2");//申请审批
                // Request code 1 is the one onActivityResult checks.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 2 from the details screen triggers a reload.
                if (resultCode == 2) {
                    loadData();
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        // Same request as onRefresh, but this path also drives the loading, success, empty and
        // error page states.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "2","","","") , new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // Reads the rows from the response's "declare_data" key; a null or empty result
                // shows the empty state.
                List<DeclareEntity> lists = FastJsonTo.StringToList(getActivity(), response, DeclareEntity.class, "declare_data");
                if (lists != null && lists.size() > 0) {
                    list.clear();
                    list.addAll(lists);
                    adapter.notifyDataSetChanged();
                } else {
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
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "2","","","") , new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<DeclareEntity> lists = FastJsonTo.StringToList(getActivity(), response, DeclareEntity.class, "declare_data");
                if (lists != null && lists.size() > 0) {
                    list.clear();
                    list.addAll(lists);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // The refresh indicator is stopped on both success and failure so it never keeps
                // spinning.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example: on page 2 this asks for page 3; if that request fails, page goes back to 2 so
        // the next scroll retries page 3.
        page = page + 1;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList( page + "", "2","","","") , new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<DeclareEntity> lists = FastJsonTo.StringToList(getActivity(), response, DeclareEntity.class, "declare_data");
                if (lists != null && lists.size() > 0) {
                    list.addAll(lists);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty or unparsable page means there are no more rows, so further
                    // load-more requests stop.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page = page - 1;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
