/*
 * Shows a paged list of declarations filtered by the type, time range and person passed in the
 * launching bundle, and opens a declaration's details when a row is tapped. getBundleExtras stores
 * the four filters and initViewsAndEvents sets the title and adapter. loadData, onRefresh and
 * onLoadMore each send the same query with the shared page counter and add the parsed rows to the
 * one list the adapter reads. Coming back from the details screen with result code 2 reloads the
 * first page.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报筛选 列表
 *
 */
public class DeclareScreenListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_screen)
    XRecyclerView xRecyclerView;

    /**
     * Filter values from the launching bundle, sent unchanged with every page request; each is
     * null if its extra was absent.
     */
    private String type;
    private String end_time;
    private String people;

    private String start_time;

    /**
     * One-based page number for the next request; loadData and onRefresh reset it to 1 and
     * onLoadMore raises it.
     */
    private int page = 1;
    private DeclareAdapter adapter;
    /**
     * The adapter reads this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged rather than a new list.
     */
    private List<DeclareEntity> list = new ArrayList<>();
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        end_time = extras.getString("end_time");
        start_time = extras.getString("start_time");
        people = extras.getString("people");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        // Only type "0", "1" or "2" sets a title; any other value, or none, leaves the toolbar
        // title as it was. The isEmpty check keeps equals from being called on null.
        if (!TextUtils.isEmpty(type) && type.equals("0")){
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.initiated)));
        }else if (!TextUtils.isEmpty(type) && type.equals("1")){
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.wait_my_approval)));
        }else if (!TextUtils.isEmpty(type) && type.equals("2")){
            toolbarTitle.setText(String.format(getString(R.string.screen_title), getString(R.string.copy_of_my)));
        }
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(DeclareScreenListActivity.this,LinearLayoutManager.VERTICAL,false));
        xRecyclerView.setLoadingListener(this);
        // The adapter is built once around the shared list, so later clear and addAll calls show
        // through it.
        if (adapter == null){
            adapter = new DeclareAdapter(list);
        }
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DeclareAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle=new Bundle();
                // The row is read by position from the shared list, so the position must match
                // what the adapter currently shows.
                bundle.putString("apply_id",list.get(position).getId());
                bundle.putString("name",list.get(position).getAdd_user_name());//详情添加名字
                // Request code 1 is the one onActivityResult checks for.
                readyGoForResult(DeclareDetailsActivity.class,1,bundle);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 triggers a full reload from page 1; any other result keeps
        // the current rows.
        if (requestCode == 1 && resultCode == 2){
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Starts over with page 1 and an empty list. The adapter is told at once so old rows
        // disappear before the reply arrives.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        // The page is sent as text, so page 1 goes out as "1".
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(""+page,type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                // Rows are read from the "declare_data" key of the reply; a null or empty result
                // shows the no-search-data state instead.
                List<DeclareEntity> list1 = FastJsonTo.StringToList(DeclareScreenListActivity.this, str, DeclareEntity.class,"declare_data");
                if (list1!=null&&list1.size()>0){
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_search_data),R.mipmap.icon_nosearch);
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
        // Makes the same reset as loadData but without the full-screen loading state, so the pull
        // header is the only progress shown. refreshComplete runs on both success and failure to
        // close that header.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(""+page,type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<DeclareEntity> list1 = FastJsonTo.StringToList(DeclareScreenListActivity.this, str, DeclareEntity.class,"declare_data");
                if (list1!=null&&list1.size()>0){
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_search_data),R.mipmap.icon_nosearch);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerView.refreshComplete();
                showError(msg);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request so the call asks for the next page. fail steps
        // it back, so a retry asks for the same page again.
        page ++;
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareList(""+page,type,start_time,end_time,people), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<DeclareEntity> list1 = FastJsonTo.StringToList(DeclareScreenListActivity.this, str, DeclareEntity.class,"declare_data");
                if (list1!=null&&list1.size()>0){
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                }else {
                    // A null or empty page marks the list as having no more data; the footer is
                    // closed with setNoMore instead of loadMoreComplete.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                page --;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
