/*
 * Lets the user search for places in one city and pick one to hand back. The city and an optional
 * area come from the intent extras. Each text change or press of the search key starts a fresh
 * Baidu POI city search, and pulling up asks for the next page. onGetPoiResult then uses loadIndex
 * to decide whether to replace or extend the adapter's list. Tapping a result passes 102 and a
 * bundle with its name and coordinates to readyGoBackResult, then closes the screen.
 */
package com.example.microcampus.ui.activity.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class MapSearchAddressActivity extends BaseActivity implements
        XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener, OnGetPoiSearchResultListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView_address)
    XRecyclerView recyclerViewAddress;

    AddressCheckAdapter addressCheckAdapter;
    private String city = "";
    /**
     * city and area hold "" until getBundleExtras runs; a missing extra gives null, which
     * TextUtils.isEmpty treats like "". loadIndex counts result pages from 1.
     */
    private String area = "";
    // 创建poi检索实例
    private PoiSearch mPoiSearch = null;
    // 查询所用参数
    private int loadIndex = 1;     // 第几页

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        city = extras.getString("city");
        area = extras.getString("area_type");
        // The suffix is added at most once: an area already containing the R.string.area text
        // stays as it is, and any other non-empty area gets that text appended.
        if (!TextUtils.isEmpty(area) && !area.contains(getString(R.string.area))) {

            area = area + getString(R.string.area);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewAddress.setPullRefreshEnabled(false);  //关闭下拉刷新功能
        recyclerViewAddress.setLoadingMoreEnabled(true); //开启上拉加载更多功能
        recyclerViewAddress.setLoadingListener(this);
        // The check mark starts on row 0.
        addressCheckAdapter = new AddressCheckAdapter(this, 0);
        recyclerViewAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // All three values are read from the adapter's data at the tapped position; the
                // coordinates come from the PoiInfo's location.
                bundle.putString("address", addressCheckAdapter.getDataSource().get(position).name);
                bundle.putDouble("latitude", addressCheckAdapter.getDataSource().get(position).location.latitude);
                bundle.putDouble("longitude", addressCheckAdapter.getDataSource().get(position).location.longitude);
                readyGoBackResult(102, bundle);
                finish();
            }
        });
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // Runs after the listener and mPoiSearch are set up because setText fires
        // afterTextChanged, which searches at once; a pre-filled area therefore starts its search
        // when the screen opens.
        if(!TextUtils.isEmpty(area))
            edtSearch.setText(area);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null or not-found result clears the list. During a load-more (loadIndex above 1) it
        // also ends the loading footer.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, getString(R.string.no_have_result), Toast.LENGTH_SHORT).show();
            if(loadIndex > 1)
                recyclerViewAddress.loadMoreComplete();
            addressCheckAdapter.clearData();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // loadIndex 1 means a fresh search, so the page replaces the list. A later page is
            // appended, and an empty later page marks the end with setNoMore.
            if (loadIndex == 1) {
                addressCheckAdapter.setData(result.getAllPoi());
            } else {
                if (result.getAllPoi().size() > 0) {
                    addressCheckAdapter.addData(result.getAllPoi());
                    recyclerViewAddress.loadMoreComplete();
                } else {
                    recyclerViewAddress.setNoMore(true);
                }
            }
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // The suggested cities are joined with commas between the R.string.stay and
            // R.string.look_for_result texts: cities A and B give stay text + "A,B," +
            // look_for_result text.
            String strInfo = getString(R.string.stay);
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += getString(R.string.look_for_result);
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The area, if set, is put in front of the typed text unless the text already starts with it:
        // area "X" and text "Y" give keyword "XY". The city goes separately in .city().
        String city_name = edtSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(area) && !city_name.startsWith(area))
            city_name = area + city_name;

        // A keyword can only be empty when no area is set; in that case the list is cleared
        // instead of searched. loadIndex counts pages from 1 while pageNum counts from 0, so a
        // fresh search sends pageNum 0.
        if (TextUtils.isEmpty(city_name)) {
            addressCheckAdapter.clearData();
        } else {
        loadIndex = 1;
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(city_name)
                .pageNum(loadIndex - 1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Builds the same keyword and runs the same fresh search as afterTextChanged when the
        // keyboard's search key is pressed. Returning true marks that action handled; other
        // actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String city_name = edtSearch.getText().toString().trim();
            if(!TextUtils.isEmpty(area) && !city_name.startsWith(area))
                city_name = area + city_name;
            if (TextUtils.isEmpty(city_name)) {
                addressCheckAdapter.clearData();
            } else {
                loadIndex = 1;
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(city)
                        .keyword(city_name)
                        .pageNum(loadIndex - 1));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    @OnClick({R.id.tv_back})
    public void onClick() {
        // The back view simply closes the screen without a result.
        finish();
    }

    @Override
    public void onLoadMore() {
        String city_name = edtSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(area) && !city_name.startsWith(area))
            city_name = area + city_name;
        // With an empty keyword, paging resets to 1 and the list is cleared.
        if (TextUtils.isEmpty(city_name)) {
            loadIndex = 1;
            addressCheckAdapter.clearData();
        } else {
            // Moves to the next page: after loadIndex 1 this requests pageNum 1, and because
            // loadIndex is then 2, onGetPoiResult appends the result.
            loadIndex = loadIndex + 1;
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(city_name)
                    .pageNum(loadIndex - 1));
        }
    }

}
