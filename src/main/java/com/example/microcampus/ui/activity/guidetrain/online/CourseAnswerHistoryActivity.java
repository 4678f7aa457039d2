/*
 * Lists the answer records for the id passed in the start extras, fetched through a loading-aware
 * request. The request's before, success and fail callbacks drive the loading, content and empty
 * states of the base screen. Parsed records go straight to CourseAnswerHistoryAdapter.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class CourseAnswerHistoryActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView_course_answer_history)
    XRecyclerView xRecyclerViewHistory;
    private CourseAnswerHistoryAdapter adapter;
    /**
     * Empty until getBundleExtras copies the "id" extra, which reads as null if the extra is
     * absent; loadData sends whatever it holds.
     */
    private String id="";
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_answer_history;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("历史试卷");
        xRecyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        // Paging and pull-to-refresh are both off, so the list shows only what loadData delivers.
        xRecyclerViewHistory.setLoadingMoreEnabled(false);
        xRecyclerViewHistory.setPullRefreshEnabled(false);
        adapter=new CourseAnswerHistoryAdapter(this);
        xRecyclerViewHistory.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.SeeEvaluation(id), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<CourseAnswerEntity> answerEntities = FastJsonTo.StringToList(CourseAnswerHistoryActivity.this,data,CourseAnswerEntity.class);
                // A null parse result shows the no-data message; an empty but non-null list is
                // still handed to the adapter.
                if (answerEntities!=null){
                    adapter.setData(answerEntities);
                }else {
                    showEmpty(getString(R.string.not_data),0);
                }
            }

            @Override
            public void fail(String msg) {
                // Any request failure shows the plain empty state and ignores msg.
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id=extras.getString("id");
    }
}
