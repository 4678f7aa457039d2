/*
 * Shows the leave requests returned by ApplyApiPresent.getApplyList with "2" as its second
 * argument, in a pull-to-refresh list with load-more. loadData and onRefresh both fetch page 1 and
 * replace the contents; onRefresh skips the loading screen. onLoadMore appends the next page. A
 * tapped row opens LeaveDetailsActivity with request code 1, and a result code of 2 from it
 * reloads the list. The fragment and LeaveAdapter share the same list instance.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.xRecyclerView_list)
    XRecyclerView xRecyclerView;
    /**
     * The same instance is passed to the adapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current data.
     */
    private List<LeaveEntity> list = new ArrayList<LeaveEntity>();
    private LeaveAdapter adapter;
    /**
     * The most recently requested page number; it is reset to 1 on load and refresh and rolled
     * back when load-more fails.
     */
    private int page = 1;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_initiated;
    }
    @Override
    protected void initViewsAndEvents() {
        // 配置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setLoadingListener(this);
        adapter = new LeaveAdapter(list);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle b = new Bundle();
                b.putString("apply_id",list.get(position).getId() );
                b.putString("name",list.get(position).getAdd_user_name());
                // The details screen receives the request id, the applicant's name and the umflag
                // value "2".
                b.putString("umflag","2");
                readyGoForResult(LeaveDetailsActivity.class,1,b);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 reloads the list; other results leave it unchanged.
        if ((requestCode == 1) && (resultCode == 2)) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Page is reset to 1 so a later load-more continues from page 2.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","",""), new SuccessLoadingListenter() {

            @Override
            public void success(String result) {
                showSuccess();
                // The items are parsed as LeaveEntity objects from the "apply_data" part of the
                // response.
                List list1 = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class,"apply_data");
                if(list1 !=null && list1.size() > 0){
                    list.clear();
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                }else{
                    // An empty or unparsable response shows the empty state and leaves any rows
                    // already in the list in place.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
    public void onRefresh() {
        // Same request as loadData, without the loading screen. refreshComplete runs on both
        // success and failure so the refresh header always closes.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List list1 = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class,"apply_data");
                if(list1 !=null && list1.size()>0){
                    list.clear();
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                }else{
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent. For example, if page 3 fails it goes
        // back to 2, and the next load-more asks for page 3 again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page+"","2","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List list1 = FastJsonTo.StringToList(getActivity(), result, LeaveEntity.class,"apply_data");
                if (list1 != null && list1.size() > 0) {
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A page with no items marks the end of the list, so no more load-more
                    // requests are made.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undo the increment so the failed page is requested again next time.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
