/*
 * Shows the learning-help screen as a tabbed pager. It fetches the study labels, builds one
 * LearningHelpFragment per label and hands the pages to a ViewPager and the TitleIndicator tab
 * strip. The two view fields are filled by LearningHelpActivity_ViewBinding. The title bar fields
 * used in initViewsAndEvents come from BaseActivity. titleList and fragmentsList are filled in the
 * same loop, so index i of each refers to the same label.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习帮助->主界面
 */
public class LearningHelpActivity extends BaseActivity {

    /**
     * Both views are looked up by id in R.layout.activity_study_abroad, the same layout
     * StudyAbroadActivity uses.
     */
    @BindView(R.id.tabLayout_study_abroad)
    TitleIndicator tabLayout;
    @BindView(R.id.vp_study_abroad_viewPager)
    ViewPager vp_viewPager;

    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private TitlePagerAdapter pagerAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_study_abroad;
    }

    /**
     * No Intent extras are read; the labels come only from the network request in loadData.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the title bar is styled here; the pager stays empty until loadData gets a response.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.learning_help));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
    }

    @Override
    protected void loadData() {

        // before shows the loading state, and success or fail then replaces it with content, the
        // empty state or the error.
        HttpPost.getStringData(this, ApplyApiPresent.getStudyLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                showSuccess();
                // The response is parsed as a list of SchoolsEntity under the key studyLabel; a
                // null or empty result takes the empty-state branch below.
                List<SchoolsEntity> entityList = FastJsonTo.StringToList(LearningHelpActivity.this, data, SchoolsEntity.class, "studyLabel");

                titleList.clear();
                if (entityList != null && entityList.size() > 0) {
                    titleList.addAll(entityList);

                    for (int i = 0; i < titleList.size(); i++) {
                        LearningHelpFragment fragment = new LearningHelpFragment();
                        Bundle bundle = new Bundle();
                        // Each tab's fragment learns its label only through this LABELID argument,
                        // which LearningHelpFragment reads when its views are set up.
                        bundle.putString("LABELID", titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }
                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                    if (fragmentsList != null && fragmentsList.size() > 0) {
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    // With two labels, for example, the adapter receives two titles and two
                    // fragments, matched index for index.
                    vp_viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(vp_viewPager);

                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
}
