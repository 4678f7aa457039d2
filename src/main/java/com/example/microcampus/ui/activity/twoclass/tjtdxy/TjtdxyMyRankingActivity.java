/*
 * Shows ranking pages for a chosen term. loadData fetches the term list, picks the first term, and
 * builds a four-page ViewPager of TjtdxyMyRankingFragment instances with types 2 to 5 for that
 * term. The right title button opens a popup that lists the terms, and choosing one rebuilds the
 * pager for the new term. The four header tabs and the pager stay in step through the shared state
 * field: a tab click moves the pager, and onPageSelected stores the page and moves the indicator
 * icon. Back and the title back icon close an open popup before they finish the activity.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyTermEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyMyRankingActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_tjcjdx_my_ranking_term)
    TextView tv_term;
    @BindView(R.id.iv_tjcjdx_my_ranking_term)
    ImageView iv_term;

    @BindView(R.id.tv_tjcjdx_my_ranking_class)
    TextView tv_class;
    @BindView(R.id.iv_tjcjdx_my_ranking_class)
    ImageView iv_class;

    @BindView(R.id.tv_tjcjdx_my_ranking_college)
    TextView tv_college;
    @BindView(R.id.iv_tjcjdx_my_ranking_college)
    ImageView iv_college;

    @BindView(R.id.tv_tjcjdx_my_ranking_system)
    TextView tv_system;
    @BindView(R.id.iv_tjcjdx_my_ranking_system)
    ImageView iv_system;

    @BindView(R.id.vp_tjcjdx_my_ranking)
    ViewPager vp_viewPager;

    /**
     * Index of the selected page, 0 to 3. setTextview and initViewPager both read it, so a term
     * change keeps the user on the same tab.
     */
    private int state = 0;

    private PopupWindow popupWindow;
    /**
     * Term list from the server. It is null until loadData succeeds, and the popup stays closed
     * while it is null or empty.
     */
    private List<TjtdxyTermEntity> myRankEntity;
    private TjtdxyTermAdapter adapter;

    private List<Fragment> pages = new ArrayList<>();

    /**
     * Term of the selected entry. MyViewPagerAdapter reads this field when it passes arguments to
     * each page.
     */
    private String type = "";

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("我的排行");

        tv_class.setOnClickListener(this);
        tv_college.setOnClickListener(this);
        tv_system.setOnClickListener(this);
        tv_term.setOnClickListener(this);

        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_horn_down), null);
        tvTwoClassRight.setCompoundDrawablePadding(5);
        tvTwoClassRight.setOnClickListener(this);
        ivTwoClassBack.setOnClickListener(this);

        // state is 0 here, so the term indicator shows before any page is selected.
        setTextview(state);

        initPopupWindow();
    }

    /**
     * Runs again on every term change. The list is refilled and a new adapter is set, so page i
     * always gets type i + 2 and the given term; for example, page 0 gets type 2.
     */
    private void initViewPager(String type) {
        pages.clear();
        pages.add(TjtdxyMyRankingFragment.getFragment(2,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(3,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(4,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(5,type));
        // A limit of 3 with four pages keeps every page alive, so swiping back does not reload
        // data.
        vp_viewPager.setOffscreenPageLimit(3);
        vp_viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vp_viewPager.setOnPageChangeListener(this);
        // Restores the tab the user was on instead of returning to the first page.
        vp_viewPager.setCurrentItem(state);
    }

    /**
     * 初始化PopWindow
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_integral_ranking, null);
        ListView listview = contentView.findViewById(R.id.listview);
        adapter = new TjtdxyTermAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes myRankEntity directly. This works because adapter.setList
                // received that same list in loadData.
                tvTwoClassRight.setText(myRankEntity.get(i).getName());
                type = myRankEntity.get(i).getTerm();
                initViewPager(type);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.view_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full width, with the height fitted to the list. onClick places it below the title
        // button.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_my_ranking;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetTerm(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                myRankEntity = FastJsonTo.StringToList(TjtdxyMyRankingActivity.this, result, TjtdxyTermEntity.class);
                // An empty or unparsable reply shows the empty state and never builds the pager.
                if (myRankEntity != null && myRankEntity.size() > 0) {
                    tvTwoClassRight.setText(myRankEntity.get(0).getName());
                    type = myRankEntity.get(0).getTerm();
                    initViewPager(type);
                    // The popup gets the same list instance, so its row positions match
                    // myRankEntity.
                    adapter.setList(myRankEntity);
                } else {
                    showEmpty();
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

    /**
     * Hides all four indicators, then shows the one for the position; a position outside 0 to 3
     * leaves all four hidden. The order is 0 term, 1 college, 2 system, 3 class, which matches the
     * pages that onClick selects.
     */
    private void setTextview(int position) {
        iv_term.setVisibility(View.INVISIBLE);
        iv_college.setVisibility(View.INVISIBLE);
        iv_system.setVisibility(View.INVISIBLE);
        iv_class.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                iv_term.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_college.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_system.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_class.setVisibility(View.VISIBLE);
                break;
        }

    }


    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter can return a fragment that the fragment manager already holds for
         * this position instead of the one in pages. The current type and term are pushed into it
         * here; without this, a reused page would keep the previous term. The type is position +
         * 2, the same as in initViewPager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TjtdxyMyRankingFragment fragment = (TjtdxyMyRankingFragment) super.instantiateItem(container, position);
            fragment.updateArguments(position + 2 ,type);
            return fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page is kept, so pages are
            // instantiated again after a change and none show stale data.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == tv_class) {
            state = 3;
            vp_viewPager.setCurrentItem(3);
        } else if (v == tv_college) {
            state = 1;
            vp_viewPager.setCurrentItem(1);
        } else if (v == tv_system) {
            state = 2;
            vp_viewPager.setCurrentItem(2);
        } else if (v == tv_term) {
            state = 0;
            vp_viewPager.setCurrentItem(0);
        } else if (v == tvTwoClassRight) {
            if (myRankEntity != null && myRankEntity.size() > 0) {
                // Acts as a toggle: a closed popup opens and an open one is dismissed.
                if ((popupWindow != null) && (!popupWindow.isShowing())) {
                    // Below API 24 the popup drops down from the button. From API 24 on it is
                    // placed at x 0 and at the button's window y plus its height.
                    if (Build.VERSION.SDK_INT < 24) {
                        popupWindow.showAsDropDown(tvTwoClassRight);
                    } else {
                        //获取view在当前窗口的坐标--->不包括ActionBar和标题栏
                        int[] location = new int[2];
                        tvTwoClassRight.getLocationInWindow(location);
                        tvTwoClassRight.getLocationInWindow(location);
                        //显示在标题右侧按钮的下方
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + tvTwoClassRight.getHeight());
                        popupWindow.update();
                    }
                } else {
                    popupWindow.dismiss();
                }
            }
        } else if(v == ivTwoClassBack){
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps state in step with swipes, so a later term change returns to this page.
        state = position;
        setTextview(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
