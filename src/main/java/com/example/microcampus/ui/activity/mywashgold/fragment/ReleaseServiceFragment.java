/*
 * Lists entries fetched through GetSelfGpList with type "0", paged like the part-time list, and
 * lets each row be edited or opened for details. Both row actions record the row index and choose
 * the target screen from gp_type "1" or "3". The detail screens use request code 110 and the edit
 * screens use 112. A 110 result of 111 removes the stored row, and a 112 result of 111 reloads
 * from page 1. EventBus PostType events update the stored row's is_show value in place.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.entity.PostType;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyReleaseServiceAdapter;
import com.example.microcampus.ui.activity.washgold.PanPublishJobActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishMarketActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseServiceFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private MyReleaseServiceAdapter adapter;
    /**
     * Index of the row last edited or opened. The activity-result handler and the EventBus handler
     * both act on the row at this index.
     */
    private int position = 0;
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        // This registration pairs with the unregister in onDestroy. While registered, setEventBus
        // receives PostType events on the main thread.
        EventBus.getDefault().register(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyReleaseServiceAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);

        adapter.setOnCloseListener(new MyReleaseServiceAdapter.onCloseListener() {
            @Override
            public void onEdite(int position) {
                ReleaseServiceFragment.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                // A row whose gp_type is neither "1" nor "3" opens nothing, though position has
                // already been updated to it.
                if ("1".equals(adapter.getDataSource().get(position).getGp_type())) {
                    readyGoForResult(PanPublishJobActivity.class, 112, bundle);
                } else if ("3".equals(adapter.getDataSource().get(position).getGp_type())) {
                    readyGoForResult(PanPublishMarketActivity.class, 112, bundle);
                }
            }

            @Override
            public void onDetail(int position) {
                ReleaseServiceFragment.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                if ("1".equals(adapter.getDataSource().get(position).getGp_type())) {
                    readyGoForResult(ReleaseServiceJobActivity.class, 110, bundle);
                } else if ("3".equals(adapter.getDataSource().get(position).getGp_type())) {
                    readyGoForResult(ReleaseSeviceFleaInfoActivity.class, 110, bundle);
                }

            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Type "0" distinguishes this list from the part-time list, which makes the same call with
        // type "1".
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("0", 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                List<MyGoldListItem> list = FastJsonTo.StringToList(getActivity(), data, MyGoldListItem.class, "data_list");
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty("", 0);
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

        // Follows the same paging rule as the part-time list. page is advanced before the request
        // and decremented in fail, so a retry repeats the same page.
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("0", ++page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {

                List<MyGoldListItem> list = FastJsonTo.StringToList(getActivity(), data, MyGoldListItem.class, "data_list");
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                page--;
                xRecyclerView.loadMoreComplete();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 110 && resultCode == 111) {
            // Removal only happens while position still indexes a row. The empty check below runs
            // even when nothing was removed.
            if (adapter.getDataSource().size() > position) {
                adapter.getDataSource().remove(position);
                adapter.notifyDataSetChanged();
            }
            if (adapter.getDataSource().size() == 0) {
                showEmpty("", 0);
            }
        }

        if (requestCode == 112 && resultCode == 111) {
            // The no-more flag is cleared first so that, once loadData resets page to 1, scrolling
            // to the end can trigger load-more again.
            xRecyclerView.setNoMore(false);
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(PostType type) {

        // Only events whose ac names one of the two detail screens apply. The update goes to the
        // row at the stored position, so it relies on position still pointing at the row that was
        // opened. The size check skips an index that is out of range.
        if("ReleaseServiceJobActivity".equals(type.getAc()) || "ReleaseSeviceFleaInfoActivity".equals(type.getAc())){
            if(adapter.getDataSource().size() > position){
                adapter.getDataSource().get(position).setIs_show(type.getType());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding on to, and delivering events to, a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
