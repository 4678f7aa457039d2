/*
 * Shows the leave applications of type "1" in a pull-to-refresh, paged list and opens their
 * details. loadData and onRefresh both fetch page 1 and replace the shared list, while onLoadMore
 * fetches the next page and appends to it. All three parse the "apply_data" array of the reply
 * into LeaveEntity items. The list is handed to the adapter once, so every change to it is
 * followed by notifyDataSetChanged. Returning from the detail screen with result 2 reloads from
 * page 1, and the create button opens the new-application screen.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假="用户创建的请假"
 */
public class LeaveInitiatedFragment extends BaseFragment implements XRecyclerView.LoadingListener,View.OnClickListener {
    @BindView(R.id.xRecyclerView_approval)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_leave_approval_initiate_leave)
    LinearLayout ll_initiate_leave;
    @BindView(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * Passed to the adapter by reference, so clearing or appending here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private List<LeaveEntity> list = new ArrayList<>();
    private LeaveAdapter adapter;
    /**
     * Next page to request, counted from 1. loadData and onRefresh reset it to 1, and onLoadMore
     * raises it, for example from 1 to 2. If that request fails it goes back to 1.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        // The empty-state panel stays hidden until a first-page request returns no items.
        ll_linearLayout.setVisibility(View.GONE);
        //1.设置显示布局线性
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //2.给RecyclerView设置添加刷新，更多监听
        xRecyclerView.setLoadingListener(this);
        //3.设置请假适配器
        if (adapter == null)
            adapter = new LeaveAdapter(list);
        // The null check above keeps a single adapter and the list it wraps if this setup runs
        // again, so items already loaded are not lost.
        xRecyclerView.setAdapter(adapter);
        //4创建按钮设置点击事件
        ll_initiate_leave.setOnClickListener(this);
        //5.item计监听事件
        adapter.setOnItemClickListener(new LeaveAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the same list the adapter shows, so it maps straight to the
                // tapped entry. umflag "1" is added here, but the filtered list screen leaves it
                // out.
                bundle.putString("apply_id",list.get(position).getId());
                bundle.putString("name", list.get(position).getAdd_user_name());
                bundle.putString("umflag","1");
                // Request code 1 is matched in onActivityResult below.
                readyGoForResult(LeaveDetailsActivity.class,1,bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen with result code 2 triggers a full reload from page
        // 1. Any other result leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == 2) {
                loadData();
            }
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_approval;
    }

    @Override
    protected void loadData() {
        // A fresh load always starts from page 1, so a later load-more continues with page 2.
        page = 1;
        // The arguments are page, type "1", then empty start time, end time and people filters, in
        // the order LeaveScreenListActivity uses for its filtered query.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "","1","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                // The list is cleared only after a successful reply, so a failed reload keeps the
                // items already shown.
                list.clear();
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(getActivity(), success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no items, the list is already cleared and the empty panel shows its
                    // icon and text. The adapter is still notified so that the old rows disappear.
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String fail) {
                // showSuccess also runs on failure, which ends the loading state set in before.
                // The error text is shown as a short toast.
                showSuccess();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ll_initiate_leave) {
            readyGo(LeaveInitiateActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // This is the same request as loadData, but without the page-level loading view, because
        // the recycler shows its own refresh indicator. refreshComplete ends that indicator on
        // success and on failure.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "","1","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                list.clear();
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(getActivity(), success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    adapter.notifyDataSetChanged();
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                xRecyclerView.refreshComplete();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the query carries the next page number.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getApplyList(page + "","1","","",""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<LeaveEntity> leaveEntityList = FastJsonTo.StringToList(getActivity(), success, LeaveEntity.class, "apply_data");
                if (leaveEntityList != null && leaveEntityList.size() > 0) {
                    list.addAll(leaveEntityList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page marks the end of the data. page keeps its raised value, and
                    // loadMoreComplete is not called on this branch.
                    xRecyclerView.setNoMore(true);
                }
            }
            @Override
            public void fail(String fail) {
                // Stepping back lets the next load-more retry the same page. For example, if page
                // 3 fails, page returns to 2 and the next attempt asks for 3 again.
                page--;
                xRecyclerView.loadMoreComplete();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {

            }
        });
    }

}
