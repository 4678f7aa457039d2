/*
 * Drives the punch-record lookup from the home tile "微打卡", through its filter screen, to the
 * result list, with a scripted backend standing in for the server. The tests check the query the
 * list sends, the empty page, and that the end-time wheel keeps a later year. Each test scripts
 * SearchInterface.queryCardRecord before tapping the tile, so the reply is ready when the list
 * asks for it.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.sign.PunchRecordActivity;
import com.example.microcampus.ui.activity.sign.QueryPunchRecordListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** A student looks up the campus card punch records of the last days. */
public class PunchRecordTest extends SignTestBase {

    @Test
    public void theTileOpensTheFilterAndTheListShowsTheRecordsOfTheRange() throws Exception {
        // The reply is a cardRecord list holding one map, and the list is then waited on by its
        // door text.
        backend.replyData("SearchInterface.queryCardRecord", Map.of("cardRecord", List.of(
                Map.of("name", "张三", "door_num", "东门", "time", "2026-12-14 08:01", "type", "1"))));
        MainActivity main = tapHomeTile("19", "微打卡");
        PunchRecordActivity filter = next(main, PunchRecordActivity.class);
        assertFalse("students pick no people", shows(filter, "人员"));
        tapText(filter, "确定");
        QueryPunchRecordListActivity list = next(filter, QueryPunchRecordListActivity.class);
        waitFor(() -> shows(list, "东门"));
        CampusBackend.Call call = backend.calls("SearchInterface.queryCardRecord").get(0);
        // The server parameter carries the user code that the signed-in start in SignTestBase
        // stores.
        assertEquals("20230001", call.params.get("server"));
        // The first request starts with maxID "0".
        assertEquals("0", call.params.get("maxID"));
        // Integer division rounds the span down to whole days. The check therefore passes for any
        // gap from 172800 up to 259199 seconds, for example two full days plus anything short of a
        // third.
        long days = (Long.parseLong(call.params.get("endTime")) - Long.parseLong(call.params.get("startTime"))) / 86400;
        assertEquals(2, days);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyPage() throws Exception {
        backend.replyData("SearchInterface.queryCardRecord", Map.of("cardRecord", List.of()));
        PunchRecordActivity filter = next(tapHomeTile("19", "微打卡"), PunchRecordActivity.class);
        tapText(filter, "确定");
        QueryPunchRecordListActivity list = next(filter, QueryPunchRecordListActivity.class);
        waitFor(() -> shows(list, "暂无数据"));
    }

    @Test
    public void anEndTimeInNextYearKeepsItsYearWhenThePickerOpensOnIt() throws Exception {
        PunchRecordActivity filter = next(tapHomeTile("19", "微打卡"), PunchRecordActivity.class);
        TextView end = filter.findViewById(R.id.tv_punchrecord_screen_end_time);
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The month and day are zero-padded and the year is a later one, so the picker has to open
        // on this value and not on the current year.
        end.setText(nextYear + "-03-05 23:59");
        end.performClick();
        // Runs the work the click posted, so the wheel popup exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_main_wheel_complete).performClick();
        // The wheel writes the month and day without leading zeros, so 03-05 comes back as 3-5
        // while the year stays the same.
        assertEquals(nextYear + "-3-5 23:59", end.getText().toString());
    }
}
