/*
 * Lists announcements page by page in an XRecyclerView and opens AnnouncementDetailActivity for a
 * tapped row, passing the row's id as ANNOUNCEMENT_ID. loadData and onRefresh both set page to 1
 * and replace listData with the first page. onLoadMore raises page and appends the rows it gets.
 * listData is the single list passed to the adapter each time, so clearing and appending both go
 * through it. The class registers itself as the view's LoadingListener, which routes
 * pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
 */
package com.example.microcampus.ui.activity.Announcement;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.AnnouncementApiPresent;
import com.example.microcampus.entity.AnnouncementEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class AnnouncementListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number most recently requested, starting at 1. loadData and onRefresh set it to 1,
     * onLoadMore adds 1, and a failed load-more takes 1 away again.
     */
    private int page=1;
    @BindView(R.id.xRecyclerView_campuspass)
    XRecyclerView xRecyclerView_campuspass;
    private AnnouncementItemAdapter adapter;
    /**
     * Rows gathered across all loaded pages, in server order. The same instance is handed to
     * adapter.setData after every change.
     */
    private ArrayList<AnnouncementEntity> listData=new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout () {
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected void initViewsAndEvents () {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText( "公告");
        initRecycleView();
    }

    /**
     * 初始化列表操作
     */
    public void initRecycleView() {
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_campuspass.setLayoutManager(linearLayoutManager);
        // Without this, pull and footer gestures would never reach onRefresh or onLoadMore.
        xRecyclerView_campuspass.setLoadingListener(this);
        adapter=new AnnouncementItemAdapter(this);
        xRecyclerView_campuspass.setAdapter(adapter);

        adapter.setOnItemClickListener(new AnnouncementItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, AnnouncementEntity item) {
                Bundle bundle=new Bundle();
                // AnnouncementDetailActivity.getBundleExtras reads this same key.
                bundle.putString("ANNOUNCEMENT_ID",item.getId());
                readyGo(AnnouncementDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void getBundleExtras (Bundle extras) {

    }

    @Override
    protected void loadData () {
        //读取数据
        page=1;
        //加载列表
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // The list is cleared before parsing, so a first page that is empty or fails to
                // parse leaves no old rows behind.
                listData.clear();
                List<AnnouncementEntity> listNews= FastJsonTo.StringToList(AnnouncementListActivity.this,result, AnnouncementEntity.class);
                // A null or empty result shows the empty page rather than an empty list.
                if(null!=listNews&&listNews.size()!=0)
                {
                    listData.addAll(listNews);
                    adapter.setData(listData);
                }
                else
                {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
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
        // A refresh restarts paging, so the next load-more asks for page 2.
        page=1;
        //刷新列表
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The old rows are dropped only once a reply has arrived, so the current list
                // stays on screen while the request is running.
                listData.clear();
                List<AnnouncementEntity> listNews= FastJsonTo.StringToList(AnnouncementListActivity.this,result, AnnouncementEntity.class);
                if(null!=listNews&&listNews.size()!=0)
                {
                    listData.addAll(listNews);
                    adapter.setData(listData);
                }
                else
                {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // This ends the pull-header animation after both a filled page and an empty page.
                xRecyclerView_campuspass.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            // Unlike loadData, this does not call showLoading, so a pull-to-refresh keeps the list
            // visible instead of switching to the full-page loading state.
            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // After the first page, page is 1 and this asks for page 2. If that call fails, fail sets
        // page back to 1, so the next attempt asks for page 2 again.
        page+=1;
        //加载列表
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<AnnouncementEntity> listNews= FastJsonTo.StringToList(AnnouncementListActivity.this,result, AnnouncementEntity.class);
                // A non-empty page is appended to the rows already loaded, and the whole list is
                // passed to the adapter again.
                if(null!=listNews&&listNews.size()!=0)
                {
                    listData.addAll(listNews);
                    adapter.setData(listData);
                    xRecyclerView_campuspass.loadMoreComplete();
                }
                else
                {
                    // An empty or unparsable page counts as the end of the data. The footer
                    // switches to its no-more state instead of finishing a normal load.
                    xRecyclerView_campuspass.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Steps the page back so the same page is asked for again, and ends the footer
                // progress. The rows already shown stay as they are.
                page-=1;
                xRecyclerView_campuspass.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected boolean setOtherStatusBar () {
        return false;
    }
}
