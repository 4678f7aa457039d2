/*
 * Shows a paged vertical list of style entries fetched from the server, with pull-to-refresh,
 * load-more and a like toggle on each row. loadData fetches the current page with loading, empty
 * and error states. onRefresh resets page to 1 and replaces the rows. onLoadMore raises page and
 * appends rows, lowering the counter again if the request fails. listData is the one backing list
 * handed to the adapter; an item click opens the detail screen for a result, and on return the
 * like flag of the clicked row is written back into listData.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示
 */
public class StyleSeeAllActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    /**
     * Bound by id through the binding class; its refresh and load-more gestures call back into
     * this activity as its LoadingListener.
     */
    @BindView(R.id.xRecyclerViewStyleSeeAll)
    XRecyclerView xRecyclerViewStyleSeeAll;

    /**
     * Page number sent to getAllMien, starting at 1; after pages 1 and 2 load and the request for
     * page 3 fails, it is back at 2.
     */
    private int page = 1;
    /**
     * Request code used to open the detail screen and matched again in onActivityResult.
     */
    private static final int RESULTCODE_DETAIL_PRAISE = 201;
    private StyleHomeListAdapter listAdapter;
    /**
     * Backing list shared with the adapter through setData; refresh and the first load replace its
     * contents, load-more appends, and like results change its entries in place.
     */
    private ArrayList<StyleListEntity> listData = new ArrayList<>();
    /**
     * Index of the last clicked row, kept so the result from the detail screen is applied to that
     * same entry.
     */
    private int refreshPosition = 0;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style_seeall;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.seeAll);
        xRecyclerViewStyleSeeAll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Sends pull-to-refresh to onRefresh and load-more to onLoadMore.
        xRecyclerViewStyleSeeAll.setLoadingListener(this);
        listAdapter = new StyleHomeListAdapter(this);
        xRecyclerViewStyleSeeAll.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved before the detail screen opens so onActivityResult knows which row to
                // update.
                refreshPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("mien_id",listData.get(position).getId());
                // Passes the item id and the source tag "home", then opens the detail screen for a
                // result under RESULTCODE_DETAIL_PRAISE.
                bundle.putString("from_in","home");
                readyGoForResult(StyleDetailActivity.class,RESULTCODE_DETAIL_PRAISE,bundle);
            }

            @Override
            public void onPraiseClick(int position) {
                // The like request goes to the server at once; the row changes only in doPraise's
                // success callback.
                doPraise(listData.get(position).getId(),position);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }


    @Override
    protected void loadData() {
        // before() shows the loading view, success shows the content, and fail shows the error
        // view with the server message.
        HttpPost.getStringData(this, StyleApiPresent.getAllMien(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<StyleListEntity> lists = FastJsonTo.StringToList(StyleSeeAllActivity.this, data, StyleListEntity.class, "listData");
                // A null or empty result shows the empty state and leaves listData as it was.
                if (lists != null && lists.size() > 0){
                    listData.clear();
                    listData.addAll(lists);
                    listAdapter.setData(listData);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String fail) {
                showError(fail);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK result from the detail screen; other request codes are left to
        // the superclass call above.
        if (requestCode == RESULTCODE_DETAIL_PRAISE && resultCode == RESULT_OK) {
            boolean isClickPraise = data.getBooleanExtra("isClickPraise",false);
            // Gives the adapter the detail-screen flag and the row index before the like flag is
            // written and the list redrawn.
            listAdapter.setFromDetailClickPraise(true);
            listAdapter.setRefreshPosition(refreshPosition);
            // The isClickPraise extra, false when absent, becomes 1 or 0 in the row's like flag;
            // the like count is not changed here.
            if (isClickPraise)
                listData.get(refreshPosition).setUser_is_zan(1);
            else listData.get(refreshPosition).setUser_is_zan(0);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点赞
     */
    private void doPraise(String id, final int position){
        // Posts the like request with a dialog; the server's info field, not the row's current
        // flag, decides the new state.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(id), new SuccessListenter() {
            @Override
            public void success(String data) {
                PraiseEntity entity = FastJsonTo.StringToObject(StyleSeeAllActivity.this, data, PraiseEntity.class);
                // info 0 means the like was removed: the flag is cleared and the count drops by
                // one but not below zero, so 3 becomes 2 and 0 stays 0; any other value sets the
                // flag and adds one.
                if (entity.getInfo() == 0){
                    listData.get(position).setUser_is_zan(0);
                    if (listData.get(position).getLike_num() > 0){
                        listData.get(position).setLike_num(listData.get(position).getLike_num()-1);
                    }else {
                        listData.get(position).setLike_num(0);
                    }
                    ToastUtil.showShort(StyleSeeAllActivity.this, getResources().getString(R.string.praise_cancle));
                } else {
                    listData.get(position).setUser_is_zan(1);
                    listData.get(position).setLike_num(listData.get(position).getLike_num()+1);
                    ToastUtil.showShort(StyleSeeAllActivity.this, getResources().getString(R.string.praise_success));
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String fail) {
                ToastUtil.showShort(StyleSeeAllActivity.this, fail);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the next load-more asks for page 2.
        page = 1;
        // before() is empty, so no full-screen loading view replaces the list during
        // pull-to-refresh.
        HttpPost.getStringData(this, StyleApiPresent.getAllMien(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<StyleListEntity> lists = FastJsonTo.StringToList(StyleSeeAllActivity.this, data, StyleListEntity.class, "listData");
                if (lists != null && lists.size() > 0){
                    listData.clear();
                    listData.addAll(lists);
                    listAdapter.setData(listData);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on both success and failure so the refresh header is
                // dismissed either way.
                xRecyclerViewStyleSeeAll.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                showError(fail);
                xRecyclerViewStyleSeeAll.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the request asks for the next page.
        page++;
        HttpPost.getStringData(this, StyleApiPresent.getAllMien(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<StyleListEntity> lists = FastJsonTo.StringToList(StyleSeeAllActivity.this, data, StyleListEntity.class, "listData");
                // A null or empty page calls setNoMore instead of loadMoreComplete, and page keeps
                // the raised value.
                if (lists != null && lists.size() > 0){
                    listData.addAll(lists);
                    listAdapter.setData(listData);
                    xRecyclerViewStyleSeeAll.loadMoreComplete();
                } else {
                    xRecyclerViewStyleSeeAll.setNoMore(true);
                }
            }

            @Override
            public void fail(String fail) {
                // Undoes the increment so the next load-more asks for the same page again.
                page--;
                ToastUtil.showShort(StyleSeeAllActivity.this, fail);
                xRecyclerViewStyleSeeAll.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
