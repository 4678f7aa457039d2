/*
 * Lets the user pick a date and lists that date's clock records in pages. The date picker's OK
 * callback stores the converted date in `time` and clears the old list. The search button then
 * loads page 1 behind a loading overlay. Pull-to-refresh reloads page 1 without the overlay, and
 * load-more appends the next pages. All three requests share `page` and `time`. `llLinearLayout`
 * serves as the empty/error panel, with `tvMsg` and `ivMsg` as its text and icon. Tapping a row
 * opens the detail screen for that record.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.DateSelectYMDWindow;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxStudentClockHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.tv_student_clock_history_data)
    TextView tvStudentClockHistoryData;
    @BindView(R.id.tv_student_clock_history_search)
    TextView tvStudentClockHistorySearch;
    @BindView(R.id.rv_student_clock_history_list)
    XRecyclerView rvStudentClockHistoryList;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_linearLayout)
    LinearLayout llLinearLayout;
    /**
     * Last page number requested. Search and refresh reset it to 1, load-more increments it before
     * sending, and a failed load-more decrements it again.
     */
    private int page;
    /**
     * Date picker popup. Its OK callback is the only place that changes `time`.
     */
    private DateSelectYMDWindow window;
    private TjcjdxClockHistoryAdapter adapter;
    /**
     * Converted date sent with every request. While it is empty, search only shows a toast and
     * refresh and load-more return without a request.
     */
    private String time = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_student_clock_history;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("查询打卡记录");
        rvStudentClockHistoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStudentClockHistoryList.setLoadingListener(this);
        adapter = new TjcjdxClockHistoryAdapter(this);
        rvStudentClockHistoryList.setAdapter(adapter);
        // The position indexes the adapter's data source directly. The row's id and sign name go
        // to the detail screen under the keys "id" and "title".
        adapter.setOnItemClickListener(new TjcjdxClockHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putString("title", adapter.getDataSource().get(position).getSign_name());
                readyGo(TjcjdxClockHistoryDetailActivity.class, bundle);
            }
        });
        tvStudentClockHistorySearch.setOnClickListener(this);
        tvStudentClockHistoryData.setOnClickListener(this);
        window = new DateSelectYMDWindow(this);
        window.setOnItemClickListener(new DateSelectYMDWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timeStr) {
                // An empty selection is ignored, so the previous date, label and list stay as they
                // were.
                if (!TextUtils.isEmpty(timeStr)) {
                    tvStudentClockHistoryData.setText(timeStr);
                    // The label keeps the picker's own string, while the request value is its
                    // BaseTools.YMDToString conversion.
                    time = BaseTools.YMDToString(timeStr);
                    // A new date invalidates the list shown for the previous one
                    if (adapter.getDataSource().size() > 0) {
                        adapter.clearData();
                    } else {
                        // There is no list to clear here, but an empty or error message from the
                        // previous date may still be showing, so the panel is hidden.
                        llLinearLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Nothing loads on open (loadData is empty), so the panel starts hidden until the first
        // search.
        llLinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvStudentClockHistorySearch) {
            if (!TextUtils.isEmpty(time)) {
                loadDataS();
            } else {
                ToastUtil.showShort(this, "请选择日期");
            }
        } else if (v == tvStudentClockHistoryData) {
            if (window == null) {
                window = new DateSelectYMDWindow(this);
            }
            window.showAsDropDown(v);
        }
    }

    /**
     * Starts a fresh query for the chosen date. setNoMore(false) re-enables load-more after an
     * earlier date reached its last page. before() shows the loading overlay, and showSuccess
     * clears it in both outcomes.
     */
    private void loadDataS() {
        page = 1;
        rvStudentClockHistoryList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1, time), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this, result, ECardEntity.class);
                // A null list (the result could not be parsed into entities) and an empty list are
                // handled alike, showing the "no data" panel.
                if (list != null && list.size() > 0) {
                    llLinearLayout.setVisibility(View.GONE);
                    adapter.setData(list);
                } else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText(R.string.not_data);
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                // On failure the error text replaces the message in the panel.
                llLinearLayout.setVisibility(View.VISIBLE);
                tvMsg.setText(error);
                ivMsg.setImageResource(R.mipmap.icon_empty);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        page = 1;
        // Same request as the search, but with no overlay. refreshComplete runs in both outcomes
        // to stop the pull indicator.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1, time), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this, result, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    llLinearLayout.setVisibility(View.GONE);
                    adapter.setData(list);
                } else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    tvMsg.setText(R.string.not_data);
                    ivMsg.setImageResource(R.mipmap.icon_empty);
                }
                rvStudentClockHistoryList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                llLinearLayout.setVisibility(View.VISIBLE);
                tvMsg.setText(error);
                ivMsg.setImageResource(R.mipmap.icon_empty);
                rvStudentClockHistoryList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // Pre-increment: right after a search `page` is 1, so the first load-more asks for page 2.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(++page, time), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxStudentClockHistoryActivity.this, result, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    rvStudentClockHistoryList.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the list as finished.
                    rvStudentClockHistoryList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Example: a failed request for page 3 puts `page` back to 2, so the next
                // load-more asks for page 3 again.
                page--;
                ToastUtil.showShort(TjcjdxStudentClockHistoryActivity.this, error);
                rvStudentClockHistoryList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
