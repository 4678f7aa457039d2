/*
 * Shows a psychology course schedule built from three lists: a vertical list of time slots, a
 * horizontal row of dates and a horizontal course grid whose columns share their index with the
 * dates. loadData requests a window that starts today, fills all three adapters from the parsed
 * PsychologyHome and shows the notice dialog at most once. Scrolling the date row or the grid to
 * its end calls onLoadMore, which requests the next window and appends it to the grid and the date
 * row. syncScroll keeps the two horizontal lists scrolled together, and a PsychologyEventBus event
 * reloads from today.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.dialog.PsychologyNoticeDialog;
import com.example.microcampus.dialog.PsychologyTeacherDialog;
import com.example.microcampus.entity.PsychologyEventBus;
import com.example.microcampus.entity.PsychologyHome;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PsychologyHomeActivity extends BaseActivity {
    /**
     * Holds the time-slot entries split from course_arrange; the grid click handler indexes it by
     * positionV.
     */
    PsychologyTimeLeftAdapter adapter;
    @BindView(R.id.ll_top_title)
    RelativeLayout llTopTitle;
    /**
     * True while an onLoadMore request is in flight; both scroll listeners check it, so reaching
     * the end twice does not start overlapping requests.
     */
    boolean is_more = false;
    /**
     * Its data source is indexed first by positionH, then by positionV, as the click handler reads
     * it.
     */
    PsychologyCourseRightAdapter psyRightAdapter;
    @BindView(R.id.recycler_psychology_date)
    RecyclerView recyclerPsychologyDate;
    @BindView(R.id.recycler_psychology_left)
    RecyclerView recyclerPsychologyLeft;
    @BindView(R.id.recycler_psychology_right)
    RecyclerView recyclerPsychologyRight;
    /**
     * Holds date values as decimal strings; onLoadMore parses the last one with Long.parseLong, so
     * every entry must be numeric.
     */
    PsychologyDateAdapter psychologyDateAdapter;
    /**
     * Replaced on every successful response, including load-more responses.
     */
    private PsychologyHome psychologyHome;
    /**
     * Start of the first window; each day step adds 60*60*24 = 86400 to it.
     */
    long today;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy; while registered, messageEventBus can
        // trigger loadData.
        EventBus.getDefault().register(this);
        this.today = BaseTools.YMDToString();
        // Hides BaseActivity's title row; this layout's own llTopTitle is passed to StatusBarUtil
        // instead.
        this.rlBaseTitle.setVisibility(View.GONE);
        StatusBarUtil.setTransparentForImageView(this, this.llTopTitle);
        // The date row and the course grid must
        // share an orientation for the dx forwarded by syncScroll to line up.
        this.recyclerPsychologyLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerPsychologyDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerPsychologyRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new PsychologyTimeLeftAdapter(this);
        this.recyclerPsychologyLeft.setAdapter(this.adapter);
        this.psyRightAdapter = new PsychologyCourseRightAdapter(this);
        this.recyclerPsychologyRight.setAdapter(this.psyRightAdapter);
        this.psychologyDateAdapter = new PsychologyDateAdapter(this);
        this.recyclerPsychologyDate.setAdapter(this.psychologyDateAdapter);
        // Links only the date row and the course grid; the time-slot list scrolls on its own.
        syncScroll(this.recyclerPsychologyDate, this.recyclerPsychologyRight);
        this.psyRightAdapter.setOnItemClickListener(new PsychologyCourseRightAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int positionH, int positionV) {
                new PsychologyTeacherDialog(PsychologyHomeActivity.this).showDialog(PsychologyHomeActivity.this.psyRightAdapter.getDataSource().get(positionH).get(positionV), PsychologyHomeActivity.this.psychologyDateAdapter.getDataSource().get(positionH), PsychologyHomeActivity.this.adapter.getDataSource().get(positionV));
            }
        });
    }

    @Override
    protected void loadData() {
        // Example: with today = T the loop gives T, T+86400, up to T+518400, and the request
        // covers T to T+518400.
        final List<String> list_date = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list_date.add("" + (this.today + (i * 60 * 60 * 24)));
        }
        // before shows the full loading state, unlike onLoadMore, whose before does nothing.
        HttpPost.getStringData(this, PsychologyAPIPresent.Index(list_date.get(0), list_date.get(list_date.size() - 1)), new SuccessLoadingListenter() {
            @Override
            public void before() {
                PsychologyHomeActivity.this.showLoading();
            }

            @Override
            public void success(String data) {
                PsychologyHomeActivity.this.showSuccess();
                PsychologyHomeActivity.this.psychologyHome = FastJsonTo.StringToObject(PsychologyHomeActivity.this, data, PsychologyHome.class);
                if (PsychologyHomeActivity.this.psychologyHome != null) {
                    if (PsychologyHomeActivity.this.psychologyHome.getArrange() != null) {
                        if (!TextUtils.isEmpty(PsychologyHomeActivity.this.psychologyHome.getArrange().getCourse_arrange())) {
                            // Splits on either an ASCII comma or a full-width comma, so "a,b，c"
                            // gives three slot entries.
                            String[] str = PsychologyHomeActivity.this.psychologyHome.getArrange().getCourse_arrange().split(",|，");
                            PsychologyHomeActivity.this.adapter.setData(str);
                        }
                        // The date row is filled only together with the grid, so a response
                        // without a course list leaves both untouched.
                        if (PsychologyHomeActivity.this.psychologyHome.getCourseList() != null) {
                            PsychologyHomeActivity.this.psyRightAdapter.setData(PsychologyHomeActivity.this.psychologyHome.getCourseList());
                            // Drops the seventh value, so the date row shows six entries: T to
                            // T+432000.
                            list_date.remove(list_date.size() - 1);
                            PsychologyHomeActivity.this.psychologyDateAdapter.setData(list_date);
                        }
                        // is_notice lets the notice dialog appear only on the first successful
                        // load; reloads from messageEventBus skip it even when the notice has
                        // content.
                        if (PsychologyHomeActivity.this.is_notice && PsychologyHomeActivity.this.psychologyHome.getNotice() != null && !TextUtils.isEmpty(PsychologyHomeActivity.this.psychologyHome.getNotice().getContent())) {
                            PsychologyHomeActivity.this.is_notice = false;
                            new PsychologyNoticeDialog(PsychologyHomeActivity.this).showDialog(PsychologyHomeActivity.this.psychologyHome.getNotice(), true);
                            return;
                        }
                        return;
                    }
                    // A parsed response with no arrange block ends in the success state with
                    // nothing filled in.
                    return;
                }
                // Only a null parse result reaches the empty state.
                PsychologyHomeActivity.this.showEmpty();
            }

            @Override
            public void fail(String error) {
                PsychologyHomeActivity.this.showError(error);
            }
        });
    }

    /**
     * Starts true and is cleared the first time the notice dialog is shown; nothing sets it back.
     */
    private boolean is_notice = true;

    /**
     * The matching binding class wires the three IDs to this method; any other view falls to the
     * default case and is ignored.
     */
    @OnClick({R.id.iv_back, R.id.iv_psychology_notice, R.id.iv_my_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_reservation:
                readyGo(MyReservationActivity.class);
                return;
            case R.id.iv_psychology_notice:
                readyGo(PsychologyNoticeListActivity.class);
                return;
            case R.id.iv_back:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Each listener forwards its deltas to the other list only while its own list is not idle. The
     * list moved by scrollBy stays idle, so its own listener does not send the delta back, which
     * would otherwise loop.
     */
    private void syncScroll(final RecyclerView rlvLeft, final RecyclerView rlvRight) {
        rlvLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rlvRight.scrollBy(dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set in initViewsAndEvents.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only once scrolling stops with the last item fully visible. With an
                // empty adapter, getItemCount() - 1 is -1, which
                // findLastCompletelyVisibleItemPosition also returns when nothing is shown;
                // onLoadMore then returns early.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && !PsychologyHomeActivity.this.is_more) {
                    PsychologyHomeActivity.this.onLoadMore();
                }
            }
        });
        rlvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rlvLeft.scrollBy(dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Same check for the grid; either list can start the load, and is_more stops both
                // from doing it at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && !PsychologyHomeActivity.this.is_more) {
                    PsychologyHomeActivity.this.onLoadMore();
                }
            }
        });
    }

    /**
     * Does nothing while the date adapter is empty, and each entry must parse as a long. If the
     * last shown value is D, this requests D + 86400 to D + 604800 and appends six values, D +
     * 86400 to D + 518400.
     */
    private void onLoadMore() {
        if (this.psychologyDateAdapter.getDataSource().isEmpty()) {
            return;
        }
        // Set before the request, so a second end-of-list event while the request is pending is
        // ignored.
        this.is_more = true;
        long date = Long.parseLong(this.psychologyDateAdapter.getDataSource().get(this.psychologyDateAdapter.getDataSource().size() - 1));
        final List<String> list_date = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list_date.add("" + (date + ((i + 1) * 60 * 60 * 24)));
        }
        // before is empty, so the current grid stays visible instead of switching to the loading
        // state.
        HttpPost.getStringData(this, PsychologyAPIPresent.Index(list_date.get(0), list_date.get(list_date.size() - 1)), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                PsychologyHomeActivity.this.showSuccess();
                // Overwrites the psychologyHome kept from loadData with this window's response.
                PsychologyHomeActivity.this.psychologyHome = FastJsonTo.StringToObject(PsychologyHomeActivity.this, data, PsychologyHome.class);
                if (PsychologyHomeActivity.this.psychologyHome != null && PsychologyHomeActivity.this.psychologyHome.getCourseList() != null) {
                    // Uses addData rather than setData, so the grid and the date row grow by one
                    // window each time.
                    PsychologyHomeActivity.this.psyRightAdapter.addData(PsychologyHomeActivity.this.psychologyHome.getCourseList());
                    list_date.remove(list_date.size() - 1);
                    PsychologyHomeActivity.this.psychologyDateAdapter.addData(list_date);
                }
                // Cleared whether or not the response parsed, so a later end-of-list event can
                // retry.
                PsychologyHomeActivity.this.is_more = false;
            }

            @Override
            public void fail(String error) {
                // A toast instead of showError keeps the already loaded schedule on screen.
                ToastUtil.showShort(PsychologyHomeActivity.this, error);
                PsychologyHomeActivity.this.is_more = false;
            }
        });
    }

    /**
     * Any PsychologyEventBus event reloads from today on the main thread, going through setData
     * rather than addData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PsychologyEventBus event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initViewsAndEvents, so the bus no longer delivers events to
        // this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
