/*
 * Shows a paged list of ApproverEntity items for the record whose id arrives as the "apply_id"
 * extra, reading each page from the "ccLists" key of the response. loadData resets to page 1,
 * fills the adapter and shows a loading, success, empty or error state. onLoadMore fetches the
 * following page and appends it. The page field is the state the two requests share, and
 * pull-to-refresh is turned off, so onRefresh is never needed.
 */
package com.example.microcampus.ui.activity.leave;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 抄送人列表
 */

public class LeaveShowActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView recyclerViewShow;
    /**
     * Page number sent with every request; loadData sets it back to 1, and onLoadMore raises it
     * before requesting and lowers it again on failure.
     */
    private int page=1;
    private String id;
    LeaveDataItemShowAdapter adapter;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // This id is sent with every page request, both the first load and each load-more.
        id=extras.getString("apply_id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.more);
        //给RecyclerView添加适配器
        recyclerViewShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewShow.setLoadingListener(this);
        // With pull refresh off, the empty onRefresh is not relied on; the listener only drives
        // load-more.
        recyclerViewShow.setPullRefreshEnabled(false);
        adapter=new LeaveDataItemShowAdapter(this);
        recyclerViewShow.setAdapter(adapter);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        page=1;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyCCDataByPage(id,page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                // 数据处理
                List<ApproverEntity> arrayList = FastJsonTo.StringToList(LeaveShowActivity.this, result, ApproverEntity.class,"ccLists");
                // A null or empty first page shows the empty state instead of touching the
                // adapter.
                if (arrayList!=null&&arrayList.size()>0){
                    adapter.setData(arrayList);
                }else{
                    // 未获取到数据
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // For example, after loadData (page 1), the first load-more asks for page 2. A successful
        // but empty page leaves page raised.
        page++;
        // 加载更多数据
        HttpPost.getStringData(this, ApplyApiPresent.getApplyCCDataByPage(id,page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                // 数据处理
                List<ApproverEntity> arrayList = FastJsonTo.StringToList(LeaveShowActivity.this, result, ApproverEntity.class,"ccLists");
                // Non-empty pages are appended and the loading footer is released; an empty page
                // marks the list as having no more items.
                if (arrayList!=null&&arrayList.size()>0){
                    adapter.addData(arrayList);
                    recyclerViewShow.loadMoreComplete();
                }else{
                    // 没有更多数据
                    recyclerViewShow.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Rolling back means the next load-more asks for the same page again, e.g. a
                // failed page 3 is retried as page 3 and not skipped.
                page--;
                recyclerViewShow.loadMoreComplete();
                ToastUtil.showShort(LeaveShowActivity.this,result);
            }
        });


    }
}
