/*
 * Shows a paged, pull-to-refresh list of declarations fetched from the server, with an empty-state
 * panel when a page-one request returns no rows. loadData and onRefresh both reset page to 1 and
 * replace the contents of the shared list, while onLoadMore advances page and appends. All three
 * parse the response's "declare_data" array into DeclareEntity objects and then notify the adapter
 * built from that list. Tapping a row opens DeclareDetailsActivity with request code 1, and a
 * result code of 2 coming back triggers loadData again.
 */
package com.example.microcampus.ui.activity.declare;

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
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeclareInitiatedFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {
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
    @BindView(R.id.tv_leave_approval_initiate_leave)
    TextView tv_initiate_leave;
    /**
     * Created only when null, so a repeated initViewsAndEvents reuses it. It is built from list
     * and refreshed with notifyDataSetChanged after list changes.
     */
    private DeclareAdapter adapter;
    /**
     * Rows shown by the adapter. Cleared on page-one loads and appended to on later pages.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    /**
     * Last page requested. For example, a refresh sets it to 1 and two load-more calls then ask
     * for pages 2 and 3.
     */
    private int page = 1;//默认为一页

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_approval;
    }

    @Override
    protected void initViewsAndEvents() {
        // The empty-state panel starts hidden and is shown only after a page-one load returns no
        // rows.
        ll_linearLayout.setVisibility(View.GONE);
        tv_initiate_leave.setText(getString(R.string.initiate_declare));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        if (adapter == null)
            adapter = new DeclareAdapter(list);
        xRecyclerView.setAdapter(adapter);
        ll_initiate_leave.setOnClickListener(this);

        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                // The row's id and add_user_name are read from list at the reported position. From
                // this screen umflag is always "1".
                bundle.putString("apply_id", list.get(position).getId());
                bundle.putString("name",list.get(position).getAdd_user_name());
                bundle.putString("umflag", "1");
                // Request code 1 is the value onActivityResult checks before reloading.
                readyGoForResult(DeclareDetailsActivity.class, 1, bundle);
            }
        });
    }

    //获取数据
    @Override
    protected void loadData() {
        // Resets paging so the next load-more continues from page 2.
        page = 1;
        // before() shows the loading state and both success and fail call showSuccess to leave it.
        // fail only adds a toast and keeps the current rows.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // Cleared before parsing, so an empty or unparseable response leaves no stale rows
                // behind.
                list.clear();
                List<DeclareEntity> parseArray = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");
                if (parseArray != null && parseArray.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(parseArray);
                    adapter.notifyDataSetChanged();
                } else {
                    // No rows: show the empty icon and message. notifyDataSetChanged still runs so
                    // the cleared rows disappear from the list.
                    ll_linearLayout.setVisibility(View.VISIBLE);
                    iv_msg.setImageResource(R.mipmap.icon_empty);
                    tv_msg.setText(getString(R.string.not_data));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ll_initiate_leave) {//我要发起
            readyGo(DeclareInitiateActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Same request as loadData but without the loading state. refreshComplete ends the pull
        // indicator on both success and failure.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                list.clear();
                List<DeclareEntity> parseArray = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");
                if (parseArray != null && parseArray.size() > 0) {
                    ll_linearLayout.setVisibility(View.GONE);
                    list.addAll(parseArray);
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
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and fail rolls it back so the same page is asked for
        // again. For example, if page 3 fails, page returns to 2 and the next load-more asks for 3
        // again.
        page++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(page + "", "1", "", "", ""), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<DeclareEntity> parseArray = FastJsonTo.StringToList(getActivity(), str, DeclareEntity.class, "declare_data");
                if (parseArray != null && parseArray.size() > 0) {
                    list.addAll(parseArray);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list, and the counter stays at the page
                    // just requested.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page one only when the details screen returns result code 2 for request 1. Any
        // other result leaves the list unchanged.
        if (requestCode == 1 && resultCode == 2) {
            loadData();
        }
    }
}
