/*
 * Paged list of the users who signed in to one activity. loadData (also run on pull-to-refresh)
 * resets page to 1 and replaces the adapter's rows. onLoadMore asks for the next page and appends
 * it. The page counter is shared by both paths and is kept in step by the success and failure
 * handlers.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 活动的签到人列表（分页）；"id" 为活动 id，"title" 为标题
 */
public class TeacherSignHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    XRecyclerView xRecyclerView;
    private TwoClassEnrollNumAdapter adapter;
    /**
     * Activity id sent with every TeaGetSignList request. It stays "" if the extras lack "id".
     */
    private String cid = "";
    private String title = "";
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id", "");
        title = extras.getString("title", "");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title from the extras is shown in the top bar, and an empty title shows nothing.
        setTwoClassBlackTitleShow(TextUtils.isEmpty(title) ? "" : title);
        xRecyclerView = ButterKnife.findById(this, R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        adapter = new TwoClassEnrollNumAdapter(this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Resetting here makes a pull-to-refresh restart from the first page, however far
        // load-more had gone.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetSignList(cid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<UserInfo> list = FastJsonTo.StringToList(TeacherSignHistoryActivity.this, result, UserInfo.class);
                // A null or empty parse result shows the empty state. The adapter is not updated
                // in that case, so setData runs only with a non-empty list.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                // refreshComplete runs on both success and failure so the pull-to-refresh header
                // always stops.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerView.refreshComplete();
                showError(msg);
            }

            @Override
            public void before() {
                // The full-screen loading state only appears for the first page while the list is
                // empty. A refresh over existing rows keeps them visible.
                if (page == 1 && adapter.getItemCount() == 0) {
                    showLoading();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The pre-increment means the request already carries the next page. After a first load at
        // page 1, the first load-more asks for page 2.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetSignList(cid, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<UserInfo> list = FastJsonTo.StringToList(TeacherSignHistoryActivity.this, result, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page marks the list as exhausted, and load-more stops asking for
                    // more.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Rolls the counter back so the next scroll retries the same page. If page 2
                // fails, page returns to 1 and the next load-more asks for 2 again.
                page--;
                ToastUtil.showShort(TeacherSignHistoryActivity.this, msg);
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
