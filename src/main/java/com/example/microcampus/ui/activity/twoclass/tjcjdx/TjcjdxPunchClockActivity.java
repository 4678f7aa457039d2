/*
 * Shows a paged list of punch-clock entries from the server and opens a QR code screen for a
 * tapped entry. loadData fetches page 1 with loading, empty and error states. onRefresh fetches
 * page 1 again and replaces the adapter data, and onLoadMore appends the next page. The page field
 * is the shared cursor: loadData and onRefresh reset it to 1, onLoadMore advances it before each
 * request, and a failed load-more steps it back.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxPunchClockActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_tjcjdx_punch_clock_list)
    XRecyclerView rvTjcjdxPunchClockList;
    private TjcjdxPunchClockAdapter adapter;
    /**
     * Number of the last page requested, counting from 1.
     */
    private int page = 1;

    @Override
    protected boolean setOtherStatusBar() {
        // Colors the status bar with the two-class word color before returning true.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_punch_clock;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡");
        rvTjcjdxPunchClockList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTjcjdxPunchClockList.setLoadingListener(this);
        adapter = new TjcjdxPunchClockAdapter(this);
        rvTjcjdxPunchClockList.setAdapter(adapter);
        // A tap passes the entry's id and its sign_name, as "title", to the QR code screen;
        // position indexes the adapter's current data.
        adapter.setOnItemClickListener(new TjcjdxPunchClockAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                bundle.putString("title",adapter.getDataSource().get(position).getSign_name());
                readyGo(TjcjdxQRCodeActivity.class,bundle);
            }
        });
    }

    /**
     * Requests page 1 explicitly and resets the cursor, so the next load-more asks for page 2.
     */
    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, result,
                        ECardEntity.class);
                // A non-empty list replaces the adapter contents; a null or empty result shows the
                // empty state instead.
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.setData(cardEntities);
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
     * Same request as loadData but without the loading state. refreshComplete runs on both success
     * and failure, so the pull indicator always stops.
     */
    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, result,
                        ECardEntity.class);
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.setData(cardEntities);
                } else {
                    showEmpty();
                }
                rvTjcjdxPunchClockList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                rvTjcjdxPunchClockList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Pre-incrementing means that after page 1 the first load-more requests page 2. An empty or
     * null result marks the list as having no more pages and leaves page advanced.
     */
    @Override
    public void onLoadMore() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, result,
                        ECardEntity.class);
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.addData(cardEntities);
                    rvTjcjdxPunchClockList.loadMoreComplete();
                } else {
                    rvTjcjdxPunchClockList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // On failure the items already shown are kept; only a toast reports the error.
                ToastUtil.showShort(TjcjdxPunchClockActivity.this,error);
                // The failed page is requested again on the next load-more.
                page--;
                rvTjcjdxPunchClockList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

}
