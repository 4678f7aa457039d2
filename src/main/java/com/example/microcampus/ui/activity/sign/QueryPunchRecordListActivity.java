/*
 * Shows a paged list of card punch records for the time window passed in the intent.
 * getBundleExtras stores start_time, end_time and people. initViewsAndEvents then picks whose
 * records to query and whether paging is allowed. loadData, onRefresh and onLoadMore each call
 * queryCardRecord with the current server, time window and maxID offset. They fill one listData
 * list that the adapter shares by reference.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PunchRecordPeopleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class QueryPunchRecordListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.xRecyclerView_punchRecord)
    XRecyclerView xRecyclerViewPunchRecord;
    /**
     * Offset sent to the server. A value of 0 asks for the first page; otherwise it is the number
     * of rows already held.
     */
    private int maxID = 0;
    private QueryPunchRecordListAdapter adapter;
    //开始时间
    private String start_time;
    //结束时间
    private String end_time;
    /**
     * The same list object is handed to the adapter, so clearing or adding here changes the
     * adapter's data before notifyDataSetChanged is called.
     */
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();
    /**
     * 0   查询当前用户
     * 1   查看人员
     * */
    private String server,people;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_querypunchrecordlist;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        toolbarTitle.setText(R.string.access_control_query);
        xRecyclerViewPunchRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewPunchRecord.setLoadingListener(this);
        // For identity 0 the query uses the logged-in user's code and allows pull-to-refresh and
        // load-more. Any other identity queries the passed people value as one fixed list with
        // both gestures off.
        if(Constants.IDENTITY == 0){
            server = Constants.USER_CODE;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(true);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(true);
        }else {
            // server copies people's value at this moment, so people must already have been set by
            // getBundleExtras for this branch to query anyone.
            server = people;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(false);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(false);
        }
        adapter = new QueryPunchRecordListAdapter();
        xRecyclerViewPunchRecord.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // This first fetch goes through the loading listener, so before shows the loading state
        // and success or fail replaces it.
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(server,start_time,end_time,maxID), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // The response is parsed into entities from its cardRecord list. A null or empty
                // result falls through to the empty view rather than the list.
                List<PunchRecordPeopleEntity> Data = FastJsonTo.StringToList(QueryPunchRecordListActivity.this,s,PunchRecordPeopleEntity.class,"cardRecord");
                if(Data != null && Data.size() > 0){
                    // The list is cleared before adding, so a repeated load replaces the rows
                    // instead of duplicating them.
                    listData.clear();
                    listData.addAll(Data);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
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
    protected void getBundleExtras(Bundle extras) {
        if(null !=extras){
            end_time = BaseTools.dataToString(extras.getString("end_time"));
            start_time = BaseTools.dataToString(extras.getString("start_time"));
            people = extras.getString("people");
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging from offset 0 and replaces the whole list with the first page.
        maxID = 0;
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(server,start_time,end_time,maxID), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<PunchRecordPeopleEntity> Data = FastJsonTo.StringToList(QueryPunchRecordListActivity.this,s,PunchRecordPeopleEntity.class,"cardRecord");
                if(Data != null && Data.size() > 0){
                    listData.clear();
                    listData.addAll(Data);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                // refreshComplete is called on success and on failure alike, so the pull indicator
                // always stops.
                xRecyclerViewPunchRecord.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewPunchRecord.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The offset is the count already shown. For example, after two pages of 20 rows maxID
        // becomes 40 and the reply is appended.
        maxID = listData.size();
        HttpPost.getDataDialog(this, ApiPresent.queryCardRecord(server,start_time,end_time,maxID), new SuccessListenter() {
            @Override
            public void success(String s) {
                List<PunchRecordPeopleEntity> Data = FastJsonTo.StringToList(QueryPunchRecordListActivity.this,s,PunchRecordPeopleEntity.class,"cardRecord");
                if(Data != null && Data.size() > 0){
                    listData.addAll(Data);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page ends paging: setNoMore stops further load-more requests until
                    // something resets it.
                    xRecyclerViewPunchRecord.setNoMore(true);
                }
                // loadMoreComplete runs on both outcomes so the footer does not stay in its
                // loading state.
                xRecyclerViewPunchRecord.loadMoreComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewPunchRecord.loadMoreComplete();
            }
        });
    }
}
