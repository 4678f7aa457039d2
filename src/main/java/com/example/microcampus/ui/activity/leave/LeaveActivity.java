/*
 * Shows three leave-request lists (initiated by me, awaiting my approval, copied to me) as pages
 * of a ViewPager under three tab labels. The position field links the tabs, the swipes and the
 * filter button. Tab clicks and page selection both write it, setClick colours the matching label,
 * and the filter button sends it to LeaveScreenActivity. A local broadcast with action
 * "com.leave_home" makes getViewpager build new fragments, reloading all three lists while keeping
 * the current page. The receiver is registered in initViewsAndEvents and unregistered in
 * onDestroy.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

public class LeaveActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_leave_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_leave_wait_my_approval)
    TextView tv_wait_my_approval;
    @BindView(R.id.tv_leave_initiated)
    TextView tv_initiated;
    @BindView(R.id.tv_leave_copy_of_my)
    TextView tv_copy_of_my;
    @BindView(R.id.vp_leave_viewPager)
    ViewPager vp_viewPager;
    /**
     * The order of this list fixes the page indices: 0 initiated, 1 awaiting approval, 2 copied to
     * me. setClick and onClick rely on that order.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    private MyPagerAdapter adapter;
    /**
     * Index of the selected page, starting on the initiated list; getViewpager reads it so a
     * rebuild reopens the same page.
     */
    private int position = 0;
    // 广播接受者
    UpdateBroadcastReceiver br;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        /** Bundle数据的回调 **/
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The receiver field is kept so onDestroy can unregister the same instance registered
        // here.
        br = new UpdateBroadcastReceiver();
        //在Activity中创建一个 IntenFilter对象，然后通过 addAction方法为其添加action 然后调用registerReceiver方法进行注册
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.leave_home");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, so only
        // local senders of "com.leave_home" trigger a rebuild.
        LocalBroadcastManager.getInstance(this).registerReceiver(br, iFilter);

        // 标题栏
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_gray);
        toolbarTitle.setText(getString(R.string.leave));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        ivToolbarRight.setImageResource(R.mipmap.search_leave);
        tvToolbarRightWord.setText(R.string.filter);
        ivToolbarRight.setVisibility(View.VISIBLE);

        // Builds the pages before setClick, so setCurrentItem(position) already points at page 0
        // when the labels are coloured.
        getViewpager();
        // Colours the labels for the first page, because onPageSelected does not run for the page
        // shown at start.
        setClick(position);

        tv_initiated.setOnClickListener(this);
        tv_copy_of_my.setOnClickListener(this);
        tv_wait_my_approval.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);
    }

    /**
     * 广播接收者
     */
    public class UpdateBroadcastReceiver extends BroadcastReceiver {
        public UpdateBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so the check repeats the filter. On a match,
            // fresh fragment instances replace the old ones and reload their data.
            if (intent.getAction().equals("com.leave_home")) {
                getViewpager();
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
    }

    /**
     * Each call clears the list, creates three new fragments and a new adapter, then restores the
     * saved page. An older adapter is never reused.
     */
    private void getViewpager() {
        fragmentsList.clear();
        // 我发起的
        LeaveInitiatedFragment initiatedFragment = new LeaveInitiatedFragment();
        // 待我审批
        LeaveApprovalFragment approvalFragment = new LeaveApprovalFragment();
        // 我的抄送
        LeaveCopyFragment copyFragment = new LeaveCopyFragment();

        fragmentsList.add(initiatedFragment);
        fragmentsList.add(approvalFragment);
        fragmentsList.add(copyFragment);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(adapter);
        // Swiping changes position here, which keeps the filter button's type in step with the
        // visible page.
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                setClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Returns to the page that was showing before the rebuild, for example page 2 after a
        // refresh while the copy list was open.
        vp_viewPager.setCurrentItem(position);
    }

    /**
     * Only the label whose index equals i turns orange and the other two are set to black. For
     * example, i = 1 highlights only the awaiting-approval label.
     */
    private void setClick(int i) {
        // 我发起的
        tv_initiated.setTextColor(i == 0 ? getResources().getColor(R.color.orange_dark) : getResources().getColor(R.color.main_black));
        // 待我审批
        tv_wait_my_approval.setTextColor(i == 1 ? getResources().getColor(R.color.orange_dark) : getResources().getColor(R.color.main_black));
        // 我的抄送
        tv_copy_of_my.setTextColor(i == 2 ? getResources().getColor(R.color.orange_dark) : getResources().getColor(R.color.main_black));

    }

    /**
     * Tab taps set position directly and then switch the page. The page listener then recolours
     * the labels and sets the same position again.
     */
    @Override
    public void onClick(View view) {
        // 我发起的
        if (view == tv_initiated) {
            position = 0;
            vp_viewPager.setCurrentItem(0);
            // 待我审批
        } else if (view == tv_wait_my_approval) {
            position = 1;
            vp_viewPager.setCurrentItem(1);
            // 我的抄送
        } else if (view == tv_copy_of_my) {
            position = 2;
            vp_viewPager.setCurrentItem(2);
        } else if (view == ivToolbarRight) {
            Bundle bundle = new Bundle();
            // The type is one-based: page 0 sends "1", page 1 sends "2" and page 2 sends "3".
            bundle.putString("type", "" + (position + 1));
            readyGo(LeaveScreenActivity.class, bundle);
        }
    }
}
