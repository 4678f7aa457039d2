/*
 * A teacher goes from the home tile through the sign-in list and publishing a fixed-point sign-in
 * to the address picker and its map search, types part of a place name and taps a result. The
 * search page must finish with result code 102 and an intent holding the place's name, latitude
 * and longitude, which match the position teacherAt set up.
 */
package com.example.microcampus.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.sign.SignTestBase;
import com.example.microcampus.ui.activity.map.MapSearchAddressActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.sign.SignPublishPointActivity;

import org.junit.Test;

import java.time.Duration;

/** A place is searched by name in the city and picked for a sign-in a teacher publishes. */
public class MapSearchTest extends SignTestBase {

    @Test
    public void aPlaceFoundByNameIsHandedBackWithItsPosition() throws Exception {
        teacherAt("39.9,116.4,第二教学楼");
        SignListOneActivity list = next(tapHomeTile("7", "签到"), SignListOneActivity.class);
        tapText(list, "定点签到");
        SignPublishPointActivity publish = next(list, SignPublishPointActivity.class);
        tapText(publish, "选择地址");
        SignCheckAddressActivity place = next(publish, SignCheckAddressActivity.class);
        // Advances the main looper's clock by one second, so tasks the address page posted with a
        // delay run before its search bar is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        place.findViewById(R.id.search_linear).performClick();
        MapSearchAddressActivity search = next(place, MapSearchAddressActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText("教学");
        // The partial query 教学 must list 第二教学楼, the place teacherAt gave, and the tap looks for it
        // only inside the results list.
        tapText(search, search.findViewById(R.id.recyclerView_address), "第二教学楼");
        assertEquals(102, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("第二教学楼", picked.getStringExtra("address"));
        assertEquals(39.9, picked.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.4, picked.getDoubleExtra("longitude", 0), 1e-9);
    }
}
