/*
 * Shows the user's bell messages on three swipeable pages: all, system and notice. Each page is an
 * XRecyclerView with its own list and BellAdapter. One network request fetches every message into
 * the all-list, and each entry is then copied into the system or notice list by its msg_type, so
 * the three lists share the same entity objects. Swipes and taps on the bottom tabs both go
 * through the ViewPager, whose page-change listener restyles the tabs and the toolbar title.
 * loadData drives the first load with the base class's loading, empty and error states, and a
 * pull-to-refresh on any page refetches and rebuilds all three lists.
 */
package com.example.microcampus.ui.activity.bell;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for all three bottom tabs and as the loading listener
 * for all three lists.
 */
public class BellActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Message-type codes compared as strings against BellEntity.getMsg_type(). The sorting below
     * sends Report ("0") to the system page and Leave ("1") to the notice page.
     */
    public static final String Bell_Type_Report = "0";
    public static final String Bell_Type_Leave = "1";
    public static final String Bell_Type_Order = "2";
    public static final String Bell_Type_Logistics = "3";
    public static final String Bell_Type_Gold = "4";
    public static final String Bell_Type_Topic = "5";
    public static final String Bell_Type_Sign = "6";
    public static final String Bell_Type_Campaign = "7";
    public static final String Bell_Type_System = "8";
    public static final String Bell_Type_Psychology = "53";
    public static final String Bell_Type_Results = "52";
    public static final String Bell_Type_Activity = "51";
    /**
     * Views bound through BellActivity_ViewBinding. They are null before binding and again after
     * unbind.
     */
    @BindView(R.id.vp_bell_message)
    ViewPager vpMessage;
    @BindView(R.id.ll_bell_bottom_all_parent)
    LinearLayout llAll;
    @BindView(R.id.iv_bell_bottom_all_pic)
    ImageView ivAll;
    @BindView(R.id.tv_bell_bottom_all_name)
    TextView tvAll;
    @BindView(R.id.ll_bell_bottom_system_parent)
    LinearLayout llSystem;
    @BindView(R.id.iv_bell_bottom_system_pic)
    ImageView ivSystem;
    @BindView(R.id.tv_bell_bottom_system_name)
    TextView tvSystem;
    @BindView(R.id.ll_bell_bottom_notice_parent)
    LinearLayout llNotice;
    @BindView(R.id.iv_bell_bottom_notice_pic)
    ImageView ivNotice;
    @BindView(R.id.tv_bell_bottom_notice_name)
    TextView tvNotice;
    /**
     * The three pages are built in code rather than inflated. Each page's list is cleared and
     * refilled in place and never reassigned, so the adapter it was handed to can simply be
     * notified after a load.
     */
    private XRecyclerView rvAll;
    private List<BellEntity> mAllList;
    private BellAdapter mAllAdapter;
    private XRecyclerView rvNotice;
    private List<BellEntity> mNoticeList;
    private BellAdapter mNoticeAdapter;
    private XRecyclerView rvSystem;
    private List<BellEntity> mSystemList;
    private BellAdapter mSystemAdapter;
    /**
     * Pages in add order: all, system, notice. The index in this list is the position used by
     * setBottomLayout and onClick.
     */
    private List<View> mViewList;
    private BellPagerAdapter mPagerAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bell;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.bell_all_title);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_white));
        toolbarBack.setImageResource(R.mipmap.back_white);

        // The add order below fixes the page positions: 0 all, 1 system, 2 notice.
        mViewList = new ArrayList<>();
        //全部消息
        LinearLayoutManager allManager = new LinearLayoutManager(this);
        allManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAll = new XRecyclerView(this);
        rvAll.setLayoutManager(allManager);
        rvAll.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled, and onLoadMore is empty, so paging would need both this
        // flag and that method.
        rvAll.setLoadingMoreEnabled(false);
        // The activity is the shared listener, so a pull on any page calls onRefresh, which
        // reloads all three pages.
        rvAll.setLoadingListener(this);
        mAllList = new ArrayList<>();
        mAllAdapter = new BellAdapter(this, mAllList);
        rvAll.setAdapter(mAllAdapter);
        mViewList.add(rvAll);

        //系统消息
        LinearLayoutManager systemManager = new LinearLayoutManager(this);
        systemManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystem = new XRecyclerView(this);
        rvSystem.setLayoutManager(systemManager);
        rvSystem.setPullRefreshEnabled(true);
        rvSystem.setLoadingMoreEnabled(false);
        rvSystem.setLoadingListener(this);
        mSystemList = new ArrayList<>();
        mSystemAdapter = new BellAdapter(this, mSystemList);
        rvSystem.setAdapter(mSystemAdapter);
        mViewList.add(rvSystem);

        //运营消息
        LinearLayoutManager noticeManager = new LinearLayoutManager(this);
        noticeManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNotice = new XRecyclerView(this);
        rvNotice.setLayoutManager(noticeManager);
        rvNotice.setPullRefreshEnabled(true);
        rvNotice.setLoadingMoreEnabled(false);
        rvNotice.setLoadingListener(this);
        mNoticeList = new ArrayList<>();
        mNoticeAdapter = new BellAdapter(this, mNoticeList);
        rvNotice.setAdapter(mNoticeAdapter);
        mViewList.add(rvNotice);

        mPagerAdapter = new BellPagerAdapter(mViewList);
        vpMessage.setAdapter(mPagerAdapter);
        // This listener is the only place the tabs are restyled. Both swipes and tab taps (onClick
        // calling setCurrentItem) end up in setBottomLayout.
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setBottomLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        llAll.setOnClickListener(this);
        llSystem.setOnClickListener(this);
        llNotice.setOnClickListener(this);
    }

    /**
     * Turns the tab at pos red, greys the other two, sets the matching toolbar title and redraws
     * that page's list. Positions outside 0–2 change nothing.
     */
    private void setBottomLayout(int pos) {
        switch (pos) {
            case 0:
                toolbarTitle.setText(R.string.bell_all_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_red);
                tvAll.setTextColor(getResources().getColor(R.color.red));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_white);
                tvSystem.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_white);
                tvNotice.setTextColor(getResources().getColor(R.color.main_black_666666));
                // Rebinds the page just selected so that it shows the current contents of its
                // list.
                mAllAdapter.notifyDataSetChanged();
                break;
            case 1:
                toolbarTitle.setText(R.string.bell_system_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_white);
                tvAll.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_red);
                tvSystem.setTextColor(getResources().getColor(R.color.red));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_white);
                tvNotice.setTextColor(getResources().getColor(R.color.main_black_666666));
                mSystemAdapter.notifyDataSetChanged();
                break;
            case 2:
                toolbarTitle.setText(R.string.bell_notice_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_white);
                tvAll.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_white);
                tvSystem.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_red);
                tvNotice.setTextColor(getResources().getColor(R.color.red));
                mNoticeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Initial fetch. showLoading puts the base class in its loading state, and the callback then
     * ends in showSuccess, showEmpty or showError.
     */
    @Override
    protected void loadData() {
        showLoading();
        HttpPost.getStringData(this, ApiPresent.getBellMessage(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                // Clearing first makes a repeated load replace the lists rather than append to
                // them. The clearing happens even when the response turns out empty.
                mAllList.clear();
                mSystemList.clear();
                mNoticeList.clear();
                // Parses the response body into BellEntity objects. The null check below covers a
                // parse that yields no list.
                List<BellEntity> list = FastJsonTo.StringToList(BellActivity.this, result, BellEntity.class);
                if (list != null && list.size() > 0) {
                    LogUtil.e(TAG, list.toString());
                    mAllList.addAll(list);
                    //0系统，1运营
                    for (BellEntity entity : mAllList) {
                        // Null entities and entities with an empty type stay on the all page only.
                        if (entity == null ||
                                TextUtils.isEmpty(entity.getMsg_type()))
                            continue;
                        if (entity.getMsg_type().equals(Bell_Type_Report)) {
                            mSystemList.add(entity);
                        } else if (entity.getMsg_type().equals(Bell_Type_Leave)) {
                            mNoticeList.add(entity);
                        }
                    }
                    mAllAdapter.notifyDataSetChanged();
                    mSystemAdapter.notifyDataSetChanged();
                    mNoticeAdapter.notifyDataSetChanged();
                    showSuccess();
                } else {
                    // An empty or null result shows the empty state, and the three lists are
                    // already cleared.
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bell_bottom_all_parent:
                vpMessage.setCurrentItem(0);
                break;
            case R.id.ll_bell_bottom_system_parent:
                vpMessage.setCurrentItem(1);
                break;
            case R.id.ll_bell_bottom_notice_parent:
                vpMessage.setCurrentItem(2);
                break;
        }
    }

    /**
     * Pull-to-refresh from any page. It uses the same request and sorting as loadData but does not
     * switch to the success or empty state.
     */
    @Override
    public void onRefresh() {
        HttpPost.getStringData(this, ApiPresent.getBellMessage(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                mAllList.clear();
                mSystemList.clear();
                mNoticeList.clear();
                List<BellEntity> list = FastJsonTo.StringToList(BellActivity.this, result, BellEntity.class);
                // Unlike loadData, an empty list is accepted here and leaves all three pages empty
                // without showing the empty state.
                if (list != null) {
                    LogUtil.e(TAG, list.toString());
                    mAllList.addAll(list);
                    //0系统，1运营
                    for (BellEntity entity : mAllList) {
                        if (entity == null ||
                                TextUtils.isEmpty(entity.getMsg_type()))
                            continue;
                        if (entity.getMsg_type().equals(Bell_Type_Report)) {
                            mSystemList.add(entity);
                        } else if (entity.getMsg_type().equals(Bell_Type_Leave)) {
                            mNoticeList.add(entity);
                        }
                    }
                }
                // The adapters are notified even when list is null, because the lists were cleared
                // above.
                mAllAdapter.notifyDataSetChanged();
                mSystemAdapter.notifyDataSetChanged();
                mNoticeAdapter.notifyDataSetChanged();
                // Every page's refresh indicator is stopped, not only the one pulled, because a
                // pull on any page starts this call.
                rvAll.refreshComplete();
                rvSystem.refreshComplete();
                rvNotice.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                // The indicators are stopped on failure too, so the pulled page leaves its
                // refreshing state.
                rvAll.refreshComplete();
                rvSystem.refreshComplete();
                rvNotice.refreshComplete();
            }
        });
    }

    /**
     * Left empty; loading more is disabled on all three lists.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * No extras are read, so the screen takes no input from its Intent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
}
