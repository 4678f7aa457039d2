/*
 * Shows one level of a report as a list. loadData requests entries for the id, label id and term
 * received in the launch extras. A tap on an entry whose has_next is "1" requests the entries
 * below it with the same id and term, and replaces the list and title in place. getBundleExtras
 * must have filled those fields before loadData builds the request. Leaving by the back key or the
 * back icon returns RESULT_OK to the caller.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyReportInfoActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.rv_tjtdxy_report_info_tList)
    RecyclerView rvTjtdxyReportInfoTList;


    private TjtdxyReportAdapter adapter;

    private String id = "";
    private String labelId = "";
    private String name = "";
    private String termStr = "";
    /**
     * The one list handed to the adapter; both loads clear and refill it before calling setData.
     */
    private List<TjtdxyReportEntity.ReportDetailEntity> labelList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        // The status bar color is set only when IDENTITY is 1; other identities are left as they
        // are.
        if (Constants.IDENTITY == 1) {
            StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        if (Constants.IDENTITY == 1) {
            setTwoClassWhiteTitleShow("");
        } else {
            setTwoClassBlackTitleShow("");
        }
        ivTwoClassBack.setOnClickListener(this);

        rvTjtdxyReportInfoTList.setLayoutManager(new LinearLayoutManager(TjtdxyReportInfoActivity.this, LinearLayoutManager.VERTICAL, false));

        rvTjtdxyReportInfoTList.setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that content changes do not alter the list's own
        // size.
        rvTjtdxyReportInfoTList.setHasFixedSize(true);

        adapter = new TjtdxyReportAdapter(this);
        rvTjtdxyReportInfoTList.setAdapter(adapter);


        // Drill down into an entry only when it has a next level
        adapter.setOnItemClickListener(new TjtdxyReportAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                if ("1".equals(adapter.getDataSource().get(position).getHas_next())){
                    refreshData(adapter.getDataSource().get(position).getId(),adapter.getDataSource().get(position).getName());
                }
            }
        });
    }

    /**
     * Requests the child entries of lid, keeping the activity's id and term. The title changes to
     * name only when the reply has at least one entry. An empty or unparsable reply leaves list
     * and title as they were and shows no empty view.
     */
    private void refreshData(String lid,final String name){
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore(id,lid,termStr), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportInfoActivity.this,json,TjtdxyReportEntity.class);
                if (entity != null && entity.getScore_info()!=null && entity.getScore_info().size()>0) {

                    tvTwoClassTitle.setText(name);

                    labelList.clear();
                    labelList.addAll(entity.getScore_info());
                    adapter.setData(labelList);
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(TjtdxyReportInfoActivity.this, message);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected void loadData() {
        // Falls back to a fixed caption when no name was passed.
        if (!TextUtils.isEmpty(name)){
            tvTwoClassTitle.setText(name);
        }else {
            tvTwoClassTitle.setText("查看学生");
        }
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore(id,labelId,termStr), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Called before parsing, so it runs even when parsing yields null.
                showSuccess();

                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportInfoActivity.this,json,TjtdxyReportEntity.class);
                if (entity != null) {

                    if(entity.getScore_info()!=null && entity.getScore_info().size()>0 ){
                        labelList.clear();
                        labelList.addAll(entity.getScore_info());
                        adapter.setData(labelList);
                    }
                    else {
                        // Only this first load shows the empty view; refreshData keeps the old
                        // list in that case.
                        showEmpty("",0);
                    }

                }
            }

            @Override
            public void fail(String message) {
                // On failure the content state is shown and the message appears as a short toast.
                showSuccess();
                ToastUtil.showShort(TjtdxyReportInfoActivity.this, message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            id = extras.getString("id");
            // The key is "lableId", which the sender must use exactly; a missing key gives null in
            // place of the empty default.
            labelId = extras.getString("lableId");
            name = extras.getString("name");
            termStr = extras.getString("term");
        }
    }

    @Override
    public void onBackPressed() {
        // Both exits set RESULT_OK before finishing, so a caller started for result sees OK from
        // either path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == ivTwoClassBack) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_report_info;
    }
}
