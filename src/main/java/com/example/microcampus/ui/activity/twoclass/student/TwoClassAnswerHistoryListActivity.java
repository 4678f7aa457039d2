/*
 * Lists a student's past answer attempts for one course id. getBundleExtras stores the id and
 * title, initViewsAndEvents sets up a list with no refresh or paging plus a click handler, and
 * loadData fetches the history and fills the list. The activity's dataList and the adapter share
 * one list object, so a tapped position indexes the same records shown on screen. A tap opens
 * TwoClassAnswerHistoryActivity for that record.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassAnswerHistoryListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端--答题历史列表页
 */
public class TwoClassAnswerHistoryListActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView_two_class_answer_history_list)
    XRecyclerView xRecyclerViewHistoryList;

    private TwoClassAnswerHistoryListAdapter adapter;
    private String cid = "";
    /**
     * This list is handed to the adapter by reference in setList, so clearing and refilling it
     * here changes what the adapter shows.
     */
    private List<TwoClassAnswerHistoryListEntity> dataList = new ArrayList<>();
    private String titleName = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Uses titleName as stored by getBundleExtras; if no extras arrived it stays "".
        setTwoClassBlackTitleShow(titleName);
        xRecyclerViewHistoryList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so loadData's single request is the only way
        // this list gets data.
        xRecyclerViewHistoryList.setPullRefreshEnabled(false);
        xRecyclerViewHistoryList.setLoadingMoreEnabled(false);
        adapter = new TwoClassAnswerHistoryListAdapter();
        xRecyclerViewHistoryList.setAdapter(adapter);

        adapter.setOnItemClickListener(new TwoClassAnswerHistoryListAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle mBundle = new Bundle();
                // position comes from the adapter and indexes dataList, which is the same object
                // as the adapter's own list.
                mBundle.putString("id", dataList.get(position).getRid());
                mBundle.putString("name", titleName);
                readyGo(TwoClassAnswerHistoryActivity.class, mBundle);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cid = extras.getString("id");
            titleName = extras.getString("name");
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetHistory(cid), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<TwoClassAnswerHistoryListEntity> dataEntityList = FastJsonTo.StringToList(TwoClassAnswerHistoryListActivity.this,
                        result, TwoClassAnswerHistoryListEntity.class);
                // A null or empty result shows the empty state and leaves any earlier dataList
                // contents untouched.
                if (dataEntityList != null && dataEntityList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataEntityList);
                    adapter.setList(dataList);
                } else {
                    showEmpty("还没有历史记录哦~", R.mipmap.ic_two_empty_mark);
                }
            }

            @Override
            public void fail(String msg) {
                // Failure dismisses the loading state and only shows a toast, not an error page,
                // so the screen keeps whatever content it had.
                showSuccess();
                ToastUtil.showShort(TwoClassAnswerHistoryListActivity.this, msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
