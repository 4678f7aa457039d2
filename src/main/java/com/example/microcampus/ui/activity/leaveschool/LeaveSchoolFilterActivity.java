/*
 * Lets the user narrow a leave-school search by status and by class, then opens
 * LeaveSchoolSearchActivity with that choice. loadData fetches the first page of classes and
 * onLoadMore appends later pages, both into dataList. The adapter holds that same list instance,
 * so choose flags changed here show after notifyDataSetChanged. Row taps, the all-choose toggle
 * and paging keep ifAllChoose in step with the per-row choose flags. On confirm, the two status
 * toggles become one state code and the chosen class ids become a comma-joined string, passed in a
 * bundle under the keys id, state and flag.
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
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the header views and its own paging listener for the list;
 * onRefresh stays empty because pull-to-refresh is turned off.
 */
public class LeaveSchoolFilterActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.rl_leave_school_filter)
    RelativeLayout rlLeaveSchoolFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_leave_school_filter_unFinish)
    LinearLayout llFilterUnFinish;
    @BindView(R.id.iv_leave_school_filter_unFinish)
    ImageView ivFilterUnFinish;
    @BindView(R.id.ll_leave_school_filter_finish)
    LinearLayout llFilterFinish;
    @BindView(R.id.iv_leave_school_filter_finish)
    ImageView ivFilterFinish;
    @BindView(R.id.xRecyclerView_leave_school_filter)
    XRecyclerView xRecyclerViewFilter;
    @BindView(R.id.iv_allChoose)
    ImageView ivAllChoose;
    @BindView(R.id.ll_leave_school_filter_ifAllChoose)
    LinearLayout llAllChoose;
    @BindView(R.id.tv_leave_school_filter_confirm)
    TextView tvFilterConfirm;

    private LeaveSchoolFilterAdapter adapter;
    /**
     * Status toggles start with unfinished chosen and finished not chosen. ifAllChoose tracks
     * whether every row in dataList is chosen and decides the all-choose icon.
     */
    private boolean ifChooseUnFinish = true, ifChooseFinish = false, ifAllChoose = false;
    /**
     * Page sent with each list request: loadData sends the current value, starting at 1, and
     * onLoadMore pre-increments it.
     */
    private int page = 1;
    /**
     * Backing rows for the adapter, handed over through setList as this same instance, so changes
     * made in place here reach the adapter without another setList.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_filter;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolFilter);
        ivBack.setOnClickListener(this);
        llFilterUnFinish.setOnClickListener(this);
        llFilterFinish.setOnClickListener(this);
        llAllChoose.setOnClickListener(this);
        tvFilterConfirm.setOnClickListener(this);


        xRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewFilter.setLoadingListener(this);
        // With refreshing disabled, the list gets new rows only by paging.
        xRecyclerViewFilter.setPullRefreshEnabled(false);
        adapter = new LeaveSchoolFilterAdapter(this);
        xRecyclerViewFilter.setAdapter(adapter);

        // Flips one row's choose flag, then recounts chosen rows so all-choose follows the rows.
        // With 3 rows, choosing the third while two are chosen gives num 3 and turns all-choose
        // on; unchoosing any row turns it off.
        adapter.setOnItemClickListener(new LeaveSchoolFilterAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                if (dataList.get(position).isIfChoose()){
                    dataList.get(position).setIfChoose(false);
                } else {
                    dataList.get(position).setIfChoose(true);
                }
                adapter.notifyDataSetChanged();
                int num = 0;
                //判断是否全部选择或是自己点了全部选择
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isIfChoose()) {
                        num++;
                    }
                }
                if (num == dataList.size()) {
                    ifAllChoose = true;
                    ivAllChoose.setImageResource(R.mipmap.icon_choose_black);
                } else {
                    ifAllChoose = false;
                    ivAllChoose.setImageResource(R.mipmap.icon_nochoose);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows a loading view first. A non-empty result replaces dataList wholesale, while a null
        // or empty parse leaves the earlier rows as they were.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolFilterActivity.this, result, LeaveSchoolListEntity.class, "info");
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }
            }

            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void fail(String msg) {
                // Failure also leaves the loading view through showSuccess, then reports msg in a
                // toast.
                showSuccess();
                ToastUtil.showShort(LeaveSchoolFilterActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the bound fields.
        if (v == ivBack) {
            finish();
        } else if (v == llFilterUnFinish) {
            // Each status toggle flips its flag and its look together: black border and visible
            // check when chosen, gray border and hidden check when not.
            if (ifChooseUnFinish) {
                llFilterUnFinish.setBackgroundResource(R.drawable.border_corner_gray_white_one);
                ivFilterUnFinish.setVisibility(View.GONE);
                ifChooseUnFinish = false;
            } else {
                llFilterUnFinish.setBackgroundResource(R.drawable.border_corner_black);
                ivFilterUnFinish.setVisibility(View.VISIBLE);
                ifChooseUnFinish = true;
            }
        } else if (v == llFilterFinish) {
            if (ifChooseFinish) {
                llFilterFinish.setBackgroundResource(R.drawable.border_corner_gray_white_one);
                ivFilterFinish.setVisibility(View.GONE);
                ifChooseFinish = false;
            } else {
                llFilterFinish.setBackgroundResource(R.drawable.border_corner_black);
                ivFilterFinish.setVisibility(View.VISIBLE);
                ifChooseFinish = true;
            }
        } else if (v == llAllChoose) {
            // Sets every row to the opposite of the current all-choose state, so one tap chooses
            // all or clears all, whatever mix of rows was chosen before.
            if (ifAllChoose) {
                ivAllChoose.setImageResource(R.mipmap.icon_nochoose);
                ifAllChoose = false;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setIfChoose(false);
                }
            } else {
                ivAllChoose.setImageResource(R.mipmap.icon_choose_black);
                ifAllChoose = true;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setIfChoose(true);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (v == tvFilterConfirm) {
            // Worked cases: both toggles on or both off keep 9, only unfinished gives 0, only
            // finished gives 1.
            int state = 9;
            //只选了一种状态时按该状态查询，否则状态为9
            if ((ifChooseUnFinish && !ifChooseFinish) || (!ifChooseUnFinish && ifChooseFinish)) {
                if (ifChooseUnFinish) {
                    state = 0;
                }
                if (ifChooseFinish) {
                    state = 1;
                }
            }

            String id = "";//选择班级的班级id
            List<String> listChooseId = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isIfChoose()) {
                    listChooseId.add(dataList.get(i).getClass_id());
                }
            }
            // When all rows are chosen, id stays empty instead of listing every class. Otherwise
            // ids join in list order: chosen ids a and c give "a,c", and no chosen row also gives
            // an empty id.
            if (!ifAllChoose){
                if (listChooseId.size()>0){
                    for (int i = 0; i < listChooseId.size(); i++) {
                        if (i == 0) {
                            id = listChooseId.get(i);
                        } else {
                            id += "," + listChooseId.get(i);
                        }
                    }
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            bundle.putInt("state",state);
            // flag is always true when sent from this screen.
            bundle.putBoolean("flag",true);
            readyGo(LeaveSchoolSearchActivity.class,bundle);
            LogUtil.e("筛选数据-->", "状态-->" + state +"--班级-->"+id);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and steps back if the request fails.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolFilterActivity.this, result, LeaveSchoolListEntity.class, "info");
                if (list != null && list.size() > 0) {
                    // New rows take the current all-choose state, so after paging ifAllChoose
                    // still matches every row in dataList.
                    if (ifAllChoose){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIfChoose(true);
                        }
                    }else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIfChoose(false);
                        }
                    }
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewFilter.loadMoreComplete();
                } else {
                    // A null or empty page marks the list as having no more data, and page keeps
                    // its incremented value.
                    xRecyclerViewFilter.setNoMore(true);
                }
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String msg) {
                page--;
                xRecyclerViewFilter.loadMoreComplete();
                ToastUtil.showShort(LeaveSchoolFilterActivity.this, msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
