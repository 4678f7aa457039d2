// Stand-in for the Baidu geocoding service (a host service that can't be had here): it knows only the places the location stand-in reported.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * There is no address database here: the only addresses known are those of the places the location
 * stand-in has reported with one (its setting "lat,lng,address"). A reverse lookup is answered on the
 * main thread with the point the caller asked about and no nearby places; for a known place with
 * NO_ERROR and its address as address and description, for any other point with RESULT_NOT_FOUND and
 * an empty address and description. The listener is looked up when the answer is delivered, so one set right after
 * the request still hears it. After destroy nothing more is answered.
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private static final Map<String, String> KNOWN_PLACES = new ConcurrentHashMap<>();

    /** Called by the location stand-in when it reports a place with an address. */
    public static void knowPlace(double latitude, double longitude, String address) {
        KNOWN_PLACES.put(latitude + "," + longitude, address);
    }

    /** The known places whose address holds the keyword, for the place search stand-in. */
    public static List<PoiInfo> placesNamed(String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (Map.Entry<String, String> place : KNOWN_PLACES.entrySet()) {
            if (keyword != null && place.getValue().contains(keyword)) {
                String[] point = place.getKey().split(",");
                PoiInfo info = new PoiInfo();
                // The stored address serves as both name and address here, while the SDK's answers
                // carry a place's own name.
                info.name = place.getValue();
                info.address = place.getValue();
                info.location = new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
                found.add(info);
            }
        }
        return found;
    }

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * @return false when no point is given or the coder is destroyed, and no answer comes
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng location = option.location;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (l != null && !destroyed) {
                    // An address is found only when the coordinates' text matches a reported place
                    // exactly, so a point off by the smallest amount gets RESULT_NOT_FOUND, unlike
                    // the SDK's service, which describes any point.
                    String address = KNOWN_PLACES.get(location.latitude + "," + location.longitude);
                    l.onGetReverseGeoCodeResult(address == null
                            ? new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, location, "", "", null)
                            : new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, location, address, address, null));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
