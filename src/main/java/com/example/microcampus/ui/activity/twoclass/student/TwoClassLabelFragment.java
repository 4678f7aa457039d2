/*
 * Shows a paged list of TwoClassHomeEntity items for one label in an XRecyclerView, either as a
 * vertical list or as a two-column grid, and opens a detail or video screen when an item is
 * tapped. Fragment arguments are read once in initViewsAndEvents and choose the label, the layout
 * and the endpoint: Index when typeFlag is 0, otherwise GetPartake, which also sends a time span
 * and status. loadData, both onRefresh variants and onLoadMore post through TwoClassHttpPost and
 * share page and dataList, and dataList is handed to the adapter after every successful load. The
 * fragment registers with EventBus at setup and unregisters in onDestroy, and a message with flag
 * 1 reloads page 1.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.EventBusMessage;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyVideoActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *type    layoutType 0列表 1表格      typeFlag  0 首页 1 我的 start_time  起始时间  status 状态
 */

public class TwoClassLabelFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Pull-to-refresh list whose LoadingListener is this fragment, so the list calls onRefresh()
     * and onLoadMore().
     */
    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;

    /**
     * Empty-state view, made visible when a first-page request returns no items.
     */
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;

    private TwoClassHomeAdapter adapter;
    /**
     * Label sent to both endpoints; stays "0" when there are no arguments or no "id" key.
     */
    private String label_id = "0";
    /**
     * 1-based index of the last requested page; refreshes reset it to 1, onLoadMore increments it
     * and rolls it back on failure.
     */
    private int page = 1;
    /**
     * "0" gives a vertical list with adapter type 0; any other value, including null from a
     * missing "type" argument, gives a two-column grid with type 1.
     */
    private String layoutType = "0";
    /**
     * 0 queries Index with label and page only; any other value queries GetPartake, which also
     * sends timeSpan and status.
     */
    private int typeFlag = 0;
    /**
     * Backing list that the click handler indexes into; it is the list given to the adapter, so
     * tapped positions match the rows shown.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();
    /**
     * Start time sent to GetPartake; replaced by onRefresh(String) and reused by later reloads and
     * page loads.
     */
    private String timeSpan = "";
    private int status = 0;

    @Override
    protected void initViewsAndEvents() {
        // Registered before any view setup so onEventMessage can be delivered; paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            label_id = getArguments().getString("id", "0");
            // getString without a default returns null when "type" is absent, which selects the
            // grid branch below.
            layoutType = getArguments().getString("type");
            typeFlag = getArguments().getInt("info");
            timeSpan = getArguments().getString("start_time");
            status = getArguments().getInt("status");
        }
        adapter = new TwoClassHomeAdapter(getActivity());
        // For example, "0" gives a LinearLayoutManager in vertical mode, while "1" gives a
        // GridLayoutManager with 2 spans.
        if ("0".equals(layoutType)) {
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // A null, empty or "0" file_type opens ClassDetailsActivity and any other value
                // opens TjtdxyVideoActivity; both pass the item id under "id".
                if (TextUtils.isEmpty(dataList.get(position).getFile_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(ClassDetailsActivity.class,bundle);
                }else {
                    if (!"0".equals(dataList.get(position).getFile_type())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataList.get(position).getId());
                        readyGo(TjtdxyVideoActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataList.get(position).getId());
                        readyGo(ClassDetailsActivity.class,bundle);
                    }
                }
            }
        });


    }

    /**
     * Runs on the main thread because onRefresh changes views; only flag 1 triggers a reload, and
     * every other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage message) {
        if (message.getFlag() == 1) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering messages to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void loadData() {
        // First load using the current page value. A non-empty result replaces dataList; an empty
        // or unparseable one only shows the empty view and keeps the items already shown.
        TwoClassHttpPost.getStringData(this, typeFlag == 0 ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, page, timeSpan, status), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                // Items are read from the "list" key of the response; a null result is handled the
                // same as an empty one.
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), success, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String fail) {
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Reload for a new start time: it is stored in timeSpan so later reloads and page loads use
     * it, and page is reset so paging restarts at 1.
     */
    public void onRefresh(String startTime) {
        timeSpan = startTime;
        page = 1;
        TwoClassHttpPost.getStringData(this, typeFlag == 0 ? TwoClassApiPresent.Index(label_id, 1) : TwoClassApiPresent.GetPartake(label_id, 1, startTime, status), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), success, TwoClassHomeEntity.class, "list");
                // Clears before checking the result, so an empty response empties the screen;
                // notifyDataSetChanged redraws the list because setList is not called in that
                // branch.
                dataList.clear();
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }

                // The refresh indicator is ended on both success and failure.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and EventBus reload of page 1 with the stored timeSpan; an empty result
        // shows the empty view but leaves dataList unchanged.
        page = 1;
        TwoClassHttpPost.getStringData(this, typeFlag == 0 ? TwoClassApiPresent.Index(label_id, 1) : TwoClassApiPresent.GetPartake(label_id, 1, timeSpan, status), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), success, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                }

                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the next page is asked for; for example, page 1 is
        // shown and page 2 is requested.
        page++;
        TwoClassHttpPost.getStringData(this, typeFlag == 0 ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, page, timeSpan, status), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), success, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    // Appends instead of replacing, so dataList grows page by page.
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                } else {
                    // An empty page marks the end of the data; page keeps its incremented value.
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }
            }

            @Override
            public void fail(String fail) {
                // Rolls back the increment so a retry asks for the same page; for example, a
                // failed page 3 sets page back to 2, and the next onLoadMore asks for 3 again.
                page--;
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(getActivity(), fail);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // The layout must contain the two view ids bound by the annotations above.
        return R.layout.fragment_two_class_label;
    }


}
