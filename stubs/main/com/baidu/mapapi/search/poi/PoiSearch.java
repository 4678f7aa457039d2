// Stand-in for the Baidu POI search service (a host service that can't be had here): it knows only the places the location stand-in reported.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no place database here. A search in a city is answered on the main thread with the
 * places the location stand-in has reported with an address holding the keyword, all on the first
 * page, which the SDK numbers 0 (NO_ERROR; a later page is empty); with none, and for a nearby
 * search, with RESULT_NOT_FOUND and empty lists.
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * @return false when the option is missing and no search is made
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) {
            return false;
        }
        // The option's city is ignored, so every reported place is searched, unlike the SDK, which
        // limits the search to that city.
        List<PoiInfo> found = option.pageNum > 0 ? new ArrayList<PoiInfo>() : GeoCoder.placesNamed(option.keyword);
        answer(found.isEmpty() && option.pageNum <= 0 ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                : SearchResult.ERRORNO.NO_ERROR, found);
        return true;
    }

    /**
     * @return false when the option or its centre is missing and no search is made
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        // Every nearby search gets RESULT_NOT_FOUND here, whatever the radius or keyword, unlike
        // the SDK, which searches around the point.
        answer(SearchResult.ERRORNO.RESULT_NOT_FOUND, new ArrayList<PoiInfo>());
        return true;
    }

    private void answer(final SearchResult.ERRORNO error, final List<PoiInfo> places) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (l != null) {
                    PoiResult result = new PoiResult(error);
                    result.getAllPoi().addAll(places);
                    l.onGetPoiResult(result);
                }
            }
        });
    }
}
