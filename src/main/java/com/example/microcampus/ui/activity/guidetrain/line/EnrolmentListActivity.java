/*
 * Shows everyone reported for a training as a six-column grid, below a header with the total
 * count. The data comes as a JSON array string in the "actList" extra: getBundleExtras stores it
 * and loadData parses it, so loadData depends on the extras being read first. Pull-to-refresh and
 * load-more are turned off because the whole list arrives in the extras.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.CourseScoreEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class EnrolmentListActivity extends BaseActivity {

    @BindView(R.id.rv_enrolment_list)
    XRecyclerView rvEnrolmentList;
    TextView tvEnrolmentListTopNum;
    private EnrolmentListAdapter adapter;
    /**
     * JSON text of the list; getBundleExtras replaces it with the extra's value.
     */
    private String list="[]";

    @Override
    protected void getBundleExtras(Bundle extras) {
        list = extras.getString("actList");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_enrolment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.line_training_details));

        rvEnrolmentList.setLayoutManager(new GridLayoutManager(this,6));
        View headerView = View.inflate(this,R.layout.activity_enrolment_list_top,null);
        tvEnrolmentListTopNum = (TextView)headerView.findViewById(R.id.tv_enrolment_list_top_num);
        rvEnrolmentList.addHeaderView(headerView);

        rvEnrolmentList.setPullRefreshEnabled(false);
        rvEnrolmentList.setLoadingMoreEnabled(false);

        adapter = new EnrolmentListAdapter(this);
        rvEnrolmentList.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        List<CourseScoreEntity> courseScoreList = JSON.parseArray(list,CourseScoreEntity.class);
        // The count is the parsed size, passed as a String, so an empty array still shows 0. The
        // adapter gets data only when there is at least one entry.
        tvEnrolmentListTopNum.setText(String.format(getString(R.string.reported_num),courseScoreList.size()+""));
        if(courseScoreList.size()>0){
            adapter.setData(courseScoreList);
        }

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
