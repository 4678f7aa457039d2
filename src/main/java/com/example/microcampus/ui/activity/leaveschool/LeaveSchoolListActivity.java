/*
 * Shows a paged list of classes for the leave-school feature, with pull-to-refresh and load-more
 * handled by the list widget. The page field tracks the last page requested. loadData and
 * onRefresh load page 1 and replace dataList, and onLoadMore asks for the next page and appends to
 * it. Tapping a row opens the search screen for that row's class. The search and filter views open
 * their screens without extras.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back, search and filter views, and as the list's refresh
 * and load-more listener.
 */
public class LeaveSchoolListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rl_leave_school_list)
    RelativeLayout rlLeaveSchoolList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_leave_school_list_search)
    LinearLayout llLeaveSchoolListSearch;
    @BindView(R.id.tv_leave_school_list_filter)
    TextView tvLeaveSchoolListFilter;
    @BindView(R.id.xRecyclerView_leave_school_list)
    XRecyclerView xRecyclerViewLeaveSchoolList;
    /**
     * The last page requested. It starts at 1, is reset to 1 by onRefresh, is raised before each
     * load-more request and is lowered again when that request fails.
     */
    private int page = 1;
    private LeaveSchoolListAdapter adapter;
    /**
     * Rows shown by the adapter. The row click handler indexes it by the clicked position.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_list;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolList);
        ivBack.setOnClickListener(this);
        llLeaveSchoolListSearch.setOnClickListener(this);
        tvLeaveSchoolListFilter.setOnClickListener(this);

        xRecyclerViewLeaveSchoolList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveSchoolListAdapter(this);
        xRecyclerViewLeaveSchoolList.setAdapter(adapter);
        xRecyclerViewLeaveSchoolList.setLoadingListener(this);
        //列表班级点击
        adapter.setOnClickListener(new LeaveSchoolListAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Sends the clicked row's class_id as "id" along with "flag" set to true. The
                // search button opens the same screen with neither extra.
                bundle.putString("id", dataList.get(position).getClass_id());
                bundle.putBoolean("flag",true);
                readyGo(LeaveSchoolSearchActivity.class, bundle);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        // The first load uses page, which is still 1 at this point. A missing or empty list leaves
        // the screen empty without a message.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<LeaveSchoolListEntity> dataListArray = FastJsonTo.StringToList(LeaveSchoolListActivity.this, result, LeaveSchoolListEntity.class, "info");
                if (null != dataListArray && dataListArray.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataListArray);
                    adapter.setList(dataList);
                }
            }

            @Override
            public void fail(String result) {
                // Failure still switches to the content state instead of an error page, and the
                // server message appears as a toast.
                showSuccess();
                ToastUtil.showShort(LeaveSchoolListActivity.this, result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == llLeaveSchoolListSearch) {
            readyGo(LeaveSchoolSearchActivity.class);
        } else if (v == tvLeaveSchoolListFilter) {
            readyGo(LeaveSchoolFilterActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Requests page 1 directly after the reset. An empty result keeps the current rows, and
        // refreshComplete runs on both paths.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> dataListArray = FastJsonTo.StringToList(LeaveSchoolListActivity.this, result, LeaveSchoolListEntity.class, "info");
                if (null != dataListArray && dataListArray.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataListArray);
                    adapter.setList(dataList);
                }
                xRecyclerViewLeaveSchoolList.refreshComplete();
            }

            @Override
            public void fail(String result) {
                xRecyclerViewLeaveSchoolList.refreshComplete();
                ToastUtil.showShort(LeaveSchoolListActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The pre-increment requests the page after the last one. After page 1, the first
        // load-more asks for 2.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> dataListArray = FastJsonTo.StringToList(LeaveSchoolListActivity.this, result, LeaveSchoolListEntity.class, "info");
                if (null != dataListArray && dataListArray.size() > 0) {
                    // New rows are appended after the existing ones, and the whole list is handed
                    // to the adapter again.
                    dataList.addAll(dataListArray);
                    adapter.setList(dataList);
                    xRecyclerViewLeaveSchoolList.loadMoreComplete();
                } else {
                    // An empty or missing page tells the list there is nothing more to load.
                    xRecyclerViewLeaveSchoolList.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Undoes the increment so a retry asks for the same page. If page 2 fails, page
                // goes back to 1 and the next load-more asks for 2 again.
                page--;
                xRecyclerViewLeaveSchoolList.loadMoreComplete();
                ToastUtil.showShort(LeaveSchoolListActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }
}
