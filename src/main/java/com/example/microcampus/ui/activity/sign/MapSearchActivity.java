/*
 * Lets the user search points of interest by keyword within the city passed in the launch extras
 * and returns the picked place's coordinates to the caller. Every keyword change or search-key
 * press starts a fresh query at page 0, and scrolling to the end asks for the next page. All
 * answers arrive asynchronously in onGetPoiResult, which uses loadIndex to decide whether to
 * replace or append the list. Tapping a row puts its latitude and longitude in a bundle, sends it
 * back with result code 102 and closes the screen.
 */
package com.example.microcampus.ui.activity.sign;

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
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;

public class MapSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener, TextWatcher, TextView.OnEditorActionListener, OnGetPoiSearchResultListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView_address)
    XRecyclerView recyclerViewAddress;

    /**
     * Search city; stays "" until getBundleExtras reads the "city" extra.
     */
    private String city = "";
    private PoiSearch mPoiSearch = null;
    /**
     * One more than the result page last requested: 1 means the first page (page 0) is in flight
     * or showing, so onGetPoiResult replaces the list rather than appending.
     */
    private int loadIndex = 1;
    AddressCheckAdapter addressCheckAdapter;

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
    }

    @Override
    protected void initViewsAndEvents() {

        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewAddress.setPullRefreshEnabled(false);
        recyclerViewAddress.setLoadingMoreEnabled(true);
        recyclerViewAddress.setLoadingListener(this);
        addressCheckAdapter = new AddressCheckAdapter(this, 0);
        recyclerViewAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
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

    }


    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_action_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // With an empty box the paging state resets and the list is cleared instead of fetching.
        // Otherwise the index advances and the next page is requested: after a fresh search
        // loadIndex is 1, so this sets it to 2 and asks for page 1.
        String key = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            loadIndex = 1;
            addressCheckAdapter.clearData();
        } else {
            loadIndex = loadIndex + 1;
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(loadIndex - 1));
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or "not found" result clears the list; loadMoreComplete is called only when a
        // paging request (loadIndex > 1) is pending, so the footer stops spinning.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, getString(R.string.no_have_result), Toast.LENGTH_SHORT).show();
            if (loadIndex > 1) {
                recyclerViewAddress.loadMoreComplete();
            }
            addressCheckAdapter.clearData();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // loadIndex 1 means a fresh search whose results replace the list; later pages are
            // appended, and an empty page marks the end with setNoMore.
            if (loadIndex == 1) {
                addressCheckAdapter.setData(poiResult.getAllPoi());
            } else {
                if (poiResult.getAllPoi().size() > 0) {
                    addressCheckAdapter.addData(poiResult.getAllPoi());
                    recyclerViewAddress.loadMoreComplete();
                } else {
                    recyclerViewAddress.setNoMore(true);
                }
            }
        }else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String formatString = getString(R.string.stay);
            // Appends each suggested city followed by a comma between the two resource strings,
            // e.g. prefix + "A,B," + suffix for two cities.
            String strInfo = formatString;
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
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
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts the search at page 0, so typing "ab" sends one query for "a" and one
        // for "ab", each answered in onGetPoiResult. Clearing the box empties the list but leaves
        // loadIndex as it was.
        String key = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            addressCheckAdapter.clearData();
        } else {
            loadIndex = 1;
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(loadIndex - 1));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key repeats the afterTextChanged logic and consumes the event by returning
        // true; other IME actions return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = edtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                addressCheckAdapter.clearData();
            } else {
                loadIndex = 1;
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(loadIndex - 1));
            }
            return true;
        }
        return false;
    }
}
