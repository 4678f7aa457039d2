/*
 * With location permission granted and a position stored, the backend is given an empty market
 * home, one flea-market item and that item's detail with a destination. The test walks the 淘金 tile
 * to the market, then the item, then its full-screen two-point map, and checks the distance line
 * against the two positions.
 */
package com.example.microcampus.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.map.MapTwoPointActivity;
import com.example.microcampus.ui.activity.washgold.FleaMarketActivity;
import com.example.microcampus.ui.activity.washgold.FleaMarketDetailActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The place of a flea-market item on a map, and the distance from where the user stands. */
public class MapTest extends TileTestBase {

    @Test
    public void theItemsPlaceOpensFullScreenWithTheDistanceFromTheUser() throws Exception {
        // Both location permissions are granted up front, so no permission prompt interrupts the
        // flow.
        shadowOf((android.app.Application) app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("stub.location", "39.10,117.20").commit();
        backend.replyData("GoldPanning.getGpHomeData", Map.of("market", List.of()));
        backend.replyData("GoldPanning.getGpList", Map.of("data_list", List.of(Map.of("id", "8", "title", "二手自行车",
                "amount", "80", "add_date", "1700000000", "end_date", "0", "user_id", "2002"))));
        backend.replyData("GoldPanning.getGpInfo", Map.of("info",
                Map.of("title", "二手自行车", "address_to_lat", 39.12, "address_to_lng", 117.20)));
        PanActivity pan = openTile("13", "淘金", PanActivity.class);
        tapText(pan, "跳蚤市场");
        FleaMarketActivity market = next(pan, FleaMarketActivity.class);
        tapText(market, "二手自行车");
        FleaMarketDetailActivity item = next(market, FleaMarketDetailActivity.class);
        // The enlarge control may appear only after the detail reply is handled, so the test waits
        // for it rather than clicking at once.
        waitFor(() -> item.findViewById(R.id.tv_map_two_point_tolarge) != null);
        item.findViewById(R.id.tv_map_two_point_tolarge).performClick();
        MapTwoPointActivity map = next(item, MapTwoPointActivity.class);
        TextView distance = map.findViewById(R.id.tv_map_two_point_distance);
        waitFor(() -> distance.getText().length() > 0);
        // The stored 39.10,117.20 and the item's 39.12,117.20 share a longitude and differ by 0.02
        // degrees of latitude, about 2.2 km, shown with the app's km unit string.
        assertEquals("2.2" + map.getString(R.string.km), distance.getText().toString());
    }
}
