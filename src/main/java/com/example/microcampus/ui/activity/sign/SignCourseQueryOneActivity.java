/*
 * Shows a two-page sign-in query screen whose tab labels and ViewPager stay in step: tapping a
 * label moves the pager, and a page change updates the selected label and the shared state index.
 * loadData decides the JSON list of LevelData handed to both query pages, built locally from the
 * current user, fetched from the server, or left at its initial value, and only then creates the
 * pages. state starts at 1, so the pager opens on its second page, and activity results go to
 * whichever page state names.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class SignCourseQueryOneActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course_query_one;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @BindView(R.id.tv_sign_course_query)
    TextView tvSignCourseQuery;
    @BindView(R.id.tv_sign_activity_query)
    TextView tvSignActivityQuery;
    @BindView(R.id.tv_sign_dormitory_query)
    TextView tvSignDormitoryQuery;
    @BindView(R.id.viewpager_sign_query)
    ViewPager viewpagerSignQuery;

    /**
     * Current page index, kept in step with the pager by onPageSelected and read by
     * onActivityResult.
     */
    int state = 1;
    List<Fragment> pages = new ArrayList<>();

    /**
     * JSON array passed to both fragments; replaced only by a local user entry or a non-empty
     * server result.
     */
    private String jsonString = "";

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_query);
        // Before any page exists the label selection already follows state, so with state 1 the
        // dormitory label shows selected.
        setTitleState(state);

    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Page 0 is built with argument 1 and page 1 with argument 2; both receive the same JSON.
     */
    private void initViewPager(String str){
        pages.add(SignQueryFragment.setFragment(1, str));
        pages.add(SignQueryFragment.setFragment(2, str));

        viewpagerSignQuery.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        viewpagerSignQuery.setOnPageChangeListener(this);
        // A limit of 3 exceeds the two pages, so neither page is torn down by the pager while
        // swiping between them.
        viewpagerSignQuery.setOffscreenPageLimit(3);
        viewpagerSignQuery.setCurrentItem(state);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        state = position;
        setTitleState(position);
    }

    /**
     * Only the activity and dormitory labels are toggled: index 0 selects the first, 1 the second,
     * and tvSignCourseQuery keeps whatever selection it had.
     */
    private void setTitleState(int state){
        tvSignActivityQuery.setSelected(state==0);
        tvSignDormitoryQuery.setSelected(state==1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void loadData() {
        // Identity 0 queries only the signed-in user: one LevelData with sel_level "8" and the
        // user's id, name and avatar.
        if(Constants.IDENTITY == 0){
            List<LevelData> courses = new ArrayList<>();
            LevelData data = new LevelData();
            data.setSel_level(8 + "");
            data.setId(Constants.USER_ID);
            data.setName(Constants.NAME);
            data.setAvatar(Constants.HEAD);
            courses.add(data);
            jsonString = JSON.toJSONString(courses);
            initViewPager(jsonString);
        }else if(Constants.IDENTITY == 1 && !TextUtils.isEmpty(Constants.CLASS_ID)){
            // Both callbacks end in initViewPager, so the pages appear even when the request
            // fails; a null or empty list keeps the earlier JSON.
            HttpPost.getStringData(this, SignApiPresent.getDefaultSearchClass(), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();
                    List<LevelData> courses = FastJsonTo.StringToList(SignCourseQueryOneActivity.this,s, LevelData.class);
                    if(courses != null && courses.size() > 0){
                        jsonString = JSON.toJSONString(courses);
                    }
                    initViewPager(jsonString);
                }

                @Override
                public void fail(String s) {
                    showSuccess();
                    initViewPager(jsonString);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }else{
            initViewPager(jsonString);
        }

    }

    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

    @OnClick({R.id.tv_sign_course_query, R.id.tv_sign_activity_query, R.id.tv_sign_dormitory_query})
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        // The course label is bound to this method but has no case, so a tap on it only closes the
        // keyboard.
        switch (view.getId()) {
            case R.id.tv_sign_activity_query:
                viewpagerSignQuery.setCurrentItem(0);
                break;
            case R.id.tv_sign_dormitory_query:
                viewpagerSignQuery.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment at the current index, so pages must already have
        // been filled by loadData.
        pages.get(state).onActivityResult(requestCode, resultCode, data);
    }
}
