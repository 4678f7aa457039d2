/*
 * Lists the people a declaration was copied to, fetched page by page for the id in the launching
 * bundle's "apply_id" extra. loadData fetches page 1 and passes it to the adapter with setData,
 * and onLoadMore asks for the following pages and adds them with addData. Pull-to-refresh is
 * switched off in initViewsAndEvents, which is why onRefresh has nothing to do.
 */
package com.example.microcampus.ui.activity.declare;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveDataItemShowAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 更多（抄送给谁）
 *
 */
public class DeclareShowActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView recyclerViewShow;

    /**
     * Page sent with each request. loadData sets it to 1 and onLoadMore raises it before asking,
     * so the first scroll to the end requests page 2.
     */
    private int page = 1;
    private String id;
    LeaveDataItemShowAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("apply_id");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.more);

        recyclerViewShow.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerViewShow.setLoadingListener(this);
        // With refresh disabled, pulling down never reaches onRefresh; after the first page, only
        // the load-more footer starts requests.
        recyclerViewShow.setPullRefreshEnabled(false);
        adapter = new LeaveDataItemShowAdapter(this);
        recyclerViewShow.setAdapter(adapter);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareCCDataByPage(id,page),new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Rows are read from the "ccLists" key of the reply; a null or empty first page
                // shows the empty state.
                List<ApproverEntity> list = FastJsonTo.StringToList(DeclareShowActivity.this,result,ApproverEntity.class,"ccLists");
                if (list!=null&&list.size()>0){
                    adapter.setData(list);
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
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

    }

    @Override
    public void onLoadMore() {
        page++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareCCDataByPage(id,page),new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ApproverEntity> list = FastJsonTo.StringToList(DeclareShowActivity.this,result,ApproverEntity.class,"ccLists");
                if (list!=null&&list.size()>0){
                    adapter.addData(list);
                    recyclerViewShow.loadMoreComplete();
                }else {
                    // An empty or null later page ends loading with setNoMore, and the counter
                    // keeps the number of that empty page.
                    recyclerViewShow.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // A failed page keeps the rows already shown. It steps the page back, stops the
                // footer and toasts the message.
                page--;
                recyclerViewShow.loadMoreComplete();
                ToastUtil.showShort(DeclareShowActivity.this,msg);
            }

            @Override
            public void before() {

            }
        });
    }
}
