/*
 * Builds a tabbed screen of job categories. It fetches the label list from
 * ApplyApiPresent.getJobLabel, creates one EmploymentHelpFragment per label that carries that
 * label's id, and pages them in a ViewPager whose tabs are drawn by TitleIndicator.
 * initViewsAndEvents only styles the shared title bar. Tabs and pages appear only after the label
 * request succeeds; a null or empty parse result shows the base activity's empty state instead.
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

public class EmploymentHelpActivity extends BaseActivity {

    @BindView(R.id.tabLayout_study_abroad)
    TitleIndicator tabLayout;
    @BindView(R.id.vp_study_abroad_viewPager)
    ViewPager vp_viewPager;
    private TitlePagerAdapter pagerAdapter;
    /**
     * titleList and fragmentsList are index-aligned: the fragment at position i belongs to the
     * label at position i.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_study_abroad;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Shows the base activity's title bar with the employment help title, dark text and a dark
        // back icon on the background colour.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.employment_help));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApplyApiPresent.getJobLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Parses the list stored under the jobLabel key of the reply.
                List<SchoolsEntity> list = FastJsonTo.StringToList(EmploymentHelpActivity.this,s,SchoolsEntity.class,"jobLabel");
                titleList.clear();
                if (list != null && list.size() > 0){
                    titleList.addAll(list);
                    for (int i=0;i<titleList.size();i++){
                        EmploymentHelpFragment fragment = new EmploymentHelpFragment();
                        Bundle bundle = new Bundle();
                        // Each page learns its category only from this LABELID argument, which
                        // EmploymentHelpFragment reads back in initViewsAndEvents.
                        bundle.putString("LABELID",titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }
                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());

                    if (fragmentsList != null && fragmentsList.size() > 0){
                        // Titles and fragments go into the adapter before it is attached, so the
                        // pager starts with every page.
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    vp_viewPager.setAdapter(pagerAdapter);
                    // The indicator is attached only after the pager has its adapter.
                    tabLayout.setViewPager(vp_viewPager);
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String e) {
                showError(e);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
