/*
 * Checks the calendar tab of the main screen and the screens it leads to, on the phone-sized
 * screen set by the qualifiers. Each test starts from one scripted day holding MEETING.
 * calendarView reaches views inside the CalendarFragment, pickFirst accepts a wheel popup, and
 * countCalls waits for an exact number of requests. The tests fill and submit the inline new-event
 * form and open the detail, edit and delete screens. They also switch between the month, week and
 * schedule panels and run the search, checking the parameters sent and what each screen shows.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.ui.activity.calendar.CalendaDetailActivity;
import com.example.microcampus.ui.activity.calendar.CalendaEditActivity;
import com.example.microcampus.ui.activity.calendar.CalendarFragment;
import com.example.microcampus.ui.activity.calendar.CalendarSearchActivity;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

/**
 * The calendar tab, its new-event form, an event's detail, edit and delete, and the search. On a phone-sized
 * screen: the month grid and the tabs fill the default 470dp, leaving the day's list no height.
 */
@Config(qualifiers = "w360dp-h740dp")
public class CalendarTest extends SignTestBase {

    /**
     * One event on 2026-12-15 with alert 1, which the detail screen shows as "半小时前".
     */
    private static final Map<String, Object> MEETING = Map.of("id", "7", "name", "班会", "location", "教学楼 101",
            "start_time", "2026-12-15 14:00", "end_time", "2026-12-15 15:00", "all_day", 0, "repeat", 0, "alert", 1,
            "note", "带本子");

    @Before
    public void oneEventToday() {
        // Runs before each test, ahead of any screen being built, so the first list request
        // already finds this day.
        backend.replyData("Schedule.getScheduleList", List.of(Map.of("date", "2026-12-15", "list", List.of(MEETING))));
    }

    /**
     * Waits for the meeting title, so callers start only after the first list reply has been
     * shown.
     */
    private MainActivity calendarTab() throws Exception {
        MainActivity main = openCalendarTab();
        waitFor(() -> shows(main, "班会"));
        return main;
    }

    private static View calendarView(MainActivity main, int id) {
        // The calendar is a fragment of MainActivity, so its views are looked up under that
        // fragment's view; a missing fragment fails the test at once.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no calendar tab");
    }

    /** Picks the first entry of the wheel popup that the last tap opened. */
    private static void pickFirst() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // "完成" closes the wheel with its current choice, which on a fresh wheel is the first
        // entry; idling lets the choice reach the form.
        findText(popup.getContentView(), "完成").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void countCalls(String service, int count) throws InterruptedException {
        // Equality, not at-least: a count already past the target makes the wait run out.
        waitFor(() -> backend.calls(service).size() == count);
    }

    @Test
    public void aNewEventIsSavedFromTheCalendarTabAndAnEventIsEditedAndDeleted() throws Exception {
        MainActivity main = calendarTab();
        assertFalse("the form shows before its tab", shows(main, "保存"));
        tapText(main, "新建活动");
        assertTrue(shows(main, "保存"));
        // The form replaces the day's list inside the tab, so the meeting title is hidden while
        // the form is open.
        assertFalse("the month list shows under the form", shows(main, "班会"));
        ((EditText) calendarView(main, R.id.et_schedule_title)).setText("体检");
        ((EditText) calendarView(main, R.id.et_schedule_location)).setText("校医院");
        calendarView(main, R.id.ll_allday).performClick();
        // Turning all-day on hides the start time row, and the request then carries all_day "1".
        assertFalse(calendarView(main, R.id.tv_starttime).isShown());
        calendarView(main, R.id.tv_repeat).performClick();
        pickFirst();
        calendarView(main, R.id.tv_notice).performClick();
        pickFirst();
        backend.replyData("Schedule.addSchedule", "");
        // Counted before saving, so the reload after the save is the only extra list request
        // expected.
        int lists = backend.calls("Schedule.getScheduleList").size();
        tapText(main, "保存");
        countCalls("Schedule.addSchedule", 1);
        CampusBackend.Call add = backend.calls("Schedule.addSchedule").get(0);
        assertEquals("体检", add.params.get("name"));
        assertEquals("校医院", add.params.get("location"));
        assertEquals("1", add.params.get("all_day"));
        // The first entry of each wheel is sent as "0" for both repeat and alert.
        assertEquals("0", add.params.get("repeat"));
        assertEquals("0", add.params.get("alert"));
        countCalls("Schedule.getScheduleList", lists + 1);
        assertFalse("the form stays after saving", shows(main, "保存"));
        waitFor(() -> shows(main, "班会"));

        tapText(main, "班会");
        CalendaDetailActivity detail = next(main, CalendaDetailActivity.class);
        assertTrue(shows(detail, "教学楼 101"));
        assertTrue(shows(detail, "半小时前"));
        tapText(detail, "编辑");
        CalendaEditActivity edit = next(detail, CalendaEditActivity.class);
        assertEquals("班会", ((EditText) edit.findViewById(R.id.et_schedule_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_schedule_title)).setText("年级大会");
        backend.replyData("Schedule.editSchedule", "");
        tapText(edit, "保存");
        waitFor(edit::isFinishing);
        CampusBackend.Call change = backend.calls("Schedule.editSchedule").get(0);
        assertEquals("7", change.params.get("id"));
        assertEquals("年级大会", change.params.get("name"));
        // The start time is sent unchanged, and the date is its day part: 2026-12-15 from
        // "2026-12-15 14:00".
        assertEquals("2026-12-15 14:00", change.params.get("start_time"));
        assertEquals("2026-12-15", change.params.get("date"));
        // Robolectric does not pass a finished activity's result back, so it is handed to the
        // detail screen by hand, together with the intent that started the edit.
        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), result);
        assertTrue(shows(detail, "年级大会"));

        backend.replyData("Schedule.delSchedule", "");
        tapText(detail, "删除");
        waitFor(detail::isFinishing);
        assertEquals("7", backend.calls("Schedule.delSchedule").get(0).params.get("id"));
    }

    @Test
    public void theFormChecksTitleStartRepeatAndReminderBeforeSendingAndAFailedListIsToldOf() throws Exception {
        MainActivity main = calendarTab();
        tapText(main, "新建活动");
        tapText(main, "保存");
        // The checks run in the order title, start time, repeat, reminder; each save below fills
        // one more field and gets the next message.
        assertToast("请输入标题");
        ((EditText) calendarView(main, R.id.et_schedule_title)).setText("体检");
        tapText(main, "保存");
        assertToast("请输入开始时间");
        // All-day also satisfies the start time check.
        calendarView(main, R.id.ll_allday).performClick();
        tapText(main, "保存");
        assertToast("请选择重复方式");
        calendarView(main, R.id.tv_repeat).performClick();
        pickFirst();
        tapText(main, "保存");
        assertToast("请选择提醒");
        assertTrue(backend.calls("Schedule.addSchedule").isEmpty());

        // A failed list reply is shown as a toast once the month tab asks again.
        backend.replyError("Schedule.getScheduleList", "400", "日程读取失败");
        calendarView(main, R.id.ll_month).performClick();
        assertToast("日程读取失败");
    }

    @Test
    public void eachTabShowsItsOwnPanelAndAsksForItsRange() throws Exception {
        MainActivity main = calendarTab();
        calendarView(main, R.id.ll_week).performClick();
        // Idle so that the panel switch posted by the click has run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendarView(main, R.id.week_calendar).isShown());
        assertFalse(calendarView(main, R.id.month_calendar).isShown());
        waitFor(() -> shows(main, "班会"));
        calendarView(main, R.id.ll_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendarView(main, R.id.ll_schedule_detail).isShown());
        assertFalse(calendarView(main, R.id.week_calendar).isShown());
        // The schedule panel asks for a range ending 2500-01-01; only the latest list request is
        // checked, since earlier panels sent their own ranges.
        waitFor(() -> "2500-01-01".equals(backend.calls("Schedule.getScheduleList")
                .get(backend.calls("Schedule.getScheduleList").size() - 1).params.get("end_date")));
        waitFor(() -> shows(main, "班会"));
    }

    @Test
    public void theSearchSendsTheKeywordAndListsWhatItFinds() throws Exception {
        MainActivity main = calendarTab();
        calendarView(main, R.id.iv_search).performClick();
        CalendarSearchActivity search = next(main, CalendarSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        // An empty keyword is stopped with a toast before any request; only the later search
        // reaches the backend, as the count of 1 shows.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertToast("请输入关键词");
        backend.replyData("Schedule.searchSchedule", List.of(Map.of("date", "2026-12-20", "list",
                List.of(Map.of("id", "8", "name", "班委会", "all_day", 1)))));
        keyword.setText("班");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search, "班委会"));
        assertEquals("班", backend.calls("Schedule.searchSchedule").get(0).params.get("keyword"));
        assertEquals(1, backend.calls("Schedule.searchSchedule").size());
        tapText(search, "班委会");
        assertNotNull(next(search, CalendaDetailActivity.class));
    }

    @Test
    public void aSearchThatFindsNothingNoLongerShowsTheLastResults() throws Exception {
        backend.replyData("Schedule.searchSchedule", List.of(Map.of("date", "2026-12-20", "list",
                List.of(Map.of("id", "8", "name", "班委会", "all_day", 1)))));
        // The search screen is built directly, without the calendar tab.
        CalendarSearchActivity search = Robolectric.buildActivity(CalendarSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("班");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search, "班委会"));
        backend.replyData("Schedule.searchSchedule", List.of());
        keyword.setText("无");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the second call and an idle dispatcher, then idling the main looper, lets
        // the empty reply be drawn before the old result is looked for.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> backend.calls("Schedule.searchSchedule").size() == 2 && calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(search, "班委会"));
    }
}
