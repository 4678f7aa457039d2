/*
 * Shows a paged, pull-to-refresh list of declare entries requested with the list type argument
 * "3", and opens a detail screen for a tapped entry. loadData, onRefresh and onLoadMore all build
 * their request from the shared page counter and write into the one list the adapter holds, so
 * every change to list is followed by notifyDataSetChanged. loadData drives the fragment's
 * loading, empty and error views, while onRefresh and onLoadMore drive only the recycler's refresh
 * and load-more indicators.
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

public class DeclareCopyFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_copy_my)
    XRecyclerView xRecyclerView_copy_my;

    private DeclareAdapter adapter;
    /**
     * This same instance is handed to the adapter in initViewsAndEvents, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * Page number starting at 1; loadData and onRefresh reset it to 1, and onLoadMore advances it.
     */
    private int page = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_copy_my;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_copy_my.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_copy_my.setLoadingListener(this);

        adapter = new DeclareAdapter(list);
        xRecyclerView_copy_my.setAdapter(adapter);

        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                bundle.putString("umflag", "3");
                // Request code 1 pairs with the check in onActivityResult, so the detail screen
                // can make this list reload by finishing with result code 2.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }


    @Override
    protected void loadData() {
        // Resets paging so that a reload, for example after returning from the detail screen,
        // starts again from the first page.
        page = 1;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();

                List<DeclareEntity> temp;

                temp = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");

                // A null or empty first page shows the empty view instead; the items already in
                // list are not cleared in that case.
                if (temp != null && temp.size() > 0) {

                    list.clear();
                    list.addAll(temp);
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
        // Same request as loadData, but before shows no loading view, and refreshComplete is
        // called on both success and failure so the pull header always stops.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {

                List<DeclareEntity> temp;

                temp = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");

                if (temp != null && temp.size() > 0) {

                    list.clear();
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                xRecyclerView_copy_my.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView_copy_my.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so each call asks for the page after the last one
        // loaded.
        page++;

        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<DeclareEntity> temp;

                temp = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");

                // A null or empty result marks the list as having no more items instead of
                // completing the load, and page is not stepped back, so after pages 1 and 2 an
                // empty page 3 leaves page at 3.
                if (temp != null && temp.size() > 0) {
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_copy_my.loadMoreComplete();
                } else {
                    xRecyclerView_copy_my.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Failure steps page back and stops the footer indicator; no error view is shown here.
                page--;
                xRecyclerView_copy_my.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

}
