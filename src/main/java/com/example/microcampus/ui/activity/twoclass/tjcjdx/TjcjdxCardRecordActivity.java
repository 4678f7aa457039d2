/*
 * Shows a paged list of clock-in records (ECardEntity) for the item whose id arrives in the launch
 * extras. loadData requests the first page with the full loading, success, empty and error states.
 * Pull-to-refresh repeats that request quietly, and load-more asks for the next page and appends
 * it. Each request goes through TwoClassHttpPost.getStringData with
 * TwoClassApiPresent.TeaCardDetail(iid, page). Its JSON result is parsed with
 * FastJsonTo.StringToList and handed to TjcjdxCardRecordAdapter.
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

public class TjcjdxCardRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_card_record_list)
    XRecyclerView rvCardRecordList;
    private TjcjdxCardRecordAdapter adapter;
    /**
     * Number of the last page requested; loadData and onRefresh set it back to 1, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Id sent with every request; stays empty until getBundleExtras reads the id extra.
     */
    private String iid = "";
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡记录");
        rvCardRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCardRecordList.setLoadingListener(this);
        adapter = new TjcjdxCardRecordAdapter(this);
        rvCardRecordList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, result, ECardEntity.class);
                // A null or empty parse result counts as no data and switches to the empty state
                // instead of clearing the list.
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.setData(cardEntities);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the id key is absent, and that null then replaces the
        // empty default.
        iid = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_card_record;
    }
    /**
     * Runs when the list is pulled down; it reloads page 1 and replaces the adapter's data.
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Unlike loadData, before does nothing here, so the pull-to-refresh indicator is the only
        // progress shown; it is stopped in both success and fail.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                rvCardRecordList.refreshComplete();
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, result, ECardEntity.class);
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.setData(cardEntities);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
                rvCardRecordList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and stepped back if the request fails.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                rvCardRecordList.refreshComplete();
                List<ECardEntity> cardEntities = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, result, ECardEntity.class);
                // A non-empty page is appended with addData and the load-more footer released. An
                // empty page calls setNoMore(true) instead, marking the end of the list.
                if (cardEntities != null && cardEntities.size() > 0) {
                    adapter.addData(cardEntities);
                    rvCardRecordList.loadMoreComplete();
                } else {
                    rvCardRecordList.setNoMore(true);
                }

            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(TjcjdxCardRecordActivity.this, result);
                page--;
                rvCardRecordList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
