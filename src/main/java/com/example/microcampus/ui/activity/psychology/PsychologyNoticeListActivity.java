/*
 * Shows a paged list of psychology notices and opens a dialog for a tapped one. initViewsAndEvents
 * builds the list and adapter, loadData fetches page 1 with full-screen loading, empty and error
 * states, and the XRecyclerView pull-to-refresh and load-more callbacks fetch page 1 again or the
 * next page. The page field is shared by all three loaders and is what lets load-more ask for the
 * right page.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.dialog.PsychologyNoticeDialog;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 通知列表
 */
public class PsychologyNoticeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Created in initViewsAndEvents; all three loaders write into it.
     */
    PsychologyNoticeAdapter adapter;
    /**
     * Last page requested: loadData and onRefresh reset it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    int page = 1;

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        toolbarTitle.setText(R.string.notice);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new PsychologyNoticeAdapter(this);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new PsychologyNoticeAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                // Shows the tapped notice, taken from the adapter's data at that position, in
                // PsychologyNoticeDialog.
                new PsychologyNoticeDialog(PsychologyNoticeListActivity.this).showDialog(adapter.getDataSource().get(position), false);
            }
        });

    }

    @Override
    protected void loadData() {
        page = 1;
        // The first load drives the screen states: before shows loading, a null or empty list
        // shows the empty state, and a failure shows the error text.
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                showSuccess();
                List<NoticeEntity> noticeEntity = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, content, NoticeEntity.class);
                if (noticeEntity != null && noticeEntity.size() > 0) {
                    adapter.setData(noticeEntity);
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
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                xRecyclerView.refreshComplete();
                List<NoticeEntity> noticeEntity = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, content, NoticeEntity.class);
                // A null parse result keeps the current list; an empty but non-null list clears it
                // and leaves it empty.
                if (noticeEntity != null) {
                    adapter.clearData();
                    adapter.setData(noticeEntity);
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyNoticeListActivity.this, error);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is built, so after a fresh load the first load-more
        // asks for page 2.
        HttpPost.getStringData(this, PsychologyAPIPresent.getNoticeList(page += 1), new SuccessLoadingListenter() {
            @Override
            public void success(String content) {
                List<NoticeEntity> noticeEntity = FastJsonTo.StringToList(PsychologyNoticeListActivity.this, content, NoticeEntity.class);
                if (noticeEntity != null && noticeEntity.size() > 0) {
                    adapter.addData(noticeEntity);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty or null page marks the end of the list, and page keeps the raised
                    // value.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PsychologyNoticeListActivity.this, error);
                xRecyclerView.loadMoreComplete();
                // Rolling page back makes the next load-more ask for the same page again, e.g. a
                // failed page 3 leaves page at 2 and the retry requests 3.
                page -= 1;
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
