/*
 * Shows a paged list of leave applications fetched with getApplyList and list type "3". The list
 * and the page counter are shared by three loaders. loadData resets to page 1 and drives the
 * loading, empty and error states. onRefresh does the same quietly and ends the pull indicator.
 * onLoadMore appends the next page. Tapping a row opens LeaveDetailsActivity for a result, and
 * result code 2 reloads from page 1.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 抄送我的fragment
 */
public class LeaveCopyFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_copy_my;
    }

    @BindView(R.id.xRecyclerView_copy_my)
    XRecyclerView xRecyclerView_copy_my;

    private LeaveAdapter adapter;
    /**
     * The same instance the adapter holds. Callbacks change it in place and then notify; assigning
     * a new list would cut it off from the adapter.
     */
    private List<LeaveEntity> list = new ArrayList<>();
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;


    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_copy_my.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_copy_my.setLoadingListener(this);
        adapter = new LeaveAdapter(list);
        xRecyclerView_copy_my.setAdapter(adapter);

        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The item's id and creator name go to the details screen along with umflag "3".
                // Request code 1 is the value onActivityResult checks.
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                bundle.putString("umflag", "3");
                readyGoForResult(LeaveDetailsActivity.class, 1, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only result code 2 from request 1 triggers a reload; any other result leaves the
            // list as it is.
            if (resultCode == 2) {
                loadData();
            }
        }
    }

    @Override
    protected void loadData() {
        // Resetting to 1 means the next load-more asks for page 2.
        page = 1;

        // Arguments are the page as a string, list type "3" and three further arguments left
        // empty.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<LeaveEntity> mList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                // A null or empty reply shows the empty state without clearing the list, so rows
                // from an earlier load stay in the adapter.
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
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

        // Same request as loadData but with no loading state, because the pull-to-refresh header
        // shows the progress.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveEntity> mList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on success and on failure, so the pull indicator
                // always stops.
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
        // The page is advanced before the request, so after the first page a load-more asks for
        // page 2.
        page++;

        HttpPost.getStringData(this, ApplyApiPresent.getApplyList("" + page, "3", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveEntity> mList = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class, "apply_data");
                if (mList != null && mList.size() > 0) {
                    list.addAll(mList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_copy_my.loadMoreComplete();
                } else {
                    // An empty or unparseable page ends paging through setNoMore instead of
                    // loadMoreComplete, so no further load-more requests fire until something
                    // resets it.
                    xRecyclerView_copy_my.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoes the increment, so the next load-more retries the same page rather than
                // skipping it.
                page--;
                xRecyclerView_copy_my.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
