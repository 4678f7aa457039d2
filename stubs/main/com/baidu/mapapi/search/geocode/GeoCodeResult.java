// Stand-in for the Baidu geocoding SDK's GeoCodeResult (a host service that can't be had here); never answered here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
