/*
 * Shows order-service rows in a vertical XRecyclerView with pull-to-refresh turned off.
 * initViewsAndEvents wires the layout manager, load-more listener and adapter. loadData resets the
 * page counter and shows the empty state without making any request. Each load-more call appends
 * nine null placeholder rows until the adapter already holds 50 or more.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyOrderServiceAdapter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    MyOrderServiceAdapter adapter;

    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);

        adapter = new MyOrderServiceAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;

        showEmpty("", 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        page++;
        // Placeholder rows, capped at 50 items in total
        List<MyGoldListItem> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);

        // The cap is checked before adding. From an empty list the sizes go 9, 18, 27, 36, 45, 54,
        // and only the next call, which sees 54, marks the list as having no more.
        if(list.size() > 0 && adapter.getDataSource().size() < 50){
            adapter.addData(list);
            xRecyclerView.loadMoreComplete();
        }else{
            xRecyclerView.setNoMore(true);
        }
    }
}
