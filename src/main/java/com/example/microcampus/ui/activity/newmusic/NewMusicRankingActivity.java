/*
 * Shows the festival's user ranking in a pull-to-refresh, load-more list styled with a bundled
 * font. loadData fetches page 1 with full-screen loading and error states, onRefresh reloads page
 * 1 quietly, and onLoadMore requests the next page and appends it. All three share the page
 * counter and the list, which the adapter is given after every change. An empty first page shows
 * the no-data view and turns pull refresh off.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicRankingEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新歌节用户排行榜
 */

public class NewMusicRankingActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerView_newmusic_ranking)
    XRecyclerView recyclerViewRanking;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_newmusic_ranking_1)
    TextView tv1;
    @BindView(R.id.tv_newmusic_ranking_2)
    TextView tv2;
    @BindView(R.id.rl_newmusic_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.ll_newmusic_ranking_notData)
    LinearLayout llNotData;

    /**
     * The adapter is handed this same list after every change, so list and adapter always hold the
     * same items.
     */
    private NewMusicRankingAdapter adapter;
    /**
     * One-based number of the last page requested; loadData relies on its starting value of 1.
     */
    private int page = 1;
    private List<NewMusicRankingEntity> list = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_ranking;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Returns true without setting a color; initViewsAndEvents instead makes the status bar
     * transparent over rlRanking.
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this);
        StatusBarUtil.setTransparentForImageView(this, rlRanking);
        // Both heading views share one font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/pangmen.ttf");
        tv1.setTypeface(typeface);
        tv2.setTypeface(typeface);
        recyclerViewRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRanking.setLoadingListener(this);
        adapter = new NewMusicRankingAdapter(this);
        recyclerViewRanking.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Only this first load uses showLoading, showSuccess and showError; refresh and load-more
        // report through the list and toasts instead.
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void success(String s) {
                        showSuccess();
                        List<NewMusicRankingEntity> entityList = FastJsonTo.StringToList(NewMusicRankingActivity.this, s, NewMusicRankingEntity.class, "info");
                        // A null or empty result shows the no-data view and turns pull refresh
                        // off, so the user can't pull to reload an empty ranking.
                        if (entityList != null && entityList.size() > 0) {
                            llNotData.setVisibility(View.GONE);
                            recyclerViewRanking.setPullRefreshEnabled(true);
                            list.clear();
                            list.addAll(entityList);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            llNotData.setVisibility(View.VISIBLE);
                            recyclerViewRanking.setPullRefreshEnabled(false);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        showError(s);
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String s) {
                        List<NewMusicRankingEntity> entityList = FastJsonTo.StringToList(NewMusicRankingActivity.this, s, NewMusicRankingEntity.class, "info");
                        // An empty refresh leaves the rows already shown in place; refreshComplete
                        // runs on every outcome so the refresh indicator always stops.
                        if (entityList != null && entityList.size() > 0) {
                            list.clear();
                            list.addAll(entityList);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                        recyclerViewRanking.refreshComplete();
                    }

                    @Override
                    public void fail(String s) {
                        ToastUtil.showShort(NewMusicRankingActivity.this, s);
                        recyclerViewRanking.refreshComplete();
                    }
                }
        );
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request, so the response belongs to the new page number.
        page = page + 1;
        HttpPost.getStringData(this, NewMusicApiPresent.GetUserChart(page), new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String s) {
                        List<NewMusicRankingEntity> entityList = FastJsonTo.StringToList(NewMusicRankingActivity.this, s, NewMusicRankingEntity.class, "info");
                        if (entityList != null && entityList.size() > 0) {
                            list.addAll(entityList);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                            recyclerViewRanking.loadMoreComplete();
                        } else {
                            // An empty page marks the list as having no more items, and the
                            // counter stays on the empty page.
                            recyclerViewRanking.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        ToastUtil.showShort(NewMusicRankingActivity.this, s);
                        // Rolling the counter back means a retry asks for the same page: if page 2
                        // fails, page returns to 1 and the next load-more requests 2 again.
                        page = page - 1;
                        recyclerViewRanking.loadMoreComplete();
                    }
                }
        );
    }
}
