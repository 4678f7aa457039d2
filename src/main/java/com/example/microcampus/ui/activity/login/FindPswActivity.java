/*
 * Hosts password recovery as a ViewPager with a single FindPswFragment page, topped by two stacked
 * tab strips with one title each. Once the fragment's verification step succeeds, its listener
 * shows the second strip and hides the first, so the header title follows the fragment's step. The
 * back icon finishes the activity.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.XFragmentAdapter;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.view.ScaleTabLayout;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Function: 找回密码
 */
public class FindPswActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.trends_tab_layout)
    ScaleTabLayout trends_tab_layout;
    @BindView(R.id.trends_tab_layout2)
    ScaleTabLayout trends_tab_layout2;
    XFragmentAdapter adapter;
    /**
     * Cleared at the start of initViewsAndEvents so a repeated call does not add a second page.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private FindPswFragment findPswFragment;
    /**
     * Each strip has exactly one title, so setDefaultSelectPosition(0) below selects that title.
     */
    private String[] values = {"密码找回"};
    private String[] values2 = {"修改密码"};

    @Override
    protected void loadData() {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_findpsw;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void initViewsAndEvents() {
        ScreenUtil.fullScreen(this);
        fragmentList.clear();
        // The listener passed here is the only link from the fragment back to the two title
        // strips.
        findPswFragment = new FindPswFragment(new FindPswFragment.UpdateTitleListener() {
            @Override
            public void update() {
                trends_tab_layout2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the first strip's space in the layout, so the
                // second strip can take its place visually.
                trends_tab_layout.setVisibility(View.INVISIBLE);
            }
        });
        fragmentList.add(findPswFragment);

        // The adapter is created only once; later calls reuse it with the same fragmentList.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        }
        viewpager.setAdapter(adapter);
        // With only one page, this limit has no further pages to keep.
        viewpager.setOffscreenPageLimit(1);
        trends_tab_layout.setTitleList(Arrays.asList(values));
        trends_tab_layout.setDefaultSelectPosition(0);

        trends_tab_layout2.setTitleList(Arrays.asList(values2));
        trends_tab_layout2.setDefaultSelectPosition(0);
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returns false where FindBackPwdActivity returns true; the screen calls
        // ScreenUtil.fullScreen instead.
        return false;
    }


}
