/*
 * Tests the counselling module, which uses its own backend at the host under
 * Constants.PSYCHOLOGY_HOST_KEY. Each test scripts that backend's home reply and opens the
 * counselling home from a home tile. From there a student picks a teacher in a free slot and
 * confirms a booking, opens a reservation's chat to read and send messages, or lists the notices.
 * session() builds the reservation shape that the details and reservation screens read, with dates
 * one day ahead of now.
 */
package com.example.microcampus.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.ui.activity.psychology.MyReservationActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyChatActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyDetailsActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyHomeActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyNoticeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Book counselling from the counselling tiles, follow my reservations and chat with the counsellor. */
public class PsychologyTest extends SignTestBase {

    /**
     * Replies for the counselling module; backend still serves the main app.
     */
    private CampusBackend psychology;
    /** Tomorrow, in the seconds the module sends. */
    private final String tomorrow = String.valueOf(System.currentTimeMillis() / 1000 + 86400);

    @Before
    public void counsellingModule() throws Exception {
        psychology = moduleBackend(Constants.PSYCHOLOGY_HOST_KEY);
        // Two time slots. The course list has one teacher, id 101 with course 201, in the first
        // slot and none in the second, and the home screen shows "可预约(1)".
        psychology.replyData("Index.Index", Map.of("arrange", Map.of("course_arrange", "08:00~09:00,09:00~10:00"),
                "courseList", List.of(List.of(List.of(Map.of("id", "101", "course_id", "201", "name", "陈老师")), List.of()))));
    }

    /**
     * Each call builds a new mutable map, and attend_type is the only part that differs between
     * tests; nextAppoint lists one more slot of the same course, 09:00-10:00.
     */
    private Map<String, Object> session(int attendType) {
        Map<String, Object> session = new HashMap<>();
        session.put("detail_id", "101");
        session.put("course_id", "201");
        session.put("attend_id", "301");
        session.put("teacher_name", "陈老师");
        session.put("appoint_name", "情绪疏导");
        session.put("attend_type", attendType);
        session.put("current_status", 0);
        session.put("detail_date", tomorrow);
        session.put("section_time", "08:00-09:00");
        session.put("message_count", 2);
        session.put("nextAppoint", List.of(Map.of("id", "102", "course_id", "201", "attend_id", "0",
                "course_date", tomorrow, "section_time", "09:00-10:00")));
        return session;
    }

    private PsychologyHomeActivity home(String tile) throws Exception {
        // Waiting for "可预约(1)" means the home reply has been shown before the test taps anything.
        PsychologyHomeActivity home = next(tapHomeTile(tile, "心理咨询"), PsychologyHomeActivity.class);
        waitFor(() -> shows(home, "可预约(1)"));
        return home;
    }

    @Test
    public void aStudentBooksAFreeSlotFromTheCounsellingTile() throws Exception {
        PsychologyHomeActivity home = home("24");
        assertTrue(shows(home, "08:00"));
        tapText(home, "可预约(1)");
        Dialog teachers = ShadowDialog.getLatestDialog();
        ListView list = teachers.findViewById(R.id.ex_list);
        // Robolectric's ListView makes no child views until asked, so the rows are populated
        // before the first one is read and clicked.
        shadowOf(list).populateItems();
        assertEquals("陈老师", ((TextView) list.getChildAt(0)).getText().toString());
        shadowOf(list).performItemClick(0);

        // Scripted before the details screen is taken, so its first request gets this session.
        psychology.replyData("Appoint.Index", session(0));
        PsychologyDetailsActivity details = next(home, PsychologyDetailsActivity.class);
        waitFor(() -> shows(details, "情绪疏导"));
        CampusBackend.Call index = psychology.calls("Appoint.Index").get(0);
        // did and aid come from the chosen teacher's entry: id 101 and course_id 201.
        assertEquals("101", index.params.get("did"));
        assertEquals("201", index.params.get("aid"));
        assertTrue("the other free slot is offered", details.findViewById(R.id.recycler_psychology_time).isShown());
        psychology.replyData("Appoint.Confirm", Map.of("result", 1, "msg", "预约成功"));
        tapText(details, "确认预约");
        // Booking counts as done only once Confirm has been called and the latest dialog shows the
        // reply's msg.
        waitFor(() -> !psychology.calls("Appoint.Confirm").isEmpty()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约成功") != null);
    }

    @Test
    public void myReservationOpensTheChatWhichSendsAndKeepsItsMessages() throws Exception {
        PsychologyHomeActivity home = home("8");
        psychology.replyData("User.Index", List.of(session(1)));
        psychology.replyData("User.GetChatCount", List.of(Map.of("did", "101", "message_count", 2)));
        home.findViewById(R.id.iv_my_reservation).performClick();
        MyReservationActivity mine = next(home, MyReservationActivity.class);
        waitFor(() -> shows(mine, "情绪疏导"));
        // Chat.Info replies with a list of JSON strings, one per message.
        psychology.replyData("Chat.Info", List.of("{\"identity\":\"1\",\"value\":\"你好，最近睡得怎样？\",\"time\":\"" + tomorrow + "\"}"));
        tapText(mine, "咨询消息");
        PsychologyChatActivity chat = next(mine, PsychologyChatActivity.class);
        waitFor(() -> shows(chat, "你好，最近睡得怎样？"));
        assertEquals("101", psychology.calls("Chat.Info").get(0).params.get("did"));

        // From here on Chat.Info returns no messages, so the only new line is the one Chat.Push
        // hands back.
        psychology.replyData("Chat.Info", List.of());
        psychology.replyData("Chat.Push", Map.of("result", "1",
                "content", List.of("{\"identity\":\"0\",\"value\":\"不太好\",\"time\":\"" + tomorrow + "\"}")));
        ((TextView) chat.findViewById(R.id.tv_chat_content)).setText("不太好");
        tapText(chat, "发送");
        // After sending, the input is cleared and the pushed message is shown.
        waitFor(() -> shows(chat, "不太好") && ((TextView) chat.findViewById(R.id.tv_chat_content)).length() == 0);
        assertEquals("不太好", psychology.calls("Chat.Push").get(0).params.get("value"));
        // The chat kept for did 101 holds two messages: the one read and the one sent.
        assertEquals(2, PsychologyChatDB.getJsonDB(chat).getChatList("101").size());
    }

    @Test
    public void theNoticesListWhatTheModuleAnnounced() throws Exception {
        PsychologyHomeActivity home = home("8");
        psychology.replyData("Notice.Lists", List.of(Map.of("id", "1", "content", "本周五停诊", "add_date", tomorrow)));
        home.findViewById(R.id.iv_psychology_notice).performClick();
        PsychologyNoticeListActivity notices = next(home, PsychologyNoticeListActivity.class);
        waitFor(() -> shows(notices, "本周五停诊"));
    }
}
