/*
 * Shows a paged ranking of answer scores for one activity. loadData fetches page 1 for the id
 * taken from the extras, and fills the header with the current user's score and rank, or with an
 * empty notice. It then gives the list to the adapter. onLoadMore fetches the next pages and
 * appends them. Both paths share the page counter and the adapter, and pull-to-refresh is turned
 * off, so the list only grows through load-more.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * 活动答题排行榜
 */
public class AnswerListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_answer_list_ranking_list)
    XRecyclerView rvAnswerListRankingList;
    @BindView(R.id.tv_answer_list_top_empty)
    TextView tvAnswerListTopEmpty;
    @BindView(R.id.tv_answer_list_top_ranking)
    TextView tvAnswerListTopRanking;
    @BindView(R.id.tv_answer_list_top_fraction)
    TextView tvAnswerListTopFraction;
    @BindView(R.id.ll_answer_list_top_content)
    LinearLayout llAnswerListTopContent;
    /**
     * Last page requested. loadData resets it to 1 and onLoadMore moves it forward or back.
     */
    private int page=1;
    private String id="";
    /**
     * Copied from the "type" extra. Only "1" shows the user's own score and rank; any other value,
     * including null, shows the empty notice.
     */
    private String is_answer = "";
    private AnswerListAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null for an absent key, and that value is passed straight into the
        // request.
        id = extras.getString("id");
        is_answer = extras.getString("type");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.answer_ranking));
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarRight.setVisibility(View.GONE);
        rvAnswerListRankingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAnswerListRankingList.setLoadingListener(this);
        // With pull-refresh off, the empty onRefresh below is never needed; only the load-more
        // footer calls this listener.
        rvAnswerListRankingList.setPullRefreshEnabled(false);
        adapter = new AnswerListAdapter(this);
        rvAnswerListRankingList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page=1;
        // Asks for page 1 directly instead of reading page. before shows the loading state and
        // fail replaces the screen with the error state.
        HttpPost.getStringData(this, ActivityApiPresent.GetChartsData(id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                VoteEntity entity= FastJsonTo.StringToObject(AnswerListActivity.this,data, VoteEntity.class);

                // If parsing yields null, the screen stays on the success state with the header
                // and list unchanged.
                if (entity!=null){
                    if ("1".equals(is_answer)){
                        tvAnswerListTopEmpty.setVisibility(View.GONE);
                        llAnswerListTopContent.setVisibility(View.VISIBLE);

                        // An empty score shows as "0分". For example, sum_mark "85" shows "85分",
                        // and charts_no "12" shows "#12" below.
                        if (!TextUtils.isEmpty(entity.getSum_mark())){
                            tvAnswerListTopFraction.setText(entity.getSum_mark()+"分");
                        }else {
                            tvAnswerListTopFraction.setText("0分");
                        }
                        if (!TextUtils.isEmpty(entity.getCharts_no())){
                            tvAnswerListTopRanking.setText("#"+entity.getCharts_no());

                        }else {
                            tvAnswerListTopRanking.setText("#0");
                        }
                    }else {
                        tvAnswerListTopEmpty.setVisibility(View.VISIBLE);
                        llAnswerListTopContent.setVisibility(View.GONE);
                    }

                    // An empty first page does not call setData, so the adapter keeps whatever it
                    // already held.
                    if (entity.getChartsData()!=null&&entity.getChartsData().size()>0){
                        adapter.setData(entity.getChartsData());
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Errors on the first page replace the whole screen, unlike load-more errors,
                // which only show a toast.
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and stepped back if the request fails, so the next
        // load-more asks for the same page again.
        page++;
        HttpPost.getStringData(this, ActivityApiPresent.GetChartsData(id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // No showSuccess here, because the screen is already in its loaded state from
                // loadData.
                VoteEntity entity= FastJsonTo.StringToObject(AnswerListActivity.this,data, VoteEntity.class);

                if (entity!=null){
                    if (entity.getChartsData()!=null&&entity.getChartsData().size()>0){
                        adapter.addData(entity.getChartsData());
                        // Ends the footer's loading state so that the next scroll to the bottom
                        // can request the following page.
                        rvAnswerListRankingList.loadMoreComplete();
                    }else{
                        // An empty page marks the list as finished, so the footer stops asking for
                        // more.
                        rvAnswerListRankingList.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(AnswerListActivity.this,msg);
                page--;
                // Resets the footer after a failure so the user can scroll again to retry the same
                // page.
                rvAnswerListRankingList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
