/*
 * Shows a paged, pull-to-refresh list of card wall posts fetched with ApplyApiPresent.getCardData.
 * From this list the user can report a post or open ReleaseCardWallActivity to write one.
 * loadData, onRefresh and onLoadMore all fill the wallEntities list, which CardWallAdapter holds
 * by reference, so each changes that list and then calls notifyDataSetChanged. loadData and
 * onRefresh reset page to 1 and replace the list, while onLoadMore appends to it. A child screen
 * returning RESULT_CODE triggers a full reload.
 */
package com.example.microcampus.ui.activity.callwall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.CardWallEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.microtopic.ReportActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CardWallActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Used for both the report screen and the release screen, so onActivityResult cannot tell
     * which one returned and handles both by reloading.
     */
    private static int REQUEST_CODE = 1;
    /**
     * Result code that triggers a reload; ReleaseCardWallActivity sets its own RESULT_CODE of the
     * same value, 2, after a successful post.
     */
    public static int RESULT_CODE = 2;
    /**
     * Same instance the adapter reads, so clearing or appending here changes what it shows once
     * notifyDataSetChanged runs.
     */
    private List<CardWallEntity> wallEntities = new ArrayList<>();
    private CardWallAdapter adapter;
    @BindView(R.id.xRecyclerView_card_wall)
    XRecyclerView xRecyclerView;
    /**
     * Page number sent to getCardData as a string; the first page is 1, and after two load-more
     * requests it is 3.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_card_wall;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setText(getString(R.string.card_wall));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.add_card);
        tvToolbarRightWord.setText(R.string.release);
        ivToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarBack.setImageResource(R.mipmap.back_black);
        // Registering this activity as the loading listener routes pull-to-refresh to onRefresh
        // and reaching the list end to onLoadMore.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new CardWallAdapter(wallEntities);
        xRecyclerView.setAdapter(adapter);
        // A report tap on row i sends that post's author id, author type and post id, with type
        // "1", to ReportActivity.
        adapter.setOnItemClickListener(new CardWallAdapter.onItemClickListener() {
            @Override
            public void setClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", wallEntities.get(i).getAdd_user_id());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", wallEntities.get(i).getAdd_user_type());
                bundle.putString("t_id", wallEntities.get(i).getId());
                bundle.putString("type", "1");
                readyGoForResult(ReportActivity.class, REQUEST_CODE, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair REQUEST_CODE and RESULT_CODE reloads; leaving a child screen without that
        // result keeps the list as it was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivToolbarRight) {
            readyGoForResult(ReleaseCardWallActivity.class, REQUEST_CODE);
        }

        if (view == toolbarBack) {
            CardWallActivity.this.finish();
        }
    }

    /**
     * Full reload that uses the loading view. before shows loading, and success clears the list
     * and refills it from page 1. When the "cardData" array parses to null or to nothing, success
     * shows the empty view instead.
     */
    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                wallEntities.clear();
                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, s, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Same request as loadData, but it shows no loading view. refreshComplete runs on both success
     * and failure so the pull-to-refresh header is always released.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                wallEntities.clear();
                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, s, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String s) {
                xRecyclerView.refreshComplete();
                showError(s);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Requests the next page and appends it. An empty or unparseable page calls setNoMore(true)
     * rather than loadMoreComplete.
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, so page already holds the number being fetched.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getCardData(page + ""), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                List<CardWallEntity> list = FastJsonTo.StringToList(CardWallActivity.this, s, CardWallEntity.class, "cardData");
                if (list != null && list.size() > 0) {
                    wallEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String s) {
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
