/*
 * Lists ECardEntity items from TwoClassApiPresent.Clock page by page in an XRecyclerView, and
 * opens the clock screen for a tapped item. loadData and onRefresh both fetch page 1 and replace
 * the list. onLoadMore fetches the next page and appends it, and page holds the last page number
 * requested. The fragment listens on EventBus for ClockMessage: a flag of 1 shows a success
 * dialog, and confirming that dialog reloads from page 1. Registration happens in
 * initViewsAndEvents and is undone in onDestroy.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassSignSuccessDialog;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生打卡
 */

public class TjcjdxStudentClockFragment extends BaseFragment implements XRecyclerView.LoadingListener, ClassSignSuccessDialog.EnsureListener {


    @BindView(R.id.xRecyclerView_tjcjdx_student_clock)
    XRecyclerView xRecyclerViewTjcjdxStudentClock;

    /**
     * Shared by all three loads: setData replaces the rows and addData appends them.
     */
    private TjcjdxClockHistoryAdapter adapter;
    /**
     * Last page number requested. loadData and onRefresh reset it to 1, and it is raised before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Created in initViewsAndEvents with this fragment as its ensure listener.
     */
    private ClassSignSuccessDialog signSuccessDialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_clock;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        xRecyclerViewTjcjdxStudentClock.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TjcjdxClockHistoryAdapter(getActivity());
        xRecyclerViewTjcjdxStudentClock.setAdapter(adapter);
        xRecyclerViewTjcjdxStudentClock.setLoadingListener(TjcjdxStudentClockFragment.this);
        adapter.setOnItemClickListener(new TjcjdxClockHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id and sign_name become the id and title extras that
                // TjcjdxStudentClockActivity reads.
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putString("title", adapter.getDataSource().get(position).getSign_name());
                readyGo(TjcjdxStudentClockActivity.class, bundle);
            }
        });
        signSuccessDialog = new ClassSignSuccessDialog(getActivity());
        signSuccessDialog.setEnsureClickListener(this);
    }

    @Override
    protected void loadData() {
        page = 1;
        // Unlike onRefresh, this path drives the page states: loading before the request, success
        // when data arrives, then empty if the parsed list is null or has no items.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1, ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), data, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // before shows nothing here, and refreshComplete runs on both success and failure, so the
        // refresh header stops in either case.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(1, ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), data, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                xRecyclerViewTjcjdxStudentClock.refreshComplete();
            }

            @Override
            public void fail(String data) {
                showError(data);
                xRecyclerViewTjcjdxStudentClock.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Because of the pre-increment, the first load-more after a reset asks for page 2.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Clock(++page, ""), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), data, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerViewTjcjdxStudentClock.loadMoreComplete();
                } else {
                    // An empty page marks the end, so the list stops asking for more; this branch
                    // does not call loadMoreComplete.
                    xRecyclerViewTjcjdxStudentClock.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                // A failure shows a toast and steps the page back, so rows already loaded stay on
                // screen and the next load-more asks for the same page again.
                page--;
                ToastUtil.showShort(getActivity(), data);
                xRecyclerViewTjcjdxStudentClock.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregisters the subscriber added in initViewsAndEvents, so no ClockMessage reaches a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread so the dialog can be shown; only messages with flag 1 have any
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ClockMessage message) {
        if (message != null) {
            if (1 == message.getFlag()) {
                if (signSuccessDialog == null) {
                    signSuccessDialog = new ClassSignSuccessDialog(getActivity());
                }
                signSuccessDialog.showDialog("签到成功");
            }
        }
    }

    @Override
    public void onEnsureClick() {
        loadData();
    }

}
