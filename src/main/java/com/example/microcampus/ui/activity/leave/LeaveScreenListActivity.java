/*
 * Lists the leave applications that match the filters handed over in the extras: type, start time,
 * end time and people. loadData, onRefresh and onLoadMore send the same query with those four
 * values. They differ only in the page and in how the shared list is changed, and all read the
 * "apply_data" array as LeaveEntity items. The title names the type ("1", "2" or "3"), and
 * returning from a detail screen with result 2 reloads the first page. Empty results and failures
 * use the base screen's empty and error views.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LeaveScreenListActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    /**
     * These filters are read once from the extras and reused unchanged in every request. Any of
     * them is null if the caller did not put it.
     */
    private String type;
    private String end_time;
    private String start_time;
    private String people;

    @BindView(R.id.xRecyclerView_screen) XRecyclerView xRecyclerView;

    private int page = 1;
    private LeaveAdapter adapter;

    /**
     * Shared with the adapter by reference, so every change here needs notifyDataSetChanged before
     * it shows.
     */
    private List<LeaveEntity> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        end_time = extras.getString("end_time");
        start_time = extras.getString("start_time");
        people = extras.getString("people");
    }



    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        // Each known type picks a label for the formatted title. For any other or empty type, the
        // title text is not set here.
        if(!TextUtils.isEmpty(type) && type.equals("1"))
        {
            toolbarTitle.setText(String.format(getString(R.string.screen_title),getString(R.string.initiated)));
        }else if(!TextUtils.isEmpty(type) && type.equals("2"))
        {
            toolbarTitle.setText(String.format(getString(R.string.screen_title),getString(R.string.wait_my_approval)));
        }else if(!TextUtils.isEmpty(type) && type.equals("3"))
        {
            toolbarTitle.setText(String.format(getString(R.string.screen_title),getString(R.string.copy_of_my)));
        }
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        //1.设置显示布局线性
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //2.给RecyclerView设置添加刷新，更多监听
        xRecyclerView.setLoadingListener(this);
        //3.设置请假适配器
        if (adapter == null)
            adapter = new LeaveAdapter(list);
        xRecyclerView.setAdapter(adapter);
        //4.item计监听事件
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // Unlike the initiated tab, no umflag is added to the detail request.
                bundle.putString("apply_id",list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                readyGoForResult(LeaveDetailsActivity.class,1,bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Result code 2 from the detail screen reloads page 1 with the loading view.
            if (resultCode == 2) {
                loadData();
            }
        }
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen_list;
    }

    @Override
    protected void loadData() {
        page = 1;
        // Every full load starts from page 1 with an empty list, so rows from later pages are
        // dropped.
        list.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "",type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(LeaveScreenListActivity.this, success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                } else {
                    // When there are no results, the base screen's empty view is shown with the
                    // no-search icon instead of an inline panel.
                    showEmpty(getString(R.string.not_search_data),R.mipmap.icon_nosearch);
                }
            }
            @Override
            public void fail(String fail) {
                // A failure replaces the content with the base error view showing the failure
                // text.
                showError(fail);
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
        // The list is emptied and the adapter notified before the request. Rows disappear during
        // the refresh and stay gone if the refresh fails.
        list.clear();
        adapter.notifyDataSetChanged();
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "",type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(LeaveScreenListActivity.this, success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_search_data),R.mipmap.icon_nosearch);
                }
                // refreshComplete runs on success as on failure, so the pull indicator is closed
                // either way.
                xRecyclerView.refreshComplete();
            }
            @Override
            public void fail(String fail) {
                xRecyclerView.refreshComplete();
                showError(fail);
            }
            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Page moves forward before the request, steps back one on failure, and goes back to 1 in loadData or onRefresh.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "",type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(LeaveScreenListActivity.this, success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page ends paging. page keeps its raised value and loadMoreComplete
                    // is not called here; for example, with pages 1 and 2 loaded, an empty page 3
                    // leaves page at 3.
                    xRecyclerView.setNoMore(true);
                }
            }
            @Override
            public void fail(String fail) {
                // On failure the page steps back and the indicator is stopped, and no message is shown.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
