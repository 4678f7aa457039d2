/*
 * Fragment listing IndexCharge records in pages. loadData fetches page 1 and uses the base
 * fragment's loading, empty and error page states. Pull-to-refresh reloads page 1 without the
 * loading state. Load-more fetches following pages and appends them. `page` is the shared counter.
 * Tapping a row opens the QR code screen for that record with its id and title.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TjcjdxStudentHeadFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_tjcjdx_student_head)
    XRecyclerView xRecyclerViewTjcjdxStudentHead;
    /**
     * Last page number requested. Reset to 1 by loadData and refresh, incremented by load-more,
     * and rolled back when a load-more fails.
     */
    private int page = 1;
    private TjcjdxPunchClockAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_head;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerViewTjcjdxStudentHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TjcjdxPunchClockAdapter(getActivity());
        xRecyclerViewTjcjdxStudentHead.setAdapter(adapter);
        xRecyclerViewTjcjdxStudentHead.setLoadingListener(this);
        // The row's id and sign name go to TjcjdxQRCodeActivity under "id" and "title", read from
        // the adapter's data at that position.
        adapter.setOnItemClickListener(new TjcjdxPunchClockAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putString("title", adapter.getDataSource().get(position).getSign_name());
                readyGo(TjcjdxQRCodeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Every full load starts again from the first page, so the counter must match the page 1
        // request.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), result, ECardEntity.class);
                // A null list (unparseable result) or an empty one switches to the empty state
                // instead of filling the adapter.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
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

    @Override
    public void onRefresh() {
        // Same request as loadData. before() is empty, so the pull indicator is the only progress
        // shown.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), result, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                // refreshComplete runs after both outcomes, otherwise the pull indicator would
                // keep spinning.
                xRecyclerViewTjcjdxStudentHead.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewTjcjdxStudentHead.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after a load or refresh `page` is 1, so the first load-more asks for page
        // 2.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> list = FastJsonTo.StringToList(getActivity(), result, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerViewTjcjdxStudentHead.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the list as finished.
                    xRecyclerViewTjcjdxStudentHead.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Example: a failed request for page 2 sets `page` back to 1, so the next
                // load-more asks for page 2 again.
                page--;
                ToastUtil.showShort(getActivity(), error);
                xRecyclerViewTjcjdxStudentHead.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
