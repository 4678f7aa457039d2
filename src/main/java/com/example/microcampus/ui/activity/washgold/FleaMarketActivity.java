/*
 * Shows a paged list of market items fetched from the server, narrowed by four filter ids for
 * location, posting time, price range and item type. loadData makes the first request, and its
 * response also carries the option lists that build the four drop-down windows. windowOnclick then
 * wires each window so that choosing an option stores its id and calls filterData. filterData,
 * onRefresh and onLoadMore all call the same endpoint with the current ids: the first two replace
 * dataList from page 1, and the last appends the next page. Tapping a row opens the detail screen,
 * and a later PanMessage on the EventBus updates that row's attend flag through the stored
 * position.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.FleaMarketListEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闲置跳蚤市场列表
 */
public class FleaMarketActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener {

    @BindView(R.id.ll_fleamarket_address)   LinearLayout llFleamarketAddress;
    @BindView(R.id.tv_fleamarket_address)   TextView tvFleamarketAddress;
    @BindView(R.id.ll_fleamarket_time)      LinearLayout llFleamarketTime;
    @BindView(R.id.tv_fleamarket_time)      TextView tvFleamarketTime;
    @BindView(R.id.ll_fleamarket_price)     LinearLayout llFleamarketPraice;
    @BindView(R.id.tv_fleamarket_price)     TextView tvFleamarketPraice;
    @BindView(R.id.ll_fleamarket_type)      LinearLayout llFreamarketType;
    @BindView(R.id.tv_fleamarket_type)      TextView tvFleamarketType;
    @BindView(R.id.rv_fleamarket_list)      XRecyclerView xRecyclerViewFleamarket;
    @BindView(R.id.view_nodata)             View noData;

    /**
     * Shares dataList with the activity: each load passes the same list through setList and then
     * calls notifyDataSetChanged.
     */
    private FleaMarketAdapter adapter;

    /**
     * Holds the rows on screen. loadData, filterData and onRefresh clear and refill it, onLoadMore
     * appends to it, and the row click handler and refreshData both index into it by position.
     */
    private List<FleaMarketListEntity.DataListBean> dataList = new ArrayList<>();

    /**
     * Drop-down filter windows. Each stays null until a loadData response carries a non-empty
     * option list for it, so onClick and windowOnclick both skip a window that is still null.
     */
    private TimeWindow addressWindow,timeWindow,priceWindow,typeWindow;
    // region 列表需要的参数
    private String address_id = ""; // 地址id
    private String time_id = ""; // 发布时间id
    private String price_id = ""; // 金额范围id
    private String type_id = ""; // 物品类型id
    /**
     * Holds the last requested page. onLoadMore raises it before the request and lowers it again
     * on failure or a null parse, so the next scroll asks for the same page. filterData and
     * onRefresh reset it to 1.
     */
    private int page = 1;
    // endregion

    // region 搜索数据
    private List<ClassifyEntity> addressList = new ArrayList<>();
    /**
     * These four option lists back the windows. On each loadData response that carries data for
     * one of them, that list is refilled in place and its window is rebuilt over it.
     */
    private List<ClassifyEntity> timeList = new ArrayList<>();
    private List<ClassifyEntity> priceList = new ArrayList<>();
    private List<ClassifyEntity> typeList = new ArrayList<>();
    // endregion

    private int pos = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_fleamarket;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        // Registers for PanMessage events; onDestroy makes the matching unregister call.
        EventBus.getDefault().register(this);
        toolbarTitle.setText(R.string.pan_home_sub_title_market);
        toolbarBack.setOnClickListener(this);
        llFleamarketAddress.setOnClickListener(this);
        llFleamarketTime.setOnClickListener(this);
        llFleamarketPraice.setOnClickListener(this);
        llFreamarketType.setOnClickListener(this);

        xRecyclerViewFleamarket.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new FleaMarketAdapter();
        xRecyclerViewFleamarket.setAdapter(adapter);
        xRecyclerViewFleamarket.setPullRefreshEnabled(true);
        xRecyclerViewFleamarket.setLoadingMoreEnabled(true);
        xRecyclerViewFleamarket.setLoadingListener(this);
        adapter.setOnClickListener(new FleaMarketAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Stores the tapped position so refreshData can update the same row when a
                // PanMessage arrives after the detail screen opens. The row's id is passed under
                // the key "id".
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGo(FleaMarketDetailActivity.class,bundle);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(FleaMarketActivity.this);
    }

    /**
     * Runs on the main thread. A flag of 1 sets is_attend to 1 on the row at pos, and any other
     * flag sets it to 0. The whole list is then redrawn, so this relies on pos still indexing that
     * row in dataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PanMessage message) {
        if (1 == message.getFlag()) {
            dataList.get(pos).setIs_attend(1);
        } else {
            dataList.get(pos).setIs_attend(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // region 获取列表数据
        HttpPost.getStringData(this, ApiPresent.getGpList("3",address_id,time_id,price_id,type_id,page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The full first load drives the base class states: before() shows loading,
                // success shows the content, and fail shows the error text.
                showSuccess();
                FleaMarketListEntity marketListEntity = FastJsonTo.StringToObject(
                        FleaMarketActivity.this,data, FleaMarketListEntity.class);
                if (marketListEntity != null) {
                    // Each option list is replaced and its window rebuilt only when the response
                    // carries a non-empty list; otherwise the earlier list and window stay as they
                    // were.
                    if (marketListEntity.getArea_list() != null && marketListEntity.getArea_list().size() > 0) {
                        addressList.clear();
                        addressList.addAll(marketListEntity.getArea_list());
                        addressWindow = new TimeWindow(FleaMarketActivity.this, addressList,tvFleamarketAddress);
                    }
                    if (marketListEntity.getDate_list() != null && marketListEntity.getDate_list().size() > 0) {
                        timeList.clear();
                        timeList.addAll(marketListEntity.getDate_list());
                        timeWindow = new TimeWindow(FleaMarketActivity.this, timeList,tvFleamarketTime);
                    }
                    if (marketListEntity.getAmount_list() != null && marketListEntity.getAmount_list().size() > 0) {
                        priceList.clear();
                        priceList.addAll(marketListEntity.getAmount_list());
                        priceWindow = new TimeWindow(FleaMarketActivity.this, priceList,tvFleamarketPraice);
                    }
                    if (marketListEntity.getType_list() != null && marketListEntity.getType_list().size() > 0) {
                        typeList.clear();
                        typeList.addAll(marketListEntity.getType_list());
                        typeWindow = new TimeWindow(FleaMarketActivity.this, typeList,tvFleamarketType);
                    }

                    // An empty or missing data_list hides the list and shows the no-data view, but
                    // leaves dataList untouched here.
                    if (marketListEntity.getData_list() != null && marketListEntity.getData_list().size() > 0) {
                        // 有数据
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(marketListEntity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 无数据
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }

                    // Runs after the windows above may have been replaced, so that every window
                    // built from this response gets its listener.
                    windowOnclick();
                }
            }

            @Override
            public void fail(String e) {
                showError(e);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        // endregion
    }

    /**
     * 筛选条件
     */
    private void filterData(){
        // Resetting to page 1 before the request means a later load-more continues with page 2
        // under the new filters. setNoMore(false) clears any end-of-list state left by an earlier
        // empty page.
        page = 1;
        xRecyclerViewFleamarket.setNoMore(false);
        // region 筛选列表
        HttpPost.getDataDialog(this,ApiPresent.getGpList("3",address_id,time_id,price_id,type_id,1), new SuccessListenter() {
            @Override
            public void success(String data) {
                // Unlike loadData, this path uses getDataDialog and does not touch the base
                // loading or error states. A failure shows only a toast.
                FleaMarketListEntity marketListEntity = FastJsonTo.StringToObject(
                        FleaMarketActivity.this,data, FleaMarketListEntity.class);
                if (marketListEntity != null) {
                    if (marketListEntity.getData_list() != null && marketListEntity.getData_list().size() > 0) {
                        // 有数据
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(marketListEntity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 无数据
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(FleaMarketActivity.this,e);
            }
        });
        // endregion
    }

    /***
     * 四个搜索自定义窗口点击事件
     ***/
    private void windowOnclick(){
        // For each window that exists, confirming an option updates the header label, stores the
        // option's id in the matching filter field, and reloads from page 1. When the option's
        // name equals the unlimited string, the header shows its default label instead: a literal
        // for the address header, and string resources for the other three.
        if (addressWindow!=null){
            addressWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity classifyEntity) {
                    if (getString(R.string.unlimited).equals(classifyEntity.getName())){
                        tvFleamarketAddress.setText("位置");
                    }else {
                        tvFleamarketAddress.setText(classifyEntity.getName());
                    }
                    // The id is stored even for the unlimited option, so whatever id the server
                    // gives that option is what filterData sends.
                    address_id = classifyEntity.getId();
                    filterData(); // 重新获取数据列表
                }
            });
        }

        if (timeWindow!=null){
            timeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity classifyEntity) {
                    if (getString(R.string.unlimited).equals(classifyEntity.getName())){
                        tvFleamarketTime.setText(getString(R.string.time));
                    }else {
                        tvFleamarketTime.setText(classifyEntity.getName());
                    }
                    time_id = classifyEntity.getId();
                    filterData(); // 重新获取数据列表
                }
            });
        }

        if (priceWindow!=null){
            priceWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity classifyEntity) {
                    if (getString(R.string.unlimited).equals(classifyEntity.getName())){
                        tvFleamarketPraice.setText(getString(R.string.price));
                    }else {
                        tvFleamarketPraice.setText(classifyEntity.getName());
                    }
                    price_id = classifyEntity.getId();
                    filterData(); // 重新获取数据列表
                }
            });
        }

        if (typeWindow!=null){
            typeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity classifyEntity) {
                    if (getString(R.string.unlimited).equals(classifyEntity.getName())){
                        tvFleamarketType.setText(getString(R.string.type));
                    }else {
                        tvFleamarketType.setText(classifyEntity.getName());
                    }
                    type_id = classifyEntity.getId();
                    filterData(); // 重新获取数据列表
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Each header tap opens its matching window below the tapped row. Until the first response
        // has built that window, the tap does nothing.
        if (view == toolbarBack){
            finish();
        }else if (view == llFleamarketAddress){
            if (addressWindow!=null){
                addressWindow.showAsDropDown(view);
            }
        }else if (view == llFleamarketTime){
            if (timeWindow!=null){
                timeWindow.showAsDropDown(view);
            }
        }else if (view == llFleamarketPraice){
            if (priceWindow!=null){
                priceWindow.showAsDropDown(view);
            }
        }else if (view == llFreamarketType){
            if (typeWindow!=null){
                typeWindow.showAsDropDown(view);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 with the current filters. refreshComplete is called
        // once the request finishes, whether or not it succeeded.
        page = 1;
        // region 刷新
        HttpPost.getStringData(FleaMarketActivity.this,ApiPresent.getGpList("3",address_id,time_id,price_id,type_id,1), new SuccessLoadingListenter() {
            // before() is left empty so that a pull-to-refresh does not replace the visible list
            // with the loading state.
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                FleaMarketListEntity marketListEntity = FastJsonTo.StringToObject(
                        FleaMarketActivity.this,data, FleaMarketListEntity.class);
                if (marketListEntity != null) {
                    if (marketListEntity.getData_list() != null && marketListEntity.getData_list().size() > 0) {
                        // 有数据
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(marketListEntity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 无数据
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }

                }
                xRecyclerViewFleamarket.refreshComplete();
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(FleaMarketActivity.this,e);
                xRecyclerViewFleamarket.refreshComplete();
            }
        });
        // endregion
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting it, keeping the current filter ids.
        page +=1;
        // region 加载更多数据
        HttpPost.getStringData(FleaMarketActivity.this,ApiPresent.getGpList("3",address_id,time_id,price_id,type_id,page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                FleaMarketListEntity marketListEntity = FastJsonTo.StringToObject(
                        FleaMarketActivity.this,data, FleaMarketListEntity.class);
                if (marketListEntity != null) {
                    // 获取列表数据
                    if (marketListEntity.getData_list() != null && marketListEntity.getData_list().size() > 0) {
                        // 有数据
                        dataList.addAll(marketListEntity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewFleamarket.loadMoreComplete();
                    } else {
                       xRecyclerViewFleamarket.setNoMore(true);
                    }
                } else {
                    // A response that parses to null undoes the increment, so the same page is
                    // requested again on the next scroll.
                    page -= 1;
                    xRecyclerViewFleamarket.loadMoreComplete();
                }
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(FleaMarketActivity.this,e);
                // Example: if page 3 fails, page drops back to 2, and the next scroll requests
                // page 3 again.
                page -= 1;
                xRecyclerViewFleamarket.loadMoreComplete();
            }
        });
        // endregion
    }
}
