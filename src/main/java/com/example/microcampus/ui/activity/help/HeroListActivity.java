/*
 * Shows ranking tabs fetched from the server, with one ViewPager page per label, plus a
 * full-screen popup of tag chips for jumping to any tab. loadData requests the labels and fills
 * titleList and the parallel name list. It then builds the popup, creates one fragment per label,
 * and binds the pager and the TitleIndicator, in that order. The indicator's page listener keeps
 * the current page in index, which is used to highlight the matching chip when iv_add opens the
 * popup. Picking a chip, tapping iv_close or pressing back closes the popup and restores the title
 * bar.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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
import com.example.microcampus.widget.FlowTagLayout.FlowTagLayout;
import com.example.microcampus.widget.FlowTagLayout.OnTagSelectListener;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HeroListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vp_hero_list_viewpager)
    ViewPager vp_viewPager;
    @BindView(R.id.iv_hero_list_add)
    ImageView iv_add;
    @BindView(R.id.iv_hero_list_close)
    ImageView iv_close;
    @BindView(R.id.tabLayout_hero_list)
    TitleIndicator tabLayout;
    @BindView(R.id.rl_hero_list_all)
    RelativeLayout rl_all;
    @BindView(R.id.ll_hero_list_title)
    LinearLayout ll_title;

    private TitlePagerAdapter pagerAdapter;//Viewpager适配器
    /**
     * titleList holds the label entities in server order; position i here is page i in the pager
     * and chip i in the popup.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    /**
     * Holds the label names only, in the same order as titleList, because the popup adapter is fed
     * plain strings.
     */
    private ArrayList<String> list = new ArrayList<>();

    private PopupWindow mPopupWindow;
    private View pop_view;
    private HeroAllTitlePopupAdapter titlePopupAdapter;

    /**
     * Current pager position, written by onPageSelected. It starts at 0 so the first chip is
     * highlighted if the popup opens before any swipe.
     */
    private int index = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hero_list;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.hero_list));

        iv_add.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        tabLayout.setMyOnPageChangeListener(new TitleIndicator.MyOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {
        // All three lists are cleared before the request, so calling loadData again does not stack
        // a second copy of the labels, names and fragments.
        titleList.clear();
        list.clear();
        fragmentsList.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getRankLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // The "label" argument tells FastJsonTo.StringToList which part of the response to
                // turn into SchoolsEntity items. A null or empty result takes the empty-state
                // branch below.
                List<SchoolsEntity> labelList = FastJsonTo.StringToList(HeroListActivity.this, response, SchoolsEntity.class, "label");

                if (labelList != null && labelList.size() > 0) {
                    titleList.addAll(labelList);
                    for (int i = 0; i < labelList.size(); i++) {
                        list.add(labelList.get(i).getName());
                    }

                    // The popup is built only after list has been filled, because its adapter is
                    // handed list here. Until this runs, mPopupWindow is null, so tapping iv_add
                    // only switches the title views and shows no popup.
                    showPopupWindow();
                    for (int i = 0; i < titleList.size(); i++) {
                        // The first label is the ranking list itself; the others are other
                        // rankings' content pages.
                        Fragment fragment = i == 0 ? new HeroListFragment() : new HeroWebViewFragment();
                        Bundle bundle = new Bundle();
                        // Each page fragment receives its label's id under the "t_id" key.
                        bundle.putString("t_id", titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }

                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                    if (fragmentsList != null && fragmentsList.size() > 0) {
                        // Titles and fragments come from the same titleList order, so tab i shows
                        // titleList[i] over fragmentsList[i].
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    vp_viewPager.setAdapter(pagerAdapter);
                    // The indicator is attached after the pager has its adapter, so it can read
                    // the page count and titles.
                    tabLayout.setViewPager(vp_viewPager);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opening hides the back arrow and the title row and shows rl_all. The chip list and the
        // highlighted position are refreshed from the current page each time the popup opens.
        if (v == iv_add) {
            toolbarBack.setVisibility(View.GONE);
            rl_all.setVisibility(View.VISIBLE);
            ll_title.setVisibility(View.GONE);
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                titlePopupAdapter.setList(list);
                titlePopupAdapter.setChoosePos(index);
                titlePopupAdapter.notifyDataSetChanged();

                // On Android N (API 24) the popup is placed by window coordinates rather than
                // showAsDropDown. For example, if iv_add's top is at y=120 in the window and it is
                // 48 px tall, the popup's top-left goes to (0, 168).
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
                } else {
                    mPopupWindow.showAsDropDown(v);
                }
            }
        } else if (v == iv_close) {
            dismissPopup();
        }
    }

    /**
     * Inflates the chip layout, wires it to a new HeroAllTitlePopupAdapter over list, and creates
     * the PopupWindow without showing it. onClick shows it later.
     */
    public void showPopupWindow() {
        pop_view = LayoutInflater.from(this).inflate(R.layout.popup_showalltitle, null);
        FlowTagLayout flowTagLayout = pop_view.findViewById(R.id.flowTagLayout);

        titlePopupAdapter = new HeroAllTitlePopupAdapter(this);
        titlePopupAdapter.setList(list);

        // single-choice tag mode
        flowTagLayout.setTagCheckedMode(1);
        flowTagLayout.setAdapter(titlePopupAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // With single-choice mode, the loop handles the picked chip. Its position equals
                // the page index because chips and pages share titleList order. The pager jumps
                // there, and the popup closes.
                for (Integer pos : selectedList) {
                    titlePopupAdapter.setChoosePos(pos);
                    titlePopupAdapter.notifyDataSetChanged();
                    tabLayout.setCurrentItem(pos);
                    dismissPopup();
                }
            }
        });
        // The popup covers the whole screen and is neither outside-touchable nor focusable. It is
        // closed only through iv_close, a chip pick or the back button.
        mPopupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
    }

    /**
     * Resets the three title views even when the popup is not showing; dismiss is called only if
     * it is showing.
     */
    public void dismissPopup() {
        toolbarBack.setVisibility(View.VISIBLE);
        rl_all.setVisibility(View.GONE);
        ll_title.setVisibility(View.VISIBLE);
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back closes it and restores the title views instead of leaving
        // the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            toolbarBack.setVisibility(View.VISIBLE);
            rl_all.setVisibility(View.GONE);
            ll_title.setVisibility(View.VISIBLE);
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }
}
