/*
 * Shows the students enrolled in one course as a paged list. getBundleExtras reads the course id
 * and a count, and initViewsAndEvents adds a header with that count and registers this activity as
 * the list's refresh and load-more listener. loadData, onRefresh and onLoadMore each request a
 * page of users. page is the shared cursor: loadData and onRefresh reset it to 1 and replace the
 * adapter's data, while onLoadMore advances it and appends.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 报名人数界面
 */
public class TwoClassEnrollNumActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_two_class_enroll_num)
    XRecyclerView xRecyclerViewEnrollNum;

    private String cid = "";
    /**
     * Number of the last page requested; loadData and onRefresh set it back to 1.
     */
    private int page = 1;
    private TwoClassEnrollNumAdapter adapter;
    /**
     * Count shown in the header, defaulting to "0" when the extra is absent.
     */
    private String num = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_enroll_num;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("报名人数");

        TextView textView = new TextView(this);
        // The header text is built once from num, so it shows the count passed in and is not
        // updated by later loads. For example, a dataNum of "32" gives "全部学生(32)".
        textView.setText("全部学生(" + num + ")");
        textView.setTextColor(getResources().getColor(R.color.main_black_6));
        textView.setPadding(ScreenUtil.dp2px(15), ScreenUtil.dp2px(10), ScreenUtil.dp2px(15), ScreenUtil.dp2px(10));
        xRecyclerViewEnrollNum.addHeaderView(textView);
        xRecyclerViewEnrollNum.setLayoutManager(new LinearLayoutManager(this));
        // Registers onRefresh and onLoadMore as the pull and scroll callbacks.
        xRecyclerViewEnrollNum.setLoadingListener(this);
        adapter = new TwoClassEnrollNumAdapter(this);
        xRecyclerViewEnrollNum.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // id selects the course in every paged request below.
        cid = extras.getString("id");
        num = extras.getString("dataNum", "0");
    }

    @Override
    protected void loadData() {
        page = 1;
        // Always asks for page 1. An empty first page shows the empty state, and a failure shows
        // the error page.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<UserInfo> dataEntityList = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, result, UserInfo.class);
                if (dataEntityList != null && dataEntityList.size() > 0) {
                    adapter.setData(dataEntityList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Same page-1 request as loadData but with no loading state; the pull indicator is the
        // only progress shown.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<UserInfo> dataEntityList = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, result, UserInfo.class);
                if (dataEntityList != null && dataEntityList.size() > 0) {
                    adapter.setData(dataEntityList);
                } else {
                    showEmpty();
                }
                // refreshComplete runs on both success and failure, so the pull header always
                // stops.
                xRecyclerViewEnrollNum.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerViewEnrollNum.refreshComplete();
                showError(msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and moved back on failure, so the next attempt
        // asks for the same page again.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<UserInfo> dataEntityList = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, result, UserInfo.class);
                // Appends to the adapter's rows. For example, after page 1 the first load-more
                // asks for page 2, and its users follow the existing ones.
                if (dataEntityList != null && dataEntityList.size() > 0) {
                    adapter.addData(dataEntityList);
                    xRecyclerViewEnrollNum.loadMoreComplete();
                } else {
                    // A null or empty page marks the list as having no more data and leaves page
                    // at its advanced value.
                    xRecyclerViewEnrollNum.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                page--;
                // Ends the footer's loading state so another load-more attempt can start; the
                // error is reported only by a toast.
                xRecyclerViewEnrollNum.loadMoreComplete();
                ToastUtil.showShort(TwoClassEnrollNumActivity.this, msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
