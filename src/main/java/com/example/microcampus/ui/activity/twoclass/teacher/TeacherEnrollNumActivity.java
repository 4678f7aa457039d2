/*
 * Shows the students enrolled in one course as a paged list, under a header line with the total
 * supplied by the caller. The course id and the count come from the launching Bundle. loadData
 * fetches page 1 and drives the screen's loading, empty and error states. onRefresh refetches page
 * 1 while the pull indicator runs. onLoadMore fetches the next page and appends it. All three
 * paths share the page field: the first two reset it to 1, and load more advances it before the
 * request and rolls it back on failure.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TeacherEnrollNumActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_enroll_num)
    XRecyclerView xRecyclerViewEnrollNum;

    /**
     * Course id sent with every page request, filled from the "id" extra.
     */
    private String cid = "";
    /**
     * Number of the last page requested. It is 1 after loadData or onRefresh.
     */
    private int page = 1;
    /**
     * Enrolment count shown in the header. It stays "0" when the "dataNum" extra is absent.
     */
    private String num = "0";

    private TwoClassEnrollNumAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_enroll_num;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("报名人数");
        // The header text is built once from num as it stands when this runs. Later changes to num
        // do not update it.
        TextView textView = new TextView(this);
        textView.setText("全部学生" + "(" + num + ")");
        textView.setTextColor(getResources().getColor(R.color.main_black_6));
        textView.setPadding(ScreenUtil.dp2px(15), ScreenUtil.dp2px(10), ScreenUtil.dp2px(15), ScreenUtil.dp2px(10));
        xRecyclerViewEnrollNum.addHeaderView(textView);
        xRecyclerViewEnrollNum.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewEnrollNum.setLoadingListener(this);
        adapter = new TwoClassEnrollNumAdapter(this);
        xRecyclerViewEnrollNum.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;
        // Page 1 is requested with a literal 1, matching the reset of page just above.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<UserInfo> list = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, result, UserInfo.class);
                // A null or empty parse result switches the whole screen to the empty state
                // instead of showing an empty list.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {showLoading();
            }
        });

    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
        // The two-argument getString returns "0" when "dataNum" is missing or mapped to null.
        num = extras.getString("dataNum", "0");
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Unlike loadData, this does not show the loading or success states. The pull indicator is
        // the only progress shown, and refreshComplete ends it on both success and failure.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<UserInfo> list = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, result, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                xRecyclerViewEnrollNum.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerViewEnrollNum.refreshComplete();
                showError(msg);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so the request asks for the next page. For example,
        // after page 1 this asks for page 2.
        page = page + 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<UserInfo> list = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, result, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerViewEnrollNum.loadMoreComplete();
                } else {
                    // An empty page marks the list as finished, and page stays at that empty
                    // page's number.
                    xRecyclerViewEnrollNum.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Rolls page back so the next load more asks for the same page again. A failed
                // page 3 leaves page at 2, and the retry requests 3.
                page--;
                xRecyclerViewEnrollNum.loadMoreComplete();
                ToastUtil.showShort(TeacherEnrollNumActivity.this, msg);
            }

            @Override
            public void before() {
            }
        });
    }
}
