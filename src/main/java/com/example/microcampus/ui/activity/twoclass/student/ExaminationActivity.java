/*
 * Shows the exam list screen. The base activity is given the activity_examination layout and asked
 * for its alternate status bar. Once the views are bound, the title is set and the recycler view
 * receives a layout manager and an ExaminationAdapter built with no arguments; no bundle extras or
 * data are read here.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 考试
 */
public class ExaminationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView_examination)
    RecyclerView recyclerViewExamination;
    private   ExaminationAdapter adapter;
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_examination;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("考试");
        // A recycler view lays out no rows until it has a layout manager, and a
        // LinearLayoutManager built from just a context stacks rows vertically.
        recyclerViewExamination.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExaminationAdapter();
        recyclerViewExamination.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
    }
}
