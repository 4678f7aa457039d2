/*
 * Lets the user search for places around a fixed point and hands the chosen place back to the
 * calling screen. The point and the search radius come from the launch extras. Typing in the
 * search box, pressing the keyboard's search key, or scrolling to the end of the list each sends a
 * Baidu nearby-POI query built from the same location, radius and trimmed keyword. Answers arrive
 * in onGetPoiResult, which replaces the list, appends a later page or shows a message, using the
 * shared loadIndex counter to tell a first page from a later one. Tapping a row returns its
 * latitude and longitude and closes the screen.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * Acts as its own listener for clicks, list paging, text edits, keyboard actions and POI search
 * results, so every callback works on the fields below.
 */
public class TrimMapSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener, OnGetPoiSearchResultListener {
    @BindView(R.id.iv_trim_map_search_bgPic)
    ImageView ivTrimMapSearchBgPic;
    @BindView(R.id.tv_trim_map_search_back)
    TextView tvTrimMapSearchBack;
    @BindView(R.id.et_trim_map_search_search)
    EditText etTrimMapSearchSearch;
    @BindView(R.id.tv_trim_map_search_cancel)
    TextView tvTrimMapSearchCancel;
    @BindView(R.id.rv_trim_map_search_address)
    XRecyclerView rvTrimMapSearchAddress;

    @BindView(R.id.rl_trim_map_search_top)
    RelativeLayout rlTrimMapSearchTop;

    /**
     * Starting centre of the search; getBundleExtras overwrites both values.
     */
    private double latitude = 39.099481;
    private double longitude = 117.12687;

    private LatLng latLng;

    private PoiSearch mPoiSearch = null;
    /**
     * One-based page counter. A fresh search sets it to 1 and asks for page 0; each load-more adds
     * one and asks for page loadIndex - 1, so the second page fetched is page 1. onGetPoiResult
     * reads it to choose between replacing and appending.
     */
    private int loadIndex = 1;

    /**
     * Passed unchanged to every nearby query; replaced by the "size" extra.
     */
    private int radius = 100;//半径

    AddressCheckAdapter addressCheckAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle getters return 0 for a missing key, so an absent extra puts the centre at 0,0 or
        // the radius at 0 instead of keeping the field defaults.
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
        radius = extras.getInt("size");
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTrimMapSearchTop);
        // Built once from whatever the coordinate fields hold at this point; every later query
        // reuses this object.
        latLng = new LatLng(latitude, longitude);
        tvTrimMapSearchBack.setOnClickListener(this);

        rvTrimMapSearchAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only appending is offered: pull-to-refresh is off and onRefresh does nothing.
        rvTrimMapSearchAddress.setPullRefreshEnabled(false);
        rvTrimMapSearchAddress.setLoadingMoreEnabled(true);
        rvTrimMapSearchAddress.setLoadingListener(this);
        addressCheckAdapter = new AddressCheckAdapter(this, 0);
        rvTrimMapSearchAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current list, so the location comes from the
                // POI data last given to setData or addData.
                bundle.putDouble("latitude", addressCheckAdapter.getDataSource().get(position).location.latitude);
                bundle.putDouble("longitude", addressCheckAdapter.getDataSource().get(position).location.longitude);
                // Hands the coordinates back with TrimMapActivity.RESULT_CODE, then closes this
                // screen.
                readyGoBackResult(TrimMapActivity.RESULT_CODE, bundle);
                finish();
            }
        });


        etTrimMapSearchSearch.addTextChangedListener(this);
        etTrimMapSearchSearch.setOnEditorActionListener(this);
        // 初始化请求
        mPoiSearch = PoiSearch.newInstance();
        // 设置查询结果监听
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        tvTrimMapSearchCancel.setOnClickListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Back and cancel both just close the screen without returning any coordinates.
        if (v == tvTrimMapSearchBack) {
            finish();
        } else if (v == tvTrimMapSearchCancel) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // An empty box has nothing to page through, so the counter is reset and the list emptied
        // instead of sending a query.
        String keyword = etTrimMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            loadIndex = 1;
            addressCheckAdapter.clearData();
        } else {
            // Incremented before the request so onGetPoiResult sees a value above 1 and appends.
            // Example: after a fresh search loadIndex is 1; this makes it 2 and asks for page 1.
            loadIndex++;
            // 发起检索请求
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(latLng).radius(radius).keyword(keyword).pageNum(loadIndex - 1));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit restarts from page 0, so each keystroke sends a new request; clearing the box
        // empties the list without a query.
        String keyword = etTrimMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            addressCheckAdapter.clearData();
        } else {
            loadIndex = 1;
            // 发起检索请求
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(latLng).radius(radius).keyword(keyword).pageNum(loadIndex - 1));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is consumed; other actions return false so their default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = etTrimMapSearchSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                addressCheckAdapter.clearData();
            } else {
                loadIndex = 1;
                // 发起检索请求
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(latLng).radius(radius).keyword(keyword).pageNum(loadIndex - 1));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null answer and no match are handled alike: a toast, the footer closed if a load-more
        // was pending (loadIndex above 1), and the list emptied, so a failed later page also drops
        // the earlier pages.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(TrimMapSearchActivity.this, getString(R.string.no_have_result), Toast.LENGTH_SHORT).show();
            if (loadIndex > 1) {
                rvTrimMapSearchAddress.loadMoreComplete();
            }
            addressCheckAdapter.clearData();
            return;
        }
        // Any other error code reaches neither branch and leaves the list as it was.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A loadIndex of 1 means a fresh search, so its results replace the list.
            if (loadIndex == 1) {
                addressCheckAdapter.setData(result.getAllPoi());
            } else {
                if (result.getAllPoi().size() > 0) {
                    addressCheckAdapter.addData(result.getAllPoi());
                    rvTrimMapSearchAddress.loadMoreComplete();
                } else {
                    // An empty later page marks the list as having no more pages, which stops
                    // further load-more calls.
                    rvTrimMapSearchAddress.setNoMore(true);
                }
            }

        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // The message is the stay string, each suggested city followed by a comma, then the
            // look_for_result string; for cities A and B the middle part reads "A,B,".
            String strInfo = getString(R.string.stay);
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += getString(R.string.look_for_result);
            Toast.makeText(TrimMapSearchActivity.this, strInfo, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only searchNearby is ever called, so detail and indoor results are not expected and these
     * callbacks stay empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
