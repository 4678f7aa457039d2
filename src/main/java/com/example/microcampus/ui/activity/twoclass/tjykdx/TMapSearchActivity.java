/*
 * Lets the user pick a place for the caller. On start it reverse-geocodes the latitude and
 * longitude passed in extras, lists the nearby points led by one entry for the spot itself, and
 * caches that list. Typing or pressing search runs a Baidu city keyword search whose results
 * replace the list. Scrolling to the end fetches the next page into the same adapter, and
 * loadIndex is shared between these paths and the result callback. Tapping a row sends its
 * coordinates and address back and closes the screen.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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

import java.util.ArrayList;
import java.util.List;

public class TMapSearchActivity extends BaseActivity implements
        XRecyclerView.LoadingListener,
        TextWatcher,
        TextView.OnEditorActionListener,
        OnGetPoiSearchResultListener,
        View.OnClickListener,
        OnGetGeoCoderResultListener {

    /**
     * Filled from extras. city scopes every keyword search, and lat/lng, which are 0 when absent,
     * give the point reverse-geocoded at start.
     */
    private String city = "";
    private double lat;
    private double lng;
    /**
     * Cached reverse-geocode list, shown again whenever the search text becomes empty; the code
     * only ever appends to it.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();

    @BindView(R.id.et_t_map_search_search)
    EditText etTMapSearchSearch;
    @BindView(R.id.rv_t_map_search_address)
    XRecyclerView rvAddress;

    AddressCheckAdapter addressCheckAdapter;
    private PoiSearch mPoiSearch = null;
    /**
     * One-based page counter of the current keyword search. Requests send loadIndex - 1, and
     * onGetPoiResult reads it to decide between replacing and appending rows.
     */
    private int loadIndex = 1;
    //逆地理编码
    GeoCoder mSearch = null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_t_map_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        city = extras.getString("city");
        lat = extras.getDouble("latitude", 0);
        lng = extras.getDouble("longitude", 0);
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar with the title colour at alpha 0.
        StatusBarUtil
                .setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {

        // The shared title bar is reduced to a single right-hand cancel button whose clicks go to
        // onClick.
        setTwoClassWhiteTitleShow("");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setVisibility(View.GONE);
        tvTwoClassRight.setText("取消");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setOnClickListener(this);

        rvAddress.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Only load-more is on, so scrolling to the end calls onLoadMore and pull-to-refresh never
        // fires onRefresh.
        rvAddress.setPullRefreshEnabled(false);
        rvAddress.setLoadingMoreEnabled(true);
        rvAddress.setLoadingListener(this);

        addressCheckAdapter = new AddressCheckAdapter(this, 0);
        rvAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the tapped PoiInfo and returns its coordinates and address under result
                // code 112. For the leading entry built in onGetReverseGeoCodeResult, the name
                // sent is its empty address.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude",
                        addressCheckAdapter.getDataSource().get(position).location.latitude);
                bundle.putDouble("longitude",
                        addressCheckAdapter.getDataSource().get(position).location.longitude);
                bundle.putString("name",
                        addressCheckAdapter.getDataSource().get(position).address);
                readyGoBackResult(112, bundle);
                finish();
            }
        });

        etTMapSearchSearch.addTextChangedListener(this);
        etTMapSearchSearch.setOnEditorActionListener(this);

        // Both search clients report back to this activity. The reverse geocode of the start point
        // fills the list before any text is typed.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        //逆地理编码
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Coordinates are 0,0 when the caller passed none.
        LatLng ptCenter = new LatLng(lat, lng);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

    }

    //POI检索回调方法
    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or no match empties the list. When a later page was being loaded, the
        // footer's loading state is ended first.
        if (result == null ||
                result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, getString(R.string.no_have_result), Toast.LENGTH_SHORT).show();
            if (loadIndex > 1) {
                rvAddress.loadMoreComplete();
            }
            addressCheckAdapter.clearData();
            return;
        }
        // Page 1 replaces the rows, a non-empty later page is appended, and an empty later page
        // marks the list as having no more. For example, loadIndex 3 with zero POIs stops further
        // load-more calls.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (loadIndex == 1) {
                addressCheckAdapter.setData(result.getAllPoi());
            } else if (result.getAllPoi().size() > 0) {
                addressCheckAdapter.addData(result.getAllPoi());
                rvAddress.loadMoreComplete();
            } else {
                rvAddress.setNoMore(true);
            }
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // Builds one message from the suggested cities, each followed by a comma. For cities A
            // and B it is the stay text, then A,B, and then the look-for text.
            String strInfo = getString(R.string.stay);
            for (CityInfo cityName : result.getSuggestCityList()) {
                strInfo += cityName.city;
                strInfo += ",";
            }
            strInfo += getString(R.string.look_for_result);
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG).show();
        }

    }

    //POI详情检索回调方法
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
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
        // Runs on every edit, so each keystroke starts a new search from page 1. Clearing the box
        // brings back the cached nearby list.
        String key = etTMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            addressCheckAdapter.setData(poiInfoList);
        } else {
            loadIndex = 1;
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(key)
                    .pageNum(loadIndex - 1));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard's search key repeats afterTextChanged's work and consumes the
        // event; any other action is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = etTMapSearchSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                addressCheckAdapter.setData(poiInfoList);
            } else {
                loadIndex = 1;
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(city)
                        .keyword(key)
                        .pageNum(loadIndex - 1));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // An empty box resets paging and ends the loading footer at once, since no search callback
        // will do it.
        String key = etTMapSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            loadIndex = 1;
            addressCheckAdapter.setData(poiInfoList);
            rvAddress.loadMoreComplete();
        } else {
            // Advance before querying so onGetPoiResult sees loadIndex above 1 and appends;
            // loadIndex 2 requests page 1.
            loadIndex++;
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(key)
                    .pageNum(loadIndex - 1));
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the screen without setting a result.
        if (view == tvTwoClassRight) {
            finish();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure the list stays as it was and the cache stays empty.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Prepends an entry for the point itself, named by the semantic description, so it is the
        // first row. A null POI list is replaced first so the insert works.
        PoiInfo temp = new PoiInfo();
        temp.address = "";
        temp.name = reverseGeoCodeResult.getSematicDescription();
        temp.location = reverseGeoCodeResult.getLocation();
        if (reverseGeoCodeResult.getPoiList() == null) {
            reverseGeoCodeResult.setPoiList(new ArrayList<PoiInfo>());
        }
        reverseGeoCodeResult.getPoiList().add(0, temp);
        // Copied into the cache before display so an emptied search box can show the same rows
        // again.
        poiInfoList.addAll(reverseGeoCodeResult.getPoiList());
        addressCheckAdapter.setData(reverseGeoCodeResult.getPoiList());
    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder created in initViewsAndEvents before the base teardown.
        mSearch.destroy();
        super.onDestroy();
    }
}
