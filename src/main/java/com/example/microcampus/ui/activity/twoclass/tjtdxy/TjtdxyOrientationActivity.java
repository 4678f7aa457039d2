/*
 * Shows a pull-to-refresh, paged list of TwoClassHomeEntity items for one label id, under the
 * title "入学教育". getBundleExtras supplies the label id and a list-or-grid choice.
 * initViewsAndEvents builds the adapter and layout and registers with EventBus, and onDestroy
 * unregisters. loadData fetches the first screen with loading and error states, onRefresh reloads
 * page 1 and replaces the items, and onLoadMore appends the next page. All three write into the
 * shared dataList, which the adapter displays and the click handler indexes. An EventBus message
 * with flag 1 triggers the same path as a pull refresh.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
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
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeAdapter;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassVoiceAndVideoActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TjtdxyOrientationActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;
    private TwoClassHomeAdapter adapter;
    /**
     * Label sent with every page request; stays "0" when the extras carry no "id".
     */
    private String label_id = "0";
    /**
     * Last page requested. Load-more raises it before sending and lowers it again on failure.
     */
    private int page = 1;//页码
    /**
     * "0" gives a vertical list and any other value gives a two-column grid. It is read only once,
     * in initViewsAndEvents.
     */
    private String layoutType = "0";//0列表1网格
    /**
     * Same list object is passed to the adapter each time, so click positions index exactly the
     * items on screen.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("入学教育");
        // Needed for onEventMessage to receive anything; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new TwoClassHomeAdapter(this);

        // With the default "0" the adapter type is 0 with a LinearLayoutManager. With "1", or with
        // null when the extras lacked "type", it takes the grid branch: type 1 and two columns.
        if ("0".equals(layoutType)) {
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(this, 2));
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Items whose file_type is "2" open the voice and video screen with both id and
                // type. Every other type opens the details screen with the id alone.
                if ("2".equals(dataList.get(position).getFile_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    bundle.putString("type", dataList.get(position).getFile_type());
                    readyGo(TwoClassVoiceAndVideoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(ClassDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Uses the current page, which is 1 unless load-more has already run. before shows the
        // loading state and success switches to content.
        TwoClassHttpPost.getStringData(TjtdxyOrientationActivity.this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, data, TwoClassHomeEntity.class, "list");
                // A null or empty result only shows the no-data panel. It leaves any items already
                // in dataList and the adapter in place.
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);//显示无记录
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage message) {
        // Only flag 1 refreshes; other flags are ignored. ThreadMode.MAIN lets the refresh touch
        // views directly.
        if (message.getFlag() == 1) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" falls back to "0". "type" has no fallback, so it may become null.
        label_id = extras.getString("id", "0");
        layoutType = extras.getString("type");
    }


    @Override
    public void onRefresh() {
        // Resetting page makes the next load-more request page 2. The request below passes a
        // literal 1, and its empty before skips the full-screen loading state.
        page = 1;
        TwoClassHttpPost.getStringData(TjtdxyOrientationActivity.this, TwoClassApiPresent.Index(label_id, 1), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, data, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);//显示无记录
                }
                // Called on both success and failure so the pull-to-refresh indicator always
                // stops.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String data) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(TjtdxyOrientationActivity.this, data);
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Raised before the request. For example, page 3 asks for 4, and a failure sets it back to
        // 3 so the next attempt asks for 4 again.
        page++;
        TwoClassHttpPost.getStringData(TjtdxyOrientationActivity.this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, data, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                } else {
                    // An empty page marks the list as having no more data. page keeps the raised
                    // value until a refresh sets it back to 1.
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                // Keeps page from dropping below 1 when rolling back.
                if (page > 1) {
                    page--;
                }
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(TjtdxyOrientationActivity.this, data);
            }
        });
    }


}
