/*
 * Hosts three declaration list pages (initiated, approval, copied to me) in a ViewPager, with
 * three tab labels above it whose colours show which page is current. The shared field position
 * links the pieces: tapping a label sets it and moves the pager, and swiping updates it through
 * the page-change listener, which recolours the labels. A local broadcast with action
 * "com.declare_home" rebuilds the three fragments and the adapter, then returns to the stored
 * page. The toolbar search icon opens the filter screen with a type of position plus one.
 */
package com.example.microcampus.ui.activity.declare;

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
import com.example.microcampus.ui.activity.leave.MyPagerAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

// 申报首页
public class DeclareActivity extends BaseActivity implements View.OnClickListener {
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
    private DeclareInitiatedFragment initiatedFragment;
    private DeclareApprovalFragment approvalFragment;
    private DeclareCopyFragment copyFragment;
    private ArrayList<Fragment> fragmentsList = new ArrayList();
    /**
     * Index of the current page, 0 to 2, in the same order as fragmentsList and the label
     * colouring in setClick.
     */
    private int position = 0;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * The same instance is registered in initViewsAndEvents and unregistered in onDestroy, so it
     * must not be replaced in between.
     */
    UpdateBroadcastReceiver br;
    @Override
    protected void initViewsAndEvents() {

        br = new UpdateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.declare_home");

        // Registered with the local broadcast manager, so only broadcasts sent in this app's
        // process reach it, such as the one sent after an approval is agreed.
        LocalBroadcastManager.getInstance(this).registerReceiver(br,filter);



        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setText(getString(R.string.declare));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        ivToolbarRight.setImageResource(R.mipmap.search_leave);
        tvToolbarRightWord.setText(R.string.filter);
        ivToolbarRight.setVisibility(View.VISIBLE);
        getViewpager();
        // Colours the labels for the starting page here, because the listener only recolours them
        // when a page is selected.
        setClick(position);
        tv_initiated.setOnClickListener(this);
        tv_copy_of_my.setOnClickListener(this);
        tv_wait_my_approval.setOnClickListener(this);
        ivToolbarRight.setOnClickListener(this);

    }
   @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
    }
    public   class UpdateBroadcastReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so every broadcast delivered here passes the
            // check and rebuilds the pages.
            if(intent.getAction().equals("com.declare_home")){
                getViewpager();


            }
        }

    }
    @Override
    protected void loadData() {
    }


    //初始化viewpager
    private void getViewpager() {
        initiatedFragment = new DeclareInitiatedFragment();//发起申请
        approvalFragment = new DeclareApprovalFragment();//申请审批
        copyFragment = new DeclareCopyFragment();//抄送我的申请

        // Clearing first keeps exactly three pages after each rebuild; without it every broadcast
        // would add three more fragments to the pager.
        fragmentsList.clear();
        fragmentsList.add(initiatedFragment);
        fragmentsList.add(approvalFragment);
        fragmentsList.add(copyFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(myPagerAdapter);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }


            public void onPageSelected(int position) {
                DeclareActivity.this.position = position;
                setClick(DeclareActivity.this.position);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

        });
        // The adapter was just replaced, so this returns the pager to the page the user was on
        // before the rebuild.
        vp_viewPager.setCurrentItem(position);
    }

    /**
     * Index 0 highlights the initiated label, 1 the approval label and 2 the copy label, matching
     * the fragment order in getViewpager.
     */
    private void setClick(int position) {
        tv_initiated.setTextColor(position==0?getResources().getColor(R.color.orange_dark):getResources().getColor(R.color.main_black));
        tv_wait_my_approval.setTextColor(position==1?getResources().getColor(R.color.orange_dark):getResources().getColor(R.color.main_black));
        tv_copy_of_my.setTextColor(position==2?getResources().getColor(R.color.orange_dark):getResources().getColor(R.color.main_black));
    }

    @Override
    public void onClick(View v)
    {
        // Only position and the pager are set here; the label colours change through
        // onPageSelected once the pager moves.
        if (v == tv_initiated){
            position = 0;
            vp_viewPager.setCurrentItem(0);
        }else if (v == tv_wait_my_approval){
            position = 1;
            vp_viewPager.setCurrentItem(1);
        }else if (v == tv_copy_of_my){
            position = 2;
            vp_viewPager.setCurrentItem(2);
        }else if (v == ivToolbarRight){//搜索
            Bundle bundle = new Bundle();
            // Evaluated left to right, position + 1 is added as numbers before the string join, so
            // page 2 gives "3" and not "21".
            bundle.putString("type",position+1+"");
            readyGo(DeclareScreenActivity.class,bundle);
        }
    }
}
