// Stand-in for the Baidu search SDK's PoiIndoorResult (a host service that can't be had here); never answered here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
