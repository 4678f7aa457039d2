package com.example.microcampus.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.map.MapTwoPointActivity;
import com.example.microcampus.ui.activity.washgold.FleaMarketDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** J76: the place of a flea-market item on a map, and the distance from where the user stands. */
public class MapTest extends AppTestBase {

    @Test
    public void theItemsPlaceOpensFullScreenWithTheDistanceFromTheUser() throws Exception {
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false,
                Constants.IS_LOGIN_KEY, true, Constants.TOKEN_KEY, "token-1001"));
        shadowOf((android.app.Application) app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("stub.location", "39.10,117.20").commit();
        backend.replyData("GoldPanning.getGpInfo", Map.of("info",
                Map.of("title", "二手自行车", "address_to_lat", 39.12, "address_to_lng", 117.20)));
        Intent open = new Intent(app, FleaMarketDetailActivity.class).putExtra("id", "8");
        FleaMarketDetailActivity item = Robolectric.buildActivity(FleaMarketDetailActivity.class, open).setup().get();
        waitFor(() -> item.findViewById(R.id.tv_map_two_point_tolarge) != null);
        item.findViewById(R.id.tv_map_two_point_tolarge).performClick();
        MapTwoPointActivity map = next(item, MapTwoPointActivity.class);
        TextView distance = map.findViewById(R.id.tv_map_two_point_distance);
        waitFor(() -> distance.getText().length() > 0);
        assertEquals("2.2" + map.getString(R.string.km), distance.getText().toString());
    }
}
